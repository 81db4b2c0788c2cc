/*
 * Wraps a request outcome as either a status code or an exception and turns it into a user-facing
 * message through describe, which toString also uses.
 */
package com.welrarex.middleware.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 任务执行结果
 */
public class TaskResult {

    private int code;

    private Exception exception;

    public TaskResult(int code) {
        this.code = code;
    }

    public TaskResult(Exception e) {
        // Code 0 here lets describe take its message from the exception.
        this.code = 0;
        this.exception = e;
    }

    public void setMessage(String message) {
    }

    /**
     * Checks the exception first: ConnectException and SocketTimeoutException get fixed messages,
     * and any other exception sets code to -3 and returns its own message. Without an exception, a
     * nonzero code gives text such as "result = 404", and code 0 gives the no-network text.
     */
    public String describe() {
        if (exception != null) {
            if (exception instanceof ConnectException) {
                return "无法连接服务器，请检查网络设置";
            }
            if (exception instanceof SocketTimeoutException) {
                return "服务器连接超时，请稍后再试";
            }
            // Because describe writes the code, calling it or toString changes this object's
            // state.
            setCode(-3);
            return exception.getMessage();
        }

        if (code != 0) {
            return "result = " + code;
        }
        return "网络无效";
    }

    @Override
    public String toString() {
        return describe();
    }

    public void setCode(int code) {
        this.code = code;
    }
}
