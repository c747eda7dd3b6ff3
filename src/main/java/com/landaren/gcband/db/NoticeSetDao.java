package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.vo.NoticeSet;

import java.util.List;

public abstract class NoticeSetDao {
    protected abstract void insert(NoticeSet item);

    protected abstract void updateEventSet(java.lang.Long id, com.landaren.gcband.vo.NoticeEvent event, java.lang.String des, java.lang.Integer type);

    public abstract void update(NoticeSet item);

    /**
     * A null list is a no-op. Each item is marked open, which mutates the caller's objects. If
     * insert throws, updateEventSet runs instead without an open flag, and one failing item never
     * stops the rest.
     */
    public final void saveAll(List<NoticeSet> noticeSet) {
        if (noticeSet != null) {
            for (NoticeSet eventSet : noticeSet) {
                try {
                    eventSet.setOpen(true);
                    insert(eventSet);
                } catch (Exception e) {
                    updateEventSet(eventSet.getId(), eventSet.getEvent(),
                            eventSet.getDes(), eventSet.getType());
                }
            }
        }
    }

    public abstract void deleteAll();

    public abstract LiveData<List<NoticeSet>> getAll();
}
