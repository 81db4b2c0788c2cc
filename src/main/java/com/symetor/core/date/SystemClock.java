/*
 * Caches the wall-clock time in a volatile field so that now() and nowDate() read a stored value.
 * A single-thread daemon scheduler runs ClockTaskRunnable kind 0 every period milliseconds to
 * refresh that value. The shared instance uses a period of 1 ms, so a read can lag the real time
 * by about one period. Being a daemon, the thread does not keep the JVM alive.
 */
package com.symetor.core.date;

import java.sql.Timestamp;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 缓存系统时间的时钟，由守护线程按 period 毫秒定时刷新
 */
public class SystemClock {

    private final long period;
    /**
     * volatile makes each write from the scheduler thread visible to threads that read it.
     */
    private volatile long now;

    public SystemClock(long period) {
        this.period = period;
        this.now = System.currentTimeMillis();
        scheduleClockUpdating();
    }

    /**
     * 刷新缓存的时间
     */
    public static void refreshTime(SystemClock clock) {
    clock.now = System.currentTimeMillis(); }
    private long currentTimeMillis() {
        return now;
    }
    private static SystemClock instance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Made on the first call of instance(); the clock is refreshed every millisecond.
     */
    private static final class InstanceHolder {
        static final SystemClock INSTANCE = new SystemClock(1);
    }
    public static long now() {
        return instance().currentTimeMillis();
    }
    public static String nowDate() {
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff in the default time zone.
        return new Timestamp(instance().currentTimeMillis()).toString();
    }
    private void scheduleClockUpdating() {
        final ScheduledExecutorService service =  Executors.newSingleThreadScheduledExecutor(r -> {
            final Thread t = new Thread(r, "System Clock");
            t.setDaemon(true);
            return t;
        });
        Runnable runnable = new ClockTaskRunnable(this, 0);
        // The first refresh happens one period after construction; until then the constructor's
        // value is used. A period of zero or less makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        service.scheduleAtFixedRate(runnable, period, period, TimeUnit.MILLISECONDS);
    }

}
