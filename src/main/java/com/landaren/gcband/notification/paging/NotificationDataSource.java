package com.landaren.gcband.notification.paging;

import a.g_2;
import a.l;

import android.arch.b.e_2;
import android.arch.lifecycle.o;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiErrorMapper;
import com.landaren.gcband.api.ApiException;
import com.landaren.gcband.api.ApiResponse;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.vo.Notification;
import com.landaren.gcband.vo.Resource;

import d.m;

import java.io.IOException;
import java.util.List;

import okhttp3.ad;

/**
 * Page-by-page loader for one vehicle's notifications, keyed by Long. The request always uses the
 * page field, never the key passed in by the caller. The initial load feeds both state holders;
 * later loads feed only initialState.
 */
public final class NotificationDataSource extends e_2<Long, Notification> {

    private final ApiService apiService;
    private final String vin;
    /**
     * Re-runs the load that last failed, with the same params and callback. It is cleared on
     * success, so retry() after a success does nothing.
     */
    private a.e.a.a_2<? extends Object> retryAction;
    private final AppExecutors appExecutors;
    private final o<Resource<Object>> initialState = new o<>();
    private final o<Resource<Object>> networkState = new o<>();

    /**
     * Page number of the next request. It moves forward only after a response with code 0, so a
     * retried failure asks for the same page again.
     */
    private int page = AppConfig.INSTANCE.getDefaultPage();


    public NotificationDataSource(ApiService apiService, String vin, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.vin = vin;
        this.appExecutors = appExecutors;
    }

    /**
     * Posts the same state to both holders. Only the initial-load path uses this.
     */
    private void postResource(Resource<? extends Object> state) {
        initialState.a(state);
        networkState.a(state);
    }

    /**
     * Handles the initial request and its outcomes. Every failure path stores a retry of the
     * initial load before posting an error. An IOException is mapped to an ApiException instead of
     * being thrown.
     */
    private void handleResponse(
            d.b_2<ApiResponse<List<Notification>>> call,
            final e_2.e_3<Long> params,
            final e_2.c_2<Long, Notification> callback
    ) {
        try {
            m<ApiResponse<List<Notification>>> response = call.a();

            if (response.c()) {
                f.a.a_2.a(
                        response.d() != null ? response.d().toString() : null
                );

                ApiResponse<List<Notification>> apiResponse = response.d();
                // A successful response with no body cannot be read. It is reported as a parse
                // error and can be retried.
                if (apiResponse == null) {
                    retryAction = () -> {
                        a(params, callback);
                        return l.a;
                    };

                    postResource(
                            Resource.Companion.error("数据解析错误", null)
                    );
                    return;
                }

                // Only code 0 counts as success. Any other code becomes an error state with that
                // code and message.
                if (apiResponse.getCode() == 0) {
                    retryAction = null;

                    // This posts the data as received, which may be null. The null-to-empty
                    // replacement below only affects what the callback gets.
                    postResource(Resource.Companion.success(apiResponse.getData()));

                    page++;
                    List<Notification> data = apiResponse.getData();
                    if (data == null) {
                        data = a.a.j.a();
                    }

                    // A key is passed only when the page came back full. With a page size of 20,
                    // 20 items give a key, while 19 or 0 items give null. The key's value is never
                    // read, because requests use the page field.
                    Long nextPage = !data.isEmpty() && data.size() >= AppConfig.INSTANCE.getPageSize() ? Long.valueOf(1L) : null;
                    callback.a(data, null, nextPage);
                    return;
                } else {
                    retryAction = () -> {
                        a(params, callback);
                        return l.a;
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
                    a(params, callback);
                    return l.a;
                };

                // The error body text is preferred. When it is absent, another value from the
                // response is used as the message.
                ad errorBody = response.e();
                String message = errorBody != null ? errorBody.f() : null;
                if (message == null) {
                    message = response.b();
                }
                ApiException apiException = ApiErrorMapper.INSTANCE.map(response.a(), message);
                postResource(
                        Resource.Companion.error(
                                apiException.getMsg(),
                                null
                        )
                );
                // Error-status responses and IOExceptions are also reported to Bugly. Code-level
                // errors and parse errors are not.
                CrashReport.postCatchedException(apiException, Thread.currentThread());
            }
        } catch (IOException e) {
            retryAction = () -> {
                a(params, callback);
                return l.a;
            };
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
    public void a(e_2.e_3<Long> params, e_2.c_2<Long, Notification> callback) {
        // Reset so that a new initial load starts from the default page, whatever an earlier
        // source had reached.
        page = AppConfig.INSTANCE.getDefaultPage();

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
    public void a(e_2.f_2<Long> params, e_2.a_2<Long, Notification> callback) {
        throw new g_2("An operation is not implemented: not implemented");
    }

    @Override
    public void b(final e_2.f_2<Long> params, final e_2.a_2<Long, Notification> callback) {
        // Only initialState is updated on this path. networkState keeps whatever the initial load
        // last posted.
        initialState.a(
                Resource.Companion.loading(null)
        );

        apiService.getVehicleNotifications(vin, page, AppConfig.INSTANCE.getPageSize()).a(new d.d_2<ApiResponse<List<Notification>>>() {
            @Override
            public void a(d.b_2<ApiResponse<List<Notification>>> call, m<ApiResponse<List<Notification>>> response) {
                // A null response is reported as a format error and can be retried like any other
                // failure.
                if (response == null) {
                    retryAction = () -> {
                        b(params, callback);
                        return l.a;
                    };
                    initialState.a(
                            Resource.Companion.error("数据格式错误", null)
                    );
                    return;
                }

                if (response.c()) {
                    ApiResponse<List<Notification>> apiResponse = response.d();
                    if (apiResponse == null) {
                        retryAction = () -> {
                            b(params, callback);
                            return l.a;
                        };
                        initialState.a(
                                Resource.Companion.error("数据解析错误", null)
                        );
                        return;
                    }

                    if (apiResponse.getCode() == 0) {
                        retryAction = null;

                        // Advance before handing the data over, so a load triggered from the
                        // callback already asks for the next page.
                        page++;

                        //当有数据且列表的size不小于默认pageSize才请求下一页
                        List<Notification> data = apiResponse.getData();
                        if (data == null) {
                            data = a.a.j.a();
                        }

                        // Same full-page rule as the initial load. The key value is unused because
                        // the page field drives the request.
                        Long nextPage = !data.isEmpty() && data.size() >= AppConfig.INSTANCE.getPageSize() ? Long.valueOf(2L) : null;
                        callback.a(data, nextPage);

                        initialState.a(
                                Resource.Companion.success(apiResponse.getData())
                        );
                    } else {
                        retryAction = () -> {
                            b(params, callback);
                            return l.a;
                        };

                        ApiException exception = new ApiException(apiResponse.getCode(), apiResponse.getMsg());
                        initialState.a(
                                Resource.Companion.error(
                                        exception.getCode(),
                                        exception.getMsg(),
                                        null
                                )
                        );
                    }
                } else {
                    retryAction = () -> {
                        b(params, callback);
                        return l.a;
                    };

                    ad errorBody = response.e();
                    String message;
                    try {
                        message = errorBody != null ? errorBody.f() : null;
                    } catch (IOException e) {
                        // An IOException while reading the error body escapes this callback
                        // instead of becoming an error state.
                        throw sneakyThrow(e);
                    }
                    if (message == null) {
                        message = response.b();
                    }
                    ApiException apiException = ApiErrorMapper.INSTANCE.map(response.a(), message);
                    initialState.a(
                            Resource.Companion.error(
                                    apiException.getMsg(), null
                            )
                    );
                    CrashReport.postCatchedException(apiException, Thread.currentThread());
                }
            }

            @Override
            public void a(d.b_2<ApiResponse<List<Notification>>> call, Throwable t) {
                retryAction = () -> {
                    b(params, callback);
                    return l.a;
                };
                ApiException exception = ApiErrorMapper.INSTANCE.map(t);
                // Unlike the other error paths, this one passes the mapped code as the second
                // argument.
                initialState.a(
                        Resource.Companion.error(
                                exception.getMsg(),
                                exception.getCode()
                        )
                );
            }
        });
    }

    public final o<Resource<Object>> getInitialState() {
        return this.initialState;
    }

    public final o<Resource<Object>> getNetworkState() {
        return this.networkState;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * The action is cleared before it runs, so repeated calls start it at most once per failure.
     * It runs on the disk IO executor, not on the caller's thread.
     */
    public final void retry() {
        final a.e.a.a_2<? extends Object> action = this.retryAction;
        this.retryAction = null;
        if (action != null) {
            appExecutors.getDiskIO().execute(() -> {
                action.a();
            });
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
