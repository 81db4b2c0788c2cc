/*
 * Loads every stored feature into the shared featureBatch and returns it, after asking
 * DatabaseManager to clean stale categories and passing the returned id list on as the allowed
 * ids. Above 200 features the work is split in two: a pool thread and the caller race for the
 * second half, while the caller always loads the first half. loadLock plus the intercepted and
 * loadingRemaining flags let only one side load the second half. Because the caller takes loadLock
 * afterwards, it waits for a running background load, so flushBuckets runs on a complete batch.
 */
package com.welrarex.middleware.cache;

import com.welrarex.middleware.bean.ScoreCollector;
import com.welrarex.middleware.callback.ProgressCallback;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.ThreadPoolExecutorUtils;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 分段加载特征值.
 */
public class BranchFeatureLoader {
    public ScoreCollector featureBatch = new ScoreCollector();
    private ReentrantLock loadLock = new ReentrantLock();
    private boolean intercepted = false;
    private boolean loadingRemaining = false;
    
    /**
     * Blocks until every range is loaded and then returns featureBatch itself, not a copy.
     */
    public ScoreCollector loadFeatures(final ProgressCallback callback) {
        List<String> removeIds = DatabaseManager.getInstance().cleanupStaleCategories();
        final int total = DatabaseManager.getInstance().countFeatures();
        featureBatch.setCallback(total, callback);
        featureBatch.setAllowedIds(removeIds);
        LogcatManager.printLogcat("BranchFeatureLoader start load %d", total);
        if (total > 200) {
            // The two calls split total unevenly when it is odd. For example, 301 gives the
            // arguments (150, 0) for the first call and (151, 150) for the second.
            final int half = total / 2;
            ThreadPoolExecutorUtils.executeOnOther(new Runnable() {
                @Override
                public void run() {
                    loadLock.lock();
                    // The caller already claimed the second half, so this thread backs off.
                    if (loadingRemaining) {
                        loadLock.unlock();
                        LogcatManager.printLogcat("已拦截");
                        return;
                    }
                    // Marks the second half as taken before loading it, so the caller skips it
                    // once it gets the lock.
                    intercepted = true;
                    DatabaseManager.getInstance().loadFeatures(featureBatch, total - half, half);
                    loadLock.unlock();
                    LogcatManager.printLogcat("BranchFeatureLoader2 unlock");
                    
                }
            });
            DatabaseManager.getInstance().loadFeatures(featureBatch, half, 0);
            LogcatManager.printLogcat("BranchFeatureLoader1 unlock");
            // Waits here while the background thread holds the lock, so its load is finished
            // before the flush.
            loadLock.lock();
            if (!intercepted) {
                loadingRemaining = true;
                LogcatManager.printLogcat("开始加载剩余特征值");
                DatabaseManager.getInstance().loadFeatures(featureBatch, total - half, half);
            }
            loadLock.unlock();
        } else {
            DatabaseManager.getInstance().loadFeatures(featureBatch, total, 0);
        }
        featureBatch.flushBuckets();
        LogcatManager.printLogcat("BranchFeatureLoader load end %d", featureBatch.allEntries.size());
        return featureBatch;
    }
}
