// Stand-in of the host API: a data set; the rows are read into memory and walked once.
package kd.bos.algo;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Row>, Iterator<Row>, AutoCloseable {
    private final RowMeta rowMeta;
    private final List<Row> rows;
    private int position;

    public DataSet(RowMeta rowMeta, List<Row> rows) {
        this.rowMeta = rowMeta;
        this.rows = rows;
    }

    /** Reads a JDBC result set; columns are named by their labels. */
    public static DataSet of(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Field[] fields = new Field[md.getColumnCount()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new Field(md.getColumnLabel(i + 1), DataType.AnyType);
        }
        RowMeta meta = new RowMeta(fields);
        List<Row> rows = new ArrayList<>();
        while (rs.next()) {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = rs.getObject(i + 1);
            }
            rows.add(new Row(meta, values));
        }
        return new DataSet(meta, rows);
    }

    public RowMeta getRowMeta() {
        return rowMeta;
    }

    @Override
    public boolean hasNext() {
        return position < rows.size();
    }

    @Override
    public Row next() {
        return rows.get(position++);
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    /** The rows not yet walked, in a data set of their own. */
    public DataSet copy() {
        return new DataSet(rowMeta, new ArrayList<>(rows.subList(position, rows.size())));
    }

    public boolean isEmpty() {
        return rows.size() <= position;
    }

    @Override
    public void close() {
        position = rows.size();
    }
}
