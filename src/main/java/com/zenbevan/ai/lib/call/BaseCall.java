/*
 * Base for every call object. A subclass implements call() to make the controller request, and
 * enqueue, execute and remoteExecute decide which thread runs it and how an exception becomes a
 * Response. Because call() is package-private, subclasses must sit in this package, and outside
 * code reaches it only through those three methods.
 */
package com.zenbevan.ai.lib.call;

import android.os.RemoteException;

import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.core.utils.ExceptionUtils;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

import java.io.IOException;

/**
 * lib调用的基类
 *
 * @param <T> 调用结果
 */
abstract  class BaseCall<T> {
    public BaseCall() {
    }

    /**
     * 调用接口，失败则抛出异常
     *
     * @return 调用结果
     * @throws RemoteException 进程调用异常
     * @throws IOException     IO异常
     */
    abstract T call() throws RemoteException, IOException;

    /**
     * 异步执行
     *
     * @param callback 异步回调
     */
    public void enqueue(final Callback<T> callback) {
        // call() runs on the executor from ControllerFactory.INSTANCE, and the callback is invoked
        // on that same worker thread.
        ControllerFactory.INSTANCE.getExecutors().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    T result = call();
                    callback.callback(Response.success(result));
                } catch (Exception e) {
                    callback.callback(ExceptionUtils.INSTANCE.apiHandle(e));
                }
            }
        });
    }

    /**
     * 同步执行
     *
     * @return 返回结果
     */
    public Response<T> execute() {
        try {
            T result = call();
            return Response.success(result);
        } catch (Exception e) {
            // Any Exception, not only the declared RemoteException or IOException, is turned into
            // a Response.
            return ExceptionUtils.INSTANCE.apiHandle(e);
        }
    }

    /**
     * 同步执行，异常交由远程异常处理
     *
     * @return 返回结果
     */
    public Response<T> remoteExecute() {
        try {
            T result = call();
            return Response.success(result);
        } catch (Exception e) {
            // Same as execute, except that failures go to throwRemoteHandle instead of apiHandle.
            return ExceptionUtils.INSTANCE.throwRemoteHandle(e);
        }
    }
}
