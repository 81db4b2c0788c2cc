/*
 * Lazily builds two process-wide executors on first request, under the class lock, and returns the
 * same instance on every later call.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

  private static ExecutorService executorService;
  private static ScheduledExecutorService scheduleExecutorService;

  public static synchronized ExecutorService getExecutorService() {
    if (executorService == null) {
      // Tasks queue once 5 threads are busy; when the 5-slot queue fills, threads grow to 32, and
      // idle extras end after 60 s. Beyond that, the oldest queued task is dropped without error
      // to admit the new one.
      executorService = new ThreadPoolExecutor(5, 32, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(5),
          new ThreadPoolExecutor.DiscardOldestPolicy());
    }
    return executorService;
  }

  public static synchronized ScheduledExecutorService getScheduleExecutorService() {
    if (scheduleExecutorService == null) {
      scheduleExecutorService = Executors.newScheduledThreadPool(5);
    }
    return scheduleExecutorService;
  }
}
