/*
 * Serves tests that mock business documents: it turns DynamicObject data into JSON, rebuilds
 * DynamicObjects, collections and DataSets from JSON text, maps or classpath JSON files, and can
 * save JSON-described bills before deleting them again. Serialisation goes through
 * updateEntityData, which copies each property into a detached DynamicObjectMocker and shrinks
 * references to small objects. Deserialisation goes map2DynamicObject → addDynamicObject, which
 * turns nested maps and lists into child objects. mapToDataSet takes its columns from the first
 * row through getFields/getField. The save path has three steps: newDynamicObject and getBaseData
 * build bills and their base data into two shared maps, saveDynamicObject stores them in reverse
 * order, and deleteDynamicObject removes them after the caller's consumer has run.
 */
package kd.eafc.common.mock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.CurrencyProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.LargeTextProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.OrgProp;
import kd.bos.entity.property.RefBillProp;
import kd.bos.entity.property.UserProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.StringUtils;

/**
 * 单据DynamicObject的mock
 */
public class DynamicObjectMockerHelper {

    /**
     * Used by str2Date and isDate. DateFormat.parse reads only the leading part of the text that
     * matches the pattern, so a value with a time part after the date also parses and isDate
     * reports true for it.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used by str2DateTime. A date-only string fails this pattern, and str2DateTime then hands it
     * back unchanged, which lets mapToDataSet retry it with DATE_FORMAT.
     */
    private static final DateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final String BOS_CHECK_THREAD_CONTEXT = "bos.checkThreadContext";

    /**
     * Audit fields. updateEntityData writes them as explicit null on the root entity and leaves
     * them out of nested entities entirely.
     */
    private static final List<String> NULL_FIELD_LIST = Arrays.asList("creator", "createtime", "modifier", "modifytime", "auditor", "auditdate");
    /**
     * Properties that updateEntityData always leaves out, at every depth.
     */
    private static final List<String> BLACK_FIELD_LIST = Arrays.asList("billhead_lk", "masterid");

    /**
     * 单据DynamicObject转成字符串
     * @param entityData 单据DynamicObject
     * @return
     */
    public static String dynamicObjectToJson(DynamicObject entityData) {
        // An empty selection keeps every top-level key, and entries are included.
        return dynamicObjectToJson(entityData, Collections.emptyList(), Boolean.TRUE);
    }

    /**
     * 单据DynamicObject集合转成字符串
     * @param entityDatas 单据DynamicObject集合
     * @return
     */
    public static String dynamicObjectToJson(DynamicObject[] entityDatas) {
        // Each element is rebuilt as a root entity with its entries, so audit fields come out
        // null, and the list is serialised as one JSON array.
        List<DynamicObject> entitys = new ArrayList<>(entityDatas.length);
        for (DynamicObject entityData : entityDatas) {
            // ：true ： 为root 实体 , 默认清空creator/createtime/modifier/modifytime/auditor/auditdate字段
            entitys.add(updateEntityData(entityData, Boolean.TRUE, true, false));
        }
        return SerializationUtils.toJsonString(entitys, Boolean.FALSE);
    }

    /**
     * 单据DynamicObject集合转成字符串
     * @param entityDatas 单据DynamicObject集合
     * @return
     */
    public static String dynamicObjectToJson(DynamicObjectCollection entityDatas) {
        // Same conversion as the array overload: each row is rebuilt as a root entity with
        // entries, then the whole list is written as one JSON array.
        List<DynamicObject> entitys = new ArrayList<>(entityDatas.size());
        for (DynamicObject entityData : entityDatas) {
            // ：true ： 为root 实体 , 默认清空creator/createtime/modifier/modifytime/auditor/auditdate字段
            entitys.add(updateEntityData(entityData, Boolean.TRUE, true, false));
        }
        return SerializationUtils.toJsonString(entitys, Boolean.FALSE);
    }



    /**
     * 单据DynamicObject转成字符串
     * @param entityData 单据DynamicObject
     * @param selectProps 选择属性
     * @param includeEntry 是否包含分录
     * @return
     */
    public static String dynamicObjectToJson(DynamicObject entityData, List<String> selectProps, boolean includeEntry) {
        // rootEntity 默认为true
        entityData = updateEntityData(entityData, includeEntry, true, false);
        // Serialises the rebuilt copy, not the caller's object, so unsupported properties are
        // already gone from the text.
        String json = SerializationUtils.toJsonString(entityData, Boolean.FALSE);
        // With no selection the full JSON is returned without being parsed again.
        if (selectProps == null || selectProps.isEmpty()) {
            return json;
        }
        // 根据selectProps属性移除属性
        Map<String, Object> map = SerializationUtils.fromJsonString(json, Map.class);
        // Iterates over a copy of the keys because entries are removed from the map inside the
        // loop.
        List<String> keySet = new ArrayList(map.keySet());
        for (String key : keySet) {
            if (!selectProps.contains(key)) {
                map.remove(key);
            }
        }
        return SerializationUtils.toJsonString(map);
    }

    /**
     * 处理单据DynamicObject
     * @param entityData 单据DynamicObject
     * @param includeEntry 是否包含分录
     * @param isRootEntity true: root 实体对象 false: 非root 实体
     * @param isEntryProp isRootEntity = false 且 isEntryProp = true 表明为Entry实体
     * @return
     */
    private static DynamicObject updateEntityData(DynamicObject entityData, boolean includeEntry, boolean isRootEntity, boolean isEntryProp){

        // Builds a detached copy of entityData under the same entity name and keeps only values
        // the JSON serialiser can write. isRootEntity and isEntryProp are passed down the
        // recursion to decide how deep references are expanded.
        IDataEntityType entityType = entityData.getDataEntityType();
        DataEntityPropertyCollection properties = entityType.getProperties();
        DynamicObjectMocker mocker = new DynamicObjectMocker(entityType.getName());
        for (IDataEntityProperty property : properties) {
            String name = property.getName();
            // 多语言属性 或 backjson 不能处理的字段
            Object data = entityData.get(name);
            // Skips blacklisted names, locale properties, audit fields on nested entities, and any
            // name ending in "_id". The "_id" rule drops companion id columns, so the reference
            // object itself carries the id.
            if (BLACK_FIELD_LIST.contains(name)
                    || property instanceof DynamicLocaleProperty
                    || (!isRootEntity && NULL_FIELD_LIST.contains(name))
                    || name.endsWith("_id") ) {
                continue;
            }
            // Null values are kept as explicit null keys, so the JSON still lists the property.
            if (data == null) {
                mocker.add(name,null);
                continue;
            }
            // Reached only for the root entity, because on nested entities these names were
            // already skipped above.
            if (NULL_FIELD_LIST.contains(name)) {
                // 清空root 实体对象 creator/createtime/modifier/modifytime/auditor/auditdate字段
                mocker.add(name,null);
                continue;
            }
            // The branches are tested in order, and a property that matches several tests takes
            // the first one, so currency, org and user references get their reduced forms before
            // the general base-data branch.
            if (property instanceof MuliLangTextProp) {
                // OrmLocaleValue 多语言文本字段 json处理 不支持
                mocker.add(name,((OrmLocaleValue) data).getLocaleValue());
            } else if (property instanceof CurrencyProp) {
                // 币别字段
                mocker.add(name,getCurrencyData((DynamicObject)data));
            } else if (property instanceof OrgProp) {
                // 组织
                mocker.add(name,getOrgData((DynamicObject)data));
            } else if (property instanceof UserProp) {
                // 用户
                mocker.add(name,getBaseData((DynamicObject)data));
            } else if (property instanceof BasedataProp) {
                // Inside entry rows, base data is cut down to id/name/number. At header level it
                // is rebuilt in full as a non-root entity, which drops its audit fields.
                // isEntryProp stays false on that path, so nested header references keep
                // expanding.
                if (isEntryProp) {
                    // 基础资料
                    mocker.add(name,getBaseData((DynamicObject)data));
                } else {
                    mocker.add(name,updateEntityData((DynamicObject)data, includeEntry, false, isEntryProp));
                }
            } else if (property instanceof EntryProp) {
                // 单据体不终止于基础资料
                if (!includeEntry) {
                    // With entries excluded, the entry key is still written, as null.
                    mocker.add(name, null);
                    continue;
                }
                // Only a collection value is copied. Any other value leaves the entry key out of
                // the result.
                if (data instanceof DynamicObjectCollection) {
                    DynamicObjectCollection entryData = new DynamicObjectCollection();
                    DynamicObjectCollection entrys = (DynamicObjectCollection) data;
                    for (DynamicObject entry : entrys) {
                        // Rows are rebuilt as non-root entities, so their audit fields are
                        // dropped, and with isEntryProp true, so their base data is reduced.
                        entryData.add(updateEntityData(entry, includeEntry, false, true));
                    }
                    mocker.add(name,entryData);
                }
            } else {
                // Scalars and any other property kinds are copied as they are.
                mocker.add(name,data);
            }
        }
        return mocker.getObject();
    }

    /**
     * 获取组织值
     * @param data
     * @return
     */
    private static DynamicObject getOrgData(DynamicObject data) {
        // Organisations use exactly the same id/name/number reduction as other base data.
        return getBaseData(data);
    }

    /**
     * 获取基础资料、用户基础数据
     * @param data
     * @return
     */
    private static DynamicObject getBaseData(DynamicObject data) {
        // The reduced object has no entity name. name and number become null when the source type
        // lacks them, and id is always read.
        DynamicObjectMocker mocker = new DynamicObjectMocker();
        mocker.add("id", data.get("id"));
        mocker.add("name",(data.containsProperty("name") ? data.get("name"):null));
        mocker.add("number", (data.containsProperty("number") ? data.get("number"):null));
        return mocker.getObject();
    }

    /**
     * 获取币别数据
     * @param currency
     * @return
     */
    private static DynamicObject getCurrencyData(DynamicObject currency) {
        // Keeps the currency fields that amount formatting needs. When the source type lacks a
        // property, precisions default to 2 and the sign falls back to a fixed character.
        DynamicObjectMocker currencyMocker = new DynamicObjectMocker("bd_currency");
        currencyMocker.add("id", currency.get("id"));
        currencyMocker.add("number", (currency.containsProperty("number") ? currency.get("number"):null));
        currencyMocker.add("amtprecision", (currency.containsProperty("amtprecision") ? currency.get("amtprecision"):2));
        currencyMocker.add("priceprecision", (currency.containsProperty("priceprecision") ? currency.get("priceprecision"):2));
        currencyMocker.add("sign", (currency.containsProperty("sign") ? currency.get("sign"):"\uffe5"));
        return currencyMocker.getObject();
    }


    /**
     * json转DynamicObject
     * @param entiyName 实体编码
     * @param json json数据
     * @param includeEntry 是否包含分录
     * @return DynamicObject
     */
    public static DynamicObject jsonToDynamicObject(String entiyName, String json, boolean includeEntry) {
        // No properties are excluded, so every key in the JSON reaches the built object.
        return jsonToDynamicObject(entiyName, json, includeEntry, Collections.emptyList());
    }

    /**
     * json转DynamicObject
     * @param entiyName 实体编码
     * @param json json数据
     * @param includeEntry 是否包含分录
     * @param excludeProps 排除属性
     * @return
     */
    public static DynamicObject jsonToDynamicObject(String entiyName, String json, boolean includeEntry, Collection<String> excludeProps) {
        // The JSON must be an object. It becomes a map that map2DynamicObject turns into the
        // entity.
        Map<String, Object> map = SerializationUtils.fromJsonString(json, Map.class);
        return map2DynamicObject(entiyName, map, includeEntry, excludeProps);
    }

    /**
     * json转DynamicObject
     * @param entiyName 实体编码
     * @param json json数据
     * @return DynamicObject
     */
    public static DynamicObject jsonToDynamicObject(String entiyName, String json) {
        // Entries are included by default.
        return jsonToDynamicObject(entiyName, json, Boolean.TRUE);
    }

    /**
     * json转DynamicObjectCollection
     * @param entiyName 实体编码
     * @param jsons json数据
     * @return DynamicObjectCollection
     */
    public static DynamicObjectCollection jsonToDynamicObjectCollection(String entiyName, String jsons) {
        // The JSON must be an array of objects. Each element becomes one row of the mocker's
        // collection.
        DynamicObjectMocker objectMocker = getDynamicObjectMocker(jsons, entiyName);
        return objectMocker.getCollection();
    }

    /**
     * The JSON must be an array of objects. Column names and types come from the first element
     * only, as mapToDataSet describes.
     */
    public static DataSet jsonToDataSet(String jsons){
        List<Map<String, Object>> items = SerializationUtils.fromJsonStringToList(jsons, Map.class);
        return mapToDataSet(items);
    }


    /**
     * Each element is added with includeEntry false, so a nested list is kept only when its first
     * row has an "fbasedataid" key, or when it is empty.
     */
    public static DynamicObjectMocker getDynamicObjectMocker(String jsons, String entiyName) {
        List<Map<String, Object>> items = SerializationUtils.fromJsonStringToList(jsons, Map.class);
        DynamicObjectMocker objectMocker = new DynamicObjectMocker(entiyName);
        for (Map<String, Object> item : items){
            objectMocker = objectMocker.insert();
            addDynamicObject(objectMocker, item, Boolean.FALSE);
        }
        return objectMocker;
    }

    /**
     * map转DynamicObject
     * @param entiyName 实体编码
     * @param map map数据
     * @return
     */
    public static DynamicObject map2DynamicObject(String entiyName, Map<String, Object> map) {
        // No exclusions, and entries included through the three-argument overload.
        return map2DynamicObject(entiyName, map, Collections.emptyList());
    }

    /**
     * map转DynamicObject
     * @param entiyName 实体编码
     * @param map map数据
     * @param excludeProps excludeProps需要移除属性
     * @return
     */
    public static DynamicObject map2DynamicObject(String entiyName, Map<String, Object> map, Collection<String> excludeProps) {
        // Entries are always included in this overload.
        return map2DynamicObject(entiyName, map, Boolean.TRUE, excludeProps);
    }

    /**
     * map转DynamicObject
     * @param entiyName 实体编码
     * @param map map数据
     * @param includeEntry 是否包含分录
     * @return
     */
    public static DynamicObject map2DynamicObject(String entiyName, Map<String, Object> map, boolean includeEntry) {
        // Nothing is excluded, so only includeEntry changes the result.
        return map2DynamicObject(entiyName, map, includeEntry, Collections.emptyList());
    }

    /**
     * map转DynamicObject
     * @param entiyName 实体编码
     * @param map map数据
     * @param includeEntry 是否包含分录
     * @param excludeProps excludeProps需要移除属性
     * @return
     */
    public static DynamicObject map2DynamicObject(String entiyName, Map<String, Object> map, boolean includeEntry, Collection<String> excludeProps) {
        // Exclusions are removed from the caller's map itself before building, so that map no
        // longer holds them after the call.
        DynamicObjectMocker objectMocker = new DynamicObjectMocker(entiyName);
        if (excludeProps != null) {
            excludeProps.forEach(prop -> removePropValue(map, prop));
        }
        // Copies every remaining key onto the mocker, converting nested maps and lists into child
        // objects along the way.
        addDynamicObject(objectMocker, map, includeEntry);
        return objectMocker.getObject();
   }

    /**
     * 移除属性
     * @param map
     * @param propName
     */
   private static void removePropValue(Map<String, Object> map, String propName) {
        // A dotted path descends one level per segment. With "entry.amount", "amount" is removed
        // from the "entry" map, or from every row when "entry" is a list. A path without a dot
        // removes the key directly.
        int indexOf = propName.indexOf(".");
        if (indexOf >= 0) {
            String parentName = propName.substring(0, indexOf);
            // A missing parent key makes the whole path a no-op.
            if (!map.containsKey(parentName)) {
                return;
            }
            Object value =  map.get(parentName);
            String prop = propName.substring(indexOf + 1);
            // A parent holding a scalar value is left untouched, because only maps and lists can
            // carry the child key.
            if (value instanceof Map) {
                removePropValue((Map<String, Object>)value, prop);
            } else if (value instanceof List) {
                List<Map<String, Object>> list = (List<Map<String, Object>>)value;
                for (Map<String, Object> objectMap : list) {
                    removePropValue(objectMap, prop);
                }
            }
        } else {
            map.remove(propName);
        }
   }

    /**
     * Copies each map entry onto objectMocker. A nested map becomes a child DynamicObject named
     * after its key. Lists become collections, and strings under date-like or time-like keys are
     * parsed.
     */
    private static void addDynamicObject(DynamicObjectMocker objectMocker, Map<String, Object> map, boolean includeEntry){
        for (Map.Entry<String, Object> entry: map.entrySet()){
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value  instanceof Map) {
                // The key doubles as the child's entity name, and the child gets no property
                // exclusions.
                objectMocker.add(key, map2DynamicObject(key, (Map) value, includeEntry));
            } else if (value instanceof List) {
                List<Map<String, Object>> entrys = (List<Map<String, Object>>) value;
                // An empty list always becomes an empty collection, even when entries are
                // excluded.
                if (entrys.isEmpty()) {
                    objectMocker.add(key, new DynamicObjectCollection());
                    continue;
                }
                // Only the first row is checked. A "fbasedataid" key there marks the whole list as
                // multi-select base data.
                boolean isMulBaseData = entrys.get(0).containsKey("fbasedataid");
                // 不包含分录但是是多基础资料 或者 单据体允许添加 进行数据的包含
                if (includeEntry || isMulBaseData) {
                    DynamicObjectCollection entryColls = new DynamicObjectCollection();
                    for (Map<String, Object> objectMap : entrys) {
                        // 基础资料获取真实的实体编码
                        entryColls.add(map2DynamicObject(isMulBaseData ? key : null, objectMap, includeEntry));
                    }
                    objectMocker.add(key, entryColls);
                }
            } else {
                // 转换日期
                if (key.endsWith("date")  && value instanceof String) {
                    objectMocker.add(key, str2Date((String) value));
                } else if (key.endsWith("time")  && value instanceof String) {
                    objectMocker.add(key, str2DateTime((String) value));
                } else {
                    objectMocker.add(key, value);
                }
            }
        }
    }

    /**
     * 创建DynamicObject
     * @param id id
     * @return
     */
    public static DynamicObject createDynamicObject(Long id) {
        // Creates the object with no entity name.
        return createDynamicObject(null, id);
    }

    /**
     * 创建DynamicObject
     * @param entityNumber 实体编码
     * @param id id
     * @return
     */
    public static DynamicObject createDynamicObject(String entityNumber, Long id) {
        // Gives an object that carries only its id, enough to stand in as a reference.
        DynamicObjectMocker mocker = new DynamicObjectMocker(entityNumber);
        mocker.add("id", id);
        return mocker.getObject();
    }

    /**
     * 创建DynamicObject
     * @param map
     * @return
     */
    public static DynamicObject createDynamicObject(Map<String, Object> map) {
        // Entries are excluded, so nested lists survive only as multi-select base data.
        return map2DynamicObject(null, map, Boolean.FALSE);
    }

    /**
     * 创建空的DynamicObject
     * @param entityNumber 实体编码
     * @param props 属性
     * @return
     */
    public static DynamicObject createEmptyDynamicObject(String entityNumber, String... props) {
        // Each listed property is present with a null value. With no props, the object has no
        // properties.
        DynamicObjectMocker mocker = new DynamicObjectMocker(entityNumber);
        for (String prop: props) {
            mocker.add(prop, null);
        }
        return mocker.getObject();
    }


    /**
     * map 转 dataset
     * @param items
     * @return
     */
    public static DataSet mapToDataSet(List<Map<String, Object>> items) {

        // Rows are first collected as value lists in field order, then appended to a builder once
        // the schema is known.
        List<List<Object>> datas = new ArrayList<>(10);
        // The schema comes only from the first item. Keys that appear only in later items are
        // ignored, missing ones give null, and an empty list yields an empty DataSet with no
        // columns.
        Map<String, Field> fields = items.isEmpty() ? Collections.emptyMap() : getFields(items.get(0));

        for (Map item : items) {
            List<Object> values = new ArrayList<>(fields.size());
            for (Map.Entry<String, Field> entry: fields.entrySet()) {
                String fieldName = entry.getKey();
                Object value = item.get(fieldName);
                int lastIndexOf = -1;
                // 处理n+1 带点的字段
                if (value == null) {
                    // A flattened column such as "org.name" has no direct value, so the parent
                    // "org" map is fetched and its "name" entry is picked in the map branch below.
                    lastIndexOf = fieldName.lastIndexOf(".");
                    if (lastIndexOf > 0) {
                        value = item.get(fieldName.substring(0, lastIndexOf));
                    }
                }
                // 处理日期格式
                if (fieldName.endsWith("date")  && value instanceof String) {
                    // A date string that does not parse stays a string in the row.
                    value = str2Date((String) value);
                } else if (fieldName.endsWith("time")  && value instanceof String) {
                    // A full datetime is tried first. If that fails, the date-only pattern is
                    // tried, so both forms fill a "time" column.
                    value = str2DateTime((String) value);
                    if (value instanceof String) {
                        value = str2Date((String) value);
                    }
                } else if (value instanceof Map) {
                    Map<String, Object> map = (Map)value;
                    Object subValue = null;
                    // A map found under a key with no dot (lastIndexOf still -1) contributes null.
                    if (lastIndexOf > 0) {
                        String propName = fieldName.substring(lastIndexOf+1);
                        if (map.containsKey(propName)) {
                            subValue = map.get(propName);
                        }
                    }
                    values.add(subValue);
                    continue;
                }
                values.add(value);
            }
            datas.add(values);
        }
        // Column order follows the first item's key order, kept by the LinkedHashMap in getFields.
        RowMeta rowMeta = new RowMeta(fields.values().toArray(new Field[0]));
        // The current time in the Algo name keeps separate calls from reusing one name.
        Algo algo = Algo.create("mapToDataSet" + System.currentTimeMillis());
        DataSetBuilder dsBuilder = algo.createDataSetBuilder(rowMeta);
        for (List<Object> data : datas) {
            dsBuilder.append(data.toArray());
        }
        return dsBuilder.build();
    }

    private static Map<String, Field> getFields(Map<String, Object> item){
        // A LinkedHashMap keeps the columns in the first item's key order.
        Map<String, Field> fields = new LinkedHashMap<>(item.size());
        for (Map.Entry<String, Object> entry: item.entrySet()){
            String key = entry.getKey();
            Object value = entry.getValue();
            // 处理非map
            Field field = getField(key, value);
            // Types that getField does not recognise give null. A map is flattened one level, so
            // {"billno":"B1","org":{"name":"A"}} yields columns "billno" and "org.name". Null
            // values, lists and deeper maps create no column.
            if (field == null) {
                if (value instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>)value;
                    map = new LinkedHashMap<>(map);
                    for ( Map.Entry<String, Object> objEntry: map.entrySet()){
                        String fieldName = key + "." + objEntry.getKey();
                        field = getField(fieldName, objEntry.getValue());
                        if (field != null) {
                            fields.put(fieldName, field);
                        }
                    }
                }
            } else {
                fields.put(key, field);
            }
        }
        return fields;
    }

    /**
     * Maps a sample value's Java type to a DataSet column type and returns null for any other
     * type. BigInteger shares LongType with Long. A string becomes a date or timestamp column only
     * when its key has the matching suffix and its leading text parses as yyyy-MM-dd.
     */
    private static Field getField(String key, Object value){
        Field field = null;
        if (value instanceof Long || value instanceof BigInteger) {
            field = new Field(key, DataType.LongType,true);
        } else if (value instanceof Integer) {
            field = new Field(key, DataType.IntegerType,true);
        } else if (value instanceof String) {
            if(key.endsWith("date") && isDate((String)value)) {
                field = new Field(key, DataType.DateType,true);
            } else if (key.endsWith("time") && isDate((String)value)) {
                field = new Field(key, DataType.TimestampType,true);
            } else {
                field = new Field(key, DataType.StringType,true);
            }
        } else if (value instanceof Boolean) {
            field = new Field(key, DataType.BooleanType,true);
        } else if (value instanceof Timestamp) {
            field = new Field(key, DataType.TimestampType,true);
        } else if (value instanceof  Date) {
            field = new Field(key, DataType.DateType,true);
        } else if (value instanceof Double) {
            field = new Field(key, DataType.DoubleType,true);
        } else if (value instanceof  BigDecimal) {
            field = new Field(key, DataType.BigDecimalType,true);
        }
        return field;
    }

    public static String datasetToJson(DataSet dataSet){
        // Reads a copy rather than the passed DataSet, so the caller's DataSet is not iterated
        // here.
        dataSet = dataSet.copy();
        List<Map<String, Object>> datas = new ArrayList<>(10);
        String[] fieldNames = dataSet.getRowMeta().getFieldNames();
        while (dataSet.hasNext()) {
            // Each row becomes a HashMap, so key order in the JSON does not follow the column
            // order.
            Map<String, Object> map = new HashMap<>(10);
            Row next = dataSet.next();
            for (String fieldName : fieldNames) {
                map.put(fieldName, next.get(fieldName));
            }
            datas.add(map);
        }
       return SerializationUtils.toJsonString(datas);
    }

    private static Object str2Date(String value) {
        // Blank text becomes null rather than a parse failure.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        try {
            return DATE_FORMAT.parse(value);
        } catch (Exception e) {
            // On failure the original text is returned, so callers can try another pattern or keep
            // the string.
            return value;
        }
    }

    private static boolean isDate(String value) {
        try {
            DATE_FORMAT.parse(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * There is no blank check here. Blank text fails the pattern and comes back as the same
     * string.
     */
    private static Object str2DateTime(String value) {
        try {
            return DATETIME_FORMAT.parse(value);
        } catch (Exception e) {
            return value;
        }
    }

    public static String loadContentByJsonFile(String filePath) {
        // The path is resolved on the classpath through the context class loader. A missing
        // resource gives a null stream, and building the InputStreamReader on it throws
        // NullPointerException, which is not wrapped.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (
                InputStream inputStream = loader.getResourceAsStream(filePath);
        ) {
            StringBuilder builder = new StringBuilder();
            try(BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Whole lines whose trimmed text starts with "//" are dropped, so JSON
                    // resources may carry comment lines. Text after "//" on a data line is kept.
                    if (!line.trim().startsWith("//")) {
                        // Lines are joined with no separator, so a string value broken across
                        // lines is concatenated.
                        builder.append(line);
                    }
                }
            }
            return builder.toString();
        } catch (IOException e) {
            // Read failures are rethrown unchecked with the original cause attached.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 从JSON文件中读取mock数据
     */
    public static Map<String, Object> loadByJsonFile(String filePath) {
        // The file's root must be a JSON object whose keys are data ids.
        String content = loadContentByJsonFile(filePath);
        // 解析JSON字符串为Map
        return (Map<String, Object>)SerializationUtils.fromJsonString(content, Map.class);
    }

    /**
     * 从JSON文件中读取mock数据
     */
    public static Object loadByJsonFile(String filePath, String dataId) {
        // Each call reads and parses the file again. A missing id gives null.
        Map<String, Object> billJsonMap = loadByJsonFile(filePath);
        return billJsonMap.get(dataId);
    }

    /**
     * 创建DynamicObject数组
     * @param filePath
     * @param entityName
     * @param dataIds
     * @return
     */
    public static DynamicObject[] createDynamicObjectsByJsonFile(String filePath, String entityName, Collection<String> dataIds) {
        return createDynamicObjectsByJsonFile(filePath, entityName, dataIds, Collections.emptyList());
    }

    /**
     * 创建DynamicObject数组
     * @param filePath
     * @param entityName
     * @param dataIds
     * @param excludeProps 排除的属性
     * @return
     */
    public static DynamicObject[] createDynamicObjectsByJsonFile(String filePath, String entityName, Collection<String> dataIds, Collection<String> excludeProps) {
        Map<String, Object> billJsonMap = loadByJsonFile(filePath);
        // An empty file map returns null rather than an empty array.
        if (billJsonMap == null || billJsonMap.size() == 0) {
            return null;
        }
        List<DynamicObject> results = new ArrayList<>(10);
        // Objects are built in dataIds order, one per id.
        for (String dataId: dataIds) {
            Object jsonStr = billJsonMap.get(dataId);
            results.add(map2DynamicObject(entityName, (Map<String, Object>)jsonStr, excludeProps));
        }
        return results.toArray(new DynamicObject[0]);
    }

    /**
     * 创建动态对象集合
     * @param filePath
     * @param entityName
     * @param dataIds
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonFile(String filePath, String entityName, Collection<String> dataIds) {
        return createDynamicCollectionByJsonFile(filePath, entityName, dataIds, Collections.emptyList());
    }

    /**
     * 创建动态对象集合
     * @param filePath
     * @param entityName
     * @param dataIds
     * @param excludeProps 排除的属性
     * @return
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonFile(String filePath, String entityName, Collection<String> dataIds, Collection<String> excludeProps) {
        DynamicObject[] dynamicObjectsByJsonFile = createDynamicObjectsByJsonFile(filePath, entityName, dataIds, excludeProps);
        DynamicObjectCollection result = new DynamicObjectCollection();
        // A null array from the file loader turns into an empty collection here.
        if (dynamicObjectsByJsonFile != null && dynamicObjectsByJsonFile.length > 0) {
            result.addAll(Arrays.asList(dynamicObjectsByJsonFile));
        }
        return result;
    }

    /**
     * 创建动态DynamicObject
     * @param filePath
     * @param entityName
     * @param dataId
     * @return
     */
    public static DynamicObject createDynamicObjectByJsonFile(String filePath, String entityName, String dataId){
        return createDynamicObjectByJsonFile(filePath, entityName, dataId, Collections.emptyList());
    }

    /**
     * 创建动态DynamicObject
     * @param filePath
     * @param entityName
     * @param dataId
     * @param excludeProps 排除的属性
     * @return
     */
    public static DynamicObject createDynamicObjectByJsonFile(String filePath, String entityName, String dataId, Collection<String> excludeProps) {
        // An id absent from the file returns null instead of an object.
        Object jsonStr = loadByJsonFile(filePath, dataId);
        if (jsonStr == null) {
            return null;
        }
        return map2DynamicObject(entityName, (Map<String, Object>)jsonStr, excludeProps);
    }

    /**
     * 创建动态对象实体list
     * @param filePath
     * @param entityName
     * @param dataId
     * @return
     */
    public static List<DynamicObject> createDynamicObjectListByJsonFile(String filePath, String entityName, String dataId){
        return createDynamicObjectListByJsonFile(filePath, entityName, dataId, Collections.emptyList());
    }

    /**
     * 创建动态对象实体list
     * @param filePath
     * @param entityName
     * @param dataId
     * @param excludeProps 排除的属性
     * @return
     */
    public static List<DynamicObject> createDynamicObjectListByJsonFile(String filePath, String entityName, String dataId, Collection<String> excludeProps){
        // Resolves to the single-id overload, which needs that id's value to be a JSON array.
        // Otherwise null is passed through.
        DynamicObjectCollection collections = createDynamicCollectionByJsonFile(filePath, entityName, dataId, excludeProps);
        return collections != null ? new ArrayList(collections): null;
    }

    /**
     * 创建动态DynamicObject
     * @param billJsonMap
     * @param entityName
     * @param dataId
     * @return
     */
    public static DynamicObject createDynamicObjectByJsonMap(Map<String, Object> billJsonMap, String entityName, String dataId) {
        // Works like the file variant but uses an already loaded map, with no exclusions.
        Object jsonStr = billJsonMap.get(dataId);
        if (jsonStr == null) {
            return null;
        }
        return map2DynamicObject(entityName, (Map<String, Object>)jsonStr);
    }

    /**
     * 创建动态对象实体集合
     * @param filePath
     * @param entityName
     * @param dataId
     * @return
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonFile(String filePath,String entityName, String dataId) {
        return createDynamicCollectionByJsonFile(filePath, entityName, dataId, Collections.emptyList());
    }

    /**
     * 创建动态对象实体集合
     * @param filePath
     * @param entityName
     * @param dataId
     * @param excludeProps 排除的属性
     * @return
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonFile(String filePath,String entityName, String dataId, Collection<String> excludeProps) {
        // Any value that is not a JSON array, including a missing id, yields null.
        Object jsonStr = loadByJsonFile(filePath, dataId);
        if (!(jsonStr instanceof List)) {
            return null;
        }
        return convertDynamicObjectCollection(entityName, (List<Map<String, Object>>)jsonStr, excludeProps);
    }

    /**
     * Each map is built with entries included and the given exclusions, in list order.
     */
    private static DynamicObjectCollection convertDynamicObjectCollection(String entityName, List<Map<String, Object>> mapList, Collection<String> excludeProps){
        DynamicObjectCollection results =  new DynamicObjectCollection();
        for (Map<String, Object> map : mapList) {
            results.add(map2DynamicObject(entityName, map, excludeProps));
        }
        return results;
    }

    /**
     * 创建动态对象实体集合
     * @param billJsonMap
     * @param entityName
     * @param dataId
     * @return
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonMap(Map<String, Object> billJsonMap,String entityName, String dataId) {
        return createDynamicCollectionByJsonMap(billJsonMap, entityName, dataId, Collections.emptyList());
    }

    /**
     * 创建动态对象实体集合
     * @param billJsonMap
     * @param entityName
     * @param dataId
     * @param excludeProps 排除的属性
     * @return
     */
    public static DynamicObjectCollection createDynamicCollectionByJsonMap(Map<String, Object> billJsonMap,String entityName, String dataId, Collection<String> excludeProps) {
        // Any value that is not a JSON array, including a missing id, yields null.
        Object jsonStr = billJsonMap.get(dataId);
        if (!(jsonStr instanceof List)) {
            return null;
        }
        return convertDynamicObjectCollection(entityName, (List<Map<String, Object>>)jsonStr, excludeProps);
    }

    /**
     * 创建接口DataSet
     * @param filePath
     * @param dataId
     * @return
     */
    public static DataSet createDataSetByJsonFile(String filePath, String dataId) {
        // The stored value is written back to JSON and parsed again as a list of objects, so it
        // must be an array.
        Object jsonStr = loadByJsonFile(filePath, dataId);
        if (jsonStr == null) {
            return null;
        }
        return jsonToDataSet(SerializationUtils.toJsonString(jsonStr));
    }

    /**
     * 创建接口DataSet
     * @param billJsonMap
     * @param dataId
     * @return
     */
    public static DataSet createDataSetByJsonMap(Map<String, Object> billJsonMap, String dataId) {
        // Works like the file variant but reads from an already loaded map.
        Object jsonStr = billJsonMap.get(dataId);
        if (jsonStr == null) {
            return null;
        }
        return jsonToDataSet(SerializationUtils.toJsonString(jsonStr));
    }

    /**
     * 创建并保存DynamicObject,执行完删除
     * @param entityName
     * @param billJsonMap
     * @param dataIds
     * @param consumer
     */
    public static void createAndSaveDynamicObject(String entityName, Map<String, Object> billJsonMap,
            Collection<String> dataIds, Consumer<Map<String, List<DynamicObject>>> consumer) {
        // Ids missing from the map are skipped silently. A null exclusion set later falls back to
        // the defaults.
        List<Map<String, Object>> billDataMaps = new ArrayList<>(dataIds.size());
        for (String dataId : dataIds) {
            Map<String, Object> billDataMap = (Map<String, Object>)billJsonMap.get(dataId);
            if (billDataMap != null) {
                billDataMaps.add(billDataMap);
            }
        }
        createAndSaveDynamicObject(entityName, billDataMaps, null, consumer);
    }

    /**
     * 创建并保存DynamicObject,执行完删除
     * @param entityName
     * @param billJsonMap
     * @param dataIds
     * @param excludeEntityNames
     * @param consumer
     */
    public static void createAndSaveDynamicObject(String entityName, Map<String, Object> billJsonMap,
            Collection<String> dataIds, Set<String> excludeEntityNames,Consumer<Map<String, List<DynamicObject>>> consumer) {

        // Ids missing from the map are skipped silently before the records are built and saved.
        List<Map<String, Object>> billDataMaps = new ArrayList<>(dataIds.size());
        for (String dataId : dataIds) {
            Map<String, Object> billDataMap = (Map<String, Object>)billJsonMap.get(dataId);
            if (billDataMap != null) {
                billDataMaps.add(billDataMap);
            }
        }
        createAndSaveDynamicObject(entityName, billDataMaps, excludeEntityNames, consumer);
    }

    /**
     * 创建并保存DynamicObject,执行完删除
     * @param entityName
     * @param billDataMaps
     * @param excludeEntityNames
     * @param consumer
     */
    public static void createAndSaveDynamicObject(String entityName, List<Map<String, Object>> billDataMaps,
            Set<String> excludeEntityNames, Consumer<Map<String, List<DynamicObject>>> consumer) {
        // Records are saved before the consumer runs, and the finally block deletes them even when
        // the consumer throws.
        Map<String, List<DynamicObject>> entityDataMap = createAndSaveDynamicObject(entityName, billDataMaps, Boolean.FALSE, excludeEntityNames);
        try {
            consumer.accept(entityDataMap);
        } finally {
            deleteDynamicObject(entityDataMap);
        }
    }


    /**
     * 批量创建并保存对象，处理BaseData
     * @param entityBillDataMaps key -> entityName  value -> billdatas
     * @param excludeEntityNames 在主单据中已自动移除的baseData不在移除
     * @param excludeAllBaseDataProp true 排除所有基础资料
     * @param consumer
     */
    public static void batchCreateAndSaveDynamicObject(Map<String, List<Map<String, Object>>> entityBillDataMaps,
            Set<String> excludeEntityNames, boolean excludeAllBaseDataProp, Consumer<Map<String, List<DynamicObject>>> consumer) {
        // These defaults differ from the single-entity path and do not add "bos_objecttype". A set
        // the caller passes is changed in place while building.
        if (excludeEntityNames == null) {
            excludeEntityNames = new HashSet<>(Arrays.asList("bos_user", "bos_org", "bd_currency"));
        }
        Map<String, List<DynamicObject>> entityDataMap = new LinkedHashMap<>();
        // One id map is shared by all entities, so base data with the same JSON id is built once
        // across every bill in the batch.
        Map<Object, BaseDataInfo> baseDataIdMap = new HashMap<>(10);
        // Every entity named in the batch is kept for saving, even when another bill in the batch
        // refers to it as base data.
        Set<String> includeEntityNames = entityBillDataMaps.keySet();
        for (Map.Entry<String, List<Map<String, Object>>> entry : entityBillDataMaps.entrySet()) {
            String entityName =  entry.getKey();
            List<Map<String, Object>> billDataMaps = entry.getValue();
            doCreateAndSaveDynamicObject(entityName, billDataMaps, excludeAllBaseDataProp, excludeEntityNames, includeEntityNames,
                    entityDataMap, baseDataIdMap);
        }
        // Everything is saved once, after all entities have been built, in the order
        // saveDynamicObject derives.
        saveDynamicObject(entityDataMap);
        try {
            consumer.accept(entityDataMap);
        } finally {
            // 最后删除已保存对象
            deleteDynamicObject(entityDataMap);
        }
    }


    /**
     * 创建动态对象并保存
     * @param entityName
     * @param billDataMaps
     * @param excludeEntityNames
     * @return
     */
    public static Map<String, List<DynamicObject>> createAndSaveDynamicObject(String entityName,
            List<Map<String, Object>> billDataMaps, Set<String> excludeEntityNames) {
        // Returns the saved records without deleting them. The caller must pass the result to
        // deleteDynamicObject.
        return createAndSaveDynamicObject(entityName, billDataMaps, Boolean.FALSE, excludeEntityNames);
    }

    /**
     * 创建并保存无BaseData的DynamicObject,执行完删除
     * @param entityName
     * @param billDataMaps
     * @param consumer
     */
    public static void createAndSaveDynamicObjectNoBaseData(String entityName, List<Map<String, Object>> billDataMaps,
            Consumer<Map<String, List<DynamicObject>>> consumer){
        // Every referenced base-data entity is excluded, so only the main entity's bills are
        // saved, and their references keep the ids from the JSON.
        Map<String, List<DynamicObject>> entityDataMap = createAndSaveDynamicObject(entityName, billDataMaps, Boolean.TRUE, null);
        try {
            consumer.accept(entityDataMap);
        } finally {
            deleteDynamicObject(entityDataMap);
        }
    }

    /**
     * 创建并保存DynamicObject,执行完删除
     * @param entityName
     * @param billDataMaps
     * @param excludeAllBaseDataProp 是否排除所有基础资料
     * @param excludeEntityNames
     * @param consumer
     */
    public static void createAndSaveDynamicObject(String entityName, List<Map<String, Object>> billDataMaps,
            boolean excludeAllBaseDataProp, Set<String> excludeEntityNames, Consumer<Map<String, List<DynamicObject>>> consumer){
        // Like the other consumer overloads: save first, run the consumer, then delete in a
        // finally block.
        Map<String, List<DynamicObject>> entityDataMap = createAndSaveDynamicObject(entityName, billDataMaps, excludeAllBaseDataProp, excludeEntityNames);
        try {
            consumer.accept(entityDataMap);
        } finally {
            deleteDynamicObject(entityDataMap);
        }
    }

    /**
     * 创建并保存DynamicObject
     * @param entityName
     * @param billDataMaps
     * @param excludeAllBaseDataProp 排除所有基础资料
     * @param excludeEntityNames 排除实体集合
     * @return
     */
    private static Map<String, List<DynamicObject>> createAndSaveDynamicObject(String entityName,
            List<Map<String, Object>> billDataMaps, boolean excludeAllBaseDataProp, Set<String> excludeEntityNames) {
        // A null set takes the defaults, and a given set is copied so the caller's set is not
        // modified. "bos_objecttype" is always excluded.
        if (excludeEntityNames == null) {
            excludeEntityNames = new HashSet<>(Arrays.asList("bos_user", "bos_org", "bd_currency", "bos_objecttype"));
        } else {
            excludeEntityNames = new HashSet<>(excludeEntityNames);
            // 始终排除bos_objecttype 实体
            excludeEntityNames.add("bos_objecttype");
        }
        // Insertion order in this map controls save order (reversed) and delete order.
        Map<String, List<DynamicObject>> entityDataMap = new LinkedHashMap<>();
        Map<Object, BaseDataInfo> baseDataIdMap = new HashMap<>(10);
        doCreateAndSaveDynamicObject(entityName, billDataMaps, excludeAllBaseDataProp, excludeEntityNames, entityDataMap, baseDataIdMap);
        saveDynamicObject(entityDataMap);
        return entityDataMap;
    }

    /**
     * 处理
     * @param entityName
     * @param billDataMaps
     * @param excludeAllBaseDataProp
     * @param excludeEntityNames
     * @param entityDataMap
     * @param baseDataIdMap
     */
    private static void doCreateAndSaveDynamicObject(String entityName, List<Map<String, Object>> billDataMaps,
            boolean excludeAllBaseDataProp, Set<String> excludeEntityNames, Map<String, List<DynamicObject>> entityDataMap,
            Map<Object, BaseDataInfo> baseDataIdMap) {
        doCreateAndSaveDynamicObject(entityName, billDataMaps, excludeAllBaseDataProp, excludeEntityNames,
                Collections.emptySet(), entityDataMap, baseDataIdMap);
    }

    /**
     * 执行 DynamicObject 创建过程
     * @param entityName
     * @param billDataMaps
     * @param excludeAllBaseDataProp
     * @param excludeEntityNames 排除实体集合
     * @param includeEntityNames 包含待保存集合
     * @param entityDataMap
     */
    private static void doCreateAndSaveDynamicObject(String entityName, List<Map<String, Object>> billDataMaps,
            boolean excludeAllBaseDataProp, Set<String> excludeEntityNames, Set<String> includeEntityNames,
            Map<String, List<DynamicObject>> entityDataMap, Map<Object, BaseDataInfo> baseDataIdMap) {
        // Each bill is built, and every base-data object it refers to is registered in
        // entityDataMap under its own entity name.
        for (Map<String, Object> billDataMap : billDataMaps) {
            newDynamicObject(entityName, null, billDataMap, entityDataMap, baseDataIdMap, excludeEntityNames);
        }
        // Excludes every entity built so far. The next step takes the main entity back out, so it
        // is still saved.
        if (excludeAllBaseDataProp) {
            excludeEntityNames.addAll(entityDataMap.keySet());
        }
        // The entity being created is never excluded, even when it is also listed as base data
        // elsewhere.
        excludeEntityNames.remove(entityName);
        // 关联的实体取消排除
        excludeEntityNames.removeAll(includeEntityNames);
        // 从实体Map中需要移除的key
        excludeEntityNames.forEach(entityDataMap::remove);
        // Base data built before it was excluded lost its JSON id in newDynamicObject; excluded
        // entities keep it, so the bills point at the existing records.
        baseDataIdMap.forEach((id, info) -> {
            DynamicObject baseData = info.getBaseData();
            // Objects built from JSON without an id are keyed by null and keep a null primary key.
            if (id != null && excludeEntityNames.contains(baseData.getDataEntityType().getName())) {
                baseData.set(baseData.getDynamicObjectType().getPrimaryKey().getName(), id);
            }
        });
    }

    /**
     * 保存数据
     * @param entityDataMap 实体数据Map
     */
    private static void saveDynamicObject(Map<String, List<DynamicObject>> entityDataMap) {
        // 先保存父数据
        List<String> entityNumbers = new ArrayList<>(entityDataMap.keySet());
        // Reversed insertion order stores referenced types before the types that point at them.
        // For bill A referring to base B, the map holds A then B, so B is saved first, then A.
        Collections.reverse(entityNumbers);
        for (String entityNumber: entityNumbers) {
            // 主键置空默认保存
            List<DynamicObject> baseDatas = entityDataMap.get(entityNumber);
            // Keys are cleared so each save creates new records rather than writing to existing
            // ids.
            baseDatas.forEach(d -> d.set(d.getDataEntityType().getPrimaryKey().getName(), null ));
            // Each entity type is saved in its own new transaction. A failure rolls back only that
            // type, and types saved before it stay committed.
            try (TXHandle tx = TX.requiresNew()) {
                try {
                    SaveServiceHelper.save(baseDatas.toArray(new DynamicObject[0]));
                } catch (Exception e) {
                    tx.markRollback();
                    throw e;
                }
            }
        }
    }

    /**
     * 删除对象
     * @param entityDataMap 实体数据Map
     */
    public static void deleteDynamicObject(Map<String, List<DynamicObject>> entityDataMap) {
        // A null or empty map is a no-op.
        if (entityDataMap == null || entityDataMap.isEmpty()) {
            return;
        }
        // 先删除子数据
        for (Map.Entry<String, List<DynamicObject>> entry: entityDataMap.entrySet()) {
            // Removes exactly the records saved earlier, using the primary keys the save assigned.
            QFilter filter = new QFilter("id", "in", entry.getValue().stream().map(DataEntityBase::getPkValue).collect(Collectors.toList()));
            try (TXHandle tx = TX.requiresNew()) {
                try {
                    DeleteServiceHelper.delete(entry.getKey(), filter.toArray());
                } catch (Exception e) {
                    tx.markRollback();
                    throw e;
                }
            }
        }
    }

    /**
     * 创建DynamicObject
     * @param entityName
     * @param entryObj 分录对象
     * @param entityDataMap 实体数据Map
     * @param baseDataMaps 基础资料Map 集合
     * @param baseDataIdMap base源数据 为基础资料主键 value 为基础资料对映DynamicObject
     * @param excludeEntityNames 排除实体集合
     * @return
     */
    private static DynamicObject newDynamicObject(String entityName, DynamicObject entryObj, Map<String, Object> entityDataMap,
            Map<String, List<DynamicObject>> baseDataMaps, Map<Object, BaseDataInfo> baseDataIdMap, Set<String> excludeEntityNames) {

        // Fills a new top-level object, or the given entry row, from one JSON map. It resolves
        // base-data and bill references through getBaseData, registers new top-level objects under
        // their entity name, and records the result in baseDataIdMap by its JSON id.
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(entityName);
        // getAllFields also covers entry fields, so entry rows reuse the parent entity's name and
        // field map.
        Map<String, IDataEntityProperty> propertyMap = entityType.getAllFields();
        Map<String, EntityType> entityTypeMap = entityType.getAllEntities();
        DynamicObject bill;
        // Only top-level objects are listed for saving. Entry rows are saved as part of their
        // bill.
        if (entryObj == null) {
            bill = BusinessDataServiceHelper.newDynamicObject(entityName,true, null);
            List<DynamicObject> billDatas = baseDataMaps.computeIfAbsent(entityName, d-> new ArrayList<>());
            billDatas.add(bill);
        } else {
            bill = entryObj;
        }
        // 主键名称
        String pkProp = bill.getDynamicObjectType().getPrimaryKey().getName();
        for (Map.Entry<String, Object> billData : entityDataMap.entrySet()) {
            String propName = billData.getKey();
            Object value =  billData.getValue();
            // Null values are skipped, so the new object keeps its defaults.
            if (value == null) {
                continue;
            }
            // 主键不处理
            if (pkProp.equals(propName)) {
                bill.set(propName, value);
                continue;
            }
            IDataEntityProperty property = propertyMap.get(propName);
            // A key that is not a field is handled only when it names an entry entity and holds a
            // list. Any other unknown key is ignored.
            if (property == null) {
                EntityType entryType= entityTypeMap.get(propName);
                if (entryType != null && value instanceof List) {
                    DynamicObjectCollection entrys = bill.getDynamicObjectCollection(propName);
                    List<Map<String, Object>> entryItems = (List<Map<String, Object>>) value;
                    for (Map<String, Object> entryItem : entryItems) {
                        DynamicObject entry = entrys.addNew();
                        newDynamicObject(entityName, entry, entryItem, baseDataMaps, baseDataIdMap, excludeEntityNames);
                    }
                    bill.set(propName, entrys);
                }
                continue;
            }
            // Every item must wrap its referenced record in an "fbasedataid" map, which
            // getBaseData resolves or reuses.
            if (property instanceof MulBasedataProp) {
                List<Map<String, Object>> items = (List<Map<String, Object>>) value;
                String baseEntity = ((MulBasedataProp) property).getBaseEntityId();
                DynamicObjectCollection mulBaseDatas = bill.getDynamicObjectCollection(propName);
                for (Map<String, Object> item : items) {
                    DynamicObject entry = mulBaseDatas.addNew();
                    Map<String, Object> dataMap = (Map<String, Object>) item.get("fbasedataid");
                    entry.set("fbasedataid", getBaseData(baseDataMaps, baseDataIdMap, excludeEntityNames, baseEntity, dataMap));
                }
                bill.set(propName, mulBaseDatas);
                continue;
            } else if (property instanceof BasedataProp && value instanceof Map) {
                String baseEntity = ((BasedataProp) property).getBaseEntityId();
                Map<String, Object> dataMap = (Map<String, Object>) value;
                value = getBaseData(baseDataMaps, baseDataIdMap, excludeEntityNames, baseEntity, dataMap);
            }else if (property instanceof RefBillProp && value instanceof Map) {
                String baseEntity = ((RefBillProp) property).getBillEntityId();
                Map<String, Object> dataMap = (Map<String, Object>) value;
                value = getBaseData(baseDataMaps, baseDataIdMap, excludeEntityNames, baseEntity, dataMap);
            }
            bill.set(propName, value);
            // 多行文本键值处理
            if (property instanceof LargeTextProp && entityDataMap.containsKey(propName + "_tag")) {
                bill.set(propName + "_tag", entityDataMap.get(propName + "_tag"));
            }
        }
        // Registered under its JSON id, with the number of JSON keys (nulls included) as its
        // completeness measure, so getBaseData can reuse or replace it. Entry rows are registered
        // too.
        baseDataIdMap.put(bill.get(pkProp), new BaseDataInfo(bill, entityDataMap.size()));
        // 排除的实体保留主键
        if (!excludeEntityNames.contains(entityName)) {
            bill.set(pkProp, null);
        }
        return bill;
    }

    private static DynamicObject getBaseData(Map<String, List<DynamicObject>> baseDataMaps, Map<Object, BaseDataInfo> baseDataIdMap,
            Set<String> excludeEntityNames, String baseEntity, Map<String, Object> dataMap) {
        // The referenced type moves behind the type that refers to it, so the reversed save order
        // stores it first even when it was met earlier at the top of the bill.
        List<DynamicObject> referenced = baseDataMaps.remove(baseEntity);
        if (referenced != null) {
            baseDataMaps.put(baseEntity, referenced);
        }
        // 同一ID 的基础资料复用已创建的数据
        BaseDataInfo baseDataInfo = baseDataIdMap.get(dataMap.get("id"));
        DynamicObject baseData;
        if (baseDataInfo == null) {
            baseData = newDynamicObject(baseEntity,null, dataMap, baseDataMaps, baseDataIdMap, excludeEntityNames);
        } else if (baseDataInfo.getPropSize() < dataMap.size()) {
            // 当前对象属性大于之前保存属性的情况下进行替换
            baseData = newDynamicObject(baseEntity,null, dataMap, baseDataMaps, baseDataIdMap, excludeEntityNames);
            baseDataMaps.get(baseEntity).remove(baseDataInfo.getBaseData());
        } else {
            // Same or fewer keys: the earlier object is reused, and this map's extra values are
            // ignored.
            baseData = baseDataInfo.getBaseData();
        }
        return baseData;
    }

    /**
     * Pairs a built object with the number of JSON keys it came from. getBaseData compares that
     * count to decide between reuse and rebuild.
     */
    static class BaseDataInfo {
        DynamicObject baseData;
        int propSize;

        public BaseDataInfo(DynamicObject baseData, int propSize){
            this.baseData = baseData;
            this.propSize = propSize;
        }

        public DynamicObject getBaseData() {
            return baseData;
        }

        public int getPropSize() {
            return propSize;
        }
    }
}
