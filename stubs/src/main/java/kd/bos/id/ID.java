// Stand-in of the host API: ids from the database's id sequence; each id remembers when it was made.
package kd.bos.id;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.db.DB;

public class ID {
    private static final Map<Long, Date> CREATED = new ConcurrentHashMap<>();

    public static long genLongId() {
        long id = DB.genLongId("t_id");
        CREATED.put(id, new Date());
        return id;
    }

    /** When the id was made; null for an id this class did not make. */
    public static Date getCreateTime(long id) {
        return CREATED.get(id);
    }
}
