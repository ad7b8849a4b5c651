/*
 * Writes, updates and deletes rows of the behavior log entity "fpy_behavior_log" for archive bill
 * records. The public saveBehavior overloads load the operating user once and call
 * buildBehaviorMap for each bill. Each bill's map gets the user's details from buildUserInfo.
 * saveUpstreamBehavior instead builds one entry for each creator, modifier, auditor, accounter or
 * register person and time pair found on a loaded record. Every entry goes through the private
 * saveBehavior(List), which either deletes a bill's log rows or finds the matching log row and
 * fills it in, then records the user in "fpy_org_user". deleteBehavior removes rows by bill id and
 * behavior.
 */
package kd.eafc.common.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;

public class BehaviorSaveService {
    private static final Log logger = LogFactory.getLog(BehaviorSaveService.class);

    /**
     * Behaviors in this list get data status DataStauts.VAR_1 in buildBehaviorMap; the list is
     * checked only after VAR_0 and VAR_2.
     */
    private static final List<String> FIRST_BEHAVIOR_LIST = Arrays.asList(FpyBehaviorLogConstant.Behavior.VAR_1.getValue());

    /**
     * Behaviors in this list get data status DataStauts.VAR_13. It holds VAR_8 to VAR_12, which
     * saveUpstreamBehavior passes, so every upstream entry gets this status.
     */
    private static final List<String> SECOND_BEHAVIOR_LIST = Arrays.asList(
            FpyBehaviorLogConstant.Behavior.VAR_8.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_9.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_10.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_11.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_12.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_19.getValue());

    /**
     * Behaviors in this list get data status DataStauts.VAR_14; buildBehaviorMap checks it last
     * before falling back to the bill's own status.
     */
    private static final List<String> THIRD_BEHAVIOR_LIST = Arrays.asList(
            FpyBehaviorLogConstant.Behavior.VAR_20.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_21.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_22.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_23.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_24.getValue());

    /**
     * Takes the operator from the current RequestContext. The user record is read once and the
     * same user fields are merged into every bill's entry. With a null or zero id, or no matching
     * user, entries carry no user fields, so saveUserInfo skips them. Any Throwable is caught and
     * only its message is logged. Deletes already run by the private saveBehavior stay done, and
     * queued new or updated rows are not saved.
     */
    public static void saveBehavior(DynamicObject[] baseBillDatas, String behavior) {
        List<Map<String, Object>> behaviors = new ArrayList<>();
        try {
            RequestContext context = RequestContext.get();
            Long userId = context.getCurrUserId();//当前操作人
            DynamicObject userObject = null;
            Map<String, Object> userInfoMap = null;
            if (null == userId || userId == 0) {
                //无有效用户不处理
            } else {
                // Only id, name and usertypes are loaded, which are the fields buildUserInfo reads
                // besides the org lookup.
                userObject = BusinessDataServiceHelper.loadSingle("bos_user", "id,name,usertypes", new QFilter("id", "=", userId).toArray());
                if (userObject != null) {
                    userInfoMap = new HashMap<>();
                    buildUserInfo(userInfoMap, userObject);
                }
            }
            for (DynamicObject dynamicObject : baseBillDatas) {
                // userName is passed as null, so eafc_user_name comes only from the merged user
                // fields. A new Date per bill means entries in one call can differ by
                // milliseconds.
                Map<String, Object> behaviorMap = buildBehaviorMap(dynamicObject, behavior, new Date(), null, ResManager.loadKDString("示例软件", "BehaviorSaveService_0", "eafc-base"));
                if (userInfoMap != null) {
                    behaviorMap.putAll(userInfoMap);
                }
                behaviors.add(behaviorMap);
            }
            // All entries are written in one pass, so new rows go out in a single save batch.
            saveBehavior(behaviors);
        } catch (Throwable e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Same flow as the overload above, except the operator is the given userId rather than the
     * request's current user.
     */
    public static void saveBehavior(DynamicObject[] baseBillDatas, String behavior, Long userId) {
        List<Map<String, Object>> behaviors = new ArrayList<>();
        try {
            DynamicObject userObject = null;
            Map<String, Object> userInfoMap = null;
            if (null == userId || userId == 0) {
                //无有效用户不处理
            } else {
                userObject = BusinessDataServiceHelper.loadSingle("bos_user", "id,name,usertypes", new QFilter("id", "=", userId).toArray());
                if (userObject != null) {
                    userInfoMap = new HashMap<>();
                    buildUserInfo(userInfoMap, userObject);
                }
            }
            for (DynamicObject dynamicObject : baseBillDatas) {
                Map<String, Object> behaviorMap = buildBehaviorMap(dynamicObject, behavior, new Date(), null, ResManager.loadKDString("示例软件", "BehaviorSaveService_0", "eafc-base"));
                if (userInfoMap != null) {
                    behaviorMap.putAll(userInfoMap);
                }
                behaviors.add(behaviorMap);
            }
            saveBehavior(behaviors);
        } catch (Throwable e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Flattens one bill into a map keyed by log field names. The bill must have eafc_business set,
     * because its eafc_businesstype is read without a null check. arcorgId holds only the org's id
     * and is used as a lookup filter later; eafc_arcorg holds the whole org object that is written
     * to the log.
     */
    private static Map<String, Object> buildBehaviorMap(DynamicObject dynamicObject, String behavior, Date behaviorTime, String userName, String behaviorSource) {
        Map<String, Object> behaviorMap = new HashedMap();
        DynamicObject arcOrg = dynamicObject.getDynamicObject("eafc_arcorg");
        if (null != arcOrg) {
            behaviorMap.put("arcorgId", arcOrg.get("id"));
        }
        behaviorMap.put("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
        behaviorMap.put("eafc_behavior_time", behaviorTime);
        behaviorMap.put("eafc_book_type", dynamicObject.get("eafc_book_type"));
        behaviorMap.put("eafc_business", dynamicObject.get("eafc_business"));
        DynamicObject businessTypeObj = dynamicObject.getDynamicObject("eafc_business");
        int businessTypeCode = businessTypeObj.getInt("eafc_businesstype");
        // 业务类型99时单据唯一标识取暂存单号
        if (99 == businessTypeCode) {
            behaviorMap.put("eafc_bill_uniqueid", dynamicObject.get("serial_no"));
        } else {
            behaviorMap.put("eafc_bill_uniqueid", dynamicObject.get("eafc_uniqueid"));
        }

        behaviorMap.put("eafc_bill_relationid", dynamicObject.get("id"));
        behaviorMap.put("eafc_file_code", dynamicObject.get("eafc_file_code"));
        behaviorMap.put("eafc_file_sign", dynamicObject.get("eafc_file_sign"));
        // 按行为确定数据状态，其余行为沿用单据数据状态
        if (FpyBehaviorLogConstant.Behavior.VAR_0.getValue().equals(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_9.getValue());
        } else if (FpyBehaviorLogConstant.Behavior.VAR_2.getValue().equals(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_2.getValue());
        } else if (FIRST_BEHAVIOR_LIST.contains(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_1.getValue());
        } else if (SECOND_BEHAVIOR_LIST.contains(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_13.getValue());
        } else if (THIRD_BEHAVIOR_LIST.contains(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_14.getValue());
        } else {
            behaviorMap.put("eafc_data_stauts", dynamicObject.get("eafc_data_stauts"));
        }

        behaviorMap.put("eafc_behavior", behavior);

        behaviorMap.put("eafc_behavior_source", behaviorSource);//行为来源

        // When no name is given, the key is left out, so a later putAll of user fields can supply
        // it.
        if (userName != null) {
            behaviorMap.put("eafc_user_name", userName);
        }
        return behaviorMap;
    }

    /**
     * Fills the given map with the user's id under two keys, the localized name, the joined user
     * type names and the name of the main org. userTypes is used without a null check.
     */
    private static void buildUserInfo(Map<String, Object> behaviorMap, DynamicObject userObject) {
        behaviorMap.put("eafc_executor_user", userObject.get("id"));
        behaviorMap.put("eafc_userid", userObject.get("id"));
        // 操作账号名称
        OrmLocaleValue name = (OrmLocaleValue) userObject.get("name");
        if (null != name) {
            behaviorMap.put("eafc_user_name", name.getLocaleValue());
        }
        // 多选可能多个类型
        MulBasedataDynamicObjectCollection userTypes = (MulBasedataDynamicObjectCollection) userObject.get("usertypes");
        if (!userTypes.isEmpty()) {
            StringBuilder typeSb = new StringBuilder();
            for (DynamicObject userType : userTypes) {
                // Entries whose base data or its name is missing are skipped and add nothing to
                // the joined text.
                if (null != userType.getDynamicObject("fbasedataid") && null != userType.getDynamicObject("fbasedataid").get("name")) {
                    OrmLocaleValue nameTypeLv = (OrmLocaleValue) userType.getDynamicObject("fbasedataid").get("name");
                    behaviorMap.put("eafc_user_type", nameTypeLv.get("glValue"));
                    typeSb.append(nameTypeLv.getLocaleValue()).append(";");
                }
            }
            // Any accepted type appends at least a ";", so this branch then replaces the per-type
            // eafc_user_type value with the joined names. Removing the last separator turns "A;B;"
            // into "A;B". The value stored is the StringBuilder itself.
            if (StringUtils.isNotEmpty(typeSb)) {
                typeSb.deleteCharAt(typeSb.lastIndexOf(";"));
                behaviorMap.put("eafc_user_type", typeSb);
            }
        }
        // 操作人所属组织
        Long orgId = UserServiceHelper.getUserMainOrgId(userObject.getLong("id"));
        if (null != orgId && orgId != 0) {
            DynamicObject orgObject = BusinessDataServiceHelper.loadSingle("bos_org", "id,name,simplename",
                    new QFilter("id", "=", orgId).toArray());
            OrmLocaleValue nameOrg = (OrmLocaleValue) orgObject.get("name");
            if (!nameOrg.isEmpty()) {
                behaviorMap.put("eafc_user_org", nameOrg.getLocaleValue());
            }
        }
    }

    /**
     * 保存上游行为
     *
     * @param pkValue
     * @param entityName
     */
    public static void saveUpstreamBehavior(Object pkValue,String entityName) {
        // The record is loaded with all fields before the try block, so a failure while loading
        // reaches the caller. A missing record ends the call with nothing written.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pkValue, entityName);
        if(dynamicObject == null){
            return;
        }
        try{
            String creator = dynamicObject.getString("fpy_creator");
            Date createtime = dynamicObject.getDate("fpy_createtime");
            String modifier = dynamicObject.getString("fpy_modifier");
            Date modifytime = dynamicObject.getDate("fpy_modifytime");
            // accounter starts empty and postingDate null, so the posting entry can only be built
            // for eafc_voucher. Both audit variables are assigned in each branch.
            String accounter = "",auditing;
            Date postingDate = null,auditDate;
            // Vouchers keep their audit and posting data in eafc_ fields; other entities use
            // fpy_auditor and fpy_auditdate.
            if(entityName.equals("eafc_voucher")){
                auditing = dynamicObject.getString("eafc_auditing");
                auditDate = dynamicObject.getDate("eafc_audit_date");
                accounter = dynamicObject.getString("eafc_accounter");
                postingDate = dynamicObject.getDate("eafc_posting_date");
            }else{
                auditing = dynamicObject.getString("fpy_auditor");
                auditDate = dynamicObject.getDate("fpy_auditdate");
            }
            String register = dynamicObject.getString("eafc_register");
            Date registerTime = dynamicObject.getDate("eafc_register_time");
            List<Map<String, Object>> behaviors = new ArrayList<>();
            // The record's source system becomes the behavior source. When it is empty, the
            // private saveBehavior does not write it, so an existing row keeps its earlier source.
            String bahaviorSource = dynamicObject.getString("eafc_source_system");
            // Each entry needs both a non-empty person and a time. A voucher with accounter,
            // posting date, creator and create time gives two entries: VAR_11 first, then VAR_8.
            // These maps get no user fields, so saveUserInfo skips them and eafc_executor_user is
            // written as null.
            if(entityName.equals("eafc_voucher") && StringUtils.isNotEmpty(accounter) && postingDate != null){
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_11.getValue(), postingDate, accounter,bahaviorSource));
            }
            if(StringUtils.isNotEmpty(creator) && createtime != null){
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_8.getValue(), createtime, creator, bahaviorSource));
            }

            if(StringUtils.isNotEmpty(modifier) && modifytime != null){
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_9.getValue(), modifytime, modifier, bahaviorSource));
            }

            if(StringUtils.isNotEmpty(auditing) && auditDate != null){
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_10.getValue(), auditDate, auditing, bahaviorSource));
            }

            if(StringUtils.isNotEmpty(register) && registerTime != null){
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_12.getValue(), registerTime, register, bahaviorSource));
            }

            if(CollectionUtils.isNotEmpty(behaviors)){
                saveBehavior(behaviors);
            }
        }catch (Exception e){
            // Unlike the other public methods, this one logs the full exception and catches only
            // Exception.
            logger.error("saveUpstreamBehavior save error", e);
        }
    }

    /**
     * For an entry with status DataStauts.VAR_9, every log row with that bill relation id is
     * deleted, for any org or behavior. Other entries are matched on org id, behavior and relation
     * id. A missing row is created and queued for save. A found row is queued for update unless
     * the behavior is VAR_1 or VAR_2; in that case its fields are set but it is never written.
     * Deletes run at once inside the loop, while saves and updates run after it.
     */
    private static void saveBehavior(List<Map<String, Object>> behaviors) {
        List<DynamicObject> saveBehaviors = new ArrayList<>();
        List<DynamicObject> updateBehaviors = new ArrayList<>();
        for (int i = 0; i < behaviors.size(); i++) {
            Map<String, Object> behavior = behaviors.get(i);
            if (FpyBehaviorLogConstant.DataStauts.VAR_9.getValue().equals(behavior.get("eafc_data_stauts"))) {
                QFilter idFilter = new QFilter("eafc_bill_relationid", "=", behavior.get("eafc_bill_relationid"));
                DeleteServiceHelper.delete("fpy_behavior_log", new QFilter[]{idFilter});
            } else {
                QFilter orgFilter = new QFilter("eafc_arcorg", "=", behavior.get("arcorgId"));
                QFilter behaviorFilter = new QFilter("eafc_behavior", "=", behavior.get("eafc_behavior"));
                QFilter qFilter = new QFilter("eafc_bill_relationid", "=", behavior.get("eafc_bill_relationid"));
                // Two entries in one call with the same org, behavior and bill both miss this
                // lookup, because nothing is saved until the loop ends, so each creates a new row.
                DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("fpy_behavior_log",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,eafc_business," +
                                "eafc_bill_uniqueid,eafc_bill_relationid,eafc_file_code,eafc_file_sign,eafc_data_stauts,"
                                + "eafc_behavior,eafc_behavior_time,eafc_executor_user,eafc_executor_arcorg,eafc_behavior_source,eafc_userid,eafc_user_name,eafc_user_org, description, bsidentifier, behaviorbasis, userposition",
                        new QFilter[]{orgFilter, behaviorFilter, qFilter});
                if (dynamicObject == null) {
                    dynamicObject = BusinessDataServiceHelper.newDynamicObject("fpy_behavior_log");
                    saveBehaviors.add(dynamicObject);
                } else if (!FpyBehaviorLogConstant.Behavior.VAR_1.getValue().equals(behavior.get("eafc_behavior"))
                        && !FpyBehaviorLogConstant.Behavior.VAR_2.getValue().equals(behavior.get("eafc_behavior"))) {
                    updateBehaviors.add(dynamicObject);
                }
                dynamicObject.set("eafc_arcorg", behavior.get("eafc_arcorg"));
                dynamicObject.set("eafc_behavior_time", behavior.get("eafc_behavior_time"));
                dynamicObject.set("eafc_book_type", behavior.get("eafc_book_type"));
                dynamicObject.set("eafc_business", behavior.get("eafc_business"));
                dynamicObject.set("eafc_bill_uniqueid", behavior.get("eafc_bill_uniqueid"));
                dynamicObject.set("eafc_bill_relationid", behavior.get("eafc_bill_relationid"));
                dynamicObject.set("eafc_file_code", behavior.get("eafc_file_code"));
                dynamicObject.set("eafc_file_sign", behavior.get("eafc_file_sign"));
                dynamicObject.set("eafc_data_stauts", behavior.get("eafc_data_stauts"));
                dynamicObject.set("eafc_behavior", behavior.get("eafc_behavior"));
                // The source is set only when StringUtil.isNotEmpty accepts it, so an updated row
                // keeps its earlier source.
                if (StringUtil.isNotEmpty(behavior.get("eafc_behavior_source"))) {
                    dynamicObject.set("eafc_behavior_source", behavior.get("eafc_behavior_source"));
                }
                // The user fields are copied even when absent from the map, so on update they are
                // overwritten with null.
                dynamicObject.set("eafc_executor_user", behavior.get("eafc_executor_user"));
                dynamicObject.set("eafc_userid", behavior.get("eafc_userid"));
                dynamicObject.set("eafc_user_name", behavior.get("eafc_user_name"));
                dynamicObject.set("eafc_user_org", behavior.get("eafc_user_org"));
                //保存用户信息数据
                saveUserInfo(behavior);
            }
        }
        // New objects go through save and loaded ones through update, which is why the two lists
        // are kept apart.
        if (saveBehaviors.size() > 0) {
            SaveServiceHelper.save(saveBehaviors.toArray(new DynamicObject[0]));
        }
        if (updateBehaviors.size() > 0) {
            SaveServiceHelper.update(updateBehaviors.toArray(new DynamicObject[0]));
        }
    }

    /**
     * Adds the user to "fpy_org_user" the first time that id is seen. Existing entries are not
     * changed, so a later name or org change is not copied. Entries without eafc_userid, such as
     * upstream entries or ones with no valid operator, return at once.
     */
    private static void saveUserInfo(Map<String, Object> behavior) {
        Object userId = behavior.get("eafc_userid");
        if (userId == null) {
            return;
        }
        DynamicObject userObject = BusinessDataServiceHelper.loadSingle("fpy_org_user",
                "id", new QFilter("eafc_userid", "=", behavior.get("eafc_userid")+"").toArray());
        if (null == userObject) {
            // 新增人员
            DynamicObject userNew = BusinessDataServiceHelper.newDynamicObject("fpy_org_user");
            userNew.set("eafc_userid", behavior.get("eafc_userid"));
            userNew.set("eafc_user_name", behavior.get("eafc_user_name"));
            userNew.set("eafc_user_type", behavior.get("eafc_user_type"));
            userNew.set("eafc_user_org", behavior.get("eafc_user_org"));
            SaveServiceHelper.save(new DynamicObject[] {userNew});
        }
    }

    public static void deleteBehavior(DynamicObject[] deleteFile, String behavior) {
        try {
            // Each bill's id is matched against eafc_bill_relationid. Only rows with that relation
            // id and the given behavior are deleted, and rows with other behaviors for the same
            // bill are kept.
            List<Long> deleteBillIds = Arrays.stream(deleteFile).map(item -> item.getLong("id")).collect(Collectors.toList());
            QFilter idQf = new QFilter("eafc_bill_relationid", "in", deleteBillIds);
            QFilter behaviorFilter = new QFilter("eafc_behavior", "=", behavior);
            DeleteServiceHelper.delete("fpy_behavior_log", new QFilter[] {idQf, behaviorFilter});
        } catch (Throwable e) {
            // Any Throwable, including a null array or element, is caught and only its message
            // logged.
            logger.error(e.getMessage());
        }
    }

}
