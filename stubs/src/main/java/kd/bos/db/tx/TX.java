// Stand-in of the host API: transactions; one connection is bound to the thread while one is open.
package kd.bos.db.tx;

import java.sql.Connection;
import java.util.ArrayDeque;
import java.util.Deque;

public class TX {
    private static final ThreadLocal<Deque<TXHandle>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

    /** Joins the open transaction, or begins one. */
    public static TXHandle required() {
        TXHandle outer = OPEN.get().peek();
        TXHandle handle = outer == null ? new TXHandle(null) : new TXHandle(outer);
        OPEN.get().push(handle);
        return handle;
    }

    /** Begins a transaction of its own, on its own connection. */
    public static TXHandle requiresNew() {
        TXHandle handle = new TXHandle(null);
        OPEN.get().push(handle);
        return handle;
    }

    /** The connection of the innermost open transaction of this thread, or null. */
    public static Connection current() {
        TXHandle handle = OPEN.get().peek();
        return handle == null ? null : handle.connection();
    }

    static void pop(TXHandle handle) {
        OPEN.get().remove(handle);
    }
}
