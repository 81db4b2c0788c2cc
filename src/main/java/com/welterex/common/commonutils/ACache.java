package com.welterex.common.commonutils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * File cache under the app's cache directory ("ACache"): one file per key. Text is stored as
 * is; objects are stored as Gson JSON and read back with the type the caller names.
 */
public class ACache {

    public static final Map<String, ACache> instances = new HashMap<>();

    public final CacheManager cacheManager;

    public ACache(File cacheDir) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        cacheManager = new CacheManager(cacheDir);
    }

    public static ACache get(Context context) {
        File cacheDir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(cacheDir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(cacheDir);
                instances.put(cacheDir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        File file = cacheManager.newFile(key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        cacheManager.put(file);
    }

    /**
     * Stores the object as JSON; read it back with getAsObject(key, its class or type).
     */
    public void put(String key, Object value) {
        put(key, new Gson().toJson(value));
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public String getAsString(String key) {
        File file = cacheManager.getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            cacheManager.touch(file);
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the stored JSON as the given class or type. Returns null when nothing is stored or
     * the text does not parse.
     */
    public <T> T getAsObject(String key, Type type) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return cacheManager.remove(key);
    }

    /**
     * Keeps the cache directory's file count and total size, counted on a background thread when
     * the cache opens and updated on each write and removal.
     */
    public static class CacheManager {
        public final File cacheDir;
        public final AtomicLong cacheSize = new AtomicLong();
        public final AtomicInteger cacheCount = new AtomicInteger();
        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());

        public CacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
            new Thread(new CacheSizeCounter(this)).start();
        }

        public File getFile(String key) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }

        public File newFile(String key) {
            File file = getFile(key);
            if (file.exists()) {
                cacheCount.addAndGet(-1);
                cacheSize.addAndGet(-file.length());
            }
            return file;
        }

        public void put(File file) {
            cacheCount.addAndGet(1);
            cacheSize.addAndGet(file.length());
            touch(file);
        }

        public void touch(File file) {
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            lastUsageDates.put(file, now);
        }

        public boolean remove(String key) {
            File file = getFile(key);
            if (!file.exists()) {
                return false;
            }
            long length = file.length();
            if (file.delete()) {
                cacheCount.addAndGet(-1);
                cacheSize.addAndGet(-length);
                lastUsageDates.remove(file);
                return true;
            }
            return false;
        }
    }
}
