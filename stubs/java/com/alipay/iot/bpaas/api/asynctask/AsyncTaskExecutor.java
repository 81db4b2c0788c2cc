/*
 * Stand-in for AsyncTaskExecutor of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: runs background work on named threads of the executor the
 * ThreadCreatorFactory makes.
 */
package com.alipay.iot.bpaas.api.asynctask;

import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskExecutor {

    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();

    private ThreadPoolExecutor executor;

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    private synchronized ThreadPoolExecutor executor() {
        if (executor == null) {
            executor = ThreadCreatorFactory.getThreadCreator().createExecutor(r -> {
                Thread t = new Thread(r, "BPaaS-async");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }

    public void execute(final Runnable task, final String name) {
        executor().execute(() -> {
            Thread current = Thread.currentThread();
            String old = current.getName();
            current.setName(name);
            try {
                task.run();
            } finally {
                current.setName(old);
            }
        });
    }
}
