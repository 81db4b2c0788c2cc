/*
 * Holds one shared set of thread pools built from the CPU count. All three pools share a
 * NamedThreadFactory, so every thread gets a numbered name and the uncaught-exception handler.
 * Callers use getInstance, then executeAsync for the fixed pool or submitAsync for the bounded
 * direct-hand-off pool.
 */
package com.garsavel.kpos.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppExecutors {
    public static final int cpuCount;
    public static final int maxPoolSize;
    public static volatile AppExecutors instance;
    public final ThreadPoolExecutor workerPool;
    public final ScheduledExecutorService scheduledPool;
    public final ExecutorService fixedPool;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // With 4 processors, the worker pool keeps 4 core threads and may grow to 8.
        maxPoolSize = cpuCount * 2;
    }

    public AppExecutors() {
        NamedThreadFactory factory = new NamedThreadFactory();
        // 初始化线程池和传入自定义的线程工厂
        int coreSize = cpuCount;
        int corePoolSize = coreSize;
        // A SynchronousQueue holds no tasks, so each task needs a free or new thread. Once
        // maxPoolSize threads are busy, the default policy throws RejectedExecutionException. For
        // example, with 4 CPUs the 9th concurrent task is rejected.
        workerPool = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,  // 核心池大小，最大容量
                30, TimeUnit.SECONDS,  // 非核心闲置超时时间
                new SynchronousQueue<Runnable>(), factory);  // 直接提交
        scheduledPool = Executors.newScheduledThreadPool(3, factory);  // 类似 Timer
        // This pool queues tasks without limit, so it never rejects a task the way the worker pool
        // does.
        fixedPool = Executors.newFixedThreadPool(coreSize, factory);
    }

    public static AppExecutors getInstance() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) instance = new AppExecutors();
            }
        }
        return instance;
    }

    public final void executeAsync(Runnable r) {
        fixedPool.execute(r);
    }

    public final void submitAsync(Runnable r) {
        // execute lets a thrown exception reach the thread's uncaught handler.
        workerPool.execute(r);
    }

    @SuppressWarnings("NullableProblems")
    public static final class NamedThreadFactory implements ThreadFactory {
        /**
         * One counter serves all three pools, so thread names stay unique across them.
         */
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            Thread t = new Thread(r, "TP-Thread-" + threadCount.getAndIncrement());
            // 处理异常
            t.setUncaughtExceptionHandler(new UncaughtHandler());
            return t;
        }
    }
}
