/*
 * Wraps the platform's load and query services so callers get maps keyed by primary key or by a
 * field, lists in a chosen order, and ids normalised to Long. getIdByObject and getDyObjId convert
 * any form of id. This lets loadToMapById and loadDynamicObjectListById find rows by Long whatever
 * type the caller passed.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 查询工具类
 */
public class QueryUtil {

    /**
     * 取数据对象：传入的是数据对象时原样返回，传入的是主键时按主键加载完整对象；为空或主键为 0 时返回 null
     *
     * @param formId  实体标识
     * @param objOrId 数据对象或主键
     */
    public static DynamicObject getDynamicObjectOrId(String formId, Object objOrId) {
        return getDynamicObjectOrId(formId, objOrId, false);
    }

    /**
     * 取数据对象
     *
     * @param formId   实体标识
     * @param objOrId  数据对象或主键
     * @param isReload 传入数据对象时是否仍按其主键重新加载完整对象（引用字段上的对象只带部分字段）
     */
    public static DynamicObject getDynamicObjectOrId(String formId, Object objOrId, boolean isReload) {
        // With isReload true, a passed object is reduced to its primary key and loaded again with
        // all fields. An id of 0, coming from null, blank text or a 0 key, returns null without
        // any load.
        if (objOrId instanceof DynamicObject && !isReload) {
            return (DynamicObject) objOrId;
        }
        Long id = getDyObjId(objOrId);
        if (id == 0L) {
            return null;
        }
        return BusinessDataServiceHelper.loadSingle(id, formId);
    }

    /**
     * 取主键：数据对象取其主键，数字与数字串直接转换；为空时返回 null
     */
    public static Long getIdByObject(Object objOrId) {
        // Numbers keep their value as long, and text is trimmed and parsed, e.g. " 42 " gives 42.
        // Text that is not a number makes Long.parseLong throw NumberFormatException.
        Object id = objOrId instanceof DynamicObject ? ((DynamicObject) objOrId).getPkValue() : objOrId;
        if (id == null || id.toString().trim().isEmpty()) {
            return null;
        }
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        return Long.parseLong(id.toString().trim());
    }

    /**
     * 取主键，为空时返回 0
     */
    public static Long getDyObjId(Object objOrId) {
        Long id = getIdByObject(objOrId);
        return id == null ? 0L : id;
    }

    /**
     * 按条件加载数据，以主键为 key
     */
    public static Map<Object, DynamicObject> loadToMap(QFilter[] filters, String formId, String fields) {
        Map<Object, DynamicObject> retMap = new LinkedHashMap<>();
        for (DynamicObject dyObj : BusinessDataServiceHelper.load(formId, fields, filters)) {
            // Keys are the raw primary key values, not normalised to Long as in loadToMapById.
            retMap.put(dyObj.getPkValue(), dyObj);
        }
        return retMap;
    }

    /**
     * 按条件加载数据，以字段 keyField 的值为 key（引用字段取其主键），值相同时后加载的覆盖先加载的
     */
    public static Map<Object, DynamicObject> loadToMap(QFilter[] filters, String formId, String fields, String keyField) {
        Map<Object, DynamicObject> retMap = new LinkedHashMap<>();
        for (DynamicObject dyObj : BusinessDataServiceHelper.load(formId, fields, filters)) {
            retMap.put(getKeyValue(dyObj, keyField), dyObj);
        }
        return retMap;
    }

    /**
     * 按条件加载数据，以字段 keyField 的值为 key；忽略 key 为空的数据，值相同时保留先加载的
     */
    public static Map<Object, DynamicObject> loadToMapIgnore(QFilter[] filters, String formId, String fields, String keyField) {
        Map<Object, DynamicObject> retMap = new LinkedHashMap<>();
        for (DynamicObject dyObj : BusinessDataServiceHelper.load(formId, fields, filters)) {
            Object key = getKeyValue(dyObj, keyField);
            if (key != null) {
                retMap.putIfAbsent(key, dyObj);
            }
        }
        return retMap;
    }

    /**
     * 按主键加载数据，以 Long 主键为 key；不存在的主键不在结果中
     */
    public static Map<Long, DynamicObject> loadToMapById(Object[] ids, String formId, String fields) {
        Map<Long, DynamicObject> retMap = new HashMap<>(ids.length);
        DynamicObject[] dyObjs = BusinessDataServiceHelper.load(formId, fields,
                new QFilter[]{new QFilter("id", "in", Arrays.asList(ids))});
        for (DynamicObject dyObj : dyObjs) {
            // Keys go through getDyObjId, so they are Long whatever type the stored key has, and
            // the map does not keep the order of ids.
            retMap.put(getDyObjId(dyObj), dyObj);
        }
        return retMap;
    }

    /**
     * 按主键加载数据，按传入主键的顺序返回，不存在的主键跳过
     */
    public static List<DynamicObject> loadDynamicObjectListById(String formId, String fields, List<Object> ids) {
        Map<Long, DynamicObject> dyObjMap = loadToMapById(ids.toArray(), formId, fields);
        List<DynamicObject> retList = new ArrayList<>(dyObjMap.size());
        // The caller's list drives the order, so an id passed twice appears twice, and an id
        // passed as "7" still finds the row stored under 7L.
        for (Object id : ids) {
            DynamicObject dyObj = dyObjMap.get(getDyObjId(id));
            if (dyObj != null) {
                retList.add(dyObj);
            }
        }
        return retList;
    }

    /**
     * 查询单个字段的值列表，如 queryId("eafc_arc_org", "id", filters)
     */
    public static List<Object> queryId(String formId, String field, QFilter[] filters) {
        DynamicObjectCollection rows = QueryServiceHelper.query(formId, field, filters);
        List<Object> retList = new ArrayList<>(rows.size());
        for (DynamicObject row : rows) {
            retList.add(row.get(field));
        }
        return retList;
    }

    /**
     * 查询两个字段，组成 keyField 值 -> valField 值的 Map，key 相同时后查询的覆盖先查询的
     */
    public static Map<Object, Object> queryToMapSimple(QFilter[] filters, String formId, String keyField, String valField) {
        // Both fields are requested in one comma-joined selection, e.g. "id,name".
        DynamicObjectCollection rows = QueryServiceHelper.query(formId, keyField + "," + valField, filters);
        Map<Object, Object> retMap = new LinkedHashMap<>(rows.size());
        for (DynamicObject row : rows) {
            retMap.put(row.get(keyField), row.get(valField));
        }
        return retMap;
    }

    /**
     * key 字段的值：引用字段取其主键，数字统一为 Long
     */
    private static Object getKeyValue(DynamicObject dyObj, String keyField) {
        Object value = dyObj.get(keyField);
        if (value instanceof DynamicObject) {
            // So an Integer 5 and a Long 5 share the key 5L, and two references to the same record
            // share one key.
            return ((DynamicObject) value).getPkValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
