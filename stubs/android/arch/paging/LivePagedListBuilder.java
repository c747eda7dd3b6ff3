// Stand-in for android.arch.paging.LivePagedListBuilder of the Paging library 1.0 (android.arch.paging:runtime),
// which no registry serves. build() gives a LiveData that, once observed, makes a data source from the
// factory and a PagedList from it on the fetch executor (the first page is loaded there), and does so again
// each time the current data source is invalidated. The computing is handed on to lifecycle's
// ComputableLiveData, the same helper Room uses for its LiveData queries.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final int pageSize;
    private Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.pageSize = pageSize;
    }

    /** Where the data source's loads run (default: the arch components' IO threads). */
    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final Executor fetch = fetchExecutor;
        return new ComputableLiveData<PagedList<Value>>(fetch) {
            private DataSource<Key, Value> dataSource;
            private final Runnable onInvalidated = new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            };

            @Override
            protected PagedList<Value> compute() {
                PagedList<Value> list;
                do {
                    if (dataSource != null) {
                        dataSource.removeInvalidatedCallback(onInvalidated);
                    }
                    dataSource = dataSourceFactory.create();
                    // This stub accepts only page-keyed sources; the library's builder also takes
                    // positional and item-keyed data sources.
                    if (!(dataSource instanceof PageKeyedDataSource)) {
                        throw new IllegalArgumentException("only PageKeyedDataSource is supported: " + dataSource);
                    }
                    dataSource.addInvalidatedCallback(onInvalidated);
                    list = new PagedList<>((PageKeyedDataSource<Key, Value>) dataSource, pageSize,
                            ArchTaskExecutor.getMainThreadExecutor(), fetch);
                } while (dataSource.isInvalid());
                return list;
            }
        }.getLiveData();
    }
}
