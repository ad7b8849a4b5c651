/*
 * Drives a bill form that edits one node of a three-level category tree. The eafc_category_type
 * value ("eafc_category", "eafc_business_type" or "eafc_archive_type") decides which fields and
 * panels beforeBindData hides. afterCreateNewData and afterBindData fill the parent links, layout
 * fields and a default template from the form's custom parameters and from queried records.
 * propertyChanged keeps linked fields in step and rolls back cycle values below a per-number
 * minimum, using restoringCycle to ignore the event its own rollback raises. A successful save
 * returns the saved primary keys to the opening form and closes the view.
 */
package kd.eafc.base.formplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 分类管理
 */
public class CategoryEditBillPlugin extends AbstractBillPlugIn {

    public static final String PARAMS_ENTRY_PK = "PARAMS_PK";
    public static final String PARAMS_SCHEME_PK = "PARAMS_SCHEME_PK";

    /**
     * Set only while propertyChanged writes the old cycle value back, so the nested eafc_cycle
     * event is ignored; the finally block clears it even if setValue throws.
     */
    private boolean restoringCycle = false;

    /**
     * Hidden by beforeBindData when the category type is eafc_archive_type; it holds the same keys
     * as SECOND_LEVEL_HIDE plus eafc_cata_show.
     */
    private static final List<String> FIRST_LEVEL_HIDE = Arrays.asList(
            // 是否独立归档
            "eafc_isseparate",
            // 保存期限
            "eafc_storage_period",
            // 密级
            "eafc_encrypt_type",
            // 档案形态
            "eafc_catalogue",
            // 周期属性
            "eafc_cycle",
            // 是否展示
            "eafc_cata_show",
            // 纸质档案组件(数字化阶段所在页签)
            "eafc_flexpanelap_aggr",
            // 交接单输出方式
            "eafc_flexpanelap_paper",
            // 自制报表方案
            "eafc_flexpanelap_cusbus",
            // 是否生成归档清单
            "eafc_archived_generate",
            // 维度配置
            "eafc_dimension"
    );

    /**
     * Hidden by beforeBindData when the category type is eafc_category, so first-level nodes keep
     * eafc_cata_show visible.
     */
    private static final List<String> SECOND_LEVEL_HIDE = Arrays.asList(
            // 是否独立归档
            "eafc_isseparate",
            // 保存期限
            "eafc_storage_period",
            // 密级
            "eafc_encrypt_type",
            // 档案形态
            "eafc_catalogue",
            // 周期属性
            "eafc_cycle",
            // 纸质档案组件(数字化阶段所在页签)
            "eafc_flexpanelap_aggr",
            // 交接单输出方式
            "eafc_flexpanelap_paper",
            // 自制报表方案
            "eafc_flexpanelap_cusbus",
            // 是否生成归档清单
            "eafc_archived_generate",
            // 维度配置
            "eafc_dimension"
    );

    private static final List<String> THIRD_LEVEL_PZ_HIDE = new ArrayList<>();

    /**
     * Hidden for a business-type node whose parent number is PZ while its own number is not PZ.
     */
    private static final List<String> THIRD_LEVEL_PZ_CHILD_HIDE = Arrays.asList(
            // 保存期限
            "eafc_storage_period",
            // 密级
            "eafc_encrypt_type",
            // 档案形态
            "eafc_catalogue",
            // 周期属性
            "eafc_cycle"
    );

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        FormShowParameter showParameter = this.getView().getFormShowParameter();
        Long parentCateTypeId = PageUtils.getParamLongVal(showParameter, "parentCateTypeId");
        Long parentBillId = PageUtils.getParamLongVal(showParameter, "parentBillId");
        Long parentEntryId = PageUtils.getParamLongVal(showParameter, "parentEntryId");

        // A zero parent id leaves the new record without parent links and only shows a tip, so the
        // user must pick a second-level category first.
        if (parentCateTypeId == 0) {
            getView().showTipNotification(ResManager.loadKDString("请选择二级类别", "CategoryEditBillPlugin_0", "eafc-base"));
            return;
        }

        // A record created here is always a business-type node under an eafc_category parent,
        // loaded by the id passed in the show parameters.
        DynamicObject[] load = BusinessDataServiceHelper.load("eafc_category", "id,name,number", new QFilter("id", "=", parentCateTypeId).toArray());

        this.getModel().getDataEntity();

        // eafc_par_category_level names the entity of the parent reference, so eafc_category_par
        // must be given a record of that same entity.
        this.getModel().setValue("eafc_par_category_level", "eafc_category");
        this.getModel().setValue("eafc_category_par", load[0]);
        this.getModel().setValue("eafc_category_type", "eafc_business_type");

        // Ties the new node to its scheme bill and its parent entry, both taken from the show
        // parameters.
        this.getModel().setValue("eafc_billid", parentBillId);
        this.getModel().setValue("eafc_pid", parentEntryId);
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);

        // Opening with isLook set to true hides the OK button, which makes the form view-only.
        Object isLook = getView().getFormShowParameter().getCustomParam("isLook");
        if(isLook != null && (Boolean) isLook){
            getView().setVisible(false, "eafc_btnok");
        }

        DynamicObject dataEntity = this.getModel().getDataEntity();
        long billId = dataEntity.getLong("id");
        // An unsaved record (id 0) keeps every field visible; the level-specific hiding applies
        // only to stored nodes.
        if(billId == 0) {
            return;
        }

        // Without a category type the node level is unknown, so nothing is hidden.
        String categoryType = (String) this.getModel().getValue("eafc_category_type");
        if (categoryType == null) {
            return;
        }

        // 特定节点界面样式处理
        DynamicObject category = (DynamicObject) this.getModel().getValue("eafc_category");
        String categoryNum = null;
        if (category != null) {
            categoryNum = category.getString("number");
        }
        // 一级分类层级控制
        if ("eafc_category".equals(categoryType)) {
            getView().setVisible(false, SECOND_LEVEL_HIDE.toArray(new String[0]));
        } else if ("eafc_business_type".equals(categoryType)) {

            // The id stays 0 when there is no category reference, and that also skips the fallback
            // lookup below.
            Long categoryId = 0L;
            // 获取到二级类别ID然后找到二级类别下面的一级类别,判断是否是凭证档案
            if(category != null){
                categoryId = (Long)((DynamicObject) this.getModel().getValue("eafc_category")).get("id");
            }

            // 三级类别-凭证档案特定处理
            DynamicObject categoryPar = (DynamicObject) this.getModel().getValue("eafc_category_par");
            // When the parent reference is empty, the parent is found through the business type
            // record: its eafc_category.id is queried and resolved by QueryUtil.
            if (categoryPar == null && categoryId != 0) {
                DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type", "number,eafc_category.id", new QFilter("id", "=", categoryId).toArray());
                if (!query.isEmpty()) {
                    categoryPar = QueryUtil.getDynamicObjectOrId("eafc_category", query.get(0).getLong("eafc_category.id"));
                }
            }
            // 获取不到父级业务类别需要提示
            if (null == categoryPar) {
                // A business-type node must have a parent category; the exception reports this
                // instead of continuing with a null parent.
                throw new KDBizException(ResManager.loadKDString("二级类别为空,无法进入配置", "CategoryEditBillPlugin_1", "eafc-base"));
            }

            // Example: parent PZ with own number DY hides the PZ child fields and disables the
            // aggregation panel, but keeps eafc_isseparate visible. Parent PZ with any other
            // number also hides eafc_isseparate. Any other parent, or an own number of PZ, hides
            // only eafc_isseparate.
            if ("PZ".equals(categoryPar.getString("number")) && !"PZ".equals(categoryNum)) {
                // 三级分类中凭证档案的所有档案形态隐藏
                getView().setVisible(false, THIRD_LEVEL_PZ_CHILD_HIDE.toArray(new String[0]));
                // 三级分类中凭证档案的电子合归档中的页签'是否独立归档'仅档案类型'电子表格总账'显示
                getView().setEnable(false, "eafc_flexpanelap_aggr");
                if (!"DY".equals(categoryNum)) {
                    getView().setVisible(false, "eafc_isseparate");
                }
            } else {
                getView().setVisible(false, "eafc_isseparate");
            }
            // 系统内置的业务类型，自制报表方案隐藏
            if (EafcCollectConstant.getSysBusinessNum().contains(categoryNum)) {
                getView().setVisible(false, "eafc_flexpanelap_cusbus");
            }
            // Numbers in DETAIL_LIST also hide the aggregation, paper and display-related panels;
            // this check runs independently of the ones above.
            if (EafcCollectConstant.DETAIL_LIST.contains(categoryNum)) {
                getView().setVisible(
                        false,
                        "eafc_flexpanelap_aggr",
                        "eafc_flexpanelap_paper",
                        "fpy_flexpanelap",
                        "eafc_cata_show",
                        "eafc_archived_generate",
                        "eafc_dimension");
            }

        } else if ("eafc_archive_type".equals(categoryType)) {
            // 最后一级档案类别特定处理
            getView().setVisible(false, FIRST_LEVEL_HIDE.toArray(new String[0]));
        }
    }

    /**
     * Runs on every close, including the close that afterDoOperation triggers after a successful
     * save.
     */
    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);

        // 不用校验是否变更
        e.setCheckDataChange(false);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        DynamicObject dataEntity = this.getModel().getDataEntity();
        FormShowParameter showParameter = this.getView().getFormShowParameter();

        Long parentCateTypeId = PageUtils.getParamLongVal(showParameter, "parentCateTypeId");
        String parentCateType = (String) showParameter.getCustomParam("parentCateType");
        String isManagerAdd = (String) showParameter.getCustomParam("isManagerAdd");
        // Unless isManagerAdd is the string "true", a non-blank parentCateType names the parent's
        // entity, and the record with id parentCateTypeId in that entity becomes the parent
        // reference.
        if (!Boolean.TRUE.toString().equals(isManagerAdd) && StringUtils.isNotBlank(parentCateType)) {
            DynamicObject[] load = BusinessDataServiceHelper.load(parentCateType, "id,name,number", new QFilter("id", "=", parentCateTypeId).toArray());
            this.getModel().setValue("eafc_par_category_level", parentCateType);
            this.getModel().setValue("eafc_category_par", load[0]);
        }

        long billId = dataEntity.getLong("id");
        dataEntity.getLong("eafc_pid");
        // A new record only gets the default integration template customBill.ftl and skips the
        // business-type lookup below.
        if(billId == 0){
            this.getModel().setValue("fpy_im_template", "customBill.ftl");
            return;
        }

        String categoryType = (String) this.getModel().getValue("eafc_category_type");
        // For a stored business-type node, the form number, layout fields, template and business
        // type are copied from its eafc_business_type record; query.get(0) expects that record to
        // exist.
        if ("eafc_business_type".equals(categoryType) && this.getModel().getValue("eafc_category") != null) {
            Long categoryId = (Long)((DynamicObject) this.getModel().getValue("eafc_category")).get("id");
            // 这里需要显示业务表单编码，隶属于的固定值通过实体关联带出来，集成平台需要业务类型里面的固定值，这里需要查询并赋值
            DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type", "number,eafc_billid,fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume,eafc_businesstype",
                    new QFilter("id", "=",  categoryId).toArray());
            DynamicObject dynamicObject = query.get(0);
            this.getModel().setValue("eafc_formnumber", dynamicObject.getString("eafc_billid"));
            this.getModel().setValue("fpy_layout_pre", dynamicObject.getString("fpy_layout_pre"));
            this.getModel().setValue("fpy_layout_file", dynamicObject.getString("fpy_layout_file"));
            this.getModel().setValue("fpy_layout_report",  dynamicObject.getString("fpy_layout_report"));
            this.getModel().setValue("fpy_layout_cateview",  dynamicObject.getString("fpy_layout_cateview"));
            this.getModel().setValue("fpy_im_template",  dynamicObject.getString("fpy_im_template"));
            this.getModel().setValue("fpy_layout_volume",  dynamicObject.getString("fpy_layout_volume"));
            this.getModel().setValue("eafc_businesstype",  dynamicObject.getInt("eafc_businesstype"));
            // 业务表单编码直接显示查询实体中的number字段
            this.getModel().setValue("fpy_busnum",  dynamicObject.getString("number"));
        }
        // With no category, the default template is always set. For a business-type node whose
        // number isSysBusinessNum does not accept, a blank template is replaced by the default and
        // a tip asks for a save. System numbers keep whatever value they already have.
        DynamicObject category = (DynamicObject) this.getModel().getValue("eafc_category");
        String imTemplate = (String) this.getModel().getValue("fpy_im_template");
        if (category == null) {
            this.getModel().setValue("fpy_im_template", "customBill.ftl");
        } else if (!EafcCollectConstant.isSysBusinessNum(category.getString("number"))) {
            if ("eafc_business_type".equals(categoryType)) {
                // 集成平台模板值为空时提示并录入默认值
                if (StringUtil.isBlank(imTemplate)) {
                    getView().showTipNotification(ResManager.loadKDString("集成平台模板值为空,自动录入默认值,请手动保存更新", "CategoryEditBillPlugin_2", "eafc-base"));
                    this.getModel().setValue("fpy_im_template", "customBill.ftl");
                }
            }
        }
    }


    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        IDataEntityProperty property = e.getProperty();
        ChangeData[] changeSet = e.getChangeSet();
        // Only the first entry of the change set is read, and an event whose new and old values
        // are equal does nothing.
        ChangeData changeData = changeSet[0];
        if (ObjectUtils.equals(changeData.getNewValue(), changeData.getOldValue())){
            return;
        }
        String propertyKey = property.getName();
        if ("eafc_is_manager_show".equals(propertyKey)) {
            // "是否参与档号流水(非管理类别)" 与 "是否参与档号流水"保持一致
            Boolean newValue = (Boolean) changeData.getNewValue();
            // The boolean is mirrored into eafc_is_manager as "1" for true and "2" for false.
            this.getModel().setValue("eafc_is_manager", newValue ? "1" : "2");
        }else if("eafc_aggregation_level_g".equals(propertyKey)){
            Object newValue = changeData.getNewValue();
            // Choosing aggregation level "2" forces paper manage mode "2"; other levels leave that
            // mode unchanged.
            if("2".equals(newValue)) {
                this.getModel().setValue("eafc_paper_manage_mode","2");
            }
        } else if ("eafc_cycle".equals(propertyKey) && !restoringCycle) {
            String cycle = (String) changeData.getNewValue();
            String categoryType = (String) this.getModel().getValue("eafc_category_type");
            DynamicObject category = (DynamicObject) this.getModel().getValue("eafc_category");
            // Only business-type nodes that have a category and a non-blank cycle are checked, and
            // the cycle string is parsed as an integer.
            if (category != null && StringUtils.isNotBlank(cycle)) {
                String categoryNumber = category.getString("number");
                if ("eafc_business_type".equals(categoryType)) {
                    boolean isLow = false;
                    int cycleInteger = Integer.parseInt(cycle);
                    // 各业务类别允许的最小周期值
                    switch (categoryNumber) {
                        // Minimums: JB needs at least 2, BNB at least 3 and NB at least 4; other
                        // numbers accept any cycle. For example, NB with cycle 3 is too low, so
                        // the tip is shown and the old value is restored.
                        case "JB":
                            isLow = cycleInteger < 2;
                            break;
                        case "BNB":
                            isLow = cycleInteger < 3;
                            break;
                        case "NB":
                            isLow = cycleInteger < 4;
                            break;
                        default:
                            break;
                    }
                    if (isLow) {
                        this.getView().showTipNotification(
                                ResManager.loadKDString("不允许选择比原分类期属更小的周期", "CategoryEditBillPlugin_3", "eafc-base"));
                        // Putting the old value back raises this event again; that nested
                        // event is skipped.
                        restoringCycle = true;
                        try {
                            this.getModel().setValue("eafc_cycle", changeData.getOldValue());
                        } finally {
                            restoringCycle = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        // The operation source is cast to FormOperate to read its key; only the save key is
        // handled.
        FormOperate opt = (FormOperate) args.getSource();
        String operateKey = opt.getOperateKey();
        if("save".equals(operateKey)){
            DynamicObject dataEntity = this.getModel().getDataEntity();
            CategoryManagerHelper managerHelper = new CategoryManagerHelper(null,null);
            // 体制实例id
            CategoryScheme categoryScheme = managerHelper.getSchemeById(dataEntity.getLong("eafc_billid"));
            ((Boolean)this.getModel().getValue("eafc_is_manager_show")).booleanValue();
            Long entryId = (Long)dataEntity.getPkValue();
            DynamicObjectCollection collection = categoryScheme.getDynamicObjectCollection();
            CategoryScheme.getParentIdList(collection, entryId);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String optKey = args.getOperateKey();
        if ("save".equals(optKey)) {
            OperationResult operationResult = args.getOperationResult();
            List<Object> successPkIds = operationResult.getSuccessPkIds();
            // Only a successful save sends the saved primary keys back to the parent form and
            // closes this one; a failed save leaves the form open for correction.
            if (operationResult.isSuccess()){
                this.getView().returnDataToParent(successPkIds);
                this.getView().close();
            }
        }
    }
}
