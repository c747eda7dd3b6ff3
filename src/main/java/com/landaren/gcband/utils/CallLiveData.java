/*
 * Turns one Retrofit call into LiveData that holds an ApiResponse. The call is enqueued the first
 * time the LiveData becomes active, and each outcome is posted through deliver. A parsed body with
 * code 0 passes its data and message on, while a non-zero code or a missing body becomes an
 * ApiException. An HTTP error is mapped by ApiErrorMapper, and a network failure wraps its
 * Throwable. HTTP errors and network failures are also reported to the Bugly crash reporter.
 */
package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.api.ApiErrorMapper;
import com.landaren.gcband.api.ApiException;
import com.landaren.gcband.api.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

public final class CallLiveData extends LiveData {
    /**
     * Set once and never reset, so a CallLiveData runs its call at most once; another request
     * needs a new instance.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    final retrofit2.Call call;

    CallLiveData(retrofit2.Call call) {
        this.call = call;
    }

    /**
     * postValue lets the Retrofit callback thread publish, and observers receive the value on the
     * main thread.
     */
    public static final void deliver(CallLiveData liveData, ApiResponse response) {
        liveData.postValue(response);
    }

    @Override
    protected void onActive() {
        super.onActive();


        // compareAndSet lets only the first onActive() start the request, even if onActive() runs again or on
        // another thread.
        if (this.started.compareAndSet(false, true) && this.call != null) {
            this.call.enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                    try {
                        if (response != null) {
                        // isSuccessful covers HTTP status codes 200 to 299; any other status goes
                        // to the error-body branch below.
                        if (response.isSuccessful()) {
                            ApiResponse result;
                            ApiResponse res = (ApiResponse)response.body();
                            // A 2xx reply whose body converted to null is turned into error code
                            // -1.
                            if (res == null) {
                                result = new ApiResponse(new ApiException(-1, "数据解析异常"));
                                deliver(CallLiveData.this, result);
                                return;
                            }

                            if (res.getCode() != 0) {
                                //遇到服务器返回的错误
                                result = new ApiResponse(new ApiException(res.getCode(), res.getMsg()));
                                deliver(CallLiveData.this, result);
                                return;
                            } else {
                                // Code 0 counts as success, and a null message is replaced by a
                                // fixed placeholder so the result always carries text.
                                if (res.getMsg() == null) {
                                    result = new ApiResponse(res.getCode(), res.getData(), "无数据");
                                    deliver(CallLiveData.this, result);
                                    return;
                                } else {
                                    result = new ApiResponse(res.getCode(), res.getData(), res.getMsg());
                                    deliver(CallLiveData.this, result);
                                    return;
                                }
                            }
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            String msg;
                            // Falls back to response.message() when there is no error body or it reads
                            // as null.
                            if (errorBody == null || (msg = errorBody.string()) == null) {
                                msg = response.message();
                            }
                            int code = response.code();
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
                            // For example, an HTTP 500 that has an error body passes 500 and the
                            // text of that body to the mapper.
                            ApiException exception = ApiErrorMapper.INSTANCE.toException(code, msg);
                            deliver(CallLiveData.this, new ApiResponse(exception));
                            CrashReport.postCatchedException(exception, Thread.currentThread());
                        }
                    }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call call, Throwable throwable) {
                    if (throwable != null) {
                        deliver(CallLiveData.this, (new ApiResponse(throwable)));
                        CrashReport.postCatchedException(throwable);
                    }
                }

                // Rethrows checked exceptions from the error body read without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }

    }

}
