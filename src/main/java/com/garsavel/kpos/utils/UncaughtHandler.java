package com.garsavel.kpos.utils;

import com.welterex.common.commonutils.LogUtils2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs an exception that ends one of AppExecutors' worker threads.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        LogUtils2.logWithTag("AppExecutors", t.getName() + " 线程异常: " + trace);
    }
}
