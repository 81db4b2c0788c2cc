/*
 * Defines the callback for requests: one execute overload takes a typed result plus an info map,
 * the other a failure message with its TaskResult, and onStart, onFinish and shouldRetry default
 * to doing nothing and no retry.
 */
package com.welrarex.middleware.http;

import com.welrarex.middleware.RequestType;

import java.util.Map;

/**
 * 回调
 */
public abstract class Callback2<T> {

    public abstract void execute(T result, RequestType requestType, Map info);

    public abstract void execute(String failedMessage, RequestType requestType, TaskResult taskResult);

    public void onStart() {
    }

    public void onFinish() {
    }

    public boolean shouldRetry() {
        return false;
    }
}
