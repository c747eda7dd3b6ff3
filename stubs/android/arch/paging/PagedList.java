// Stand-in for android.arch.paging.PagedList of the Paging library 1.0 (android.arch.paging:common), which no
// registry serves. A list that fills itself from a PageKeyedDataSource: it starts with the first page
// (loaded on the fetch executor before the list is handed out), and when an item within a page of the end
// is read (get or loadAround, on the main thread) it asks the data source for the next page on the fetch
// executor and appends it on the main thread, telling the registered callbacks. It pages forward only, as
// the app's data source has no earlier pages. Once its data source is invalidated it loads nothing more;
// LivePagedListBuilder then hands out a new list.
package android.arch.paging;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    private final PageKeyedDataSource<Object, T> dataSource;
    private final int pageSize;
    private final Executor mainThreadExecutor;
    private final Executor fetchExecutor;
    private final List<T> items = new ArrayList<>();
    private final List<WeakReference<Callback>> callbacks = new ArrayList<>();
    /** Key of the next page; null when there is none (or the first page has not come yet). */
    private Object nextKey;
    private boolean loadingNext = true;
    private int lastReadIndex;
    private Thread initialLoadThread;

    @SuppressWarnings("unchecked")
    PagedList(PageKeyedDataSource<?, T> dataSource, int pageSize, Executor mainThreadExecutor, Executor fetchExecutor) {
        this.dataSource = (PageKeyedDataSource<Object, T>) dataSource;
        this.pageSize = pageSize;
        this.mainThreadExecutor = mainThreadExecutor;
        this.fetchExecutor = fetchExecutor;
        initialLoadThread = Thread.currentThread();
        // The first load asks for one page here. The library's builder asks for its initial load
        // size hint instead, which is three pages by default.
        this.dataSource.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(pageSize),
                new PageKeyedDataSource.LoadInitialCallback<Object, T>() {
                    @Override
                    public void onResult(List<T> data, Object previousPageKey, Object nextPageKey) {
                        onPage(data, nextPageKey);
                    }
                });
        synchronized (this) {
            initialLoadThread = null;
        }
    }

    /** A page arrived: kept at once while the list is still being built (not yet shared), else on the main thread. */
    private void onPage(final List<T> data, final Object nextPageKey) {
        synchronized (this) {
            if (initialLoadThread == Thread.currentThread()) {
                append(data, nextPageKey);
                return;
            }
        }
        mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!dataSource.isInvalid()) {
                    int start = items.size();
                    append(data, nextPageKey);
                    for (Callback callback : liveCallbacks()) {
                        callback.onInserted(start, data == null ? 0 : data.size());
                    }
                    loadAround(lastReadIndex);
                }
            }
        });
    }

    private void append(List<T> data, Object nextPageKey) {
        if (data != null) {
            items.addAll(data);
        }
        nextKey = nextPageKey;
        loadingNext = false;
    }

    @Override
    public T get(int index) {
        T item = items.get(index);
        loadAround(index);
        return item;
    }

    @Override
    public int size() {
        // Counts only loaded items. The library also counts placeholders when they are enabled and
        // the data source reports a total.
        return items.size();
    }

    /** Notes that the item at index was read: loads the next page when it lies within a page of the end. */
    public void loadAround(int index) {
        lastReadIndex = index;
        if (loadingNext || nextKey == null || dataSource.isInvalid() || index < items.size() - pageSize) {
            return;
        }
        loadingNext = true;
        final Object key = nextKey;
        fetchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (dataSource.isInvalid()) {
                    return;
                }
                dataSource.loadAfter(new PageKeyedDataSource.LoadParams<>(key, pageSize),
                        new PageKeyedDataSource.LoadCallback<Object, T>() {
                            @Override
                            public void onResult(List<T> data, Object adjacentPageKey) {
                                onPage(data, adjacentPageKey);
                            }
                        });
            }
        });
    }

    /**
     * Registers a callback, held weakly, for the items this list appends from now on. previousSnapshot
     * (may be null) is a copy of this list that the caller showed before: items appended since are reported
     * to the callback at once.
     */
    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot.size() < items.size()) {
            callback.onInserted(previousSnapshot.size(), items.size() - previousSnapshot.size());
        }
        callbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Callback registered = callbacks.get(i).get();
            if (registered == null || registered == callback) {
                callbacks.remove(i);
            }
        }
    }

    private List<Callback> liveCallbacks() {
        List<Callback> live = new ArrayList<>();
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Callback callback = callbacks.get(i).get();
            if (callback == null) {
                callbacks.remove(i);
            } else {
                live.add(0, callback);
            }
        }
        return live;
    }

    /** Told of changes to the list, on the main thread. */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }
}
