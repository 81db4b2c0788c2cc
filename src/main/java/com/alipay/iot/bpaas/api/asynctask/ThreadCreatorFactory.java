/*
 * Holds one process-wide ThreadCreator that builds thread pools and a Handler backed by its own
 * HandlerThread, and callers fetch it through getThreadCreator. The default builds a cached pool
 * and a scheduled pool through Executors. It also starts a HandlerThread and keeps it in a field,
 * so quitIpcThreadHandler can stop it later. setThreadCreator replaces the default for every later
 * lookup.
 */
package com.alipay.iot.bpaas.api.asynctask;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.iot.bpaas.api.log.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadCreatorFactory {

    private static final ThreadCreator DEFAULT = new ThreadCreator() {

        private HandlerThread mIpcThread;

        @Override
        public ThreadPoolExecutor createExecutor(ThreadFactory factory) {
            return (ThreadPoolExecutor) Executors.newCachedThreadPool(factory);
        }

        @Override
        public ScheduledThreadPoolExecutor createScheduled(int corePoolSize, ThreadFactory factory) {
            return (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(corePoolSize, factory);
        }

        @Override
        public Handler createIpcThreadHandler(String name) {
            try {
                // Each call overwrites mIpcThread, so only the thread from the latest call is held
                // for quitIpcThreadHandler.
                mIpcThread = new HandlerThread(name);
                mIpcThread.start();
                // getLooper blocks until the started thread has prepared its Looper, so the
                // Handler is bound to a running loop.
                Looper looper = mIpcThread.getLooper();
                return new Handler(looper);
            } catch (Throwable throwable) {
                // On any failure the partly started thread is quit and null is returned, so
                // callers must handle a null Handler.
                Log.e("ThreadCreatorFactory", "start thread error " + name, throwable);
                if (mIpcThread != null) {
                    mIpcThread.quit();
                }
                mIpcThread = null;
                return null;
            }
        }

        @Override
        public void quitIpcThreadHandler() {
            if (mIpcThread != null) {
                mIpcThread.quit();
            }
            mIpcThread = null;
        }
    };

    /**
     * Starts as DEFAULT; setThreadCreator swaps it for all later getThreadCreator calls.
     */
    private static ThreadCreator sThreadCreator = DEFAULT;

    public static ThreadCreator getThreadCreator() {
        return sThreadCreator;
    }

    public static void setThreadCreator(ThreadCreator threadCreator) {
        sThreadCreator = threadCreator;
    }
}
