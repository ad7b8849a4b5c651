// Stand-in of the host's ORM: turns entity paths and QFilters into SQL on the stand-in database, loads and saves objects.
package standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.orm.query.QFilter;

/**
 * Builds SQL from entity metadata against a JDBC database. SqlBuilder turns dotted field paths
 * into columns, adding one LEFT JOIN per path for reference, entry and relation tables, and turns
 * QFilters into WHERE conditions with bound parameters. Queries return flat rows. Loading first
 * fetches the matching ids, then reads each object by id, filling its entry and relation rows and
 * following references up to three levels, with a cache kept for each call. Saving inserts or
 * updates each row and gives a new object a generated id. It then rewrites the child rows and
 * deletes those no longer in the collection.
 */
public class Orm {
    /** How deep referenced objects are loaded; deeper references hold their id alone. */
    private static final int REFERENCE_DEPTH = 3;

    // ---------------------------------------------------------------- queries

    /** Flat rows keyed by the select names, one per entry row when an entry field is selected. */
    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        DataSet ds = queryDataSet(entity, fields, filters, orderBy, top);
        String[] names = ds.getRowMeta().getFieldNames();
        DynamicObjectType rowType = new DynamicObjectType(entity);
        for (String n : names) {
            rowType.addProperty(new DynamicProperty(n, Object.class, null));
        }
        DynamicObjectCollection rows = new DynamicObjectCollection(rowType, null);
        for (Row r : ds) {
            DynamicObject row = new DynamicObject(rowType);
            for (int i = 0; i < names.length; i++) {
                row.values().put(names[i], r.get(i));
            }
            rows.add(row);
        }
        return rows;
    }

    public static DataSet queryDataSet(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        return queryDataSet(entity, fields, filters, orderBy, 0, top);
    }

    public static DataSet queryDataSet(String entity, String fields, QFilter[] filters, String orderBy, int offset, int top) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
        SqlBuilder b = new SqlBuilder(type);
        List<String> keys = new ArrayList<>();
        List<IDataEntityProperty> props = new ArrayList<>();
        StringBuilder select = new StringBuilder();
        for (String item : selectItems(type, fields)) {
            String[] parts = item.split("(?i)\\s+as\\s+");
            Column c = b.column(parts[0].trim());
            select.append(select.length() == 0 ? "" : ", ").append(c.sql);
            keys.add(parts.length > 1 ? parts[1].trim() : parts[0].trim());
            props.add(c.property);
        }
        String where = b.where(filters);
        String order = b.orderBy(orderBy);
        String sql = "SELECT " + select + " FROM " + b.from() + where + order + (top > 0 ? " LIMIT " + top : "") + (offset > 0 ? " OFFSET " + offset : "");
        Field[] fs = new Field[keys.size()];
        for (int i = 0; i < fs.length; i++) {
            fs[i] = new Field(keys.get(i), DataType.AnyType);
        }
        RowMeta meta = new RowMeta(fs);
        List<Row> rows = Database.run(c -> {
            List<Row> list = new ArrayList<>();
            try (PreparedStatement ps = prepare(c, sql, b.params); ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Object[] values = new Object[fs.length];
                    for (int i = 0; i < fs.length; i++) {
                        values[i] = readQueryValue(rs, i + 1, props.get(i));
                    }
                    list.add(new Row(meta, values));
                }
            }
            return list;
        });
        return new DataSet(meta, rows);
    }

    /** The ids of the main rows that match, in order, each once. */
    public static List<Object> queryPrimaryKeys(String entity, QFilter[] filters, String orderBy, int top) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
        if (type.getAlias() == null) {
            return new ArrayList<>();
        }
        SqlBuilder b = new SqlBuilder(type);
        String where = b.where(filters);
        String sql = "SELECT t0." + type.getPrimaryKey().getAlias() + " FROM " + b.from() + where + b.orderBy(orderBy);
        Set<Object> ids = Database.run(c -> {
            Set<Object> set = new LinkedHashSet<>();
            try (PreparedStatement ps = prepare(c, sql, b.params); ResultSet rs = ps.executeQuery()) {
                while (rs.next() && (top <= 0 || set.size() < top)) {
                    set.add(rs.getObject(1));
                }
            }
            return set;
        });
        return new ArrayList<>(ids);
    }

    private static List<String> selectItems(MainEntityType type, String fields) {
        List<String> items = new ArrayList<>();
        if (fields == null || fields.trim().isEmpty() || "*".equals(fields.trim())) {
            for (IDataEntityProperty p : type.getProperties()) {
                if (!(p instanceof DynamicCollectionProperty)) {
                    items.add(p.getName());
                }
            }
            return items;
        }
        for (String f : fields.split(",")) {
            if (!f.trim().isEmpty()) {
                items.add(f.trim());
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- loading objects

    public static DynamicObject[] load(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        List<Object> ids = queryPrimaryKeys(entity, filters, orderBy, top);
        return loadByIds(EntityMetadataCache.getDataEntityType(entity), fields, ids);
    }

    public static DynamicObject[] loadByIds(MainEntityType type, String fields, Collection<?> ids) {
        DynamicObjectType shape = fields == null || fields.trim().isEmpty() ? type : partialType(type, fields);
        Map<String, DynamicObject> seen = new HashMap<>();
        List<DynamicObject> list = new ArrayList<>();
        for (Object id : ids) {
            DynamicObject o = loadOne(shape, type.getAlias(), id, 0, seen);
            if (o != null) {
                list.add(o);
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    /** A type with the id and the selected fields; an entry keeps the selected fields of its rows. */
    static DynamicObjectType partialType(MainEntityType type, String fields) {
        MainEntityType partial = new MainEntityType(type.getName());
        partial.setAlias(type.getAlias());
        partial.setDBRouteKey(type.getDBRouteKey());
        partial.addProperty((DynamicProperty) type.getPrimaryKey());
        Map<String, Set<String>> entryFields = new LinkedHashMap<>();
        for (String item : fields.split(",")) {
            String f = item.trim();
            if (f.isEmpty()) {
                continue;
            }
            String head = f.contains(".") ? f.substring(0, f.indexOf('.')) : f;
            IDataEntityProperty p = type.getProperty(head);
            if (p instanceof EntryProp) {
                entryFields.computeIfAbsent(head, k -> new LinkedHashSet<>());
                if (f.contains(".")) {
                    entryFields.get(head).add(f.substring(f.indexOf('.') + 1).split("\\.")[0]);
                }
            } else if (p != null) {
                partial.addProperty((DynamicProperty) p);
            } else {
                for (IDataEntityProperty e : type.getProperties()) {
                    if (e instanceof EntryProp && ((EntryProp) e).getItemType().getProperty(head) != null) {
                        entryFields.computeIfAbsent(e.getName(), k -> new LinkedHashSet<>()).add(head);
                    }
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : entryFields.entrySet()) {
            EntryProp full = (EntryProp) type.getProperty(e.getKey());
            if (e.getValue().isEmpty()) {
                partial.addProperty(full);
                continue;
            }
            EntryType rows = new EntryType(full.getName());
            rows.setAlias(full.getItemType().getAlias());
            for (IDataEntityProperty p : full.getItemType().getProperties()) {
                if (p == full.getItemType().getPrimaryKey() || "seq".equals(p.getName()) || e.getValue().contains(p.getName())) {
                    rows.addProperty((DynamicProperty) p);
                }
            }
            EntryProp entry = new EntryProp();
            entry.setName(full.getName());
            entry.setItemType(rows);
            partial.addProperty(entry);
        }
        return partial;
    }

    private static DynamicObject loadOne(DynamicObjectType type, String table, Object id, int depth, Map<String, DynamicObject> seen) {
        if (table == null) {
            return null;
        }
        String key = type.getName() + "#" + id + "#" + type.getProperties().size();
        if (seen.containsKey(key)) {
            return seen.get(key);
        }
        List<Map<String, Object>> rows = rows("SELECT * FROM " + table + " WHERE " + type.getPrimaryKey().getAlias() + " = ?", id);
        if (rows.isEmpty()) {
            return null;
        }
        DynamicObject o = new DynamicObject(type);
        seen.put(key, o);
        fill(o, rows.get(0), depth, seen);
        return o;
    }

    private static void fill(DynamicObject o, Map<String, Object> row, int depth, Map<String, DynamicObject> seen) {
        DynamicObjectType type = o.getDynamicObjectType();
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof EntryProp) {
                EntryType rowsType = ((EntryProp) p).getItemType();
                DynamicObjectCollection coll = o.getDynamicObjectCollection(p.getName());
                coll.clear();
                for (Map<String, Object> r : rows("SELECT * FROM " + rowsType.getAlias() + " WHERE fid = ? ORDER BY fseq, fentryid", o.getPkValue())) {
                    DynamicObject e = new DynamicObject(rowsType);
                    fill(e, r, depth, seen);
                    coll.add(e);
                }
            } else if (p instanceof MulBasedataProp) {
                DynamicObjectType relType = ((MulBasedataProp) p).getDynamicCollectionItemPropertyType();
                DynamicObjectCollection coll = o.getDynamicObjectCollection(p.getName());
                coll.clear();
                for (Map<String, Object> r : rows("SELECT * FROM " + relType.getAlias() + " WHERE fid = ? ORDER BY fpkid", o.getPkValue())) {
                    DynamicObject e = new DynamicObject(relType);
                    fill(e, r, depth, seen);
                    coll.add(e);
                }
            } else if (row.containsKey(p.getAlias().toLowerCase())) {
                Object v = row.get(p.getAlias().toLowerCase());
                o.values().put(p.getName(), toEntityValue(o, p, v, depth, seen));
            }
        }
    }

    private static Object toEntityValue(DynamicObject owner, IDataEntityProperty p, Object v, int depth, Map<String, DynamicObject> seen) {
        if (p instanceof BasedataProp) {
            if (v == null || (v instanceof Number && ((Number) v).longValue() == 0L)) {
                return null;
            }
            String target = ((BasedataProp) p).targetEntity(owner);
            MainEntityType targetType = EntityMetadataCache.getDataEntityType(target);
            DynamicObject ref = depth + 1 < REFERENCE_DEPTH ? loadOne(targetType, targetType.getAlias(), v, depth + 1, seen) : null;
            if (ref == null) {
                ref = new DynamicObject(targetType);
                ref.values().put("id", v);
            }
            return ref;
        }
        if (p instanceof BooleanProp) {
            return v != null && ("1".equals(v.toString().trim()) || Boolean.TRUE.equals(v));
        }
        if (p instanceof MuliLangTextProp) {
            return new OrmLocaleValue(v == null ? null : v.toString());
        }
        if (v instanceof Timestamp) {
            return new Date(((Timestamp) v).getTime());
        }
        return ((DynamicProperty) p).toValue(owner, v);
    }

    private static Object readQueryValue(ResultSet rs, int i, IDataEntityProperty p) throws SQLException {
        Object v = rs.getObject(i);
        if (p instanceof BooleanProp) {
            return v != null && "1".equals(v.toString().trim());
        }
        if (v instanceof Timestamp) {
            return new Date(((Timestamp) v).getTime());
        }
        if (p instanceof BasedataProp && v == null) {
            return 0L;
        }
        return v;
    }

    // ---------------------------------------------------------------- saving and deleting

    /** Inserts or updates each object with its entries; a new object gets its id in place. */
    public static void save(DynamicObject[] objects) {
        save(objects, false);
    }

    /** With update, a stored row of an object made by newDynamicObject gets only the fields set on it. */
    public static void save(DynamicObject[] objects, boolean update) {
        for (DynamicObject o : objects) {
            saveRow(o, o.getDynamicObjectType(), null, 0, update);
        }
    }

    private static void saveRow(DynamicObject o, DynamicObjectType type, Object parentId, int seq, boolean update) {
        String table = type.getAlias();
        if (table == null) {
            throw new IllegalStateException("实体 " + type.getName() + " 没有表");
        }
        DynamicSimpleProperty pk = type.getPrimaryKey();
        Object id = o.getPkValue();
        boolean isNew = id == null || (id instanceof Number && ((Number) id).longValue() == 0L) || "".equals(id);
        if (isNew) {
            id = DB.genLongId(table);
            if (pk instanceof kd.bos.entity.property.TextProp) {
                id = String.valueOf(id);
            }
            o.values().put(pk.getName(), id);
        }
        String pkColumn = pk.getAlias();
        Object rowId = id;
        boolean exists = !isNew && !rows("SELECT " + pkColumn + " FROM " + table + " WHERE " + pkColumn + " = ?", rowId).isEmpty();
        Set<String> only = update && exists ? o.setNames() : null;
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (IDataEntityProperty p : type.getProperties()) {
            if (p == pk || p instanceof DynamicCollectionProperty || p.getAlias() == null || (only != null && !only.contains(p.getName()))) {
                continue;
            }
            columns.add(p.getAlias());
            values.add(p.getName().equals("seq") && type instanceof EntryType ? Integer.valueOf(seq) : toColumnValue(p, o.values().get(p.getName())));
        }
        if (parentId != null) {
            columns.add("fid");
            values.add(parentId);
        }
        if (exists) {
            if (!columns.isEmpty()) {
                StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
                for (int i = 0; i < columns.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(columns.get(i)).append(" = ?");
                }
                sql.append(" WHERE ").append(pkColumn).append(" = ?");
                values.add(rowId);
                DB.execute(null, sql.toString(), values.toArray());
            }
        } else {
            columns.add(0, pkColumn);
            values.add(0, rowId);
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < columns.size(); i++) {
                marks.append(i == 0 ? "?" : ",?");
            }
            DB.execute(null, "INSERT INTO " + table + " (" + String.join(",", columns) + ") VALUES (" + marks + ")", values.toArray());
        }
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof DynamicCollectionProperty && o.values().get(p.getName()) != null
                    && (only == null || only.contains(p.getName()) || !((DynamicObjectCollection) o.values().get(p.getName())).isEmpty())) {
                DynamicObjectType itemType = ((DynamicCollectionProperty) p).getDynamicCollectionItemPropertyType();
                DynamicObjectCollection coll = (DynamicObjectCollection) o.values().get(p.getName());
                List<Object> kept = new ArrayList<>();
                int n = 0;
                for (DynamicObject item : coll) {
                    saveRow(item, item.getDynamicObjectType() == null ? itemType : item.getDynamicObjectType(), id, ++n, false);
                    kept.add(item.getPkValue());
                }
                String itemPk = itemType.getPrimaryKey().getAlias();
                StringBuilder sql = new StringBuilder("DELETE FROM " + itemType.getAlias() + " WHERE fid = ?");
                for (int i = 0; i < kept.size(); i++) {
                    sql.append(i == 0 ? " AND " + itemPk + " NOT IN (?" : ",?").append(i == kept.size() - 1 ? ")" : "");
                }
                kept.add(0, id);
                DB.execute(null, sql.toString(), kept.toArray());
            }
        }
    }

    private static Object toColumnValue(IDataEntityProperty p, Object v) {
        if (v instanceof DynamicObject) {
            return ((DynamicObject) v).getPkValue();
        }
        if (p instanceof BooleanProp) {
            return Boolean.TRUE.equals(v) || "1".equals(String.valueOf(v)) || "true".equals(String.valueOf(v)) ? "1" : "0";
        }
        if (p instanceof BasedataProp && v == null) {
            return 0L;
        }
        if ((p instanceof kd.bos.entity.property.TextProp || p instanceof kd.bos.entity.property.ComboProp) && v == null) {
            return "";
        }
        if (v instanceof OrmLocaleValue) {
            return ((OrmLocaleValue) v).getLocaleValue();
        }
        if (v instanceof Date) {
            return new Timestamp(((Date) v).getTime());
        }
        if (v instanceof StringBuilder || v instanceof Enum) {
            return v.toString();
        }
        return v;
    }

    /** Deletes the matching objects with their entry and relation rows; returns how many. */
    public static int delete(String entity, QFilter[] filters) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
        List<Object> ids = queryPrimaryKeys(entity, filters, null, 0);
        for (Object id : ids) {
            for (IDataEntityProperty p : type.getProperties()) {
                if (p instanceof DynamicCollectionProperty) {
                    DB.execute(null, "DELETE FROM " + ((DynamicCollectionProperty) p).getDynamicCollectionItemPropertyType().getAlias() + " WHERE fid = ?", new Object[]{id});
                }
            }
            DB.execute(null, "DELETE FROM " + type.getAlias() + " WHERE " + type.getPrimaryKey().getAlias() + " = ?", new Object[]{id});
        }
        return ids.size();
    }

    // ---------------------------------------------------------------- SQL helpers

    static List<Map<String, Object>> rows(String sql, Object... params) {
        return Database.run(c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            try (PreparedStatement ps = prepare(c, sql, java.util.Arrays.asList(params)); ResultSet rs = ps.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Map<String, Object> row = new HashMap<>();
                    for (int i = 1; i <= n; i++) {
                        row.put(rs.getMetaData().getColumnLabel(i).toLowerCase(), rs.getObject(i));
                    }
                    list.add(row);
                }
            }
            return list;
        });
    }

    private static PreparedStatement prepare(Connection c, String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            Object p = params.get(i);
            ps.setObject(i + 1, p instanceof Date && !(p instanceof Timestamp) ? new Timestamp(((Date) p).getTime()) : p);
        }
        return ps;
    }

    static final class Column {
        final String sql;
        final IDataEntityProperty property;

        Column(String sql, IDataEntityProperty property) {
            this.sql = sql;
            this.property = property;
        }
    }

    /** Resolves dotted paths to columns, joining reference, entry and relation tables once per path. */
    static final class SqlBuilder {
        private final MainEntityType type;
        private final StringBuilder joins = new StringBuilder();
        private final Map<String, String> aliases = new HashMap<>();
        final List<Object> params = new ArrayList<>();

        SqlBuilder(MainEntityType type) {
            this.type = type;
            if (type.getAlias() == null) {
                throw new IllegalStateException("实体 " + type.getName() + " 没有元数据");
            }
        }

        String from() {
            return type.getAlias() + " t0" + joins;
        }

        private String join(String path, String table, String on) {
            String alias = aliases.get(path);
            if (alias == null) {
                alias = "t" + (aliases.size() + 1);
                aliases.put(path, alias);
                joins.append(" LEFT JOIN ").append(table).append(' ').append(alias).append(" ON ").append(on.replace("#", alias));
            }
            return alias;
        }

        Column column(String path) {
            if (path.matches("-?\\d+")) {
                return new Column(path, null);
            }
            String[] segs = path.split("\\.");
            DynamicObjectType cur = type;
            String alias = "t0";
            String prefix = "";
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                boolean last = i == segs.length - 1;
                prefix = prefix.isEmpty() ? s : prefix + "." + s;
                IDataEntityProperty p = cur.getProperty(s);
                if (p == null && cur == type) {
                    for (IDataEntityProperty e : type.getProperties()) {
                        if (e instanceof EntryProp && ((EntryProp) e).getItemType().getProperty(s) != null) {
                            alias = join(e.getName(), ((EntryProp) e).getItemType().getAlias(), "#.fid = t0.fid");
                            cur = ((EntryProp) e).getItemType();
                            p = cur.getProperty(s);
                            break;
                        }
                    }
                }
                if (p == null) {
                    throw new IllegalArgumentException("实体 " + type.getName() + " 没有字段 " + path);
                }
                if (p instanceof EntryProp) {
                    EntryType rows = ((EntryProp) p).getItemType();
                    alias = join(prefix, rows.getAlias(), "#.fid = " + alias + ".fid");
                    cur = rows;
                    if (last) {
                        return new Column(alias + ".fentryid", rows.getPrimaryKey());
                    }
                } else if (p instanceof MulBasedataProp) {
                    DynamicObjectType rel = ((MulBasedataProp) p).getDynamicCollectionItemPropertyType();
                    alias = join(prefix, rel.getAlias(), "#.fid = " + alias + ".fid");
                    BasedataProp target = (BasedataProp) rel.getProperty("fbasedataid");
                    if (last || (i + 1 == segs.length - 1 && "id".equals(segs[i + 1]))) {
                        return new Column(alias + ".fbasedataid", target);
                    }
                    if ("fbasedataid".equals(segs[i + 1])) {
                        cur = rel;
                        continue;
                    }
                    MainEntityType t = EntityMetadataCache.getDataEntityType(target.getBaseEntityId());
                    alias = join(prefix + ".fbasedataid", t.getAlias(), "#.fid = " + alias + ".fbasedataid");
                    cur = t;
                } else if (p instanceof BasedataProp) {
                    if (last || (i + 1 == segs.length - 1 && "id".equals(segs[i + 1]))) {
                        return new Column(alias + "." + p.getAlias(), p);
                    }
                    // A reference whose type field names its target: the field is read from the target of each row's kind.
                    IDataEntityProperty kind = ((BasedataProp) p).getTypeField() == null ? null : cur.getProperty(((BasedataProp) p).getTypeField());
                    if (kind instanceof kd.bos.entity.property.ComboProp && i + 1 == segs.length - 1) {
                        List<String> fields = new ArrayList<>();
                        IDataEntityProperty field = null;
                        for (kd.bos.entity.ValueMapItem item : ((kd.bos.entity.property.ComboProp) kind).getComboItems()) {
                            MainEntityType t = EntityMetadataCache.getDataEntityType(item.getValue());
                            IDataEntityProperty f = t.getAlias() == null ? null : t.getProperty(segs[i + 1]);
                            if (f != null) {
                                fields.add(join(prefix + "#" + item.getValue(), t.getAlias(), "#.fid = " + alias + "." + p.getAlias()
                                        + " AND " + alias + "." + kind.getAlias() + " = '" + item.getValue() + "'") + "." + f.getAlias());
                                field = field == null ? f : field;
                            }
                        }
                        if (!fields.isEmpty()) {
                            return new Column("COALESCE(" + String.join(", ", fields) + ")", field);
                        }
                    }
                    MainEntityType t = EntityMetadataCache.getDataEntityType(((BasedataProp) p).getBaseEntityId());
                    alias = join(prefix, t.getAlias(), "#.fid = " + alias + "." + p.getAlias());
                    cur = t;
                } else {
                    return new Column(alias + "." + p.getAlias(), p);
                }
            }
            throw new IllegalArgumentException("实体 " + type.getName() + " 的路径不完整: " + path);
        }

        String where(QFilter[] filters) {
            StringBuilder sb = new StringBuilder();
            if (filters != null) {
                for (QFilter f : filters) {
                    if (f != null) {
                        sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(condition(f));
                    }
                }
            }
            return sb.toString();
        }

        private String condition(QFilter f) {
            StringBuilder sb = new StringBuilder("(").append(single(f));
            for (QFilter.QFilterNest nest : f.getNests(false)) {
                sb.append(' ').append(nest.getOp().toUpperCase()).append(' ').append(condition(nest.getFilter()));
            }
            return sb.append(')').toString();
        }

        private String single(QFilter f) {
            Column c = column(f.getProperty());
            String cp = f.getCP();
            Object value = f.getValue();
            switch (cp) {
                case "is null":
                    return c.sql + " IS NULL";
                case "is not null":
                    return c.sql + " IS NOT NULL";
                case "in":
                case "not in":
                    List<Object> list = values(value);
                    if (list.isEmpty()) {
                        return "in".equals(cp) ? "1 = 0" : "1 = 1";
                    }
                    StringBuilder sb = new StringBuilder(c.sql).append("in".equals(cp) ? " IN (" : " NOT IN (");
                    for (int i = 0; i < list.size(); i++) {
                        sb.append(i == 0 ? "?" : ",?");
                        params.add(param(c, list.get(i)));
                    }
                    return sb.append(')').toString();
                case "like":
                case "not like":
                    params.add(param(c, value));
                    return c.sql + ("like".equals(cp) ? " LIKE ?" : " NOT LIKE ?");
                case "=":
                case "!=":
                case "<>":
                    if (value == null) {
                        // A comparison with null asks whether the field is (not) null.
                        return c.sql + ("=".equals(cp) ? " IS NULL" : " IS NOT NULL");
                    }
                case ">":
                case ">=":
                case "<":
                case "<=":
                    params.add(param(c, value));
                    return c.sql + " " + ("!=".equals(cp) ? "<>" : cp) + " ?";
                default:
                    throw new IllegalArgumentException("不支持的比较符 " + cp);
            }
        }

        private static List<Object> values(Object value) {
            List<Object> list = new ArrayList<>();
            if (value instanceof Collection) {
                list.addAll((Collection<?>) value);
            } else if (value != null && value.getClass().isArray()) {
                for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                    list.add(java.lang.reflect.Array.get(value, i));
                }
            } else if (value != null) {
                list.add(value);
            }
            return list;
        }

        private static Object param(Column c, Object v) {
            if (v instanceof DynamicObject) {
                return ((DynamicObject) v).getPkValue();
            }
            if (c.property instanceof BooleanProp && v instanceof Boolean) {
                return (Boolean) v ? "1" : "0";
            }
            if (v instanceof Date && !(v instanceof Timestamp)) {
                return new Timestamp(((Date) v).getTime());
            }
            if (v instanceof BigDecimal || v instanceof Number || v instanceof String || v == null || v instanceof Timestamp) {
                return v;
            }
            return v.toString();
        }

        String orderBy(String orderBy) {
            if (orderBy == null || orderBy.trim().isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String item : orderBy.split(",")) {
                String[] parts = item.trim().split("\\s+");
                sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(column(parts[0]).sql);
                if (parts.length > 1) {
                    sb.append(' ').append(parts[1].equalsIgnoreCase("desc") ? "DESC" : "ASC");
                }
            }
            return sb.toString();
        }
    }
}
