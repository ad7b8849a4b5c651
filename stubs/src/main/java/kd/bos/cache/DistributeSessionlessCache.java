// Stand-in of the host API: the shared cache of a region, as in-memory maps of values, sets, lists and counters.
package kd.bos.cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DistributeSessionlessCache {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    void clear() {
        values.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public String get(String key, String mapKey) {
        Object map = values.get(key);
        return map instanceof Map ? ((Map<String, String>) map).get(mapKey) : null;
    }

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /**
     * The timeout is ignored in this stub, so the value stays until removed or cleared, unlike the
     * host's shared cache, where it expires after that many seconds.
     */
    public void put(String key, String value, int timeoutSeconds) {
        put(key, value);
    }

    public void put(String key, Map<String, String> value, int timeoutSeconds) {
        values.put(key, new ConcurrentHashMap<>(value));
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized long incrBy(String key, long delta) {
        long next = Long.parseLong(String.valueOf(values.getOrDefault(key, "0"))) + delta;
        values.put(key, String.valueOf(next));
        return next;
    }

    public long inc(String key) {
        return incrBy(key, 1);
    }

    public long inc(String key, int timeoutSeconds) {
        return incrBy(key, 1);
    }

    public long decr(String key, int timeoutSeconds) {
        return incrBy(key, -1);
    }

    /**
     * An empty body in this stub: the key never expires, unlike the host's cache, which drops it
     * after the given seconds.
     */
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

    @SuppressWarnings("unchecked")
    private synchronized Set<String> set(String key) {
        return (Set<String>) values.computeIfAbsent(key, k -> new LinkedHashSet<String>());
    }

    /** Adds the values to the set; returns how many were new. */
    public synchronized int addToSet(String key, String[] items) {
        Set<String> set = set(key);
        int before = set.size();
        set.addAll(Arrays.asList(items));
        return set.size() - before;
    }

    public int addToSet(String key, String[] items, int timeoutSeconds) {
        return addToSet(key, items);
    }

    public synchronized String[] getSetValues(String key) {
        return set(key).toArray(new String[0]);
    }

    public synchronized void removeSetValues(String key, String[] items) {
        set(key).removeAll(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    private synchronized List<String> list(String key) {
        return (List<String>) values.computeIfAbsent(key, k -> new ArrayList<String>());
    }

    /** Appends the values to the list; returns its new length. */
    public synchronized int addList(String key, String[] items) {
        List<String> list = list(key);
        list.addAll(Arrays.asList(items));
        return list.size();
    }

    public synchronized int getListLength(String key) {
        return list(key).size();
    }

    public synchronized String[] getList(String key) {
        return list(key).toArray(new String[0]);
    }

    public synchronized String getListObject(String key, int index) {
        List<String> list = list(key);
        return index < list.size() ? list.get(index) : null;
    }

    public synchronized void removeListObject(String key, int index) {
        List<String> list = list(key);
        if (index < list.size()) {
            list.remove(index);
        }
    }

    /** Removes the items from index from to index to, both included, within the list. */
    public synchronized void removeListObjects(String key, int from, int to) {
        List<String> list = list(key);
        list.subList(Math.min(from, list.size()), Math.min(to + 1, list.size())).clear();
    }
}
