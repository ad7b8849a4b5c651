/*
 * Runs one-off repair jobs over archive data from the toolbar buttons of a maintenance form. The
 * jobs fill archive organisations and their general-org links, sync base bills, periods and file
 * signs, fill borrow application snapshots, invoice sub-tables and voucher flags, manage the
 * archive request queues held in the cache, and move stored files. itemClick sends each button to
 * its job; broad changes first open a confirm dialog, and the callback id routes the real work
 * through confirmCallBack. Bulk jobs load ids once, then DataPagerExecHelper hands pages of 1000
 * or 10000 ids to an anonymous handler that loads, edits and saves each page. Two repairs append
 * their progress to the eafc_log field.
 */
package kd.eafc.base.formplugin;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.aruse.EafcAruseBorrowApplyConstant;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.bos.CommonConst;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.perm.PermGeneralDto;
import kd.eafc.common.enums.InputInvoiceTypeEnum;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;
import kd.eafc.common.util.formshow.BorrowApplyViewUtil;

import org.apache.commons.lang.StringUtils;

/**
 * The only state this plugin keeps besides its view is arcOrgMap. Each repair runs inside the
 * click or confirm handler that starts it, with no background job, so a long pass holds that
 * handler until it ends.
 */
public class DataRepairFormPlugin extends AbstractFormPlugin {
    private static final Log log = LogFactory.getLog(DataRepairFormPlugin.class);
    /**
     * Toolbar item keys. itemClick compares most of them as literal strings and only
     * EAFC_AUTO_BRING_ARCORG_PARENT_KEY through the constant, so renaming a button means editing
     * the literal in its branch as well as these values.
     */
    private static final String EAFC_REQUIRE_ALL_DATA_KEY = "eafc_require_all_data";
    private static final String EAFC_GENERBRINGBYARCNUM_KEY = "eafc_generbringbyarcnum";
    private static final String EAFC_REQUIRE_DATA_KEY = "eafc_require_data";
    private static final String EAFC_AUTO_BRING_GENERAL_KEY = "eafc_auto_bring_general";
    private static final String EAFC_AUTO_BRING_ARCORG_PARENT_KEY = "eafc_bringarcorgparent";
    /**
     * Callback ids given to ConfirmCallBackListener in itemClick and matched again in
     * confirmCallBack. The string values, not the constant names, link a dialog to its handler.
     * Each value must stay distinct from the others this form uses, including the literal ids
     * repairSourceSys and repairVolumeNo.
     */
    private static final String EAFC_REQUIRE_ALL_DATA_CONFIRM_BACK = "EAFC_REQUIRE_ALL_DATA_CONFIRM_BACK";
    private static final String EAFC_DELETE_ALL_DATA_CONFIRM_BACK = "EAFC_DELETE_ALL_DATA_CONFIRM_BACK";
    private static final String EAFC_REQUIRE_DATA_CONFIRM_BACK = "EAFC_REQUIRE_DATA_CONFIRM_BACK";
    private static final String EAFC_AUTO_BRING_GENERAL_CONFIRM_BACK = "EAFC_REQUIRE_GENERAL_CONFIRM_BACK";
    /**
     * Distributed lock key taken in confirmCallBack around requireAllData, so a second
     * confirmation waits until the pass that is running releases it.
     */
    private static final String EAFC_ORGLISTPLUGIN_REQUIRE_ALL_DATA_LOCK = "EAFC_USERGROUP_USER_SYNC_USER_LOCK:";
    /**
     * Archive org records keyed by business org id. requireBaseData, requireOtherData,
     * requireOtherDataEntry and getOrAddArcOrg share it during one requireAllData run. initArcOrg
     * replaces it only when tk_eafc_base_bill has at least one org; otherwise entries from earlier
     * calls on this instance remain. requireAllDataGeneralData and requireArcOrgBringGeneralData
     * use a local map of the same name instead.
     */
    private Map<Object, DynamicObject> arcOrgMap = new HashMap<>();

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
    }
    @Override
    public void registerListener(EventObject e) {
        // Subscribes this plugin to item clicks on all three toolbars so each button reaches
        // itemClick.
        super.registerListener(e);
        Toolbar toolbarAp = this.getControl("eafc_toolbarap");
        toolbarAp.addItemClickListener(this);
        Toolbar toolbar2Ap = this.getControl("eafc_toolbarap2");
        toolbar2Ap.addItemClickListener(this);
        Toolbar toolbar3Ap = this.getControl("fpy_toolbarap");
        toolbar3Ap.addItemClickListener(this);
    }
    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        // Each toolbar key maps to one branch. Keys that change data broadly open a confirm dialog
        // and stop, leaving the work to confirmCallBack. repairSourceSys and repairVolumeNo are
        // first called with false, which only counts records and opens their own confirm. The
        // remaining branches do their work at once, with no prompt.
        String itemKey = evt.getItemKey();
        if("eafc_repair_source_sys".equals(itemKey)){
            this.repairSourceSys(false);
        }else if("eafc_repair_volume".equals(itemKey)){
            this.repairVolumeNo(false);
        }else if("eafc_require_data".equals(itemKey)){ //修复档案全宗
            ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_REQUIRE_DATA_CONFIRM_BACK, this);
            getView().showConfirm(ResManager.loadKDString("该操作会根据数据的归档组织带出全宗,是否继续该操作?", "DataRepairFormPlugin_0", "eafc-base"), MessageBoxOptions.OKCancel, listener);
        }else if("eafc_auto_bring_general".equals(itemKey)){ //修复归档组织全宗
            ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_AUTO_BRING_GENERAL_CONFIRM_BACK, this);
            getView().showConfirm(ResManager.loadKDString("该操作会更新归档组织列表的所属全宗,是否继续该操作?", "DataRepairFormPlugin_1", "eafc-base"), MessageBoxOptions.OKCancel, listener);
        }else if("eafc_require_all_data".equals(itemKey)){
            ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_REQUIRE_ALL_DATA_CONFIRM_BACK, this);
            getView().showConfirm(ResManager.loadKDString("该操作会更新档案系统下所有无归档组织的数据,是否继续该操作?", "DataRepairFormPlugin_2", "eafc-base"), MessageBoxOptions.OKCancel, listener);
        }else if("eafc_delete_org".equals(itemKey)){
            ConfirmCallBackListener listener = new ConfirmCallBackListener(EAFC_DELETE_ALL_DATA_CONFIRM_BACK, this);
            getView().showConfirm(ResManager.loadKDString("该操作会删除档案系统下所有全宗的数据,是否继续该操作?", "DataRepairFormPlugin_3", "eafc-base"), MessageBoxOptions.OKCancel, listener);
        }else if(EAFC_AUTO_BRING_ARCORG_PARENT_KEY.equals(itemKey)){
            // Loads at most 100000 archive org ids with an empty filter. It then rewrites
            // fpy_parent_arcorg for each page of 1000 from the parent map that EafcOrgUtil builds
            // for those ids.
            List<Long> primaryKeys = CollectionUtil.convertToLongList(QueryServiceHelper.queryPrimaryKeys("eafc_arc_org", new QFilter[]{}, "id", 100000));
            DataPagerExecHelper<Long> dataHelper = new DataPagerExecHelper<>(primaryKeys, 1000,new HashMap<>());
            dataHelper.execProvidePager( new IDataPagerExec<Long>() {
                @Override
                public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                    DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org", "id,fpy_parent_arcorg", new QFilter[]{new QFilter("id", QCP.in,pageList)});
                    if(load == null || load.length <= 0){
                        return;
                    }
                    // Parent ids are looked up per page. A missing or zero parent becomes an
                    // explicit 0L, so a record with no parent is reset instead of keeping its
                    // earlier value. Every loaded record is saved, whether it changed or not.
                    Map<Long, Long> parentIdMap = EafcOrgUtil.getParentIdMap(pageList);
                    List<DynamicObject> retObj = new ArrayList<>();
                    Arrays.stream(load).forEach(item->{
                        Long arcOrgId = item.getLong("id");
                        Long parentId = parentIdMap.get(arcOrgId);
                        if(parentId == null || parentId == 0){
                            item.set("fpy_parent_arcorg", 0L);
                        }else{
                            item.set("fpy_parent_arcorg", parentId);
                        }
                        retObj.add(item);
                    });
                    if(!retObj.isEmpty()){
                        SaveServiceHelper.save(retObj.toArray(new DynamicObject[0]));
                    }

                }
            });

        }else if("eafc_repair_period".equals(itemKey)){
            repairPeriod();
        }else if("eafc_arcorg_req_longnum".equals(itemKey)){
            repairArcOrgReqLongNum();
        }else if("eafc_generbringbyarcnum".equals(itemKey)){
            // Copies the archive number into the general number for type VAR_2 archive orgs. The
            // query keeps rows whose general number is not null, and the loop then takes only
            // those where it is blank while eafc_arcnumber is not. The type check repeats the
            // filter.
            DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org", "id,eafc_arcnumber,eafc_general_num,eafc_type", new QFilter("eafc_type", QCP.equals,EafcArcOrgConstant.Type.VAR_2.getValue())
                    .and("eafc_general_num",QCP.is_notnull,"").toArray());
            List<DynamicObject> updateList = new ArrayList<>();
            if(load != null && load.length > 0){
                for (DynamicObject dyObj : load) {
                    String generalNum = dyObj.getString("eafc_general_num");
                    String arcnumber = dyObj.getString("eafc_arcnumber");
                    if(StringUtil.isBlank(generalNum) && StringUtil.isNotBlank(arcnumber)
                            && EafcArcOrgConstant.Type.VAR_2.getValue().equals(dyObj.getString("eafc_type"))){
                        dyObj.set("eafc_general_num", arcnumber);
                        updateList.add(dyObj);
                    }
                }
                // Runs only when the query returned rows. The notification below reports
                // updateList.size(), so when nothing qualifies it shows zero and no save runs.
                SaveServiceHelper.update(updateList.toArray(new DynamicObject[0]));
            }
            getView().showSuccessNotification(ResManager.loadKDString("更新了 ","DataRepairFormPlugin_4","eafc-base")+ updateList.size() + ResManager.loadKDString(" 条数据","DataRepairFormPlugin_5","eafc-base"));
        }else if("fpy_repair_tradedate".equals(itemKey)){
            repairBankTradeDate();
        }else if("fpy_repair_filesign".equals(itemKey)){
            repairFileSign();
        }else if("fpy_repair_logdesc".equals(itemKey)){
            repairLogDesc();
        }else if("fpy_repair_invoiceorg".equals(itemKey)){
            repairInvoiceOrg();
        }else if("fpy_repair_catemanager".equals(itemKey)){
            repairCateManager();
        }else if("fpy_repair_history_aruse".equals(itemKey)){
            repairHistoryAruse();
        }else if("fpy_repair_his_isvoucher".equals(itemKey)){
            repairHisVoucherRelation();
        }else if("fpy_view_all_cache".equals(itemKey)){
            viewAllCache();
        }else if("fpy_clean_all_cache".equals(itemKey)){
            cleanAllCache();
        }else if("fpy_clean_cache".equals(itemKey)){
            cleanCache();
        }else if("fpy_add_cache".equals(itemKey)){
            addCache();
        }else if("fpy_remove_file".equals(itemKey)){
            removeFile();
        }
    }
    /**
     * Rebuilds the structure tree with EafcOrgUtil and writes the full id paths taken from it. The
     * org cache refresh runs after the paths are written.
     */
    private void repairArcOrgReqLongNum(){
        Map<String, TreeNode> arcTreeMap = EafcOrgUtil.queryEafcOrgStruct(true);
        EafcOrgUtil.updateStructFullIds(arcTreeMap);
        EafcOrgUtil.updateOrgCache();
    }
    /**
     * Loads the id, name and number of every archive org and sets each name to the value it
     * already holds. It then saves the whole array in one call, so each record goes through the
     * save path with its name field set.
     */
    private void repairArcOrgMulLang(){
        DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org", "id,name,number", new QFilter[]{});
        for (DynamicObject obj : load) {
            String name = obj.getString("name");
            obj.set("name", name);
        }
        SaveServiceHelper.save(load);
    }
    // 处理全部数据的全宗
    public void requireAllDataGeneralData(){
        // Loads all archive orgs keyed by id into a local map that hides the arcOrgMap field. It
        // uses that map first for base bills and then for five other forms. Each pass is separate,
        // so if one fails, only the forms before it have been updated.
        Map<Object, DynamicObject> arcOrgMap = QueryUtil.loadToMap(new QFilter[]{}, "eafc_arc_org", "id,eafc_type,eafc_general_org,eafc_general_num,eafc_arcnumber");
        this.requireGeneralBaseData(arcOrgMap);
        this.requireGeneralOtherData("eafc_invoice", arcOrgMap);
        this.requireGeneralOtherData("eafc_volume", arcOrgMap);
        this.requireGeneralOtherData("eafc_archive_log", arcOrgMap);
        this.requireGeneralOtherData("eafc_archive_detail_log", arcOrgMap);
        this.requireGeneralOtherData("eafc_voucher_soft_box", arcOrgMap);
    }
    /**
     * Sets eafc_general_org on every record of formId that has an archive org, paging ids 1000 at
     * a time and saving each page with SaveServiceHelper.save. It works only from the map passed
     * in, so the caller decides which archive orgs count as known.
     */
    private void requireGeneralOtherData(String formId,Map<Object, DynamicObject> arcOrgMap){
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(formId);
        DynamicProperty arcOrgProp = dataEntityType.getProperty("eafc_arcorg");
        DynamicProperty generalProp = dataEntityType.getProperty("eafc_general_org");
        // Skips forms that have neither field. A form with just one of them still goes on, and the
        // load and set calls below name both fields.
        if(arcOrgProp == null && generalProp == null){
            return;
        }
        List<Object> baseBillIds = QueryUtil.queryId(formId, "id", new QFilter("eafc_arcorg", QCP.is_notnull, 0L).toArray());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(baseBillIds, 1000,new HashMap<>());
        dataHelper.execProvidePager( new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load(formId, "eafc_arcorg,eafc_general_org", new QFilter[]{new QFilter("id", QCP.in,pageList)});
                if(load == null || load.length <= 0){
                    return;
                }
                List<DynamicObject> retObj = new ArrayList<>();
                Arrays.stream(load).forEach(item->{
                    DynamicObject arcOrg = item.getDynamicObject("eafc_arcorg");
                    if(arcOrg == null){
                        return;
                    }
                    long arcOrgId = arcOrg.getLong("id");
                    // Resolution rule shared with requireGeneralBaseData. If the arc org is not in
                    // the map, the general org is cleared. If the arc org is of type VAR_2, the
                    // record points at the arc org itself. For any other type, the record inherits
                    // the arc org's own eafc_general_org, which may be empty. Example: org X of
                    // type VAR_1 whose general org is G gives the record G.
                    DynamicObject tmpArcOrg = arcOrgMap.get(arcOrgId);
                    if(tmpArcOrg == null){
                        item.set("eafc_general_org", null);
                    }else{
                        if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(tmpArcOrg.getString("eafc_type"))){
                            item.set("eafc_general_org", tmpArcOrg);
                        }else{
                            DynamicObject generalOrg = tmpArcOrg.getDynamicObject("eafc_general_org");
                            item.set("eafc_general_org",generalOrg);
                        }
                    }
                    retObj.add(item);

                });
                if(!retObj.isEmpty()){
                    SaveServiceHelper.save(retObj.toArray(new DynamicObject[0]));
                }
            }
        });
    }
    /**
     * Applies the same general-org rule as requireGeneralOtherData to eafc_base_bill. Rows with no
     * archive org or no business are left out. Changed rows are written through
     * VolumeUtil.syncBaseBillData rather than a plain save.
     */
    private void requireGeneralBaseData(Map<Object, DynamicObject> arcOrgMap){
        List<Object> baseBillIds = QueryUtil.queryId("eafc_base_bill", "id", new QFilter("eafc_arcorg", QCP.is_notnull, 0L).toArray());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(baseBillIds, 1000,new HashMap<>());
        dataHelper.execProvidePager( new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                // The column list matches the one repairVolumeNo and repairSourceSys load before
                // calling VolumeUtil.syncBaseBillData, plus the two org fields changed here. A
                // column removed from this list is no longer present on the objects that get
                // synced.
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_base_bill", "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_arcorg,eafc_general_org", new QFilter[]{new QFilter("id", QCP.in,pageList)});
                if(load == null || load.length <= 0){
                    return;
                }
                List<DynamicObject> retObj = new ArrayList<>();
                Arrays.stream(load).forEach(item->{
                    DynamicObject arcOrg = item.getDynamicObject("eafc_arcorg");
                    DynamicObject business = item.getDynamicObject("eafc_business");
                    if(arcOrg == null || business == null){
                        return;
                    }
                    long arcOrgId = arcOrg.getLong("id");
                    DynamicObject tmpArcOrg = arcOrgMap.get(arcOrgId);
                    if(tmpArcOrg == null){
                        item.set("eafc_general_org", null);
                    }else{
                        if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(tmpArcOrg.getString("eafc_type"))){
                            item.set("eafc_general_org", tmpArcOrg);
                        }else{
                            DynamicObject generalOrg = tmpArcOrg.getDynamicObject("eafc_general_org");
                            item.set("eafc_general_org",generalOrg);
                        }
                    }
                    retObj.add(item);

                });
                if(!retObj.isEmpty()){
                    VolumeUtil.syncBaseBillData(retObj);
                }
            }
        });
    }
    // 修复老数据全部数据的归档组织所属全宗
    public void requireArcOrgBringGeneralData(){
        // 查询数据的总全宗
        String allGeneralString = CacheHelper.get(CacheDbEnum.EAFC, "eafc_all_general_org_cache_new");
        // Rebuilds each archive org's link to its general org. General org ids come from the
        // cache, and structure paths from tk_eafc_org_structure feed PermGeneralDto page by page.
        // The resulting org-to-general map is applied to every loaded archive org, and all of them
        // are then saved in one call.
        List<Long> generalOrgIdList = new ArrayList<>();
        // A blank cache entry is refilled through EafcOrgUtil.getGeneralOrgAndUpdateCache. If that
        // also returns blank text, the id list stays empty.
        if(StringUtil.isBlank(allGeneralString)){
            allGeneralString = EafcOrgUtil.getGeneralOrgAndUpdateCache();
        }
        if(StringUtil.isNotBlank(allGeneralString)){
            // The cached text holds comma-separated ids, so "11,22" gives [11, 22]. A piece that
            // is not a number makes Long.parseLong throw NumberFormatException, which ends the
            // repair.
            generalOrgIdList.addAll(Arrays.stream(allGeneralString.split(",")).map(Long::parseLong).collect(Collectors.toList()));
        }
        PermGeneralDto generalDto = new PermGeneralDto(generalOrgIdList);
        String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();
        // Local map of all archive orgs by id. Its keys drive the paging below, and its values are
        // both the records that get updated and the source for resolving general org ids.
        Map<Object, DynamicObject> arcOrgMap = QueryUtil.loadToMap(new QFilter[]{}, "eafc_arc_org", "id,eafc_type,eafc_general_org,eafc_general_num,eafc_arcnumber");
        // 根据父全宗生成所属全宗关联关系
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(CollectionUtil.convertToLongList(arcOrgMap.keySet()), 1000,new HashMap<>());
        execHelper.execProvidePager( new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                if(pageList.isEmpty()){
                    return;
                }
                Long[] arcOrgIds = pageList.toArray(new Long[0]);
                // The SQL joins each structure row to its org and keeps only orgs whose
                // fk_eafc_type is '1'. Only those orgs get a full id path in this page's result.
                StringBuilder sql = new StringBuilder("select stru.fk_eafc_arcorg as fk_eafc_arcorg,stru.fk_eafc_fullfid as fk_eafc_fullfid from tk_eafc_org_structure stru left join tk_eafc_orga orga on stru.fk_eafc_arcorg = orga.fid where orga.fk_eafc_type = '1' and orga.fid in (");
                // Adds one placeholder per id, with a comma after all but the last. A page of
                // three ids gives "?, ?, ?", which matches the arcOrgIds array passed as the
                // parameters.
                for (int i = 0; i < pageList.size(); i++) {
                    sql.append("?");
                    if(i < arcOrgIds.length - 1){
                        sql.append(", ");
                    }
                }
                sql.append(")");
                // Runs on the route of EafcBaseBillConstant.DT. Rows with a blank path are
                // skipped. If an org has several structure rows, the last one read wins.
                Map<Long, List<Long>> fullIdMap = DB.query(new DBRoute(routeKey), sql.toString(), arcOrgIds, rs -> {
                    Map<Long, List<Long>> ret = new HashMap<>();
                    while (rs.next()) {
                        String fullFid = rs.getString("fk_eafc_fullfid");
                        long arcOrgId = rs.getLong("fk_eafc_arcorg");
                        if(StringUtil.isNotBlank(fullFid)){
                            // The full path is split on "!", so "100!200!300" becomes [100, 200,
                            // 300] in stored order.
                            String[] split = fullFid.split("!");
                            ret.put(arcOrgId, CollectionUtil.convertToLongList(split));
                        }
                    }
                    return ret;
                });
                // generalDto collects results across pages. getJgRelGeneralMap below is read only
                // after buildGeneral has received every page.
                generalDto.buildGeneral(fullIdMap);
            }
        });
        Map<Long, Long> jgRelGeneralMap = generalDto.getJgRelGeneralMap();

        Collection<DynamicObject> arcOrgList = arcOrgMap.values();
        for (DynamicObject arcOrg : arcOrgList) {
            long arcOrgId = arcOrg.getLong("id");
            String type = arcOrg.getString("eafc_type");
            // Type VAR_1 orgs take their general org from the built map, resolved back to a record
            // through the same local map; a missing or zero id leaves the current value in place.
            // Every other type copies eafc_arcnumber into eafc_general_num.
            if(EafcArcOrgConstant.Type.VAR_1.getValue().equals(type)){
                Long generalId = jgRelGeneralMap.get(arcOrgId);
                if(generalId != null && generalId != 0){
                    DynamicObject tmpGeneralObj = arcOrgMap.get(generalId);
                    arcOrg.set("eafc_general_org", tmpGeneralObj);
                }
            }else{
                String arcNumber = arcOrg.getString("eafc_arcnumber");
                arcOrg.set("eafc_general_num", arcNumber);
            }
        }
        // Saves all archive orgs in one array, including those whose values did not change.
        SaveServiceHelper.save(arcOrgList.toArray(new DynamicObject[0]));
    }
    // 修复全部数据的归档组织
    public void requireArcOrgData(){
        // Maps each org id to the number of its eafc_general_archive_base record, skipping blank
        // numbers and zero ids. When two records share an org, the one read later replaces the
        // earlier one.
        DynamicObjectCollection baseBillCol = QueryServiceHelper.query("eafc_general_archive_base", "number,eafc_org.id", new QFilter[]{});
        Map<Long, String> archiveNumMap = new HashMap<>();
        for (int i = 0; i < baseBillCol.size(); i++) {
            DynamicObject baseObj = baseBillCol.get(i);
            String number = baseObj.getString("number");
            long orgId = baseObj.getLong("eafc_org.id");
            if(StringUtil.isNotBlank(number) && orgId != 0){
                archiveNumMap.put(orgId, number);
            }
        }
        QFilter[] filter = new QFilter[]{};
        // Loads every eafc_org record using the field list built for eafc_arc_org. It then
        // refreshes number and name from the linked eafc_orgfield org. The archive number is
        // overwritten only when the map above has a number for that org.
        DynamicObject[] arcObjs = BusinessDataServiceHelper.load("eafc_org", EafcUtil.getAllFieldSql("eafc_arc_org"), filter);
        if(arcObjs != null && arcObjs.length > 0){
            Arrays.stream(arcObjs).forEach(item->{
                item.getString("number");
                String oldNumber = archiveNumMap.get(item.getLong("eafc_orgfield.id"));
                if(StringUtils.isNotBlank(oldNumber)){
                    item.set("number",item.getString("eafc_orgfield.number"));
                    item.set("name",item.getString("eafc_orgfield.name"));
                    item.set("eafc_arcnumber", oldNumber);
                }else{
                    item.set("number",item.getString("eafc_orgfield.number"));
                    item.set("name",item.getString("eafc_orgfield.name"));
                }
                String arcNumber = item.getString("eafc_arcnumber");
                String type = item.getString("eafc_type");
                // Type VAR_2 orgs that still have no archive number get one from
                // EafcOrgUtil.getEafcOrgNum, which is called with a new empty set for each record.
                if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(type) && StringUtil.isBlank(arcNumber)){
                    //全宗，生成全宗号
                    item.set("eafc_arcnumber", EafcOrgUtil.getEafcOrgNum(new HashSet<>()));
                }

            });
            // Writes the records with update rather than save. The org structure is rebuilt after
            // the records are stored, and the rebuild also runs when nothing was loaded.
            SaveServiceHelper.update(arcObjs);
        }

        EafcOrgUtil.updateEafcOrgStructRequire();
    }
    /**
     * 修改卷册编号
     */
    private void repairVolumeNo(boolean isUpdate){
        // 查找基表数据
        DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill",
                "id," +
                        "eafc_data_stauts," +
                        "eafc_file_status," +
                        "eafc_file_code," +
                        "eafc_check_result," +
                        "eafc_inspect_status," +
                        "eafc_business," +
                        "eafc_volume_relationid," +
                        "eafc_volume," +
                        "eafc_remove_symbol," +
                        "eafc_remove_reason," +
                        "eafc_sign_status," +
                        "eafc_entity_status",
                new QFilter("eafc_business.number", QCP.not_in, "FP")
                        .and("eafc_business", QCP.is_notnull, 0L)
                        .and("eafc_business", QCP.not_equals, 0L)
                        .toArray());
        // 根据卷册分组
        Map<Long, List<DynamicObject>> baseBillGroup = Arrays.stream(baseBillDyObjs).collect(Collectors.groupingBy(item -> item.getLong("eafc_volume_relationid")));

        // Two-phase repair. With isUpdate false it only logs how many non-FP base bills with a
        // business exist, then asks for confirmation under callback id repairVolumeNo.
        // confirmCallBack then calls it again with true, which reloads the records and writes
        // eafc_volume. Any Throwable is appended to eafc_log, the transaction is marked for
        // rollback and the error is rethrown.
        try (TXHandle txHandle = TX.required()) {
            try {
                StringBuffer msgSb = new StringBuffer();
                String msg = ResManager.loadKDString("共有","DataRepairFormPlugin_6","eafc-base") + baseBillDyObjs.length + ResManager.loadKDString("条需要调整的基表记录!","DataRepairFormPlugin_7","eafc-base");
                addLog(msg);
                msgSb.append(msg);
                if(isUpdate){
                    if(!baseBillGroup.isEmpty()){
                        // Loads the volume records once for all relation ids that group the bills.
                        // Each bill's eafc_volume takes its volume's eafc_eafc_volume value, and
                        // bills whose volume is not found get null.
                        Map<Long, DynamicObject> volumeNoMap = QueryUtil.loadToMapById(baseBillGroup.keySet().toArray(),"eafc_volume","eafc_eafc_volume");
                        baseBillGroup.entrySet().forEach(item->{
                            Long volumeId = item.getKey();
                            List<DynamicObject> baseBillValues = item.getValue();
                            DynamicObject volume = volumeNoMap.get(volumeId);
                            if(volume != null){
                                String volumeNo = volume.getString("eafc_eafc_volume");
                                baseBillValues.stream().forEach(val->{
                                    val.set("eafc_volume", volumeNo);
                                });
                            }else{
                                baseBillValues.stream().forEach(val->{
                                    val.set("eafc_volume", null);
                                });
                            }
                        });
                        // Syncs the whole loaded array, including the groups cleared above, and
                        // only when at least one group exists.
                        VolumeUtil.syncBaseBillData(baseBillDyObjs);
                    }
                    addLog(ResManager.loadKDString("操作完成","DataRepairFormPlugin_8","eafc-base"));
                }else{
                    // The prompt shows the count built into msg; nothing is written in this pass.
                    this.getView().showConfirm(msgSb.toString(), MessageBoxOptions.YesNo, new ConfirmCallBackListener("repairVolumeNo", this));
                }
            } catch (Throwable error) {
                addLog(EafcUtil.collectExceptionStackMsg(error));
                txHandle.markRollback();
                throw error;
            }
        }
    }

    /**
     * 来源系统，设置为：手工
     */
    private void repairSourceSys(boolean isUpdate){
        // Uses the same two-phase pattern as repairVolumeNo, but the loads run inside the
        // transaction. It counts base bills (non-FP, with a business) and invoices whose
        // eafc_source_system is "3", and writes both only in the confirmed pass.
        try (TXHandle txHandle = TX.required()) {
            try {
                StringBuffer msgSb = new StringBuffer();
                // 查找基表数据
                DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill",
                        "id," +
                                "eafc_data_stauts," +
                                "eafc_file_status," +
                                "eafc_file_code," +
                                "eafc_check_result," +
                                "eafc_inspect_status," +
                                "eafc_business," +
                                "eafc_volume_relationid," +
                                "eafc_volume," +
                                "eafc_remove_symbol," +
                                "eafc_remove_reason," +
                                "eafc_sign_status," +
                                "eafc_entity_status,eafc_source_system",
                        new QFilter("eafc_source_system", QCP.equals,"3")
                                .and("eafc_business.number",QCP.not_in, "FP")
                                .and("eafc_business", QCP.is_notnull, 0L)
                                .and("eafc_business", QCP.not_equals, 0L)
                                .toArray());
                String msg = ResManager.loadKDString("共有","DataRepairFormPlugin_6","eafc-base") + baseBillDyObjs.length + ResManager.loadKDString("条需要调整的基表手工的记录!","DataRepairFormPlugin_9","eafc-base");
                addLog(msg);
                msgSb.append(msg);
                Arrays.stream(baseBillDyObjs).forEach(item->{
                    // The new value is the text ResManager returns for DataRepairFormPlugin_10 in
                    // the current request, so the stored label follows the language of the user
                    // who confirms.
                    item.set("eafc_source_system", ResManager.loadKDString("手工","DataRepairFormPlugin_10","eafc-base"));
                });
                // 查找发票数据
                DynamicObject[] invoices = BusinessDataServiceHelper.load("eafc_invoice",
                        "eafc_source_system",
                        new QFilter("eafc_source_system", QCP.equals,"3")
                                .toArray());
                msg = ResManager.loadKDString("共有","DataRepairFormPlugin_6","eafc-base") + invoices.length + ResManager.loadKDString("条需要调整的发票手工的记录!","DataRepairFormPlugin_11","eafc-base");
                addLog(msg);
                msgSb.append(msg);
                Arrays.stream(invoices).forEach(item->{
                    item.set("eafc_source_system", ResManager.loadKDString("手工","DataRepairFormPlugin_10","eafc-base"));
                });
                // Base bills go through VolumeUtil.syncBaseBillData and invoices through
                // SaveServiceHelper.update. Each write is skipped when its array is empty.
                if(isUpdate){
                    if(baseBillDyObjs.length > 0){
                        VolumeUtil.syncBaseBillData(baseBillDyObjs);
                    }
                    if(invoices.length > 0){
                        SaveServiceHelper.update(invoices);
                    }
                    addLog(ResManager.loadKDString("操作完成","DataRepairFormPlugin_8","eafc-base"));
                }else{
                    this.getView().showConfirm(msgSb.toString(), MessageBoxOptions.YesNo, new ConfirmCallBackListener("repairSourceSys", this));
                }
            } catch (Throwable error) {
                addLog(EafcUtil.collectExceptionStackMsg(error));
                txHandle.markRollback();
                throw error;
            }
        }
    }


    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        // Routes dialog results by callback id. The two literal ids come from the counting passes
        // of repairSourceSys and repairVolumeNo; the constant ids come from itemClick. Any other
        // id, or any result other than Yes, does nothing.
        MessageBoxResult result = evt.getResult();
        String callBackId = evt.getCallBackId();
        if("repairSourceSys".equals(callBackId)){
            if(result.getValue() == MessageBoxResult.Yes.getValue()){
                repairSourceSys(true);
            }
        }else if("repairVolumeNo".equals(callBackId)){
            if(result.getValue() == MessageBoxResult.Yes.getValue()){
                repairVolumeNo(true);
            }
        }else if( EAFC_REQUIRE_ALL_DATA_CONFIRM_BACK.equals(callBackId)){
            if(MessageBoxResult.Yes.equals(result)){
                // The lock is created and closed by try-with-resources and also released in
                // finally. Only KDBizException is turned into a tip and logged; any other
                // exception from requireAllData propagates after the unlock.
                try (DLock lock = DLock.create(EAFC_ORGLISTPLUGIN_REQUIRE_ALL_DATA_LOCK)) {
                    lock.lock();
                    try {
                        // 修复数据到归档组织表
                        requireAllData();
                    } catch(KDBizException bizError){
                        this.getView().showTipNotification(ResManager.loadKDString("修复数据失败,详情看日志", "DataRepairFormPlugin_12","eafc-base"));
                        log.info(EafcUtil.collectExceptionStackMsg(bizError));
                    }finally {
                        lock.unlock();
                    }
                }
            }
        }else if( EAFC_DELETE_ALL_DATA_CONFIRM_BACK.equals(callBackId)){
            if(MessageBoxResult.Yes.equals(result)){
                // Deletes every archive org and every org structure record using empty filters; no
                // count or check runs before the calls.
                DeleteServiceHelper.delete("eafc_arc_org", new QFilter[]{});
                DeleteServiceHelper.delete("eafc_org_structure", new QFilter[]{});
                this.getView().showSuccessNotification(ResManager.loadKDString("删除完成", "DataRepairFormPlugin_13","eafc-base"));
            }
        }else if( EAFC_REQUIRE_DATA_CONFIRM_BACK.equals(callBackId)){ //修复档案全宗
            if(MessageBoxResult.Yes.equals(result)){
                this.requireAllDataGeneralData();
                this.getView().showSuccessNotification(ResManager.loadKDString("已修复数据的全宗", "DataRepairFormPlugin_14","eafc-base"));
            }
        }else if(EAFC_AUTO_BRING_GENERAL_CONFIRM_BACK.equals(callBackId)){ //修复归档组织全宗
            if(MessageBoxResult.Yes.equals(result)){
                this.requireArcOrgBringGeneralData();
                this.getView().showSuccessNotification(ResManager.loadKDString("已修复数据的全宗", "DataRepairFormPlugin_14","eafc-base"));
            }
        }
    }

    /**
     * Appends a line to the eafc_log field by reading its current value and writing it back with a
     * newline before msg, so repeated calls build a running log in the view.
     */
    private void addLog(String msg){
        getModel().setValue("eafc_log", getModel().getValue("eafc_log") + "\n" + msg);
    }
    // 修复全部数据到归档组织表
    public void requireAllData(){
        // initArcOrg must run first because it fills arcOrgMap. requireBaseData only reads that
        // map, so base bills whose org was missing from the preload are skipped. The
        // requireOtherData calls that follow can add missing orgs through getOrAddArcOrg. Each
        // call names the form and the field that holds its business org.
        this.initArcOrg();
        this.requireBaseData();
        this.requireOtherData("eafc_invoice", "eafc_org");
        this.requireOtherData("eafc_volume", "eafc_org");
        this.requireOtherData("eafc_arc_record_vol_log", "eafc_org");
        this.requireOtherData("eafc_arc_record_bil_log", "eafc_org");
        this.requireOtherData("eafc_record_save", "eafc_org");
        this.requireOtherData("eafc_voucher_soft_box", "eafc_org");
        this.requireOtherData("eafc_autovolume_scheme", "org");
        this.requireOtherData("eafc_store_config_base", "useorg");
        this.requireOtherData("eafc_archive_log", "org");
        this.requireOtherData("eafc_archive_detail_log", "org");
        this.requireOtherData("eafc_archive_info", "eafc_org");
        this.requireOtherData("eafc_inspect_schema", "createorg");
        this.requireOtherData("eafc_im_project_exec_log", "eafc_org");
        this.requireOtherData("eafc_im_proj_exec_sub_log", "eafc_org");
        this.requireOtherData("eafc_image_syn_log", "org");
        this.requireOtherData("eafc_aruse_borrow_apply", "org");
        // eafc_im_project keeps its org in an entry, so the entry variant sets eafc_arcorg on each
        // entry row.
        this.requireOtherDataEntry("eafc_im_project", "eafc_entryentity_org", "eafc_org");
        this.getView().showSuccessNotification(ResManager.loadKDString("修复完成", "DataRepairFormPlugin_15","eafc-base"));
    }
    /**
     * Sets eafc_arcorg on base bills from the org id in org, using arcOrgMap as initArcOrg filled
     * it. Rows with no business, or whose org is not in the map, are skipped.
     */
    private void requireBaseData(){
        List<Object> baseBillIds = QueryUtil.queryId("eafc_base_bill", "id", new QFilter("org", QCP.is_notnull, 0L).toArray());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(baseBillIds, 1000,new HashMap<>());
        dataHelper.execProvidePager( new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_base_bill", "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_arcorg,org", new QFilter[]{new QFilter("id", QCP.in,pageList)});
                if(load == null || load.length <= 0){
                    return;
                }
                List<DynamicObject> retObj = new ArrayList<>();
                Arrays.stream(load).forEach(item->{
                    long orgId = item.getLong("org.id");
                    DynamicObject arcOrg = arcOrgMap.get(orgId);
                    DynamicObject business = item.getDynamicObject("eafc_business");
                    if(arcOrg == null || business == null){
                        return;
                    }
                    item.set("eafc_arcorg", arcOrg);
                    retObj.add(item);

                });
                if(!retObj.isEmpty()){
                    // Changed rows go through VolumeUtil.syncBaseBillData, as in the other
                    // base-bill repairs.
                    VolumeUtil.syncBaseBillData(retObj);
                }
            }
        });
    }
    /**
     * Sets eafc_arcorg on every record of formId whose orgField is filled, paging ids 1000 at a
     * time. Rows whose org has no archive org are left out, and a page with no changes issues no
     * update.
     */
    private void requireOtherData(String formId, String orgField){
        List<Object> baseBillIds = QueryUtil.queryId(formId, "id", new QFilter(orgField, QCP.is_notnull, 0L).toArray());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(baseBillIds, 1000,new HashMap<>());
        dataHelper.execProvidePager( new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                // Only eafc_arcorg and orgField are loaded, for example "eafc_arcorg,useorg" for
                // eafc_store_config_base, so the objects passed to update carry just those fields.
                DynamicObject[] load = BusinessDataServiceHelper.load(formId, "eafc_arcorg,"+orgField, new QFilter[]{new QFilter("id", QCP.in,pageList)});
                if(load == null || load.length <= 0){
                    return;
                }
                List<DynamicObject> retObj = new ArrayList<>();
                Arrays.stream(load).forEach(item->{
                    long orgId = item.getLong(orgField+".id");
                    DynamicObject arcOrg = getOrAddArcOrg(orgId);
                    if(arcOrg != null){
                        item.set("eafc_arcorg", arcOrg);
                        retObj.add(item);
                    }
                });
                if(!retObj.isEmpty()){
                    SaveServiceHelper.update(retObj.toArray(new DynamicObject[0]));
                }
            }
        });
    }
    /**
     * Entry-level counterpart of requireOtherData. Ids come from records with at least one entry
     * org, and each entry row gets the archive org of its own org.
     */
    private void requireOtherDataEntry(String formId, String entryId, String orgField){
        List<Object> baseBillIds = QueryUtil.queryId(formId, "id", new QFilter(entryId+"."+orgField, QCP.is_notnull, 0L).toArray());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(baseBillIds, 1000,new HashMap<>());
        dataHelper.execProvidePager( new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                // Field paths are prefixed with the entry name. For eafc_im_project they are
                // eafc_entryentity_org.eafc_arcorg and eafc_entryentity_org.eafc_org.
                DynamicObject[] load = BusinessDataServiceHelper.load(formId, entryId+"."+ "eafc_arcorg" +","+ entryId+ "." + orgField, new QFilter[]{new QFilter("id", QCP.in,pageList)});
                if(load == null || load.length <= 0){
                    return;
                }
                List<DynamicObject> retObj = new ArrayList<>();
                Arrays.stream(load).forEach(item->{
                    DynamicObjectCollection collection = item.getDynamicObjectCollection(entryId);
                    collection.forEach(entryItem->{
                        long orgId = entryItem.getLong(orgField+".id");
                        DynamicObject arcOrg = getOrAddArcOrg(orgId);
                        if(arcOrg != null){
                            entryItem.set("eafc_arcorg", arcOrg);
                            retObj.add(item);
                        }
                    });
                });
                if(!retObj.isEmpty()){
                    SaveServiceHelper.update(retObj.toArray(new DynamicObject[0]));
                }
            }
        });
    }
    /**
     * Returns the archive org whose eafc_orgfield is orgId. It reads arcOrgMap first and otherwise
     * runs a query, caching the first result. An orgId of 0 returns null without a query.
     */
    private DynamicObject getOrAddArcOrg(Long orgId){
        if(orgId != 0){
            // HashMap.computeIfAbsent stores nothing when the function returns null, so an org
            // with no archive org is queried again on each later call for it.
            return arcOrgMap.computeIfAbsent(orgId, k->{
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org", EafcUtil.getAllFieldSql("eafc_org"), new QFilter("eafc_orgfield.id", QCP.equals, k).toArray());
                if(load == null || load.length <= 0){
                    return null;
                }
                return load[0];
            });
        }
        return null;
    }
    /**
     * Preloads arcOrgMap, keyed by eafc_orgfield.id, for each distinct non-zero FORGID in
     * tk_eafc_base_bill. The ids are read with a direct grouped query on CommonConst.eafcDb. When
     * there are no such ids, the map keeps what it already held.
     */
    private void initArcOrg(){
        List<Long> orgIds = DB.query(CommonConst.eafcDb, "select FORGID from tk_eafc_base_bill where FORGID <> 0 group by FORGID", rs ->{
            List<Long> ret = new ArrayList<Long>(10);
            while (rs.next()) {
                ret.add(rs.getLong("FORGID"));
            }
            return ret;
        });
        if(!orgIds.isEmpty()){
            arcOrgMap = QueryUtil.loadToMapIgnore(
                    new QFilter("eafc_orgfield.id", QCP.in, orgIds).toArray(),
                    "eafc_arc_org",
                    EafcUtil.getAllFieldSql("eafc_org"),
                    "eafc_orgfield.id");
        }
    }

    /**
     * Fills the text period eafc_period_new from the date eafc_period. It first handles base bills
     * with a period and a business, synced through VolumeUtil, then archive detail logs, which are
     * saved directly. Pages here hold 10000 ids.
     */
    private void repairPeriod() {
        QFilter fileFilter = new QFilter("eafc_period", QCP.not_equals, null)
                .and("eafc_business", QCP.not_equals, 0L);
        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill", fileFilter.toArray(), null, -1);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(fileIds, 10000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObject[] fileList = BusinessDataServiceHelper.load("eafc_base_bill",
                        "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_period,eafc_period_new",
                        new QFilter[]{new QFilter("id", QCP.in, idList)});
                String format;
                // zh_CN users get the pattern stored in resource DataRepairFormPlugin_16; everyone
                // else gets "yyyy-MM". The pattern follows the language of whoever runs the
                // repair, not the record.
                if(RequestContext.get().getLang() == Lang.zh_CN){
                    format = ResManager.loadKDString("yyyy年MM期","DataRepairFormPlugin_16","eafc-base");
                }else{
                    format = "yyyy-MM";
                }
                Arrays.stream(fileList).forEach(file -> file.set("eafc_period_new", DateUtils.format(file.getDate("eafc_period"), format)));
                VolumeUtil.syncBaseBillData(fileList);
            }
        });
        // The detail-log pass applies the same rule without the business filter.
        QFilter logFilter = new QFilter("eafc_period", QCP.not_equals, null);
        List<Object> logIds = QueryServiceHelper.queryPrimaryKeys("eafc_archive_detail_log", logFilter.toArray(), null, -1);
        DataPagerExecHelper<Object> logHelper = new DataPagerExecHelper<>(logIds, 10000, new HashMap<>());
        logHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObject[] logList = BusinessDataServiceHelper.load("eafc_archive_detail_log",
                        "eafc_period,eafc_period_new", new QFilter[]{new QFilter("id", QCP.in, idList)});
                String format;
                if(RequestContext.get().getLang() == Lang.zh_CN){
                    format = ResManager.loadKDString("yyyy年MM期","DataRepairFormPlugin_16","eafc-base");
                }else{
                    format = "yyyy-MM";
                }
                Arrays.stream(logList).forEach(log -> log.set("eafc_period_new", DateUtils.format(log.getDate("eafc_period"), format)));
                SaveServiceHelper.save(logList);
            }
        });
        getView().showSuccessNotification(ResManager.loadKDString("修复成功", "DataRepairFormPlugin_17","eafc-base"));
    }

    /**
     * Fills the date column eafc_tradedate_date on bank receipts where only the text
     * eafc_tradedate is set. Each receipt is updated on its own, so a failure is logged with its
     * id and the loop goes on. Text that DateUtils cannot parse comes back as null and is skipped.
     */
    private void repairBankTradeDate() {
        QFilter qFilter = new QFilter("eafc_tradedate", QCP.is_notnull, null)
                .and("eafc_tradedate_date", QCP.is_null, null);
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query("eafc_bank_receipt", "id,eafc_tradedate", qFilter.toArray());
        for (DynamicObject dynamicObject : dynamicObjects) {
            Date tradeDate = DateUtils.parseDate(dynamicObject.getString("eafc_tradedate"));
            if(null != tradeDate){
                // Writes from a new object that holds only the id and the parsed date, instead of
                // loading the full receipt.
                DynamicObject bankReceipt = BusinessDataServiceHelper.newDynamicObject("eafc_bank_receipt");
                bankReceipt.set("id", dynamicObject.get("id"));
                bankReceipt.set("eafc_tradedate_date", tradeDate);
                try {
                    SaveServiceHelper.update(bankReceipt);
                } catch (Exception e) {
                    log.error("修复交易日期失败,回单id:"+dynamicObject.get("id"),e);
                }
            }
        }

        getView().showSuccessNotification(ResManager.loadKDString("修复成功", "DataRepairFormPlugin_17","eafc-base"));
    }

    /**
     * Recomputes eafc_sign on every entry file of base bills whose status is not VAR_9. DY records
     * are rewritten on the eafc_bill record with the same id, or skipped when none exists; other
     * types are rewritten on the base bill itself. Each group is saved with saveOperate.
     */
    private void repairFileSign() {
        QFilter fileFilter = new QFilter("eafc_data_stauts", QCP.not_equals, EafcBaseBillConstant.DataStauts.VAR_9.getValue());
        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill", fileFilter.toArray(), null, -1);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(fileIds, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObject[] fileList = BusinessDataServiceHelper.load("eafc_base_bill", EafcUtil.getAllFieldSql("eafc_base_bill"), new QFilter[]{new QFilter("id", QCP.in, idList)});
                List<DynamicObject> billList = new ArrayList<>();
                List<DynamicObject> otherList = new ArrayList<>();
                for (DynamicObject file : fileList) {
                    if(null != file.getDynamicObject("eafc_business")){
                        String businessType = file.getDynamicObject("eafc_business").getString("number");
                        DynamicObject mainDynamicObject = file;
                        if("DY".equals(businessType)){
                            if(QueryServiceHelper.exists("eafc_bill", file.get("id"))){
                                mainDynamicObject = BusinessDataServiceHelper.loadSingle(file.get("id"), "eafc_bill");
                                billList.add(mainDynamicObject);
                            }else{
                                continue;
                            }
                        }else{
                            // For HD records the first entry file is set to type 1 before signing,
                            // so getFileSign builds its sign from eafc_file_sign and
                            // eafc_file_code instead of the file name.
                            if("HD".equals(businessType)){
                                DynamicObjectCollection entryFiles = mainDynamicObject.getDynamicObjectCollection("eafc_entryfile");
                                if(entryFiles.size()>0){
                                    entryFiles.get(0).set("eafc_filetype", 1);
                                }
                            }
                            otherList.add(mainDynamicObject);
                        }
                        // Signs are computed per entry after the HD adjustment and on
                        // mainDynamicObject, which for DY is the eafc_bill record.
                        DynamicObjectCollection entryFiles = mainDynamicObject.getDynamicObjectCollection("eafc_entryfile");
                        for (DynamicObject entryFile : entryFiles) {
                            entryFile.set("eafc_sign", getFileSign(mainDynamicObject, entryFile));
                        }
                    }
                }
                if(!billList.isEmpty()){
                    SaveServiceHelper.saveOperate("eafc_bill", billList.toArray(new DynamicObject[0]), OperateOption.create());
                }

                if(!otherList.isEmpty()){
                    SaveServiceHelper.saveOperate("eafc_base_bill", otherList.toArray(new DynamicObject[0]), OperateOption.create());
                }

            }
        });
    }

    /**
     * Builds the display sign for one entry file. Entries of type 1 get NAME_code, with %S
     * upper-casing the first part: a DY bill named "pay" with number B01 gives "PAY_B01". Other
     * types use eafc_file_sign and eafc_file_code. Entries of any other type keep their file name,
     * with the DataRepairFormPlugin_18 suffix added when eafc_entity_status is 2.
     */
    private String getFileSign(DynamicObject mainDynamicObject, DynamicObject fileDynamicObject){
        String businessType;
        // eafc_business may hold a loaded object or only its id. In the id case the business type
        // number is read through loadSingleFromCache on eafc_business_type.
        if(mainDynamicObject.get("eafc_business") instanceof DynamicObject){
            businessType = mainDynamicObject.getDynamicObject("eafc_business").getString("number");
        }else{
            businessType = BusinessDataServiceHelper.loadSingleFromCache(mainDynamicObject.get("eafc_business"), "eafc_business_type").getString("number");
        }
        int eafcEntityStatus = mainDynamicObject.getInt("eafc_entity_status");
        int fileType = fileDynamicObject.getInt("eafc_filetype");
        String fileName = fileDynamicObject.getString("eafc_filename");
        if(fileType == 1){
            switch (businessType){
                case "DY": return String.format("%S_%s", mainDynamicObject.getString("eafc_billname"), mainDynamicObject.getString("eafc_billno"));
                default: return String.format("%S_%s", mainDynamicObject.getString("eafc_file_sign"), mainDynamicObject.getString("eafc_file_code"));
            }
        }
        return fileName +(eafcEntityStatus == 2? ResManager.loadKDString(" 【纸】","DataRepairFormPlugin_18","eafc-base"):"");
    }



    /**
     * Splits eafc_desc of archive detail logs into a display copy and a full copy, 1000 per page.
     */
    private void repairLogDesc() {
        QFilter fileFilter = new QFilter("eafc_desc", QCP.not_equals, null);
        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_archive_detail_log", fileFilter.toArray(), null, -1);
        log.info("开始修复接收详细日志详情描述,条数:{}",fileIds.size());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(fileIds, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObject[] fileList = BusinessDataServiceHelper.load("eafc_archive_detail_log",
                        EafcUtil.getAllFieldSql("eafc_archive_detail_log"),
                        new QFilter[]{new QFilter("id", QCP.in, idList)});
                for (DynamicObject file : fileList) {
                    // fpy_desc keeps text of up to 100 characters unchanged. Longer text is cut to
                    // its first 100 characters plus "...", so 150 characters become 103.
                    // fpy_desc_tag gets the full text.
                    file.set("fpy_desc",file.getString("eafc_desc").length()<=100? file.getString("eafc_desc"): file.getString("eafc_desc").substring(0,100)+"...");
                    file.set("fpy_desc_tag",file.getString("eafc_desc"));
                }
                if(fileList.length > 0){
                    SaveServiceHelper.update(fileList);
                }
            }
        });
        log.info("结束修复接收详细日志详情描述");
    }
    /**
     * Spreads aggregation levels through the tree entry of one category manager record, loaded by
     * the fixed id in the call. It then saves the record and refreshes the BusinessTypeConfig
     * cache. The steps go from broad to narrow, so a later step overwrites an earlier one for the
     * same node.
     */
    private void repairCateManager(){
        DynamicObject categoryManager = BusinessDataServiceHelper.loadSingle(1729141710514044928L, "eafc_category_manager");
        DynamicObjectCollection entryEntity = categoryManager.getDynamicObjectCollection("eafc_treeentryentity");
        // 各类别的管理节点
        Optional<DynamicObject> kuFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_archive_type".equals(item.getString("eafc_category_type")) && "KU".equals(item.getString("eafc_category.number"))  && "1".equals(item.getString("eafc_is_manager"))).findFirst();
        // Finds the first manager node (eafc_is_manager "1") for KU among archive-type nodes, and
        // for PZ, QT, ZB and BB among category nodes. When a node is absent, its step is left out.
        Optional<DynamicObject> pzFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_category".equals(item.getString("eafc_category_type")) && "PZ".equals(item.getString("eafc_category.number"))  && "1".equals(item.getString("eafc_is_manager"))).findFirst();
        Optional<DynamicObject> qtFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_category".equals(item.getString("eafc_category_type")) && "QT".equals(item.getString("eafc_category.number"))  && "1".equals(item.getString("eafc_is_manager"))).findFirst();
        Optional<DynamicObject> zbFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_category".equals(item.getString("eafc_category_type")) && "ZB".equals(item.getString("eafc_category.number"))  && "1".equals(item.getString("eafc_is_manager"))).findFirst();
        Optional<DynamicObject> bbFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_category".equals(item.getString("eafc_category_type")) && "BB".equals(item.getString("eafc_category.number"))  && "1".equals(item.getString("eafc_is_manager"))).findFirst();

        // The KU level goes to every non-manager business-type node in the tree, whatever its
        // parent. The secondWrite calls then overwrite the children of the PZ, QT, ZB and BB
        // managers.
        if(kuFirstOpt.isPresent()){
            // 档案类别管理节点
            DynamicObject kuDyObj = kuFirstOpt.get();
            String aggregationLevel = kuDyObj.getString("eafc_aggregation_level");
            // 档案类别的业务节点
            entryEntity.stream()
                    .filter(item -> "eafc_business_type".equals(item.getString("eafc_category_type")) && !"1".equals(item.getString("eafc_is_manager")))
                    .forEach(item ->{
                        item.set("eafc_aggregation_level", aggregationLevel);
                    });
        }
        this.secondWrite(entryEntity, pzFirstOpt);
        this.secondWrite(entryEntity, qtFirstOpt);
        this.secondWrite(entryEntity, zbFirstOpt);
        this.secondWrite(entryEntity, bbFirstOpt);
        // PZ的业务节点同步
        Optional<DynamicObject> secPzFirstOpt = entryEntity.stream()
                .filter(item -> "eafc_business_type".equals(item.getString("eafc_category_type"))  && "PZ".equals(item.getString("eafc_category.number"))).findFirst();
        // The first business-type node numbered PZ passes its level to the other business-type
        // nodes under the same pid.
        if(secPzFirstOpt.isPresent()){
            DynamicObject pzDyObj = secPzFirstOpt.get();
            entryEntity.stream()
                    .filter(item -> pzDyObj.getLong("id") != item.getLong("id") && "eafc_business_type".equals(item.getString("eafc_category_type")) && pzDyObj.getLong("pid") == item.getLong("pid"))
                    .forEach(item ->{
                        item.set("eafc_aggregation_level", pzDyObj.getString("eafc_aggregation_level"));
                    });
        }

        // Last step: any business-type node at level "2" gets paper manage mode "2", reading the
        // levels set above. Nodes at other levels keep their mode.
        entryEntity.stream()
                .filter(item -> "eafc_business_type".equals(item.getString("eafc_category_type")))
                .forEach(item ->{
                    String aggregationLevel = item.getString("eafc_aggregation_level");
                    if("2".equals(aggregationLevel)){
                        item.set("eafc_paper_manage_mode", "2");
                    }
                });

        SaveServiceHelper.save(new DynamicObject[]{categoryManager});
        BusinessTypeConfig.updateCache();

        getView().showSuccessNotification(ResManager.loadKDString("修复完成", "DataRepairFormPlugin_15","eafc-base"));
    }
    /**
     * Fills the archive snapshot columns of borrow applications in three passes, each paging ids
     * 1000 at a time. Borrow way VAR_1 entries are filled from eafc_base_bill and VAR_2 entries
     * from eafc_volume. VAR_3 applications are filled per business type through
     * BorrowApplyViewUtil.
     */
    private void repairHistoryAruse(){
        // 基表档案
        QFilter filterAj = new QFilter("eafc_borrow_way", QCP.equals, EafcAruseBorrowApplyConstant.BorrowWay.VAR_1.getValue())
                .and( new QFilter("eafc_entryentity.eafc_archivenum1", QCP.equals, "" )
                        .or("eafc_entryentity.eafc_archivenum1", QCP.is_null, ""));
        // Targets applications of borrow way VAR_1 with at least one entry whose eafc_archivenum1
        // is empty or null, up to 1000000 ids.
        List<Object> ajIds = QueryServiceHelper.queryPrimaryKeys("eafc_aruse_borrow_apply", filterAj.toArray(), "", 1000000);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(ajIds, 1000, new HashMap<>());
        String allFieldSqlAj = EafcUtil.getAllFieldSql("eafc_aruse_borrow_apply", "eafc_entryentity");
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                // eafc_relation_fid1 holds the related base bill id as text. Blank and "0" values
                // are skipped when ids are collected; the fill loop below skips blank values and
                // any id not found.
                String pkIdStr = "eafc_relation_fid1";
                String entryStr = "eafc_entryentity";
                DynamicObject[] borrowList = BusinessDataServiceHelper.load("eafc_aruse_borrow_apply", allFieldSqlAj, new QFilter[]{new QFilter("id", QCP.in, idList)});
                Set<Long> basebillIds = new HashSet<>();
                for (DynamicObject borrow : borrowList) {
                    borrow.getDynamicObjectCollection(entryStr).stream()
                            .filter(item -> StringUtil.isNotBlank(item.getString(pkIdStr)) && !"0".equals(item.getString(pkIdStr)))
                            .map(item -> Long.parseLong(item.getString(pkIdStr)))
                            .forEach(basebillIds::add);
                }
                // One query per page loads every referenced base bill into a map keyed by id, and
                // the entry fields below are copied from it.
                Map<Object, DynamicObject> baseBillMap = QueryUtil.loadToMap(new QFilter[]{new QFilter("id", QCP.in, basebillIds)}, "eafc_base_bill",
                        "eafc_archivenum,eafc_file_code,eafc_file_sign,eafc_period,eafc_encrypt_type,eafc_entity_status,eafc_file_way,eafc_storage_period,eafc_open_log,id,eafc_shelf_location_obj");
                for (DynamicObject borrow : borrowList) {
                    DynamicObjectCollection entrys = borrow.getDynamicObjectCollection(entryStr);
                    entrys.stream().forEach(item->{
                        String baseIdStr = item.getString(pkIdStr);
                        if(StringUtil.isBlank(baseIdStr)){
                            return;
                        }
                        Long baseId = Long.parseLong(baseIdStr);
                        DynamicObject value = baseBillMap.get(baseId);
                        if(value == null){
                            return;
                        }
                        item.set("eafc_archivenum1", value.get("eafc_archivenum"));
                        item.set("eafc_file_code1", value.get("eafc_file_code"));
                        item.set("eafc_file_sign1", value.get("eafc_file_sign"));
                        Date eafcPeriod = value.getDate("eafc_period");
                        // Period text uses "yyyy-MM", or the pattern in DataRepairFormPlugin_19
                        // for zh_CN.
                        String format = "yyyy-MM";
                        if (RequestContext.get().getLang()== Lang.zh_CN) {
                            format = ResManager.loadKDString("yyyy年MM月", "DataRepairFormPlugin_19", "eafc-base");
                        }
                        String period = DateUtils.formatDate(eafcPeriod, format);
                        item.set("eafc_period1",period);
                        item.set("eafc_encrypt_type1", value.get("eafc_encrypt_type"));
                        item.set("eafc_entity_status1", value.get("eafc_entity_status"));
                        item.set("eafc_file_way1", value.get("eafc_file_way"));
                        item.set("eafc_storage_period1", value.get("eafc_storage_period"));
                        item.set("eafc_open_log1", value.get("eafc_open_log"));
                        DynamicObject location = value.getDynamicObject("eafc_shelf_location_obj");

                        if(null != location){
                            item.set("eafc_location_file",location.get("name"));
                        }
                    });
                }
                // Every loaded application in the page is saved, whether or not any entry changed.
                if(borrowList.length > 0){
                    SaveServiceHelper.save(borrowList);
                }
            }
        });
         // 卷
        QFilter filterVol = new QFilter("eafc_borrow_way", QCP.equals, EafcAruseBorrowApplyConstant.BorrowWay.VAR_2.getValue())
                .and( new QFilter("eafc_eafc_entryentity.eafc_archivenum2", QCP.equals, "" )
                        .or("eafc_eafc_entryentity.eafc_archivenum2", QCP.is_null, ""));
        // Volume pass: the same steps using the eafc_eafc_entryentity entry, its
        // eafc_relation_fid2 ids and eafc_volume records. The volume's prefixed fields are mapped
        // onto the entry's columns, and dataHelper is reused for this pass and the later ones.
        List<Object> volIds = QueryServiceHelper.queryPrimaryKeys("eafc_aruse_borrow_apply", filterVol.toArray(), "", 1000000);
        dataHelper = new DataPagerExecHelper<>(volIds, 1000, new HashMap<>());
        String volAllFieldSqlAj = EafcUtil.getAllFieldSql("eafc_aruse_borrow_apply", "eafc_eafc_entryentity");
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                String pkIdStr = "eafc_relation_fid2";
                String entryStr = "eafc_eafc_entryentity";
                DynamicObject[] borrowList = BusinessDataServiceHelper.load("eafc_aruse_borrow_apply", volAllFieldSqlAj, new QFilter[]{new QFilter("id", QCP.in, idList)});
                Set<Long> basebillIds = new HashSet<>();
                for (DynamicObject borrow : borrowList) {
                    borrow.getDynamicObjectCollection(entryStr).stream()
                            .filter(item -> StringUtil.isNotBlank(item.getString(pkIdStr)) && !"0".equals(item.getString(pkIdStr)))
                            .map(item -> Long.parseLong(item.getString(pkIdStr)))
                            .forEach(basebillIds::add);
                }
                Map<Object, DynamicObject> baseBillMap = QueryUtil.loadToMap(new QFilter[]{new QFilter("id", QCP.in, basebillIds)}, "eafc_volume",
                        "eafc_archivenum,eafc_volume_name,eafc_eafc_period,eafc_org,eafc_arcorg,"+
                                "eafc_eafc_encrypt_type,eafc_eafc_eafc_entity_status,eafc_eafc_volume,"+
                                "eafc_eafc_open_log,eafc_eafc_desc,eafc_eafc_storage_period,eafc_shelf_location_obj");
                for (DynamicObject borrow : borrowList) {
                    DynamicObjectCollection entrys = borrow.getDynamicObjectCollection(entryStr);
                    entrys.stream().forEach(item->{
                        String baseIdStr = item.getString(pkIdStr);
                        if(StringUtil.isBlank(baseIdStr)){
                            return;
                        }
                        Long baseId = Long.parseLong(baseIdStr);
                        DynamicObject value = baseBillMap.get(baseId);
                        if(value == null){
                            return;
                        }
                        item.set("eafc_archivenum2", value.get("eafc_archivenum"));
                        item.set("eafc_file_sign2", value.get("eafc_volume_name"));
                        Date eafcPeriod = value.getDate("eafc_eafc_period");
                        String format = "yyyy-MM";
                        if(RequestContext.get().getLang() == Lang.zh_CN){
                            format = ResManager.loadKDString("yyyy年MM月","DataRepairFormPlugin_19","eafc-base");
                        }
                        String period = DateUtils.formatDate(eafcPeriod, format);
                        item.set("eafc_period2",period);
                        item.set("eafc_org", value.get("eafc_org"));
                        item.set("eafc_arcorg2", value.get("eafc_arcorg"));
                        item.set("eafc_encrypt_type2", value.get("eafc_eafc_encrypt_type"));
                        item.set("eafc_entity_status2", value.get("eafc_eafc_eafc_entity_status"));
                        item.set("eafc_volume", value.get("eafc_eafc_volume"));
                        item.set("eafc_open_log2", value.get("eafc_eafc_open_log"));
                        item.set("eafc_desc", value.get("eafc_eafc_desc"));
                        item.set("eafc_storage_period2", value.get("eafc_eafc_storage_period"));
                        DynamicObject location = value.getDynamicObject("eafc_shelf_location_obj");
                        if(null != location){
                            item.set("eafc_location_volume",location.get("name"));
                        }
                    });
                }
                if(borrowList.length > 0){
                    SaveServiceHelper.save(borrowList);
                }
            }
        });
        // Suffix per business type number for the VAR_3 pass. The entry is "eafc_entry" plus the
        // suffix and its link field is "eafc_relation_fid" plus the suffix, so HD uses
        // eafc_entry_yhhd and eafc_relation_fid_yhhd.
        Map<String, String> entryFlMap = new HashMap<>();
        entryFlMap.put("PZ","_pz");
        entryFlMap.put("DY","_dj");
        entryFlMap.put("FP","_fp");
        entryFlMap.put("HD","_yhhd");
        entryFlMap.put("ZZ","_zz");
        entryFlMap.put("MXZ","_mxz");
        entryFlMap.put("XJRJZ","_xjrj");
        entryFlMap.put("CKRJZ","_yhck");
        entryFlMap.put("GDZCKP","_gdzc");
        entryFlMap.put("NB","_nb");
        entryFlMap.put("BNB","_bnb");
        entryFlMap.put("JB","_jb");
        entryFlMap.put("YB","_yb");
        entryFlMap.put("SWZL","_sw");
        entryFlMap.put("DZD","_dzd");
        entryFlMap.put("YETJB","_ye");
        // 按业务类型的分录
        for (Map.Entry<String, String> entry : entryFlMap.entrySet()) {
            String busNum = entry.getKey();
            String entryName = "eafc_entry"+entry.getValue();
            // Loads the type's entry together with eafc_entry_cb, which decides below whether the
            // application still needs filling.
            String flAllFieldSqlAj = EafcUtil.getAllFieldSql("eafc_aruse_borrow_apply", entryName, "eafc_entry_cb");
            // Selects up to 100000 VAR_3 applications whose eafc_borrow_way_type number equals
            // busNum.
            QFilter filterFl = new QFilter("eafc_borrow_way", QCP.equals, EafcAruseBorrowApplyConstant.BorrowWay.VAR_3.getValue())
                    .and("eafc_borrow_way_type.number", QCP.equals, busNum);
            List<Object> flIds = QueryServiceHelper.queryPrimaryKeys("eafc_aruse_borrow_apply", filterFl.toArray(), "", 100000);
            dataHelper = new DataPagerExecHelper<>(flIds, 1000, new HashMap<>());
            // Resolved once per business type. Its form id is used for FP lookups, and it is
            // passed to BorrowApplyViewUtil.
            BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
            dataHelper.execProvidePager(new IDataPagerExec<Object>() {
                @Override
                public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                    String pkIdStr = "eafc_relation_fid"+entryFlMap.get(busNum);
                    DynamicObject[] borrowList = BusinessDataServiceHelper.load("eafc_aruse_borrow_apply", flAllFieldSqlAj, new QFilter[]{new QFilter("id", QCP.in, idList)});
                    List<DynamicObject> needUpdateList = new ArrayList<>();
                    for (DynamicObject borrow : borrowList) {
                        DynamicObjectCollection entrys = borrow.getDynamicObjectCollection(entryName);
                        if (!entrys.isEmpty()) {
                            DynamicObjectCollection entryCb = borrow.getDynamicObjectCollection("eafc_entry_cb");
                            // Only applications with rows in the type entry and an empty
                            // eafc_entry_cb are filled; the others are not saved.
                            if (entryCb.isEmpty()) {
                                List<Object> objPks = new ArrayList<>();
                                // For FP the link field holds serial numbers, which a serial_no
                                // query on the type's form turns into ids (at most 10000). For
                                // other types it holds numeric ids, with blank and "0" values
                                // skipped.
                                if("FP".equals(busNum)){
                                    List<String> tmpSerials = entrys.stream()
                                            .filter(item -> StringUtil.isNotBlank(item.getString(pkIdStr)))
                                            .map(item -> item.getString(pkIdStr))
                                            .collect(Collectors.toList());
                                    objPks = QueryServiceHelper.queryPrimaryKeys(businessTypeDto.getFormId(), new QFilter("serial_no", QCP.in, tmpSerials).toArray(), "", 10000);
                                }else{
                                    entrys.stream()
                                            .filter(item -> StringUtil.isNotBlank(item.getString(pkIdStr)) && !"0".equals(item.getString(pkIdStr)))
                                            .map(item -> Long.parseLong(item.getString(pkIdStr)))
                                            .forEach(objPks::add);
                                }

                                // An application is filled and saved only when at least one id was
                                // found.
                                if(!objPks.isEmpty()){
                                    BorrowApplyViewUtil.fullCusDyObjEntryDataById(businessTypeDto, borrow, objPks);
                                    needUpdateList.add(borrow);
                                }


                            }
                        }
                    }
                    System.out.println("aaaass:"+busNum);
                    if (needUpdateList.size() > 0) {
                        SaveServiceHelper.save(needUpdateList.toArray(new DynamicObject[0]));
                    }
                }
            });
        }

    }
    /**
     * Copies a manager node's aggregation level to the non-manager business-type nodes whose pid
     * is that manager's id. An empty Optional does nothing. The method is static because it uses
     * only its arguments.
     */
    private static void secondWrite(DynamicObjectCollection entryEntity, Optional<DynamicObject> firstOpt) {
        if(firstOpt.isPresent()){
            // 档案类别管理节点
            DynamicObject dyObj = firstOpt.get();
            String aggregationLevel = dyObj.getString("eafc_aggregation_level");
            // 档案类别的业务节点
            entryEntity.stream()
                    .filter(item -> "eafc_business_type".equals(item.getString("eafc_category_type")) && !"1".equals(item.getString("eafc_is_manager")) && dyObj.getLong("id") == item.getLong("pid"))
                    .forEach(item ->{
                        item.set("eafc_aggregation_level", aggregationLevel);
                    });
        }
    }

    /**
     * Copies eafc_arcorg and eafc_book_type from each invoice whose invoice_type is above 0 to its
     * record in the type-specific entity, matched by serial_no.
     */
    private void repairInvoiceOrg() {
        QFilter fileFilter = new QFilter("invoice_type", QCP.large_than, 0L);
        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_invoice", fileFilter.toArray(), null, -1);
        log.info("开始修复发票子表归档组织,条数:{}",fileIds.size());
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(fileIds, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                DynamicObjectCollection fileList = QueryServiceHelper.query("eafc_invoice","invoice_type,serial_no,eafc_arcorg,eafc_book_type", new QFilter[]{new QFilter("id", QCP.in, idList)});
                // 分组
                Map<Long, List<DynamicObject>> collect = fileList.stream().collect(Collectors.groupingBy(file -> file.getLong("invoice_type")));
                // Each page groups invoices by invoice_type, so every group targets one entity
                // from InputInvoiceTypeEnum.getEntity and is saved in one call. The lookup runs
                // one loadSingle per invoice, and invoices with no match are skipped.
                collect.forEach((typeId, files) -> {
                    List<DynamicObject> updateList = Lists.newArrayList();
                    String entityId = InputInvoiceTypeEnum.getEntity(typeId);
                    files.forEach(file -> {
                        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(entityId,"id,eafc_arcorg,eafc_book_type", new QFilter[]{new QFilter("serial_no",QCP.equals,file.getString("serial_no"))});
                         if(null != dynamicObject){
                             dynamicObject.set("eafc_arcorg",file.get("eafc_arcorg"));
                             dynamicObject.set("eafc_book_type",file.get("eafc_book_type"));
                             updateList.add(dynamicObject);
                         }
                    });
                    if(updateList.size()>0){
                        SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
                    }

                });
            }
        });
        log.info("结束修复发票子表归档组织");
    }

    /**
     * Resyncs voucher relation status through BusRelationHelper, paging each set 1000 at a time
     * with its business code. The sets are DY and HD base bills not in status VAR_9, plus every
     * invoice.
     */
    private void repairHisVoucherRelation(){
        List<Object> billIdList = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                new QFilter("eafc_business.number", QCP.equals, "DY")
                        .and("eafc_data_stauts", QCP.not_equals, EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                        .toArray(), null, -1);
        List<Object> bankIdList = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                new QFilter("eafc_business.number", QCP.equals, "HD")
                        .and("eafc_data_stauts", QCP.not_equals, EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                        .toArray(), null, -1);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(billIdList, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
           @Override
           public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
               log.info("修复是否凭证字段-单据-开始，start：{}",start);
               // Paged ids arrive as Object and are converted with Long.valueOf on their text form
               // before packaging.
               List<Long> ids = idList.stream().map(v -> Long.valueOf(v.toString())).collect(Collectors.toList());
               List<ArcBaseDto> baseDtoList = new ArrayList<>();
               baseDtoList.addAll(BusRelationHelper.packageBaseDtoById("DY", ids));
               BusRelationHelper.syncVoucherRelStatus(baseDtoList);
               log.info("修复是否凭证字段-单据-处理条数：{}",ids.size());
           }
        });

        DataPagerExecHelper<Object> dataHelperReceipt = new DataPagerExecHelper<>(bankIdList, 1000, new HashMap<>());
        dataHelperReceipt.execProvidePager(new IDataPagerExec<Object>() {
           @Override
           public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
               log.info("修复是否凭证字段-银行回单-开始，start：{}",start);
               List<Long> ids = idList.stream().map(v -> Long.valueOf(v.toString())).collect(Collectors.toList());
               List<ArcBaseDto> baseDtoList = new ArrayList<>();
               baseDtoList.addAll(BusRelationHelper.packageBaseDtoById("HD", ids));
               BusRelationHelper.syncVoucherRelStatus(baseDtoList);
               log.info("修复是否凭证字段-银行回单-处理条数：{}",ids.size());
           }
        });
        // Invoices are loaded with no filter and no limit.
        List<Object> invoiceFileIds = QueryServiceHelper.queryPrimaryKeys("eafc_invoice", null, null, -1);
        DataPagerExecHelper<Object> dataHelperInvoice = new DataPagerExecHelper<>(invoiceFileIds, 1000, new HashMap<>());
        dataHelperInvoice.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {
                log.info("修复是否凭证字段-发票-开始，start：{}",start);
                List<Long> ids = idList.stream().map(v -> Long.valueOf(v.toString())).collect(Collectors.toList());
                List<ArcBaseDto> baseDtoList = new ArrayList<>();
                baseDtoList.addAll(BusRelationHelper.packageBaseDtoById("FP", ids));
                BusRelationHelper.syncVoucherRelStatus(baseDtoList);
                log.info("修复是否凭证字段-发票-处理条数：{}",ids.size());
            }
        });
    }

    /**
     * Shows archive request queue contents in fpy_show_cache. With fpy_cache_type empty or "all",
     * it shows the three lists and two sets, each under a label, joined by commas, with lines
     * separated by CRLF. Otherwise the chosen key is read as a list when it ends with "list" and
     * as a set when it ends with "set". Any other key leaves the field unchanged.
     */
    private void viewAllCache() {
        Object cacheType = getView().getModel().getValue("fpy_cache_type");
        if(cacheType == null || cacheType.toString().equals("all")){
            StringBuilder sb = new StringBuilder();
            sb.append("待执行列表:");
            sb.append(StringUtil.join(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list"), ","));
            sb.append("\r\n");
            sb.append("待执行冲突列表:");
            sb.append(StringUtil.join(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_conflict_wait_list"), ","));
            sb.append("\r\n");
            sb.append("待执行冲突校验列表:");
            sb.append(StringUtil.join(CacheHelper.getSetValues(CacheDbEnum.EAFC, "request_task_conflict_wait_set"), ","));
            sb.append("\r\n");
            sb.append("执行中列表:");
            sb.append(StringUtil.join(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_exec_list"), ","));
            sb.append("\r\n");
            sb.append("执行中冲突校验列表:");
            sb.append(StringUtil.join(CacheHelper.getSetValues(CacheDbEnum.EAFC, "request_task_conflict_exec_set"), ","));
            getView().getModel().setValue("fpy_show_cache", sb.toString());
        } else{
            if(cacheType.toString().endsWith("list")){
                getView().getModel().setValue("fpy_show_cache", StringUtil.join(CacheHelper.getList(CacheDbEnum.EAFC, cacheType.toString()), ","));
            }else if(cacheType.toString().endsWith("set")){
                getView().getModel().setValue("fpy_show_cache", StringUtil.join(CacheHelper.getSetValues(CacheDbEnum.EAFC, cacheType.toString()), ","));
            }
        }
        log.info("查看归档请求缓存成功,cacheType:{}",cacheType);
    }
    /**
     * Deletes the five queue keys, or only the one chosen in fpy_cache_type, while holding
     * ArchiveRequestTask_lock. cleanCache and addCache take the same lock before changing these
     * keys.
     */
    private void cleanAllCache() {
        Object cacheType = getView().getModel().getValue("fpy_cache_type");
        try (DLock lock = DLock.create("ArchiveRequestTask_lock")) {
            lock.lock();
            if(cacheType == null || cacheType.toString().equals("all")){
                CacheHelper.remove(CacheDbEnum.EAFC, "request_task_wait_list");
                CacheHelper.remove(CacheDbEnum.EAFC, "request_task_conflict_wait_list");
                CacheHelper.remove(CacheDbEnum.EAFC, "request_task_conflict_wait_set");
                CacheHelper.remove(CacheDbEnum.EAFC, "request_task_exec_list");
                CacheHelper.remove(CacheDbEnum.EAFC, "request_task_conflict_exec_set");
            }else{
                CacheHelper.remove(CacheDbEnum.EAFC, cacheType.toString());
            }
        }
        log.info("清除归档请求缓存成功,cacheType:{}",cacheType);
        getView().showSuccessNotification("清除归档请求缓存成功");
    }

    /**
     * Removes the given archive log ids from the three queue lists. When fpy_clean_conflict_list
     * is true, it also removes their conflict values from both sets.
     */
    private void cleanCache() {
        Object logIds = getView().getModel().getValue("fpy_archive_logids");
        if(StringUtil.isEmpty(logIds)){
            getView().showTipNotification("请输入接收日志ID");
            return;
        }
        // Input is split on commas with no trimming, so "1, 2" gives "1" and " 2".
        String[] split = logIds.toString().split(",");

        // Boolean.parseBoolean treats only "true", in any letter case, as true.
        boolean cleanConflictList = Boolean.parseBoolean(getView().getModel().getValue("fpy_clean_conflict_list").toString());
        try (DLock lock = DLock.create("ArchiveRequestTask_lock")) {
            lock.lock();
            for (String logId : split) {
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_wait_list", logId);
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_conflict_wait_list", logId);
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_exec_list", logId);
                // Each log record is loaded to rebuild its conflict value. Removal from a set
                // takes effect only when the stored value equals what formatConflictValue
                // produces.
                if(cleanConflictList){
                    DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(logId, "eafc_archive_log");
                    CacheHelper.removeSetValue(CacheDbEnum.EAFC, "request_task_conflict_wait_set", formatConflictValue(dynamicObject));
                    CacheHelper.removeSetValue(CacheDbEnum.EAFC, "request_task_conflict_exec_set", formatConflictValue(dynamicObject));
                }
            }
        }
        log.info("清空指定接收日志缓存成功,logIds:{}",logIds);
        getView().showSuccessNotification("清空指定接收日志缓存成功");
    }

    /**
     * Queues archive log ids in request_task_wait_list under ArchiveRequestTask_lock. The ids go
     * to the front when fpy_add_first is true, otherwise through a plain addList.
     */
    private void addCache() {
        Object logIds = getView().getModel().getValue("fpy_archive_logids");
        if(StringUtil.isEmpty(logIds)){
            getView().showTipNotification("请输入接收日志ID");
            return;
        }
        String[] split = logIds.toString().split(",");
        // 根据批次号查询获取归档接收日志ID
        DynamicObjectCollection logCollection = QueryServiceHelper.query("eafc_archive_log", "id", new QFilter("eafc_batch_num", QCP.in, Arrays.asList(split)).toArray());
        // The input is first read as batch numbers. If any eafc_archive_log matches, those log ids
        // replace the input; otherwise the input is used as log ids as given.
        if(logCollection != null && !logCollection.isEmpty()){
            split = logCollection.stream().map(d -> d.getString("id")).toArray(String[]::new);
        }
        boolean addFirst = Boolean.parseBoolean(getView().getModel().getValue("fpy_add_first").toString());
        try (DLock lock = DLock.create("ArchiveRequestTask_lock")) {
            lock.lock();
            // Each id is removed from the three lists before it is queued again, and the front
            // insertion below reads the wait list only after these removals.
            for (String logId : split) {
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_wait_list", logId);
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_conflict_wait_list", logId);
                CacheHelper.removeListObject(CacheDbEnum.EAFC, "request_task_exec_list", logId);
            }
            // Front insertion rebuilds the list with the new ids first, then the remaining wait
            // list, with LinkedHashSet removing duplicates while keeping order. Input [A, B] with
            // remaining [C, A] gives [A, B, C].
            if(addFirst){
                String[] waitLists = CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list");
                LinkedHashSet<String> merged = new LinkedHashSet<>();
                merged.addAll(Arrays.asList(split));
                if(waitLists != null && waitLists.length > 0){
                    merged.addAll(Arrays.asList(waitLists));
                }
                String[] mergedArr = merged.toArray(new String[0]);
                try {
                    CacheHelper.remove(CacheDbEnum.EAFC, "request_task_wait_list");
                    if(mergedArr.length > 0){
                        CacheHelper.addList(CacheDbEnum.EAFC, "request_task_wait_list", mergedArr);
                    }
                } catch (Exception reorderError){
                    // If the delete-and-add fails, the same rebuild from mergedArr is tried once
                    // more and its outcome is logged. The first error is rethrown either way.
                    log.error("addCache addFirst 重排异常，开始按预期状态重建WAIT_LIST", reorderError);
                    try {
                        CacheHelper.remove(CacheDbEnum.EAFC, "request_task_wait_list");
                        if(mergedArr.length > 0){
                            CacheHelper.addList(CacheDbEnum.EAFC, "request_task_wait_list", mergedArr);
                        }
                        log.warn("已重建WAIT_LIST,mergedSize={},splitSize={},snapshotSize={},content={}",
                                mergedArr.length, split.length, waitLists == null ? 0 : waitLists.length, Arrays.toString(mergedArr));
                    } catch (Exception inner){
                        log.error("WAIT_LIST快照回灌失败，建议人工介入", inner);
                    }
                    throw reorderError;
                }
            }else{
                // Without front insertion, the ids go to addList in the order given.
                CacheHelper.addList(CacheDbEnum.EAFC, "request_task_wait_list", split);
            }
        }
        log.info("添加指定接收日志缓存成功,logIds:{},addFirst:{}",logIds, addFirst);
        getView().showSuccessNotification("添加指定接收日志缓存成功");
    }

    /**
     * Joins the arc org number, book type number, the period as yyyyMM and fpy_request_type with
     * underscores. Both the arc org and the book type must be set, because their numbers are read
     * directly.
     */
    private String formatConflictValue(DynamicObject dynamicObject) {
        return String.format("%s_%s_%s_%s",
                dynamicObject.getDynamicObject("eafc_arcorg").getString("number"),
                dynamicObject.getDynamicObject("eafc_book_type").getString("number"),
                DateUtils.format(dynamicObject.getDate("eafc_period"), "yyyyMM"),
                dynamicObject.getString("fpy_request_type"));
    }

    /**
     * Moves stored files whose paths match the pattern checked in migrateFileField, in three
     * passes: base bill entry files, eight URL fields on invoices, and XBRL records. For each
     * page, saveAndCleanup saves the new URLs, deletes the originals and records one log row per
     * moved file.
     */
    private void removeFile(){
        log.info("开始迁移文件");
        log.info("开始迁移基表文件");
        List<Object> billIdList = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                new QFilter("eafc_data_stauts", QCP.not_equals, EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                        .toArray(), null, -1);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(billIdList, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end){
                log.info("迁移基表文件，start：{}",start);
                DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("eafc_base_bill",
                        "eafc_entryfile.eafc_fileurl",
                        new QFilter[]{new QFilter("id", QCP.in, idList)});

                // A set, so a bill with several moved entry files is saved once. migrateFileField
                // gets null for its list parameter here, and the set is filled from its return
                // value.
                Set<DynamicObject> updateObjSet = new HashSet<DynamicObject>();

                List<String> deletePathList = Lists.newArrayList();
                // 存储迁移日志
                List<DynamicObject> removeLogList = Lists.newArrayList();


                for (DynamicObject dynamicObject : dynamicObjects) {
                    DynamicObjectCollection entryfile = dynamicObject.getDynamicObjectCollection("eafc_entryfile");

                    for (DynamicObject file : entryfile) {
                        // Called on the entry row, so the log's fileid is the entry row's id, not
                        // the bill's.
                        if(migrateFileField(file, "eafc_fileurl", null, deletePathList, removeLogList)){
                            updateObjSet.add(dynamicObject);
                        }
                    }
                }

                List<DynamicObject> updateObjs = new ArrayList<>(updateObjSet);
                // 按页批量保存
                saveAndCleanup(updateObjs, deletePathList, removeLogList);

                log.info("迁移基表文件-处理条数：{}",idList.size());
            }
        });
        log.info("结束迁移基表文件");


        log.info("开始迁移发票文件");
        // Each of these fields is migrated separately, so one invoice can produce several moved
        // files and log rows.
        String[] invoiceUrlFields = {"download_url", "pdf_download_url", "snapshot_url", "eafc_tax_pdf_url", "eafc_tax_ofd_url",
                "eafc_tax_xml_url", "open_xbrl", "receive_xbrl"};
        List<Object> invoiceIdList = QueryServiceHelper.queryPrimaryKeys("eafc_invoice",
                new QFilter("id", QCP.not_equals, 0L)
                        .toArray(), null, -1);
        DataPagerExecHelper<Object> invoiceDataHelper = new DataPagerExecHelper<>(invoiceIdList, 1000, new HashMap<>());
        invoiceDataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end){
                log.info("迁移发票文件，start：{}",start);
                DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("eafc_invoice",
                        StringUtil.join(invoiceUrlFields, ","),
                        new QFilter[]{new QFilter("id", QCP.in, idList)});
                Set<DynamicObject> updateObjSet = new HashSet<DynamicObject>();

                List<String> deletePathList = Lists.newArrayList();

                // 存储迁移日志
                List<DynamicObject> removeLogList = Lists.newArrayList();

                for (DynamicObject dynamicObject : dynamicObjects) {
                    for (String field : invoiceUrlFields) {
                        if(migrateFileField(dynamicObject, field, null, deletePathList, removeLogList)){
                            updateObjSet.add(dynamicObject);
                        }
                    }
                }
                List<DynamicObject> updateObjs = new ArrayList<>(updateObjSet);

                // 按页批量保存
                saveAndCleanup(updateObjs, deletePathList, removeLogList);


                log.info("迁移发票文件-处理条数：{}",idList.size());
            }
        });
        log.info("结束迁移发票文件");

        log.info("开始迁移xbrl文件");
        List<Object> xbrlIdList = QueryServiceHelper.queryPrimaryKeys("eafc_xbrlfile",
                new QFilter("id", QCP.not_equals, 0L)
                        .toArray(), null, -1);
        DataPagerExecHelper<Object> xbrlDataHelper = new DataPagerExecHelper<>(xbrlIdList, 1000, new HashMap<>());
        xbrlDataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end){
                log.info("迁移xbrl文件，start：{}",start);
                DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("eafc_xbrlfile",
                        "xbrlurl",
                        new QFilter[]{new QFilter("id", QCP.in, idList)});

                List<DynamicObject> updateObjs = Lists.newArrayList();
                List<String> deletePathList = Lists.newArrayList();

                // 存储迁移日志
                List<DynamicObject> removeLogList = Lists.newArrayList();
                for (DynamicObject dynamicObject : dynamicObjects) {
                    // XBRL records pass updateObjs directly, so migrateFileField adds each moved
                    // record itself.
                    migrateFileField(dynamicObject, "xbrlurl", updateObjs, deletePathList, removeLogList);
                }
                // 按页批量保存
                saveAndCleanup(updateObjs, deletePathList, removeLogList);
                log.info("迁移xbrl文件-处理条数：{}",idList.size());
            }
        });
        log.info("结束迁移xbrl文件");
        log.info("结束迁移文件");
    }

    /**
     * 保存(批量), 清除文件(批量)
     */
    private void saveAndCleanup(List<DynamicObject> updateObjs, List<String> deletePathList, List<DynamicObject> removeLogList) {
        // 保存更新后的内容
        if(!updateObjs.isEmpty()){
            // Order matters: new URLs are saved first, then the originals are deleted, then the
            // logs are saved. Deleting first would leave records pointing at removed files if the
            // save then failed. A failed delete is logged, and the loop moves on to the next path.
            SaveServiceHelper.save(updateObjs.toArray(new DynamicObject[0]));
        }

        // 删除原文件
        for (String deletePath : deletePathList) {

            try {
                FileServiceFactory.getAttachmentFileService().delete(deletePath);
                log.info("删除原文件成功:{}", deletePath);
            } catch (Exception e) {
                log.error("删除原文件失败:"+deletePath, e);

            }
        }
        // 保存迁移日志
        if(!removeLogList.isEmpty()){
            SaveServiceHelper.save(removeLogList.toArray(new DynamicObject[0]));
        }

    }

    /**
     * 迁移单个文件字段, 迁移成功时返回true
     * @param fieldName 文件地址字段名
     * @param updateObjs 不为空时加入迁移后的对象
     */
    private boolean migrateFileField(DynamicObject dynamicObject, String fieldName,
                                     List<DynamicObject> updateObjs, List<String> deletePathList,
                                     List<DynamicObject> removeLogList){
        // 检查字段值是否为空
        String fileUrl = dynamicObject.getString(fieldName);
        // Blank URLs are not migrated.
        if(StringUtil.isBlank(fileUrl)){
            return false;
        }
        // getRealPath turns the stored URL into the storage path that is split, read and later
        // deleted; the existence check below uses the stored URL.
        String realPath = FileUtils.getRealPath(fileUrl);

        // With a leading slash, element 0 is empty. "/t/s/BATCH000001/eafc/seg/f.pdf" splits into
        // ["", t, s, BATCH000001, eafc, seg, f.pdf]. It passes because element 3 has 11 characters
        // and element 4 is "eafc".
        String[] split = realPath.split("/");

        // 只处理第5段为eafc且第4段长度大于10的路径
        if (split.length >= 6 && split[3].length() > 10 && "eafc".equals(split[4])) {
            // 校验文件是否存在
            if (!FileServiceFactory.getAttachmentFileService().exists(fileUrl)) {
                // A file that does not exist is left as is and reported as not migrated.
                return false;
            }
            // 1、交换路径中的批次号与第6段
            String batchNum = split[3];
            log.info("迁移前地址:{}", realPath);
            // Swapping elements 3 and 5 turns the example into "/t/s/seg/eafc/BATCH000001/f.pdf".
            // Element 3 is kept as the batch number for the log.
            split[3] = split[5];
            split[5] = batchNum;
            String newFileUrl = StringUtil.join(split, "/");
            // 2、进行迁移
            try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(realPath)) {
                // The copy is uploaded under the new path, named after its last segment. The URL
                // returned by upload is what gets stored on the record and in the log.
                FileItem fileItem = new FileItem(StringUtil.substringAfterLast(newFileUrl, "/"), newFileUrl, in);
                // 3、上传文件
                String upload = FileServiceFactory.getAttachmentFileService().upload(fileItem);
                // 4、执行更新
                dynamicObject.set(fieldName, upload);
                if(updateObjs != null){
                    updateObjs.add(dynamicObject);
                }
                // 5、记录待删除的原文件
                deletePathList.add(realPath);
                // The original path is only queued here; saveAndCleanup deletes it after the
                // record is saved.
                removeLogList.add(createRemoveFileLog(batchNum, dynamicObject.getLong("id"), realPath, upload));
                log.info("迁移成功,迁移后地址:{},加密地址:{}", newFileUrl, upload);


            } catch (IOException ex) {
                // An IOException on the stream logs the path and returns false; other exceptions
                // propagate to the page handler.
                log.error("迁移失败,地址:"+realPath, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds, without saving, one fpy_remove_file_log row. It holds the batch segment, the owning
     * row id, the source path, the real path of the uploaded URL, the current user and the current
     * time.
     */
    private DynamicObject createRemoveFileLog(String batchNum, Long fileId, String srcFileUrl, String destFileUrl){
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("fpy_remove_file_log");
        dynamicObject.set("batch_num", batchNum);
        dynamicObject.set("fileid", fileId);
        dynamicObject.set("src_file_url", srcFileUrl);
        dynamicObject.set("dest_file_url", FileUtils.getRealPath(destFileUrl));
        dynamicObject.set("creater", RequestContext.get().getCurrUserId());
        dynamicObject.set("createdate", new Date());
        return dynamicObject;
    }
}
