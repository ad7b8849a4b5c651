/*
 * Keeps an in-memory cache of loaded objects and an optional list of objects that are saved
 * together. Each lookup uses its own map inside mimmap, keyed "type:" plus a type name or
 * "formId:" plus a form id, and calls the given loader or QueryUtil only on a miss. Objects passed
 * to addToBatchList are written in one SaveServiceHelper.save call by saveBatchList, and only
 * while batch mode is on.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.interfaces.query.IObjectSimpleFunction;
import kd.eafc.common.interfaces.query.IQuerySimpleFunction;
import kd.eafc.common.util.QueryUtil;

public class BaseDataHelper {
    /**
     * When false, addToBatchList drops its argument and saveBatchList does nothing, so callers
     * must save objects themselves.
     */
    private boolean isBatchSave = false;

    /**
     * Lives as long as this helper instance; entries are never evicted.
     */
    private Map<String, Map<Long, Object>> mimmap = new HashMap<>();
    private List<DynamicObject> batchList = new ArrayList<>();

    private String archiveType;


    public BaseDataHelper(boolean isBatchSave){
        this.isBatchSave = isBatchSave;
    }


    /**
     * 默认非批量保存
     */
    public BaseDataHelper() {
        this.isBatchSave = false;
    }


    /**
     * Chains to the no-argument constructor, so this helper starts with batch mode off.
     */
    public BaseDataHelper(String archiveType) {
        this();
        this.archiveType = archiveType;
    }

    /**
     * 添加到批量保存列表
     * @param dynamicObject
     */
    public void addToBatchList(DynamicObject dynamicObject){
        if(isBatchSave){
            batchList.add(dynamicObject);
        }
    }

    /**
     * 保存批量列表 (注:无异常回滚处理等操作)
     */
    public void saveBatchList(){
        if(isBatchSave){
            if(!batchList.isEmpty()){
                // All queued objects go in a single save call, and an empty list causes no call at
                // all.
                SaveServiceHelper.save(batchList.toArray(new DynamicObject[0]));
            }
            // Clearing after the save keeps a second call from saving the same objects again.
            batchList.clear();
        }
    }

    public Object getObjMimMap(String type, Long key, IObjectSimpleFunction objectSimpleFunction){
        // The "type:" maps are shared with the IQuerySimpleFunction overload, so one type name
        // used with both methods reads the same entries.
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("type:" + type, k ->  new HashMap<Long, Object>());
        Object dynamicObject = longDynamicObjectMap.get(key);
        // A loader result of null is stored but reads back as a miss, so for that key the loader
        // runs again on each call.
        if(dynamicObject == null){
            dynamicObject = objectSimpleFunction.getObject(key);
            longDynamicObjectMap.put(key, dynamicObject);
        }
        return dynamicObject;
    }


    public DynamicObject getDyObjMimMap(String formId, Long id){
        // The "formId:" prefix keeps form ids apart from type names, for example form "x" and type
        // "x" use different maps.
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("formId:" + formId, k ->  new HashMap<Long, Object>());
        DynamicObject dynamicObject = (DynamicObject)longDynamicObjectMap.get(id);
        if(dynamicObject == null){
            dynamicObject = QueryUtil.getDynamicObjectOrId(formId, id);
            longDynamicObjectMap.put(id, dynamicObject);
        }
        return dynamicObject;
    }


    public DynamicObject getDyObjMimMap(String type, Long key, IQuerySimpleFunction querySimpleFunction){
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("type:" + type, k ->  new HashMap<Long, Object>());
        DynamicObject dynamicObject = (DynamicObject)longDynamicObjectMap.get(key);
        if(dynamicObject == null){
            dynamicObject = querySimpleFunction.getDynamicObject(key);
            longDynamicObjectMap.put(key, dynamicObject);
        }
        return dynamicObject;
    }



    //------------------------分割方法：set/get-----------------------------
    public boolean isBatchSave() {
        return isBatchSave;
    }

    public void setBatchSave(boolean batchSave) {
        isBatchSave = batchSave;
    }

    public String getArchiveType() {
        return archiveType;
    }

    public void setArchiveType(String archiveType) {
        this.archiveType = archiveType;
    }
}
