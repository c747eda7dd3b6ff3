/*
 * Unchecked exception that carries a numeric code and a message. The Throwable constructor leaves
 * both at their defaults: code 1 and the preset message, not the cause's message.
 */
package com.landaren.gcband.api;

public final class ApiException extends RuntimeException {
    private int code = 1;
    private String msg = "失败";

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException (Throwable cause) {
        super(cause);
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

}
