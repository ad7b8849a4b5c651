/*
 * Rejects invalid saves of category-management records. The framework calls validate, which sends
 * each entity to checkSave only for the save operation. checkSave runs its checks in a fixed
 * order: category code present, code and linked category unique within the type, aggregation-level
 * switch allowed, and disabling allowed. It then hands off to validateCustomForm for business-type
 * records whose business number is not a system one. Most failures add one error message and stop
 * that entity's checks early.
 */
package kd.eafc.base.operateplugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcCategoryEditConstant;
import kd.eafc.common.constant.base.EafcInvoiceConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.MetadataUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 类别管理保存时校验值
 *
 */
public class CategoryEditValidator extends AbstractValidator {

    /**
     * 需要定制的单据
     */
    public static final Map<String,String> FORM_DESC_MAP = new HashMap<String,String>(){
        {
            // Each key is a field on the record that holds a form identifier, and each value is
            // the localized name used in error text. A HashMap does not fix its iteration order,
            // so when several of these fields are empty, which one gets reported is not fixed.
            put("eafc_formnumber", ResManager.loadKDString("实体元数据", "CategoryEditValidator_0", "eafc-base", new Object[0]));
            put("fpy_layout_pre", ResManager.loadKDString("预归档布局界面", "CategoryEditValidator_1", "eafc-base", new Object[0]));
            put("fpy_layout_file", ResManager.loadKDString("整理布局界面", "CategoryEditValidator_2", "eafc-base", new Object[0]));
            put("fpy_layout_report", ResManager.loadKDString("报表布局界面", "CategoryEditValidator_3", "eafc-base", new Object[0]));
            put("fpy_layout_cateview", ResManager.loadKDString("离线采集页面", "CategoryEditValidator_4", "eafc-base", new Object[0]));
            put("fpy_layout_volume", ResManager.loadKDString("案卷布局界面", "CategoryEditValidator_5", "eafc-base", new Object[0]));
        }
    };
    /**
     * Other operation keys pass without any check, and each entity in a batch is validated on its
     * own.
     */
    @Override
    public void validate() {
        String operateKey = this.getOperateKey();
        if ("save".equals(operateKey)) {
            //只校验保存
            ExtendedDataEntity[] dataEntities = this.getDataEntities();
            for(ExtendedDataEntity voucherExtEntity : dataEntities){
                this.checkSave(voucherExtEntity);
            }
        }
    }

    /**
     * The aggregation-level check runs unless the config value equals "true" exactly; a null or
     * any other value leaves it on.
     */
    private void checkSave(ExtendedDataEntity entity){
        String isCategoryCheckCloseStr = ConfigHelper.getValue("PARAMS_CATEGORY_MANAGER_CHECK_CLOSE");
        this.getOption();
        DynamicObject billObj = entity.getDataEntity();
        String categoryType = billObj.getString("eafc_category_type");
        String categoryCode = billObj.getString("eafc_category_code");
        // An empty category code is reported before any database query runs, so the uniqueness
        // filters never compare against a blank code.
        if(StringUtils.isEmpty(categoryCode)){//非空验证
            this.addErrorMessage(entity, ResManager.loadKDString("请填写类别代码!", "CategoryEditValidator_6", "eafc-base", new Object[0]));
            return;
        }
        String tmpBusNum = billObj.getString("fpy_busnum");
        DynamicObject category = billObj.getDynamicObject("eafc_category");
        long billId = billObj.getLong("id");
        // Excluding the record's own id lets an existing record be saved again without matching
        // itself as a duplicate.
        QFilter qIsExist = new QFilter("id","!=",billId)
                .and("eafc_category_type","=",categoryType).and("eafc_category_code","=",categoryCode);
        // Uniqueness of the classification compares fpy_busnum with the number of the category
        // linked on other records of the same category type.
        QFilter qIsExistBusNum = new QFilter("id","!=",billId)
                .and("eafc_category_type","=",categoryType).and("eafc_category.number","=",tmpBusNum);
        if(QueryServiceHelper.exists("eafc_category_edit",qIsExist.toArray())){//分类代码唯一校验
            this.addErrorMessage(entity, ResManager.loadKDString("不能存在相同的类别代码!", "CategoryEditValidator_7", "eafc-base", new Object[0]));
            return;
        }
        if(QueryServiceHelper.exists("eafc_category_edit",qIsExistBusNum.toArray())){
            this.addErrorMessage(entity, ResManager.loadKDString("不能存在相同的分类!", "CategoryEditValidator_8", "eafc-base", new Object[0]));
            return;
        }
        //判断聚合层次
        String aggregationLevel = billObj.getString("eafc_aggregation_level_g");
        // Reads the level already stored for this id; an empty result means the record has never
        // been saved, so there is nothing to compare.
        DynamicObjectCollection currentAggrDyObjs = QueryServiceHelper.query("eafc_category_edit", "eafc_aggregation_level_g", new QFilter("id", "=", billId).toArray());
        if (category != null) {
            Long categoryId = category.getLong("id");
            //已保存的数据且未关闭校验时，才校验聚合层次的切换
            if (!currentAggrDyObjs.isEmpty() && !Boolean.TRUE.toString().equals(isCategoryCheckCloseStr)) {
                DynamicObject aggrDyObj = currentAggrDyObjs.get(0);
                String oldAggrLevel = aggrDyObj.getString("eafc_aggregation_level_g");
                // A switch counts only when the stored and new levels are both non-blank and
                // differ; setting a level for the first time is allowed.
                if (StringUtil.isNotBlank(oldAggrLevel) && StringUtil.isNotBlank(aggregationLevel) && !aggregationLevel.equals(oldAggrLevel)) {
                    //已归档下
                    List<Object> gdBaseBill = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill", new QFilter("eafc_business", "=", categoryId).and("eafc_data_stauts", "=", EafcBaseBillConstant.DataStauts.VAR_5.getValue()).toArray(), null, 10);
                    if (!gdBaseBill.isEmpty()) {
                        addErrorMessage(entity, ResManager.loadKDString("当前分类存在已归档的数据,不可切换聚合层次!", "CategoryEditValidator_9", "eafc-base", new Object[0]));
                    }
                    // Volumes block a switch only when the stored level equals the VAR_1 constant;
                    // switching away from other levels skips this lookup.
                    if (EafcCategoryEditConstant.AggregationLevelG.VAR_1.getValue().equals(oldAggrLevel)) {
                        List<Object> dyVolumes = QueryServiceHelper.queryPrimaryKeys("eafc_volume", new QFilter("eafc_eafc_business", "=", categoryId).toArray(), null, 10);
                        // These two aggregation errors do not return, so one save can collect both
                        // messages and still go on to the disable and form checks.
                        if (!dyVolumes.isEmpty()) {
                            addErrorMessage(entity, ResManager.loadKDString("当前分类存在案卷,不可切换聚合层次!", "CategoryEditValidator_10", "eafc-base", new Object[0]));
                        }
                    }
                }
            }
            // A cleared eafc_cata_show flag means the record is being disabled, so the check
            // depends on the category type.
            if(!billObj.getBoolean("eafc_cata_show")){
                //禁用逻辑
                if("eafc_archive_type".equals(categoryType)){//禁用的是档案类型,判断一级类别下是否存在档案
                    //判断一级类别是否存在已归档的
                    QFilter dataStatusFilter = new QFilter("eafc_data_stauts","=", EafcBaseBillConstant.DataStauts.VAR_5.getValue())
                            .and("eafc_business.eafc_category.eafc_archivetype","=",categoryId);
                    boolean existFlag = QueryServiceHelper.exists("eafc_base_bill", dataStatusFilter.toArray());
                    if(existFlag){
                        this.addErrorMessage(entity, ResManager.loadKDString("一级类别存在已归档的数据,不可禁用!", "CategoryEditValidator_11", "eafc-base", new Object[0]));
                        return;
                    }
                }else if("eafc_category".equals(categoryType)){//二级类别中是否存在节点有数据
                    DynamicObject busObj = QueryServiceHelper.queryOne("eafc_category","name",new QFilter("id","=",categoryId).toArray());
                    // A linked category missing from the second-level table is an error in itself,
                    // and its name is needed for the message.
                    if(busObj == null){
                        this.addErrorMessage(entity, ResManager.loadKDString("当前分类在二级类别不存在!", "CategoryEditValidator_12", "eafc-base", new Object[0]));
                        return;
                    }
                    boolean existFlag = QueryServiceHelper.exists("eafc_base_bill", new QFilter("eafc_data_stauts", "=", EafcBaseBillConstant.DataStauts.VAR_5.getValue()).and("eafc_business.eafc_category","=",categoryId).toArray());
                    if(existFlag){
                        this.addErrorMessage(entity,busObj.getString("name")+ ResManager.loadKDString("二级类别存在已归档的数据,不可禁用!", "CategoryEditValidator_13", "eafc-base", new Object[0]));
                        return;
                    }
                }else if("eafc_business_type".equals(categoryType)){//该分类下是否存在已归档数据
                    DynamicObject busObj = QueryServiceHelper.queryOne("eafc_business_type","name,number",new QFilter("id","=",categoryId).toArray());
                    if(busObj == null){
                        this.addErrorMessage(entity, ResManager.loadKDString("当前分类在三级类别不存在!", "CategoryEditValidator_14", "eafc-base", new Object[0]));
                        return;
                    }
                    String tmpNum = busObj.getString("number");
                    // The "FP" business type is checked against the invoice entity instead of base
                    // bills. That query has no category condition, so any archived invoice blocks
                    // disabling.
                    if("FP".equals(tmpNum)){
                        boolean existFlag = QueryServiceHelper.exists("eafc_invoice", new QFilter("eafc_data_stauts", "=", EafcInvoiceConstant.DataStauts.VAR_5.getValue()).toArray());
                        if(existFlag){
                            this.addErrorMessage(entity,busObj.getString("name") + ResManager.loadKDString("分类存在已归档的数据,不可禁用!", "CategoryEditValidator_15", "eafc-base", new Object[0]));
                            return;
                        }
                    }else{
                        boolean existFlag = QueryServiceHelper.exists("eafc_base_bill", new QFilter("eafc_data_stauts", "=", EafcBaseBillConstant.DataStauts.VAR_5.getValue())
                                .and("eafc_business","=",categoryId).toArray());
                        if(existFlag){
                            this.addErrorMessage(entity,busObj.getString("name") + ResManager.loadKDString("分类存在已归档的数据,不可禁用!", "CategoryEditValidator_15", "eafc-base", new Object[0]));
                            return;
                        }
                    }

                }
            }
        }
        // Reached only when no earlier check returned; any message returned here is added as one
        // more error.
        String result = this.validateCustomForm(billObj);
        if (StringUtils.isNotEmpty(result)) {
            this.addErrorMessage(entity, result);
        }
    }


    /**
     * 表单校验
     * @param billObj
     */
    public String validateCustomForm(DynamicObject billObj){
        // Returns the first problem found as a message, or null when the record passes.
        String categoryType = billObj.getString("eafc_category_type");
        DynamicObject category = billObj.getDynamicObject("eafc_category");
        String busnum = billObj.getString("fpy_busnum");
        // When a category is linked, its number replaces the typed business number. For example,
        // typed "X" with a linked category numbered "Y" is checked as "Y".
        if (category != null) {
            busnum = category.getString("number");
        }
        // Only third-level business-type records with a non-system business number need the custom
        // forms. All other records return null.
        if (!EafcCollectConstant.isSysBusinessNum(busnum) && "eafc_business_type".equals(categoryType)) {
            if(StringUtils.isEmpty(busnum)){
                return ResManager.loadKDString("请填写底层业务编码！", "CategoryEditValidator_16", "eafc-base", new Object[0]);
            }
            for(Map.Entry<String,String> entry : FORM_DESC_MAP.entrySet()){
                String formKey = entry.getKey();
                String formDesc = entry.getValue();
                String formValue = billObj.getString(formKey);
                if(StringUtils.isEmpty(formValue)){
                    return formDesc + ResManager.loadKDString("不能为空！", "CategoryEditValidator_17", "eafc-base", new Object[0]);
                }
                // A filled value must also resolve to an entity type. A null result means the form
                // does not exist yet, and the message asks the user to create it.
                MainEntityType entityType = MetadataUtil.getFormEntityType(formValue);
                if(entityType == null){
                    //单据不存在
                    return ResManager.loadKDString("请先创建", "CategoryEditValidator_18", "eafc-base", new Object[0]) + formDesc;
                }
            }
        }
        // A null return tells checkSave that no error should be added.
        return null;
    }


}
