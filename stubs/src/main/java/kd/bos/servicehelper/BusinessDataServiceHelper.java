// Stand-in of the host API: loads and creates data entities through the stand-in ORM.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import standin.Orm;

public class BusinessDataServiceHelper {
    public static DynamicObject[] load(String entity, String selectFields, QFilter[] filters) {
        return Orm.load(entity, selectFields, filters, null, 0);
    }

    public static DynamicObject[] load(String entity, String selectFields, QFilter[] filters, String orderBy) {
        return Orm.load(entity, selectFields, filters, orderBy, 0);
    }

    public static DynamicObject[] load(String entity, String selectFields, QFilter[] filters, String orderBy, int top) {
        return Orm.load(entity, selectFields, filters, orderBy, top);
    }

    public static DynamicObject[] load(Object[] pks, DynamicObjectType type) {
        MainEntityType main = type instanceof MainEntityType ? (MainEntityType) type : EntityMetadataCache.getDataEntityType(type.getName());
        return Orm.loadByIds(main, null, Arrays.asList(pks));
    }

    public static DynamicObject loadSingle(Object pk, String entity) {
        return loadSingle(pk, entity, null);
    }

    public static DynamicObject loadSingle(Object pk, MainEntityType type) {
        return first(Orm.loadByIds(type, null, Collections.singletonList(pk)));
    }

    public static DynamicObject loadSingle(Object pk, String entity, String selectFields) {
        if (pk == null) {
            return null;
        }
        return first(Orm.loadByIds(EntityMetadataCache.getDataEntityType(entity), selectFields, Collections.singletonList(pk)));
    }

    public static DynamicObject loadSingle(String entity, String selectFields, QFilter[] filters) {
        return first(Orm.load(entity, selectFields, filters, null, 1));
    }

    public static DynamicObject loadSingle(String entity, QFilter[] filters) {
        return loadSingle(entity, null, filters);
    }

    /**
     * This stub has no cache: each FromCache method loads from the store afresh, where the
     * platform may serve a cached copy.
     */
    public static DynamicObject loadSingleFromCache(Object pk, String entity) {
        return loadSingle(pk, entity, null);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entity, String selectFields) {
        return loadSingle(pk, entity, selectFields);
    }

    public static DynamicObject loadSingleFromCache(String entity, QFilter[] filters) {
        return loadSingle(entity, null, filters);
    }

    public static DynamicObject loadSingleFromCache(String entity, String selectFields, QFilter[] filters) {
        return loadSingle(entity, selectFields, filters);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, QFilter[] filters) {
        return loadFromCache(entity, null, filters);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, String selectFields, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject o : Orm.load(entity, selectFields, filters, null, 0)) {
            map.put(o.getPkValue(), o);
        }
        return map;
    }

    public static DynamicObject newDynamicObject(String entity) {
        DynamicObject o = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        o.trackSetNames();
        return o;
    }

    /** A new object; the stand-in always sets the fields' default values. */
    public static DynamicObject newDynamicObject(String entity, boolean setDefaultValue, String pageId) {
        // setDefaultValue and pageId are ignored in this stub.
        return newDynamicObject(entity);
    }

    private static DynamicObject first(DynamicObject[] objects) {
        return objects.length == 0 ? null : objects[0];
    }
}
