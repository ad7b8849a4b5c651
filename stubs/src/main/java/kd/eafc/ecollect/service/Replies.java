// Replacement of an outside service: the reply maps of the eafc/ecollect micro-services.
package kd.eafc.ecollect.service;

import java.util.LinkedHashMap;
import java.util.Map;

/** A reply carries errcode ("0000" on success), description and data, as the servlets read it. */
final class Replies {
    static final String OK = "0000";
    static final String EMPTY_BODY = "1001";
    static final String DENIED = "1002";
    static final String NO_FILE = "1003";
    static final String NO_UPLOAD = "1004";
    static final String BAD_CHUNKS = "1005";
    static final String BAD_MD5 = "1006";

    private Replies() {
    }

    static Map<String, Object> ok(Object data) {
        return reply(OK, "成功", data);
    }

    static Map<String, Object> error(String errcode, String description) {
        return reply(errcode, description, null);
    }

    private static Map<String, Object> reply(String errcode, String description, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errcode", errcode);
        map.put("description", description);
        map.put("data", data);
        return map;
    }
}
