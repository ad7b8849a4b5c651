// Stand-in of the host's form metadata: builds entity types from src/main/resources/metadata/*.json and makes their tables.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.LargeTextProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.OrgProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.property.UserProp;

/**
 * A file describes one entity: {"table": "...", "fields": {key: kind | {"type": kind, ...}}}. Kinds: text, mltext,
 * largetext, integer, long, decimal, amount, date, datetime, boolean, combo (with "items"), basedata, org, user
 * (with "entity", and "typeField" where another field names the target), mulbasedata (with "entity" and "table"),
 * entry (with "table" and "fields"). A column follows the host's rule unless "column" names it: "id" is fid
 * (or "idColumn", where an entity is stored as the rows of another's entry),
 * a custom key k (one with "_") is fk_k, a standard key is f + key, and a standard reference adds "id".
 */
public class Metadata {
    private static final String FOLDER = "metadata/";

    public static MainEntityType load(String entity) {
        JSONObject json = read(entity);
        MainEntityType type = new MainEntityType(entity);
        if (json == null) {
            type.addProperty(primaryKey("id", "fid", false));
            return type;
        }
        type.setAlias(json.getString("table"));
        if (json.getString("app") != null) {
            type.setAppId(json.getString("app"));
        }
        if (json.getString("route") != null) {
            type.setDBRouteKey(json.getString("route"));
        }
        String idColumn = json.getString("idColumn");
        type.addProperty(primaryKey("id", idColumn == null ? "fid" : idColumn, "text".equals(json.getString("idType"))));
        addFields(type, json.getJSONObject("fields"), type.getAlias());
        return type;
    }

    private static void addFields(DynamicObjectType type, JSONObject fields, String table) {
        if (fields == null) {
            return;
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            JSONObject spec = e.getValue() instanceof JSONObject ? (JSONObject) e.getValue() : new JSONObject();
            String kind = e.getValue() instanceof String ? (String) e.getValue() : spec.getString("type");
            type.addProperty(property(e.getKey(), kind, spec, table));
        }
    }

    private static DynamicProperty property(String key, String kind, JSONObject spec, String table) {
        DynamicProperty p;
        boolean reference = false;
        switch (kind) {
            case "mltext": p = new MuliLangTextProp(); break;
            case "largetext": p = new LargeTextProp(); break;
            case "integer": p = new IntegerProp(); break;
            case "long": p = new LongProp(); break;
            case "decimal": p = new DecimalProp(); break;
            case "amount": p = new AmountProp(); break;
            case "date": p = new DateProp(); break;
            case "datetime": p = new DateTimeProp(); break;
            case "boolean": p = new BooleanProp(); break;
            case "combo":
                ComboProp combo = new ComboProp();
                JSONObject items = spec.getJSONObject("items");
                if (items != null) {
                    items.forEach((v, n) -> combo.getComboItems().add(new ValueMapItem(v, String.valueOf(n))));
                }
                p = combo;
                break;
            case "basedata":
            case "org":
            case "user":
                BasedataProp ref = "org".equals(kind) ? new OrgProp() : "user".equals(kind) ? new UserProp() : new BasedataProp();
                ref.setBaseEntityId(spec.getString("entity") != null ? spec.getString("entity") : "org".equals(kind) ? "bos_org" : "bos_user");
                ref.setTypeField(spec.getString("typeField"));
                p = ref;
                reference = true;
                break;
            case "mulbasedata":
                MulBasedataProp mul = new MulBasedataProp();
                mul.setBaseEntityId(spec.getString("entity"));
                DynamicObjectType relation = new DynamicObjectType(key);
                relation.setAlias(spec.getString("table") != null ? spec.getString("table") : table + "_" + key);
                relation.addProperty(primaryKey("pkid", "fpkid", false));
                BasedataProp target = new BasedataProp();
                target.setName("fbasedataid");
                target.setAlias("fbasedataid");
                target.setBaseEntityId(spec.getString("entity"));
                relation.addProperty(target);
                mul.setItemType(relation);
                p = mul;
                break;
            case "entry":
                EntryProp entry = new EntryProp();
                EntryType rows = new EntryType(key);
                rows.setAlias(spec.getString("table"));
                rows.addProperty(primaryKey("id", "fentryid", false));
                IntegerProp seq = new IntegerProp();
                seq.setName("seq");
                seq.setAlias("fseq");
                rows.addProperty(seq);
                addFields(rows, spec.getJSONObject("fields"), rows.getAlias());
                entry.setItemType(rows);
                p = entry;
                break;
            default: p = new TextProp(); break;
        }
        p.setName(key);
        String column = spec.getString("column");
        if (column == null) {
            column = key.contains("_") ? "fk_" + key : "f" + key + (reference ? "id" : "");
        }
        p.setAlias(column);
        return p;
    }

    private static DynamicProperty primaryKey(String name, String column, boolean text) {
        FieldProp pk = text ? new TextProp() : new LongProp();
        pk.setName(name);
        pk.setAlias(column);
        pk.setPrimaryKey(true);
        return pk;
    }

    /** Creates each described table, and adds the columns that a table made by the schema lacks. */
    static void createTables(Connection connection) throws SQLException {
        List<String> entities = entityNames();
        try (Statement st = connection.createStatement()) {
            for (String entity : entities) {
                MainEntityType type = load(entity);
                createTable(st, type, type.getPrimaryKey().getAlias() + " " + sqlType(type.getPrimaryKey()) + " PRIMARY KEY", null);
            }
        }
        if (entities.contains("bos_formmeta")) {
            // The host keeps a form-metadata row for each form; its entity is the form itself.
            String table = load("bos_formmeta").getAlias();
            try (java.sql.PreparedStatement ps = connection.prepareStatement(
                    "INSERT INTO " + table + " (fid, fnumber, fbasedatafieldid) VALUES (?, ?, ?)")) {
                for (String entity : entities) {
                    ps.setString(1, entity);
                    ps.setString(2, entity);
                    ps.setString(3, entity);
                    ps.addBatch();
                }
                ps.executeBatch();
            }
        }
    }

    private static void createTable(Statement st, DynamicObjectType type, String keys, String parentColumn) throws SQLException {
        if (type.getAlias() == null) {
            return;
        }
        st.execute("CREATE TABLE IF NOT EXISTS " + type.getAlias() + " (" + keys + ")");
        if (parentColumn != null) {
            st.execute("ALTER TABLE " + type.getAlias() + " ADD COLUMN IF NOT EXISTS " + parentColumn + " BIGINT");
        }
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof EntryProp) {
                createTable(st, ((EntryProp) p).getItemType(), "fentryid BIGINT PRIMARY KEY", "fid");
            } else if (p instanceof MulBasedataProp) {
                createTable(st, ((MulBasedataProp) p).getDynamicCollectionItemPropertyType(), "fpkid BIGINT PRIMARY KEY", "fid");
            } else if (p != type.getPrimaryKey()) {
                st.execute("ALTER TABLE " + type.getAlias() + " ADD COLUMN IF NOT EXISTS " + p.getAlias() + " " + sqlType(p) + columnDefault(p));
            }
        }
    }

    /** As in the host's tables, an unset text column holds '' and an unset number or reference 0. */
    private static String columnDefault(IDataEntityProperty p) {
        String type = sqlType(p);
        if (type.startsWith("CHAR") || type.equals("TIMESTAMP")) {
            return "";
        }
        return type.equals("VARCHAR") ? " DEFAULT ''" : " DEFAULT 0";
    }

    static String sqlType(IDataEntityProperty p) {
        if (p instanceof BasedataProp) {
            return load(((BasedataProp) p).getBaseEntityId()).getPrimaryKey() instanceof TextProp ? "VARCHAR" : "BIGINT";
        }
        if (p instanceof LongProp) {
            return "BIGINT";
        }
        if (p instanceof IntegerProp) {
            return "INT";
        }
        if (p instanceof DecimalProp) {
            return "DECIMAL(23,10)";
        }
        if (p instanceof DateProp) {
            return "TIMESTAMP";
        }
        if (p instanceof BooleanProp) {
            return "CHAR(1) DEFAULT '0'";
        }
        return "VARCHAR";
    }

    private static JSONObject read(String entity) {
        try (InputStream in = Metadata.class.getClassLoader().getResourceAsStream(FOLDER + entity + ".json")) {
            return in == null ? null : JSON.parseObject(new String(Database.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entities that the metadata folder describes. */
    static List<String> entityNames() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = Metadata.class.getClassLoader().getResources(FOLDER);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] files = new File(root.toURI()).listFiles();
                    for (File f : files == null ? new File[0] : files) {
                        if (f.getName().endsWith(".json")) {
                            names.add(f.getName().substring(0, f.getName().length() - 5));
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.startsWith(FOLDER) && n.endsWith(".json")) {
                            names.add(n.substring(FOLDER.length(), n.length() - 5));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
