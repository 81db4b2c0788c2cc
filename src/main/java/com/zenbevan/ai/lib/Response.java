/*
 * Generic result wrapper holding a code, an optional message and a data payload. The static
 * factories cover the shapes the code uses: success with data, failures with a message, data or
 * both, and failures built from an SDKException's code and message. The Boolean variants set the
 * data to FALSE instead of null.
 */
package com.zenbevan.ai.lib;

import com.zenbevan.ai.core.exception.SDKException;

public class Response<T> {

    private int code;

    private String message;

    private T data;

    public Response(int code) {
        this.code = code;
    }

    public Response(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Response(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Passing a String as the second argument does not reach this overload: failed(int, String) is
     * more specific, so failed(5, "x") sets the message to "x" and leaves data null.
     */
    public static <M> Response<M> failed(int status, M json) {
        return new Response<>(status, json);
    }

    public static <M> Response<M> failed(int status, String message) {
        return new Response<>(status, message, null);
    }

    public static <M> Response<M> failed(int status, String message, M json) {
        return new Response<>(status, message, json);
    }

    public static <M> Response<M> failed(SDKException e) {
        return new Response<>(e.getCode(), e.getMessage(), null);
    }

    public static Response<Boolean> failedBoolean(int status, String message) {
        return new Response<>(status, message, Boolean.FALSE);
    }

    /**
     * getData() is FALSE rather than null, so callers can unbox it without a null check.
     */
    public static Response<Boolean> failedBoolean(SDKException e) {
        return new Response<>(e.getCode(), e.getMessage(), Boolean.FALSE);
    }

    /**
     * Message stays null on success.
     */
    public static <M> Response<M> success(M json) {
        return new Response<>(0, json);
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only code 0 counts as success; any other value, positive or negative, is a failure.
     */
    public boolean isSuccessful() {
        return this.code == 0;
    }
}
