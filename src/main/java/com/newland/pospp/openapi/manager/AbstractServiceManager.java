package com.newland.pospp.openapi.manager;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Service Manager的抽象类实现，提供后台执行任务并在调用线程上回调结果的功能。
 */
abstract class AbstractServiceManager implements ServiceManager {
    public AbstractServiceManager() {}

    /**
     * 后台执行异步任务，返回结果通过回调方法返回结果
     *
     * @param task 要后台执行的任务
     */
    public void background(Task task) {
        // A thread with a Looper gets the results posted to it. A thread without one blocks here
        // until the first proxied callback arrives, and runs it itself.
        Looper looper = Looper.myLooper();
        // Each call keeps its own queue or handler, so calls never share or quit one.
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        task.poster = looper == null ? queue::add : new Handler()::post;
        new Thread(task).start();
        if (looper == null && task.callback != null) {
            try {
                queue.take().run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 将任务投递到调用线程上执行
     *
     * @param runnable
     */
    private void post(Executor poster, Runnable runnable) {
        if (poster != null && runnable != null) {
            poster.execute(runnable);
        }
    }

    /**
     * Turns a RemoteException into an error code: 256 when the remote process died, 258 for any
     * other failure.
     */
    private NewlandError methodNotFound(Exception exception) {
        int code;
        if (exception instanceof DeadObjectException) {
            code = 256;
        } else {
            code = 258;
        }
        return new NewlandError(code, exception);
    }

    /**
     * 执行任处类的父类
     *
     * @param <T>
     */
    public abstract class Task<T extends ICallback> implements Runnable {
        private T callback;
        private Executor poster;

        /**
         * Task类的构造函数
         *
         * @param callback 异步接口回调方法
         */
        public Task(T callback) {
            // With a null callback, execute receives null and no result is delivered.
            if (callback == null) {
                return;
            }
            final Class<?> clazz = callback.getClass();
            //创建回调的动态代理，回调方法被投递到调用线程上执行
            this.callback = (T) Proxy.newProxyInstance(clazz.getClassLoader(), clazz.getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, final Method method, final Object[] args) {
                    post(poster, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Calls the wrapped callback, not the proxy, so the call is not
                                // posted a second time.
                                method.invoke(callback, args);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Callbacks run later on the calling thread, so the proxy always returns null;
                    // callback methods are expected to return void.
                    return null;
                }
            });
        }

        /**
         * Task子类需覆盖该方法实现业务功能
         *
         * @param callback 异步接口回调方法
         */
        abstract public void execute(T callback) throws RemoteException;

        @Override
        public void run() {
            try {
                execute(this.callback);
            } catch (RemoteException | RuntimeException e) {
                if (this.callback != null) {
                    // Goes through the proxy, so the error also arrives on the calling thread.
                    this.callback.onError(methodNotFound(e));
                }
            }
        }
    }
}
