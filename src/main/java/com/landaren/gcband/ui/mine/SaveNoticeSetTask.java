/*
 * Runnable that writes one NoticeSet through the owning SetViewModel's dao. saveNoticeSet queues
 * it on the disk-IO executor.
 */
package com.landaren.gcband.ui.mine;

import com.landaren.gcband.vo.NoticeSet;

final class SaveNoticeSetTask implements Runnable {
    final NoticeSet noticeSet;
    final SetViewModel model;

    @Override
    public final void run() {
        SetViewModel.daoOf(this.model).update(noticeSet);
    }

    SaveNoticeSetTask( NoticeSet noticeSet, SetViewModel model) {
        this.noticeSet = noticeSet;
        this.model = model;
    }
}
