/*
 * Reads DataEntity and DataEntityProperty annotations by reflection to map a class and its fields
 * to entity and property names. getFieldRelation looks only at fields declared directly on the
 * class and on its immediate superclass, superclass first. It keys each entry by Java field name,
 * with the annotation value as the mapped name.
 */
package kd.eafc.common.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.lang.reflect.Field;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

public class ConvertFieldUtil {
    public static BiMap<String, String> getFieldRelation(Class clazz) {
        //这里配置字段映射
        BiMap<String, String> map = HashBiMap.create();
        if (clazz == null) {
            return map;
        }

        //处理父类
        Class superClazz = clazz.getSuperclass();
        // Only one superclass level is read; fields further up the hierarchy are ignored.
        if (superClazz != null) {
            Field[] superFields = superClazz.getDeclaredFields();
            for (Field field : superFields) {
                DataEntityProperty fieldAnnotation = field.getDeclaredAnnotation(DataEntityProperty.class);
                String propertyName = field.getName();
                if (fieldAnnotation != null) {
                    String value = fieldAnnotation.value();
                    map.put(propertyName, value);
                }
            }
        }

        //处理当前类
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            DataEntityProperty fieldAnnotation = field.getDeclaredAnnotation(DataEntityProperty.class);
            String propertyName = field.getName();
            if (fieldAnnotation != null) {
                String value = fieldAnnotation.value();
                // A field of the same name in the subclass replaces the superclass entry. Two
                // fields with the same annotation value make HashBiMap.put throw
                // IllegalArgumentException.
                map.put(propertyName, value);
            }
        }

        return map;
    }

    public static String getDataEntity(Class clazz) {
        if (null == clazz) {
            return null;
        }

        // Returns null when the class is null or has no DataEntity annotation.
        DataEntity annotation = (DataEntity) clazz.getAnnotation(DataEntity.class);
        if (annotation != null) {
            return annotation.value();
        }
        return null;
    }
}
