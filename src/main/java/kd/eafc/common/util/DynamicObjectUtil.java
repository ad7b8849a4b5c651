/*
 * Copies DynamicObjects into new objects of the same type, optionally leaving out primary keys.
 * copy creates an empty object, and setProperty walks the source type's properties. Plain
 * properties are set directly on the new object. For each entry property, every row is rebuilt as
 * a new row object and appended to the new object's entry collection.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.EntryProp;

/**
 * 动态对象工具类
 */
public class DynamicObjectUtil {
	/** 
     * 复制
     * @param sourceObj
     * @param isContainId 是否包含id字段
     * @return
     */
    public static DynamicObject copy(DynamicObject sourceObj, boolean isContainId) {
        // sourceObj must be non-null; its type is reused, so the copy has the same properties and
        // entries.
        DynamicObjectType objectType = sourceObj.getDynamicObjectType();
        DynamicObject newObj = new DynamicObject(objectType);
        setProperty(sourceObj, newObj, isContainId);
        return newObj;
    }

    /**
     * 复制列表
     * @param sourceObjs
     * @param isContainId 是否包含id字段
     * @return
     */
    public static List<DynamicObject> copy(List<DynamicObject> sourceObjs, boolean isContainId) {
        // Each element is copied on its own; a null list or null element throws
        // NullPointerException.
        return sourceObjs.stream().map(sourceObj -> copy(sourceObj, isContainId)).collect(Collectors.toList());
    }

    /**
     * 复制值
     * @param main
     * @param ext
     * @param isContainId 是否包含id字段
     */
    private static void setProperty(DynamicObject main, DynamicObject ext, boolean isContainId) {
    	DataEntityPropertyCollection propertys = main.getDynamicObjectType().getProperties();
    	// Header and entry keys are looked up separately, so with isContainId false both the
    	// header id and each row's id are left out.
    	String primaryKey = main.getDynamicObjectType().getPrimaryKey().getName();
        for (IDataEntityProperty property : propertys) {
            // Entry properties hold a collection of rows, so instead of being set as one value,
            // their rows are appended to the new object's own collection.
            if (property instanceof EntryProp) {
                //基础分录
            	EntryType entryDt = (EntryType) ((EntryProp) property).getDynamicCollectionItemPropertyType();
                String entryPrimaryKey = entryDt.getPrimaryKey().getName();
                DynamicObjectCollection mainEntryCol = main.getDynamicObjectCollection(entryDt.getName());
                DynamicObjectCollection extEntryCol = ext.getDynamicObjectCollection(entryDt.getName());
                DataEntityPropertyCollection entryPropertys = entryDt.getProperties();
                for (DynamicObject mainEntryObj : mainEntryCol) {
                    // Each row is built fresh from the source row's type rather than adding
                    // mainEntryObj itself, so every row of the copy is a separate object.
                    DynamicObject extEntryObj = new DynamicObject(mainEntryObj.getDynamicObjectType());
                    for (IDataEntityProperty entryProperty : entryPropertys) {
                    	if(entryPrimaryKey.equals(entryProperty.getName())==true&&isContainId==false){
                    		//包含id并且需要id才塞
                    		continue;
                    	}
                        extEntryObj.set(entryProperty.getName(), mainEntryObj.get(entryProperty.getName()));
                    }
                    extEntryCol.add(extEntryObj);
                }
            } else {
            	if(primaryKey.equals(property.getName())==true&&isContainId==false){
            		//包含id并且需要id才塞
            		continue;
            	}
                ext.set(property.getName(), main.get(property.getName()));
            }
        }

    }
}
