package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.api.ApiErrorMapper;
import com.landaren.gcband.api.ApiException;
import com.landaren.gcband.api.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ad;

/**
 * LiveData that enqueues its call at most once. Every outcome is delivered as an ApiResponse
 * carrying either data or a Throwable.
 */
public final class CallLiveData extends LiveData {
    private AtomicBoolean started = new AtomicBoolean(false);
    final d.b_2 call;

    CallLiveData(d.b_2 call) {
        this.call = call;
    }

    public static final void deliver(CallLiveData liveData, ApiResponse response) {
        liveData.a(response);
    }

    @Override
    protected void a() {
        super.a();


        // compareAndSet lets only the first a() start the request, even if a() runs again or on
        // another thread.
        if (this.started.compareAndSet(false, true) && this.call != null) {
            this.call.a((d.d_2) (new d.d_2() {
                @Override
                public void a(d.b_2 call, d.m response) {
                    try {
                        if (response != null) {
                        if (response.c()) {
                            ApiResponse result;
                            ApiResponse res = (ApiResponse)response.d();
                            // A success status with no parsed body is reported as code -1.
                            if (res == null) {
                                result = new ApiResponse((Throwable)(new ApiException(-1, "数据解析异常")));
                                deliver(CallLiveData.this, result);
                                return;
                            }

                            // A non-zero body code is treated as an error even under a success
                            // status. Its code and msg become the ApiException.
                            if (res.getCode() != 0) {
                                //遇到服务器返回的错误
                                result = new ApiResponse((Throwable)(new ApiException(res.getCode(), res.getMsg())));
                                deliver(CallLiveData.this, result);
                                return;
                            } else {
                                // A null msg is replaced by fixed text, so success results always
                                // carry a message.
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
                            ad errorBody = response.e();
                            String msg;
                            // Falls back to response.b() when there is no error body or it reads
                            // as null.
                            if (errorBody == null || (msg = errorBody.f()) == null) {
                                msg = response.b();
                            }
                            ApiErrorMapper mapper = ApiErrorMapper.INSTANCE;
                            int code = response.a();
                            a.e.b.i.a(msg, "msg");
                            ApiException exception = mapper.toException(code, msg);
                            deliver(CallLiveData.this, (new ApiResponse((Throwable) exception)));
                            // HTTP errors are reported to Bugly after delivery, so observers are
                            // not held up by the report.
                            CrashReport.postCatchedException(exception, Thread.currentThread());
                        }
                    }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void a(d.b_2 call, Throwable throwable) {
                    // A null throwable delivers nothing and leaves the LiveData without a value.
                    if (throwable != null) {
                        deliver(CallLiveData.this, (new ApiResponse(throwable)));
                        CrashReport.postCatchedException(throwable);
                    }
                }

                // Rethrows checked exceptions from the error body read without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }));
        }

    }

}
