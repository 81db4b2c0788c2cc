/*
 * Uncaught-exception handler that only prints the thread name and throwable to standard error.
 */
package com.garsavel.kpos.utils;

/**
 * 崩溃日志
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        System.err.println("Thread " + thread.getName() + " encountered error: " + throwable);
    }
}
