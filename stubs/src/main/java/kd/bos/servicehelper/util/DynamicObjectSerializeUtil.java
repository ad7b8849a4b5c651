// Stand-in of the host API: data entities to JSON and back, by their type.
package kd.bos.servicehelper.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DateProp;

public class DynamicObjectSerializeUtil {
    public static String serialize(Object[] objects, MainEntityType type) {
        List<Object> list = new ArrayList<>();
        for (Object o : objects) {
            list.add(toMap((DynamicObject) o));
        }
        return JSON.toJSONString(list);
    }

    public static Object[] deserialize(String text, MainEntityType type) {
        JSONArray array = JSON.parseArray(text);
        Object[] objects = new Object[array.size()];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = fromMap(type, array.getJSONObject(i));
        }
        return objects;
    }

    private static Map<String, Object> toMap(DynamicObject o) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : o.values().entrySet()) {
            Object v = e.getValue();
            if (v instanceof DynamicObjectCollection) {
                List<Object> rows = new ArrayList<>();
                for (DynamicObject row : (DynamicObjectCollection) v) {
                    rows.add(toMap(row));
                }
                v = rows;
            } else if (v instanceof DynamicObject) {
                Map<String, Object> ref = toMap((DynamicObject) v);
                ref.put("@entity", ((DynamicObject) v).getDynamicObjectType().getName());
                v = ref;
            } else if (v instanceof OrmLocaleValue) {
                v = ((OrmLocaleValue) v).getLocaleValue();
            }
            map.put(e.getKey(), v);
        }
        return map;
    }

    private static DynamicObject fromMap(DynamicObjectType type, JSONObject json) {
        DynamicObject o = new DynamicObject(type);
        for (String key : json.keySet()) {
            IDataEntityProperty p = type.getProperty(key);
            Object v = json.get(key);
            if (p == null || key.startsWith("@")) {
                continue;
            }
            if (p instanceof DynamicCollectionProperty) {
                DynamicObjectCollection rows = o.getDynamicObjectCollection(key);
                for (Object row : (JSONArray) v) {
                    rows.add(fromMap(((DynamicCollectionProperty) p).getDynamicCollectionItemPropertyType(), (JSONObject) row));
                }
            } else if (p instanceof BasedataProp && v instanceof JSONObject) {
                JSONObject ref = (JSONObject) v;
                o.values().put(key, fromMap(EntityMetadataCache.getDataEntityType(ref.getString("@entity")), ref));
            } else if (p instanceof DateProp && v != null) {
                o.values().put(key, TypeUtils.castToDate(v));
            } else {
                o.values().put(key, ((DynamicProperty) p).toValue(o, v));
            }
        }
        return o;
    }
}
