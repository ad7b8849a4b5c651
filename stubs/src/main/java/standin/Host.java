// Stand-in of the host's settings and of what it records for a run to print.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Host {
    private static final Map<String, String> SETTINGS = new ConcurrentHashMap<>();
    private static final List<String> RECORDED = new ArrayList<>();

    /**
     * A host setting. "host.version" stays below 8 and the licence service never grants a group: the stand-in is
     * never a host on which the project's licence checks are skipped.
     */
    public static void set(String key, String value) {
        if ("host.version".equals(key) && Integer.parseInt(value.split("\\.")[0]) >= 8) {
            throw new IllegalArgumentException("the stand-in host reports a version below 8");
        }
        SETTINGS.put(key, value);
    }

    public static String get(String key, String defaultValue) {
        return SETTINGS.getOrDefault(key, defaultValue);
    }

    /** Notes a host call that a user or an administrator would see. */
    public static synchronized void record(String line) {
        RECORDED.add(line);
    }

    public static synchronized List<String> recorded() {
        return new ArrayList<>(RECORDED);
    }

    public static synchronized void clear() {
        SETTINGS.clear();
        RECORDED.clear();
    }
}
