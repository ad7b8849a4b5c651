/*
 * Builds mock DynamicObjects, collections, arrays and a DataSet from a list of name-to-value maps,
 * one map per mock row. add writes into the last map, insert starts a new one, and clone repeats
 * the existing rows up to a length. For each map, getType creates a fresh DynamicObjectType named
 * by the entity number, with one property per key and typed by that value's runtime class. It
 * writes the private fields of these properties by reflection and fixes "id" as the primary key.
 */
package kd.eafc.common.mock;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.lang.Lang;
import kd.bos.orm.util.ReflectionUtils;
import kd.bos.util.StringUtils;

public class DynamicObjectMocker {
    /**
     * Entity name used when no name, or an empty one, is given.
     */
    private static final String DEFAULT_ENTITY = "Simple"; // DynamicObject的默认mock单据名称
    private static final int INITIAL_CAPACITY = 10;
    /**
     * Each map is one mock row, and the last map is the row that add writes to.
     */
    private final List<Map<String, Object>> items = new ArrayList<>(INITIAL_CAPACITY);
    private String entityNumber;

    //region 构造器和帮助函数
    public DynamicObjectMocker(String entityNumber) {
        this.entityNumber = StringUtils.isNotEmpty(entityNumber) ? entityNumber : DEFAULT_ENTITY;
    }

    public DynamicObjectMocker() {
        this.entityNumber = DEFAULT_ENTITY;
    }

    /**
     * Creates the first row when none exists yet, so add works without calling insert first.
     */
    private Map<String, Object> getCurrent() {
        if (this.items.size() < 1) {
            this.items.add(new HashMap(INITIAL_CAPACITY));
        }
        return this.items.get(this.items.size() - 1);
    }

    private Map<String, Object> getFirst() {
        if (this.items.size() < 1) {
            this.items.add(new HashMap(INITIAL_CAPACITY));
        }
        return this.items.get(0);
    }
    //endregion


    //region 基础函数
    public DynamicObjectMocker add(String key, Object obj) {
        getCurrent().put(key, obj);
        return this;
    }

    /**
     * 插入一个新的object
     *
     */
    public DynamicObjectMocker insert() {
        this.items.add(new HashMap(INITIAL_CAPACITY));
        return this;
    }

    /**
     * Appends rows by reading the list from the start while it grows; with rows [A, B] and
     * totalLength 5, the result is [A, B, A, B, A]. The appended entries are the same map
     * instances, so a later add on the last row also changes every entry holding that map. A
     * totalLength not above the current size changes nothing.
     */
    public DynamicObjectMocker clone(int totalLength) {
        if (this.items == null || this.items.size() < 1) {
            return this;
        }
        int index = 0;
        for (int i = this.items.size(); i < totalLength; i++) {
            this.items.add(this.items.get(index++));
        }
        return this;
    }
    //endregion

    private DynamicObjectType getType(Map<String, Object> map) {
        DynamicObjectType type = new DynamicObjectType(entityNumber);
        for (Map.Entry<String, Object> item : map.entrySet()) {
            String key = item.getKey();
            Object value = item.getValue();
            // A null value gives its property type Object, so a property's type depends on whether
            // that row's value was null.
            Class<?> itemClass = value == null ? Object.class : value.getClass();
            DynamicProperty property = new DynamicProperty();
            setField(property, "_name", key);
            setField(property, "_propertyType", itemClass);
            setField(property, "_defaultValue", null);
            setField(property, "_isReadonly", Boolean.FALSE);
            setField(property, "_hasDefaultValue", Boolean.FALSE);
            type.addProperty(property);
        }
        type.setDisplayName(new LocaleString(Lang.zh_CN.toString(), entityNumber));
        type.setDBRouteKey("tmc");
        // The primary key is always named "id", whether or not any row has an "id" key, which
        // matches DynamicObjectMock.getPkValue.
        DynamicSimpleProperty simpleProperty = new DynamicSimpleProperty();
        simpleProperty.setName("id");
        simpleProperty.setPrimaryKey(true);
        setField(type, "_primaryKey", simpleProperty);
        return type;
    }

    private void setField(Object obj, String fieldName, Object value) {
        Class<? extends Object> clazz = obj.getClass();

        try {
            // getDeclaredField searches only the runtime class itself, so fields declared in a
            // superclass are not found.
            Field field = clazz.getDeclaredField(fieldName);
            ReflectionUtils.makeAccessible(field);
            field.set(obj,value);
        } catch(Exception e) {
            // reflection failures are ignored
        }
    }

    public DynamicObjectMock getObject() {
        return getDynamicObjectMock(getCurrent());
    }

    private DynamicObjectMock getDynamicObjectMock(Map<String, Object> map) {
        DynamicObjectMock object = new DynamicObjectMock(getType(map));
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            object.set(entry.getKey(), entry.getValue());
        }
        return object;
    }

    /**
     * Out-of-range positions are clamped; with three rows, -2 reads row 0 and 7 reads row 2. Null
     * is returned only when there are no rows.
     */
    public DynamicObjectMock getObject(int pos) {
        if (pos < 0) {
            pos = 0;
        }
        if (pos >= this.items.size()) {
            pos = this.items.size() - 1;
        }
        return pos < 0 ? null : getDynamicObjectMock(this.items.get(pos));
    }

    public DynamicObjectCollection getCollection(DynamicObject parent) {
        // The collection's type comes from the first row, but each element is built by getObject
        // with the type of its own row. With no rows, getFirst adds an empty one, so the
        // collection holds one empty object.
        DynamicObjectCollection collection = new DynamicObjectCollection(getType(getFirst()), parent);
        int len = this.items.size();
        for (int i = 0; i < len; i++) {
            collection.add(getObject(i));
        }
        return collection;
    }

    public DynamicObjectCollection getCollection() {
        return this.getCollection(null);
    }

    public DynamicObject[] getArray() {
        DynamicObjectCollection collection = getCollection();
        DynamicObject[] array = new DynamicObject[collection.size()];
        return collection.toArray(array);
    }

    public DataSet getDataSet() {
        // Returns null when no rows exist, without creating an empty row.
        return this.items.size() < 1 ? null : DynamicObjectMockerHelper.mapToDataSet(this.items);
    }

    public static <T> T getMockObj(String entityName, Function<DynamicObjectMocker, T> function) {
        // The single-argument constructor already falls back to the default entity for an empty
        // name, so both branches give the same entity number.
        DynamicObjectMocker dynamicObjectMocker = StringUtils.isNotEmpty(entityName) ? new DynamicObjectMocker(entityName) : new DynamicObjectMocker();
        return function.apply(dynamicObjectMocker);
    }

    public static <T> T getMockObj(Function<DynamicObjectMocker, T> function) {
        return getMockObj(null, function);
    }
}
