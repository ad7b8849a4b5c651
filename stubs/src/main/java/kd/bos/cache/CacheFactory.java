// Stand-in of the host API: the cache factory; caches are in-memory maps.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {
    private static final CacheFactory COMMON = new CacheFactory();
    private final Map<String, DistributeSessionlessCache> distributed = new ConcurrentHashMap<>();
    private final Map<String, LocalMemoryCache> local = new ConcurrentHashMap<>();
    private final TempFileCache tempFileCache = new TempFileCache();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    public DistributeSessionlessCache getDistributeSessionlessCache(String region) {
        return distributed.computeIfAbsent(region, r -> new DistributeSessionlessCache());
    }

    /**
     * The config is ignored in this stub, so nothing is evicted by size or age as the host's cache
     * would.
     */
    public LocalMemoryCache $getOrCreateLocalMemoryCache(String region, String type, CacheConfigInfo config) {
        return local.computeIfAbsent(region + "/" + type, r -> new LocalMemoryCache());
    }

    public TempFileCache getTempFileCache() {
        return tempFileCache;
    }

    /** Empties every cache, as a restart of the host would; a cache held in a static field is emptied too. */
    public void clear() {
        distributed.values().forEach(DistributeSessionlessCache::clear);
        local.values().forEach(LocalMemoryCache::clear);
    }
}
