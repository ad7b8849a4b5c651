// Stand-in of the host API: the shared cache of a region, as a map.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DistributeSessionlessCache {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void put(String key, String value, int timeoutSeconds) {
        put(key, value);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized long incrBy(String key, long delta) {
        long next = Long.parseLong(String.valueOf(values.getOrDefault(key, "0"))) + delta;
        values.put(key, String.valueOf(next));
        return next;
    }

    public void expireAfter(String key, int seconds) {
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void remove(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }
}
