/*
 * Loads a vehicle's notifications page by page from ApiService for the Paging library and
 * publishes each load's status as Resource values. loadInitial resets the page counter and makes a
 * blocking call through handleResponse. loadAfter queues an asynchronous call instead. Both
 * requests read the shared page field rather than the key the Paging library hands back, and each
 * successful response advances that field by one. Every failure stores a retryAction that replays
 * the same load with the same params and callback, and retry() consumes it on the disk IO
 * executor. The loadInitial path writes both initialState and networkState, while loadAfter writes
 * only initialState.
 */
package com.landaren.gcband.notification.paging;

import kotlin.NotImplementedError;
import kotlin.Unit;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.PageKeyedDataSource;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiErrorMapper;
import com.landaren.gcband.api.ApiException;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationDataSource extends PageKeyedDataSource<Long, Notification> {

    private final ApiService apiService;
    private final String vin;
    /**
     * Holds the last failed load as a replayable closure. It is null after a success or once
     * retry() has taken it.
     */
    private kotlin.jvm.functions.Function0<? extends Object> retryAction;
    private final AppExecutors appExecutors;
    /**
     * Observed through the repository's switchMap; loadInitial and loadAfter both post here.
     */
    private final MutableLiveData<Resource<Object>> initialState = new MutableLiveData<>();
    /**
     * Only the loadInitial path posts here, so after paging starts it keeps the result of the
     * first page.
     */
    private final MutableLiveData<Resource<Object>> networkState = new MutableLiveData<>();

    /**
     * Next page number to request. With default d, loadInitial asks for d, and after its success
     * the first loadAfter asks for d+1.
     */
    private int page = AppConfig.INSTANCE.getDefaultPage();


    public NotificationDataSource(ApiService apiService, String vin, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.vin = vin;
        this.appExecutors = appExecutors;
    }

    /**
     * Writes the same state to both LiveData with postValue, which works from the background fetch
     * thread. The raw cast bridges Resource<? extends Object> to Resource<Object>.
     */
    private void postResource(Resource<? extends Object> state) {
        initialState.postValue((Resource) state);
        networkState.postValue((Resource) state);
    }

    /**
     * Runs the call synchronously, blocking the calling thread until the server answers. On
     * success it passes the data to the paging callback. On each failure it stores a retry that
     * calls loadInitial again and posts an error instead of calling the callback.
     */
    private void handleResponse(
            Call<ApiResponse<List<Notification>>> call,
            final PageKeyedDataSource.LoadInitialParams<Long> params,
            final PageKeyedDataSource.LoadInitialCallback<Long, Notification> callback
    ) {
        try {
            // Throws IOException on connection failure, which the catch at the bottom handles.
            Response<ApiResponse<List<Notification>>> response = call.execute();

            if (response.isSuccessful()) {
                timber.log.Timber.d(
                        response.body() != null ? response.body().toString() : null
                );

                ApiResponse<List<Notification>> apiResponse = response.body();
                // An HTTP success with no parsed body is treated as an error that can be retried.
                if (apiResponse == null) {
                    retryAction = () -> {
                        loadInitial(params, callback);
                        return Unit.INSTANCE;
                    };

                    postResource(
                            Resource.Companion.error("数据解析错误", null)
                    );
                    return;
                }

                // A code of 0 marks success. Any other code is a server-side error whose text
                // comes from msg.
                if (apiResponse.getCode() == 0) {
                    retryAction = null;

                    postResource(Resource.Companion.success(apiResponse.getData()));

                    // Advanced before the callback so that the first loadAfter requests the
                    // following page.
                    page++;
                    List<Notification> data = apiResponse.getData();
                    // A null list becomes an empty one, so the size check and onResult never see
                    // null.
                    if (data == null) {
                        data = kotlin.collections.CollectionsKt.emptyList();
                    }

                    // A full page means more data may follow. With pageSize 20, 20 items gives a
                    // non-null key and Paging will call loadAfter, while 12 items gives null and
                    // paging stops. Only null versus non-null matters, because loadAfter requests
                    // by the page field.
                    Long nextPage = !data.isEmpty() && data.size() >= AppConfig.INSTANCE.getPageSize() ? Long.valueOf(1L) : null;
                    // A null previous key tells Paging there is nothing before the first page.
                    callback.onResult(data, null, nextPage);
                    return;
                } else {
                    retryAction = () -> {
                        loadInitial(params, callback);
                        return Unit.INSTANCE;
                    };

                    ApiException exception = new ApiException(apiResponse.getCode(), apiResponse.getMsg());

                    postResource(
                            Resource.Companion.error(
                                    exception.getCode(),
                                    exception.getMsg(),
                                    null
                            )
                    );
                }
            } else {
                retryAction = () -> {
                    loadInitial(params, callback);
                    return Unit.INSTANCE;
                };

                ResponseBody errorBody = response.errorBody();
                // string() consumes the body and can throw IOException, which also ends up in the
                // outer catch.
                String message = errorBody != null ? errorBody.string() : null;
                if (message == null) {
                    message = response.message();
                }
                // Turns the HTTP status and message into an ApiException whose msg is shown to the
                // user.
                ApiException apiException = ApiErrorMapper.INSTANCE.map(response.code(), message);
                postResource(
                        Resource.Companion.error(
                                apiException.getMsg(),
                                null
                        )
                );
                // Sends the handled exception to Bugly crash reporting without stopping the app.
                CrashReport.postCatchedException(apiException, Thread.currentThread());
            }
        } catch (IOException e) {
            retryAction = () -> {
                loadInitial(params, callback);
                return Unit.INSTANCE;
            };
            // Connection failures go through the IOException overload of the mapper.
            ApiException apiException = ApiErrorMapper.INSTANCE.map(e);
            postResource(
                    Resource.Companion.error(
                            apiException.getMsg(),
                            null
                    )
            );
            CrashReport.postCatchedException(apiException, Thread.currentThread());
        }
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Long> params, PageKeyedDataSource.LoadInitialCallback<Long, Notification> callback) {
        // Reset so that a load replayed by retry() also requests the default page.
        page = AppConfig.INSTANCE.getDefaultPage();

        // Posted before the blocking call so observers can show progress while it runs.
        postResource(
                Resource.Companion.loading(null)
        );
        handleResponse(
                apiService.getVehicleNotifications(vin, page, AppConfig.INSTANCE.getPageSize()),
                params,
                callback
        );
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Long> params, PageKeyedDataSource.LoadCallback<Long, Notification> callback) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void loadAfter(final PageKeyedDataSource.LoadParams<Long> params, final PageKeyedDataSource.LoadCallback<Long, Notification> callback) {
        // This method writes only initialState, so networkState keeps whatever the initial load
        // posted.
        initialState.postValue(
                Resource.Companion.loading(null)
        );

        // enqueue returns at once, and the outcome arrives later in onResponse or onFailure.
        apiService.getVehicleNotifications(vin, page, AppConfig.INSTANCE.getPageSize()).enqueue(new Callback<ApiResponse<List<Notification>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<Notification>>> call, Response<ApiResponse<List<Notification>>> response) {
                // Guards a null response by posting an error and storing a retry of this same
                // load.
                if (response == null) {
                    retryAction = () -> {
                        loadAfter(params, callback);
                        return Unit.INSTANCE;
                    };
                    initialState.postValue(
                            Resource.Companion.error("数据格式错误", null)
                    );
                    return;
                }

                if (response.isSuccessful()) {
                    ApiResponse<List<Notification>> apiResponse = response.body();
                    if (apiResponse == null) {
                        retryAction = () -> {
                            loadAfter(params, callback);
                            return Unit.INSTANCE;
                        };
                        initialState.postValue(
                                Resource.Companion.error("数据解析错误", null)
                        );
                        return;
                    }

                    if (apiResponse.getCode() == 0) {
                        retryAction = null;

                        // Advanced before onResult, because the callback can trigger the next
                        // loadAfter, which must read the new page.
                        page++;

                        //当有数据且列表的size不小于默认pageSize才请求下一页
                        List<Notification> data = apiResponse.getData();
                        if (data == null) {
                            data = kotlin.collections.CollectionsKt.emptyList();
                        }

                        // Uses the same full-page rule as the initial load, and again the key
                        // value itself goes unused.
                        Long nextPage = !data.isEmpty() && data.size() >= AppConfig.INSTANCE.getPageSize() ? Long.valueOf(2L) : null;
                        // The data reaches the list before success is posted to observers.
                        callback.onResult(data, nextPage);

                        initialState.postValue(
                                Resource.Companion.success(apiResponse.getData())
                        );
                    } else {
                        retryAction = () -> {
                            loadAfter(params, callback);
                            return Unit.INSTANCE;
                        };

                        ApiException exception = new ApiException(apiResponse.getCode(), apiResponse.getMsg());
                        initialState.postValue(
                                Resource.Companion.error(
                                        exception.getCode(),
                                        exception.getMsg(),
                                        null
                                )
                        );
                    }
                } else {
                    retryAction = () -> {
                        loadAfter(params, callback);
                        return Unit.INSTANCE;
                    };

                    ResponseBody errorBody = response.errorBody();
                    String message;
                    // onResponse cannot throw the checked IOException from string(), so the error
                    // is caught locally.
                    try {
                        message = errorBody != null ? errorBody.string() : null;
                    } catch (IOException e) {
                        // An unreadable error body falls back to the response message below.
                        message = null;
                    }
                    if (message == null) {
                        message = response.message();
                    }
                    ApiException apiException = ApiErrorMapper.INSTANCE.map(response.code(), message);
                    initialState.postValue(
                            Resource.Companion.error(
                                    apiException.getMsg(), null
                            )
                    );
                    // Reports the HTTP failure to Bugly as a handled exception, as in the initial
                    // load.
                    CrashReport.postCatchedException(apiException, Thread.currentThread());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<Notification>>> call, Throwable t) {
                // Covers transport failures and errors raised while converting the body.
                retryAction = () -> {
                    loadAfter(params, callback);
                    return Unit.INSTANCE;
                };
                // Uses the Throwable overload of the mapper, so any error type gets a message and
                // code.
                ApiException exception = ApiErrorMapper.INSTANCE.map(t);
                initialState.postValue(
                        Resource.Companion.error(
                                exception.getMsg(),
                                exception.getCode()
                        )
                );
            }
        });
    }

    public final MutableLiveData<Resource<Object>> getInitialState() {
        return this.initialState;
    }

    public final MutableLiveData<Resource<Object>> getNetworkState() {
        return this.networkState;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Changes which page the next loadAfter requests.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Takes and clears the action before running it, so a second retry() call does nothing until a
     * new failure stores another action. The action runs on the disk IO executor, which keeps a
     * replayed loadInitial's blocking call off the calling thread.
     */
    public final void retry() {
        final kotlin.jvm.functions.Function0<? extends Object> action = this.retryAction;
        this.retryAction = null;
        if (action != null) {
            appExecutors.getDiskIO().execute(() -> {
                action.invoke();
            });
        }
    }
}
