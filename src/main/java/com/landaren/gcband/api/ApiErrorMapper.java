/*
 * Any failure is turned into an ApiException with a fixed code and a message the screens can show.
 * map(Throwable) tests the type from most specific to most general: an existing ApiException
 * passes through, JSON parse errors give -1, NetworkException gives -2, socket timeouts -3,
 * connect and unknown-host failures -4, any other IOException -5, and anything else code 1.
 * map(int, String) handles HTTP statuses, and turns 401 into the session-expired error whose code
 * comes from AppConfig.
 */
package com.landaren.gcband.api;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.landaren.gcband.utils.AppConfig;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns failed requests (exceptions and HTTP error codes) into the ApiException the screens show.
 */
public final class ApiErrorMapper {
    private ApiErrorMapper() {
    }

    /**
     * The mapper keeps no per-call state, so every caller can share this one instance.
     */
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    // The server's code for a lost session; the screens log out on it
    public static final ApiError sessionExpired = new ApiError(AppConfig.INSTANCE.getRequestCode(), "登录已过期，请重新登录");
    /**
     * The negative codes mark failures on the client side, which keeps them apart from the
     * positive HTTP statuses that map(int, String) passes through.
     */
    private static final ApiError parseError = new ApiError(-1, "数据解析异常");
    private static final ApiError noNetwork = new ApiError(-2, "网络不可用，请检查网络设置");
    private static final ApiError timeout = new ApiError(-3, "网络连接超时，请稍后重试");
    private static final ApiError connectError = new ApiError(-4, "无法连接服务器，请稍后重试");
    private static final ApiError networkError = new ApiError(-5, "网络异常，请稍后重试");
    private static final ApiError unknown = new ApiError(1, "失败");

    public static int sessionExpiredCode() {
        return sessionExpired.code();
    }

    public final ApiException map(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        // MalformedJsonException is an IOException, so this test has to stay above the IOException
        // branch, or bad JSON would be reported as a network error.
        if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException) {
            return parseError.toException();
        }
        if (throwable instanceof NetworkException) {
            return noNetwork.toException();
        }
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions,
        // so they must be tested before the generic IOException branch.
        if (throwable instanceof SocketTimeoutException) {
            return timeout.toException();
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return connectError.toException();
        }
        if (throwable instanceof IOException) {
            return networkError.toException();
        }
        return unknown.toException();
    }

    // HTTP error status: 401 means the session is gone, any other keeps its status and message
    public final ApiException map(int httpCode, String msg) {
        if (httpCode == 401) {
            return sessionExpired.toException();
        }
        // Example: map(500, null) gives code 500 with the message 服务器错误(500). An empty message is
        // treated the same as null.
        return new ApiException(httpCode, msg != null && !msg.isEmpty() ? msg : "服务器错误(" + httpCode + ")");
    }

    /**
     * This is the same as map(int, String), so 401 still becomes sessionExpired.
     */
    public final ApiException toException(int httpCode, String msg) {
        return map(httpCode, msg);
    }

    public static final class ApiError {
        private final int code;
        private final String msg;

        ApiError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public final int code() {
            return code;
        }

        /**
         * Each call builds a new exception, so no thrown instance is shared between two failures.
         */
        final ApiException toException() {
            return new ApiException(code, msg);
        }
    }
}
