/*
 * A fluent builder that gathers property declarations and values and then turns them into a single
 * DynamicObject with its own DynamicObjectType. Calls to property, primaryKey, set, setPrimary and
 * setAll only fill two maps, one holding each name's type, primary-key flag and default, the other
 * holding explicit values. build reads both maps: it registers every declared property on a new
 * type, then assigns explicit values, then assigns non-null defaults to names that never got a
 * value. At most one name is marked primary at a time, because naming a new primary key rewrites
 * the previous one as an ordinary property.
 */
package kd.eafc.common.mock;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;

public class DynamicObjectBuilder {
    /**
     * Keyed by property name, each entry holds the type, the primary flag and the default value; a
     * name can be here without an entry in values, and then only its default is used.
     */
    private final Map<String, PropertyMeta> properties = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();
    /**
     * Name of the current primary-key property, or null until primaryKey or setPrimary is called.
     */
    private String primaryKey;

    private DynamicObjectBuilder() {}

    public static DynamicObjectBuilder create() {
        return new DynamicObjectBuilder();
    }

    public DynamicObjectBuilder property(String name, Class<?> type) {
        return property(name, type, null);
    }

    public DynamicObjectBuilder property(String name, Class<?> type, Object defaultValue) {
        properties.put(name, new PropertyMeta(type, false, defaultValue));
        return this;
    }

    public DynamicObjectBuilder primaryKey(String name, Class<?> type) {
        return primaryKey(name, type, null);
    }

    /**
     * Demotes any earlier primary key while keeping its type and default. For example,
     * primaryKey("id", Long.class) followed by primaryKey("code", String.class) leaves "id" as a
     * plain Long property and "code" as the primary key.
     */
    public DynamicObjectBuilder primaryKey(String name, Class<?> type, Object defaultValue) {
        if (this.primaryKey != null && !this.primaryKey.equals(name)) {
            PropertyMeta prevMeta = properties.get(this.primaryKey);
            properties.put(this.primaryKey, new PropertyMeta(prevMeta.type, false, prevMeta.defaultValue));
        }
        this.primaryKey = name;
        properties.put(name, new PropertyMeta(type, true, defaultValue));
        return this;
    }

    public DynamicObjectBuilder set(String name, Object value) {
        // A null value cannot report its class, so its property is declared as Object.
        Class<?> type = value != null ? value.getClass() : Object.class;
        return set(name, type, value);
    }

    public DynamicObjectBuilder set(String name, Class<?> type, Object value) {
        boolean isPrimary = name.equals(this.primaryKey);
        // Re-declaring the name replaces its type with the given one and keeps any default set
        // earlier; the primary flag comes only from whether the name equals the current primary
        // key.
        properties.put(name, new PropertyMeta(type, isPrimary, properties.containsKey(name) ? properties.get(name).defaultValue : null));
        values.put(name, value);
        return this;
    }

    public DynamicObjectBuilder setPrimary(String name, Object value) {
        Class<?> type = value != null ? value.getClass() : Object.class;
        return setPrimary(name, type, value);
    }

    public DynamicObjectBuilder setPrimary(String name, Class<?> type, Object value) {
        if (this.primaryKey != null && !this.primaryKey.equals(name)) {
            PropertyMeta prevMeta = properties.get(this.primaryKey);
            properties.put(this.primaryKey, new PropertyMeta(prevMeta.type, false, prevMeta.defaultValue));
        }
        this.primaryKey = name;
        // Unlike primaryKey, this both marks the property primary and stores an explicit value,
        // which later wins over the default in build.
        properties.put(name, new PropertyMeta(type, true, properties.containsKey(name) ? properties.get(name).defaultValue : null));
        values.put(name, value);
        return this;
    }

    public DynamicObject build() {
        DynamicObjectType type = new DynamicObjectType();

        // The map is a HashMap, so properties are registered in no particular order.
        for (Map.Entry<String, PropertyMeta> entry : properties.entrySet()) {
            String name = entry.getKey();
            PropertyMeta meta = entry.getValue();
            // An explicit value, even a null one, takes the place of the default as the value
            // registered with the property.
            Object finalValue = values.containsKey(name) ? values.get(name) : meta.defaultValue;

            if (meta.primaryKey) {
                DynamicSimpleProperty prop = new DynamicSimpleProperty(name, meta.type, finalValue);
                prop.setPrimaryKey(true);
                type.registerSimpleProperty(prop);
            } else {
                type.registerProperty(name, meta.type, finalValue, false);
            }
        }

        DynamicObject obj = new DynamicObject(type);
        // Values are assigned only after the type is complete, so every name set here already has
        // a registered property.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            obj.set(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, PropertyMeta> entry : properties.entrySet()) {
            String name = entry.getKey();
            // Names with a stored value, including a stored null, are skipped here so that their
            // default cannot overwrite them.
            if (!values.containsKey(name) && entry.getValue().defaultValue != null) {
                obj.set(name, entry.getValue().defaultValue);
            }
        }

        return obj;
    }

    public DynamicObjectBuilder setAll(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            set(entry.getKey(), entry.getValue());
        }
        return this;
    }

    private static class PropertyMeta {
        final Class<?> type;
        final boolean primaryKey;
        final Object defaultValue;

        PropertyMeta(Class<?> type, boolean primaryKey, Object defaultValue) {
            this.type = type;
            this.primaryKey = primaryKey;
            this.defaultValue = defaultValue;
        }
    }
}
