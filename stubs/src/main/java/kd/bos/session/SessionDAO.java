// Stand-in of the host API: one session's attributes, read from the settings "session.<sessionId>.<attribute>".
package kd.bos.session;

import java.util.HashMap;
import java.util.Map;

import standin.Host;

public class SessionDAO {
    private final String sessionId;

    SessionDAO(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The attributes of the session among the names asked for; an attribute the session lacks is left out. */
    public Map<String, String> getAttributesAsMap(String[] names) {
        Map<String, String> map = new HashMap<>();
        for (String name : names) {
            String value = Host.get("session." + sessionId + "." + name, null);
            if (value != null) {
                map.put(name, value);
            }
        }
        return map;
    }
}
