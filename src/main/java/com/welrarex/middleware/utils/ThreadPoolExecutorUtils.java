/*
 * Shared background executors: one ordered worker queue, one general worker pool and one
 * scheduler, each created once when the class loads.
 */
package com.welrarex.middleware.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolExecutorUtils {

    /**
     * One thread and an unbounded queue run core tasks strictly one at a time in submission order;
     * rejection can only happen after shutdown.
     */
    private static final ThreadPoolExecutor coreExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    /**
     * Both scheduling methods share this single thread, so a long task delays every other
     * scheduled one.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    private static final ThreadPoolExecutor otherExecutor = new ThreadPoolExecutor(1, Math.max(Runtime.getRuntime().availableProcessors() - 1, 1), 15, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    public static void executeOnCore(Runnable runnable) {
        coreExecutor.execute(runnable);
    }

    public static void executeOnOther(Runnable runnable) {
        otherExecutor.execute(runnable);
    }

    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return scheduler.schedule(runnable, delay, timeUnit);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return scheduler.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    /**
     * An interrupt is printed and swallowed, so the sleep may end early and the caller is not
     * told.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
