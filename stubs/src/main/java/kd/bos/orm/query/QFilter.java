// Stand-in of the host API: a filter "property cp value", joined with others by and/or.
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class QFilter implements Serializable {
    private String property;
    private String cp;
    private Object value;
    private final List<QFilterNest> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter(String property, String cp) {
        this(property, cp, null);
    }

    public QFilter and(QFilter filter) {
        nests.add(new QFilterNest("and", filter));
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        nests.add(new QFilterNest("or", filter));
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public String getProperty() {
        return property;
    }

    public String getCP() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    public void __setProperty(String property) {
        this.property = property;
    }

    public void __setValue(Object value) {
        this.value = value;
    }

    /** The filters joined to this one; the flag is kept for the host's signature. */
    public List<QFilterNest> getNests(boolean recursive) {
        return nests;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public QFilter copy() {
        QFilter copy = new QFilter(property, cp, value);
        for (QFilterNest nest : nests) {
            copy.nests.add(new QFilterNest(nest.getOp(), nest.getFilter().copy()));
        }
        return copy;
    }

    public String toSerializedString() {
        return toJson().toJSONString();
    }

    public static QFilter fromSerializedString(String text) {
        return fromJson(JSON.parseObject(text));
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject(true);
        json.put("property", property);
        json.put("cp", cp);
        json.put("value", value);
        List<JSONObject> list = new ArrayList<>();
        for (QFilterNest nest : nests) {
            JSONObject n = nest.getFilter().toJson();
            n.put("op", nest.getOp());
            list.add(n);
        }
        json.put("nests", list);
        return json;
    }

    private static QFilter fromJson(JSONObject json) {
        QFilter filter = new QFilter(json.getString("property"), json.getString("cp"), json.get("value"));
        if (json.getJSONArray("nests") != null) {
            for (int i = 0; i < json.getJSONArray("nests").size(); i++) {
                JSONObject n = json.getJSONArray("nests").getJSONObject(i);
                filter.nests.add(new QFilterNest(n.getString("op"), fromJson(n)));
            }
        }
        return filter;
    }

    /**
     * The filter as an expression a data set can filter on: "property cp literal", then each nest; text is quoted
     * ('' inside), a date is 'yyyy-MM-dd HH:mm:ss', a collection or array is (a, b).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(property).append(' ').append(cp);
        if (!"is null".equals(cp) && !"is not null".equals(cp)) {
            sb.append(' ').append(literal(value));
        }
        for (QFilterNest nest : nests) {
            sb.append(' ').append(nest);
        }
        return sb.toString();
    }

    private static String literal(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            StringBuilder sb = new StringBuilder("(");
            for (Object item : items) {
                sb.append(sb.length() == 1 ? "" : ", ").append(literal(item));
            }
            return sb.append(')').toString();
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        String text = value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value)
                : value.toString();
        return "'" + text.replace("'", "''") + "'";
    }

    public static class QFilterNest implements Serializable {
        private final String op;
        private final QFilter filter;

        public QFilterNest(String op, QFilter filter) {
            this.op = op;
            this.filter = filter;
        }

        public String getOp() {
            return op;
        }

        public QFilter getFilter() {
            return filter;
        }

        /** "op (filter)", as it follows the filter it is joined to. */
        @Override
        public String toString() {
            return op + " (" + filter + ")";
        }
    }
}
