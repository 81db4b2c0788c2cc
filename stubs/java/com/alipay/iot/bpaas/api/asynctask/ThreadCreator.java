/*
 * Stand-in for ThreadCreator of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: makes the executors and the IPC thread the SDK runs on (the copy's
 * ThreadCreatorFactory supplies the default).
 */
package com.alipay.iot.bpaas.api.asynctask;

import android.os.Handler;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public interface ThreadCreator {

    ThreadPoolExecutor createExecutor(ThreadFactory factory);

    ScheduledThreadPoolExecutor createScheduled(int corePoolSize, ThreadFactory factory);

    Handler createIpcThreadHandler(String name);

    void quitIpcThreadHandler();
}
