/*
 * Lazily created holder of a 10-thread fixed pool, a 3-thread scheduled pool and a cached pool.
 * Tasks passed to execute run on the fixed pool.
 */
package com.garsavel.kpos.utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutors {
    public static BackgroundExecutors instance;
    public final ExecutorService fixedPool = Executors.newFixedThreadPool(10);
    public final ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(3);
    public final ExecutorService cachedPool = Executors.newCachedThreadPool();

    public static BackgroundExecutors getInstance() {
        if (instance == null) instance = new BackgroundExecutors();
        return instance;
    }

    public final void execute(Runnable runnable) {
        Executor threadPoolExecutor = this.fixedPool;
        if (threadPoolExecutor != null) {
            // The caller's argument still holds the runnable strongly, so get() returns that same
            // runnable.
            Runnable r = (new WeakReference<>(runnable)).get();
            threadPoolExecutor.execute(r);
        }
    }
}
