// Stand-in of the host API: id generation.
package kd.bos.servicehelper;

import kd.bos.db.DB;

public class DBServiceHelper {
    public static long[] genLongIds(String table, int count) {
        return DB.genLongIds(table, count);
    }
}
