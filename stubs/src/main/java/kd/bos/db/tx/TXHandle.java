// Stand-in of the host API: one open transaction; closing it commits unless a rollback was marked.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import standin.Database;

public class TXHandle implements AutoCloseable {
    private final TXHandle owner;
    private Connection connection;
    private boolean rollback;

    TXHandle(TXHandle owner) {
        this.owner = owner;
        if (owner == null) {
            connection = Database.open();
            try {
                connection.setAutoCommit(false);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    Connection connection() {
        return owner == null ? connection : owner.connection();
    }

    public void markRollback() {
        if (owner == null) {
            rollback = true;
        } else {
            owner.markRollback();
        }
    }

    public boolean isRollback() {
        return owner == null ? rollback : owner.isRollback();
    }

    @Override
    public void close() {
        TX.pop(this);
        if (owner != null) {
            return;
        }
        try {
            if (rollback) {
                connection.rollback();
            } else {
                connection.commit();
            }
            connection.close();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
