/*
 * Lets tests compare query results as plain strings: rows runs SQL on the fi.eafc route and turns
 * the result set into one string per row.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/** Rows of a query on the stand-in database, each as its column values joined by commas. */
public final class Rows {
    private Rows() {
    }

    public static List<String> rows(String sql) {
        return DB.query(DBRoute.of("fi.eafc"), sql, rs -> {
            List<String> list = new ArrayList<>();
            while (rs.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // A SQL NULL is appended as the text null, so a row of 1, NULL and a gives
                    // "1,null,a".
                    sb.append(i == 1 ? "" : ",").append(rs.getString(i));
                }
                list.add(sb.toString());
            }
            return list;
        });
    }
}
