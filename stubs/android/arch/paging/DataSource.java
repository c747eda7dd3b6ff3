// Stand-in for android.arch.paging.DataSource of the Paging library 1.0 (android.arch.paging:common), which
// no registry serves. A data source loads one snapshot of the data; invalidate() marks it stale, and the
// LivePagedListBuilder that made a PagedList from it then builds a new list from a new source.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataSource<Key, Value> {
    private final List<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean invalid;

    DataSource() {
    }

    /** Marks this source stale, once; any thread. */
    public void invalidate() {
        if (!invalid) {
            invalid = true;
            for (Runnable callback : invalidatedCallbacks) {
                callback.run();
            }
        }
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Package-private and taking a Runnable in this stub, unlike the library, where it is public
     * and takes a DataSource.InvalidatedCallback.
     */
    void addInvalidatedCallback(Runnable callback) {
        invalidatedCallbacks.add(callback);
    }

    void removeInvalidatedCallback(Runnable callback) {
        invalidatedCallbacks.remove(callback);
    }

    /** Makes a new data source for each new list. */
    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
