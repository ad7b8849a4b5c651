// Stand-in of the host API: a data entity whose properties come from its DynamicObjectType.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DynamicObject extends DataEntityBase {
    private final DynamicObjectType type;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private Object parent;
    /** The names set on an object made empty by newDynamicObject; null for other objects. */
    private java.util.Set<String> setNames;

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
        if (type != null) {
            for (IDataEntityProperty p : type.getProperties()) {
                if (p instanceof DynamicProperty) {
                    values.put(p.getName(), ((DynamicProperty) p).newValue(this));
                }
            }
        }
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    @Override
    public Object getPkValue() {
        if (type == null || type.getPrimaryKey() == null) {
            return null;
        }
        return values.get(type.getPrimaryKey().getName());
    }

    public boolean containsProperty(String name) {
        return values.containsKey(name) || (type != null && type.getProperty(name) != null);
    }

    public Object get(IDataEntityProperty property) {
        return get(property.getName());
    }

    /** A dotted name such as "org.id" reads through the referenced object. */
    public Object get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        if (type != null && type.getProperty(name) != null) {
            return null;
        }
        int dot = name.indexOf('.');
        if (dot > 0 && containsProperty(name.substring(0, dot))) {
            Object head = get(name.substring(0, dot));
            if (head == null) {
                return null;
            }
            if (head instanceof DynamicObject) {
                return ((DynamicObject) head).get(name.substring(dot + 1));
            }
            if (name.substring(dot + 1).equals("id")) {
                return head;
            }
        }
        throw new IllegalArgumentException("没有属性 " + name + " (" + (type == null ? "" : type.getName()) + ")");
    }

    public void set(IDataEntityProperty property, Object value) {
        set(property.getName(), value);
    }

    public void set(String name, Object value) {
        IDataEntityProperty property = type == null ? null : type.getProperty(name);
        if (property == null && !values.containsKey(name)) {
            int dot = name.indexOf('.');
            if (dot > 0 && get(name.substring(0, dot)) instanceof DynamicObject) {
                ((DynamicObject) get(name.substring(0, dot))).set(name.substring(dot + 1), value);
                return;
            }
            throw new IllegalArgumentException("没有属性 " + name + " (" + (type == null ? "" : type.getName()) + ")");
        }
        if (property instanceof DynamicProperty) {
            value = ((DynamicProperty) property).toValue(this, value);
        }
        values.put(property == null ? name : property.getName(), value);
        if (setNames != null) {
            setNames.add(property == null ? name : property.getName());
        }
    }

    /** From now on, the names set on this object are kept (an object made by newDynamicObject). */
    public void trackSetNames() {
        setNames = new java.util.HashSet<>();
    }

    public java.util.Set<String> setNames() {
        return setNames;
    }

    public String getString(String name) {
        Object v = get(name);
        return v == null ? null : v.toString();
    }

    public long getLong(String name) {
        Object v = get(name);
        if (v == null) {
            return 0L;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof DynamicObject) {
            return Long.parseLong(String.valueOf(((DynamicObject) v).getPkValue()));
        }
        return v.toString().trim().isEmpty() ? 0L : Long.parseLong(v.toString().trim());
    }

    public int getInt(String name) {
        Object v = get(name);
        if (v == null) {
            return 0;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return v.toString().trim().isEmpty() ? 0 : Integer.parseInt(v.toString().trim());
    }

    public boolean getBoolean(String name) {
        Object v = get(name);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
    }

    public BigDecimal getBigDecimal(String name) {
        Object v = get(name);
        if (v == null) {
            return BigDecimal.ZERO;
        }
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        return v.toString().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.toString().trim());
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object v = get(name);
        if (v == null) {
            IDataEntityProperty p = type.getProperty(name);
            v = p instanceof DynamicProperty ? ((DynamicProperty) p).newValue(this) : new DynamicObjectCollection();
            values.put(name, v);
        }
        return (DynamicObjectCollection) v;
    }

    /** The raw values by property name, as loaded or set. */
    public Map<String, Object> values() {
        return values;
    }

    @Override
    public String toString() {
        return (type == null ? "" : type.getName()) + values;
    }
}
