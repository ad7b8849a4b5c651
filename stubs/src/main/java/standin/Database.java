// Stand-in of the host's database: one embedded H2 database in memory for every route.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import kd.bos.db.tx.TX;

public class Database {
    private static final String URL = "jdbc:h2:mem:eafc;MODE=MySQL;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;"
            + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;NON_KEYWORDS=VALUE,KEY,YEAR,MONTH,DAY,USER,TYPE,NUMBER,NAME,STATUS,ROW";
    private static volatile boolean ready;

    /** A new connection; the schema and the entity tables are made on the first call. */
    public static Connection open() {
        try {
            Connection connection = DriverManager.getConnection(URL, "sa", "");
            if (!ready) {
                synchronized (Database.class) {
                    if (!ready) {
                        ready = true;
                        init(connection);
                    }
                }
            }
            return connection;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs work on the connection of the open transaction, or on a connection of its own. */
    public static <T> T run(Work<T> work) {
        Connection current = TX.current();
        try {
            if (current != null) {
                return work.apply(current);
            }
            try (Connection connection = open()) {
                return work.apply(connection);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Drops everything and builds the schema again, as a fresh host would have it. */
    public static synchronized void reset() {
        try (Connection connection = DriverManager.getConnection(URL, "sa", "");
             Statement st = connection.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            ready = true;
            init(connection);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void init(Connection connection) throws SQLException {
        try (Statement st = connection.createStatement()) {
            st.execute("CREATE SEQUENCE IF NOT EXISTS t_standin_id START WITH 1000000");
        }
        try (InputStream in = Database.class.getClassLoader().getResourceAsStream("schema/schema.sql")) {
            if (in != null) {
                executeScript(connection, new String(readAll(in), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Metadata.createTables(connection);
    }

    public static void executeScript(Connection connection, String script) throws SQLException {
        try (Statement st = connection.createStatement()) {
            for (String sql : script.split(";\\s*(\\r?\\n|$)")) {
                String trimmed = sql.replaceAll("(?m)^\\s*--.*$", "").trim();
                if (!trimmed.isEmpty()) {
                    st.execute(trimmed);
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public interface Work<T> {
        T apply(Connection connection) throws Exception;
    }
}
