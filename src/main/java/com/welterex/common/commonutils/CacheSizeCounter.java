/*
 * Recounts a cache directory as a Runnable: it sums each file's length into the manager's
 * cacheSize, counts the files into cacheCount, and seeds lastUsageDates with each file's
 * last-modified time.
 */
package com.welterex.common.commonutils;

import java.io.File;

public final class CacheSizeCounter implements Runnable {
    public final ACache.CacheManager cache;

    public CacheSizeCounter(ACache.CacheManager cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        final File[] listFiles = cache.cacheDir.listFiles();
        // listFiles returns null when the directory is missing or unreadable, and then the
        // counters are left unchanged.
        if (listFiles != null) {
            int totalSize = 0;
            int fileCount = 0;
            for (File file : listFiles) {
                totalSize += file.length();
                fileCount++;
                cache.lastUsageDates.put(file, file.lastModified());
            }
            cache.cacheSize.set(totalSize);
            cache.cacheCount.set(fileCount);
        }
    }
}
