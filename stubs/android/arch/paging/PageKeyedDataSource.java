// Stand-in for android.arch.paging.PageKeyedDataSource of the Paging library 1.0 (android.arch.paging:common),
// which no registry serves: a data source whose pages are loaded by the keys that the previous load handed
// back. The PagedList calls loadInitial on its fetch executor, then loadAfter (or loadBefore) with the
// key of the next (previous) page as the items near its end (start) are read. The callbacks may be called
// on any thread, at once or later (a retry may call a callback again after a failed load).
package android.arch.paging;

import java.util.List;

public abstract class PageKeyedDataSource<Key, Value> extends DataSource<Key, Value> {

    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback);

    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    /**
     * This stub carries only the load size; the library's initial params also carry
     * placeholdersEnabled.
     */
    public static class LoadInitialParams<Key> {
        public final int requestedLoadSize;

        LoadInitialParams(int requestedLoadSize) {
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        LoadParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    /**
     * The library's callback also has an onResult taking position and total count for
     * placeholders; this stub has only the keys form.
     */
    public abstract static class LoadInitialCallback<Key, Value> {
        /** The first page, with the keys of the pages before and after it (null: there is none). */
        public abstract void onResult(List<Value> data, Key previousPageKey, Key nextPageKey);
    }

    public abstract static class LoadCallback<Key, Value> {
        /** A page, with the key of the page that follows it in the direction it was loaded (null: none). */
        public abstract void onResult(List<Value> data, Key adjacentPageKey);
    }
}
