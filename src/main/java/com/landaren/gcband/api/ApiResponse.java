/*
 * Generic server envelope holding a code, a payload and a message, which Gson fills from JSON. A
 * second constructor builds a failed response from any Throwable.
 */
package com.landaren.gcband.api;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {
    @SerializedName("code")
    private final int code;
    /**
     * Gson fills data from either a "data" or a "version" key in the JSON.
     */
    @SerializedName(value = "data", alternate = {"version"})
    private final T data;
    @SerializedName("msg")
    private final String msg;

    public ApiResponse(int code, T data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public ApiResponse(Throwable error) {
        // The error mapper supplies the code and message, so failures look the same as server
        // replies with no payload.
        ApiException apiException = ApiErrorMapper.INSTANCE.map(error);
        code = apiException.getCode();
        data = null;
        msg = apiException.getMsg();
    }

    /**
     * Only code 0 counts as success. Any other code, including the mapped error codes, is a
     * failure.
     */
    public final boolean isSuccess() {
        return code == 0;
    }
}
