// Stand-in of the host API: a data set; the rows are read into memory and walked once.
package kd.bos.algo;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSet implements Iterable<Row>, Iterator<Row>, AutoCloseable {
    private final RowMeta rowMeta;
    private final List<Row> rows;
    private int position;
    private boolean closed;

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
        return position < open().size();
    }

    @Override
    public Row next() {
        return open().get(position++);
    }

    /** The rows; as in the host, a closed data set cannot be read. */
    private List<Row> open() {
        if (closed) {
            throw new IllegalStateException("DataSet 已关闭");
        }
        return rows;
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    /** The rows not yet walked, in a data set of their own. */
    public DataSet copy() {
        return new DataSet(rowMeta, new ArrayList<>(open().subList(position, rows.size())));
    }

    /** The rows not yet walked that meet the expression (see FilterExpression), named values taken from params. */
    public DataSet filter(String expr, Map<String, Object> params) {
        FilterExpression expression = new FilterExpression(expr, params);
        List<Row> kept = new ArrayList<>();
        for (Row row : open().subList(position, rows.size())) {
            if (expression.matches(row)) {
                kept.add(row);
            }
        }
        return new DataSet(rowMeta, kept);
    }

    /** The rows not yet walked, sorted by each "field [asc|desc]" in turn; null sorts first. */
    public DataSet orderBy(String[] fields) {
        List<Row> sorted = new ArrayList<>(open().subList(position, rows.size()));
        Comparator<Row> order = (a, b) -> 0;
        for (String item : fields) {
            String[] parts = item.trim().split("\\s+");
            String field = parts[0];
            boolean desc = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]);
            Comparator<Row> one = (a, b) -> {
                Object x = a.get(field);
                Object y = b.get(field);
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : FilterExpression.compare(x, y);
                return desc ? -c : c;
            };
            order = order.thenComparing(one);
        }
        sorted.sort(order);
        return new DataSet(rowMeta, sorted);
    }

    public boolean isEmpty() {
        return open().size() <= position;
    }

    @Override
    public void close() {
        closed = true;
    }
}
