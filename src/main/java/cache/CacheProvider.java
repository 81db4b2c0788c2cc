/*
 * Exposes a single Glide DiskCache to whatever component implements this interface.
 */
package cache;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface CacheProvider {
    DiskCache getCache();
}
