/*
 * Maintains a category master record whose tree entry eafc_treeentryentity holds archive-type
 * rows, second-level category rows and custom third-level business-type rows, each typed by
 * eafc_category_type. Toolbar clicks either add a third-level row, by opening eafc_category_edit
 * modally under a selected second-level row, or delete a custom third-level row after a chain of
 * checks. The entry_edit and entry_view operations open the same edit form for the selected row.
 * Every dialog is opened with one close callback key, and closedCallBack refreshes the view when a
 * dialog returns data, so added or edited rows only show after that refresh.
 */
package kd.eafc.base.formplugin;

import java.util.EventObject;
import java.util.List;

import kd.bos.base.AbstractBasePlugIn;
import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.datamodel.events.LoadDataEventArgs;
import kd.bos.exception.KDException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.TreeEntryGrid;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.util.QueryUtil;

import org.apache.commons.lang.StringUtils;

/**
 * @description: 档案分类主数据基础管理
 */
public class CategoryManagerBasePlugin extends AbstractBasePlugIn  {
    /**
     * Action id shared by every eafc_category_edit dialog this plugin opens; closedCallBack
     * matches on it to decide whether to refresh.
     */
    private static final String CATEGORY_EDIT_CLOSE_BACK_KEY = "CATEGORY_EDIT_CLOSE_BACK_KEY";

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
    }

    @Override
    public void loadData(LoadDataEventArgs e) {
        super.loadData(e);
    }

    @Override
    public void afterLoadData(EventObject e) {
        super.afterLoadData(e);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 树形分录工具栏：新增、删除三级类别
        Toolbar toolbar = this.getControl("eafc_advcontoolbarap");
        // Registering this plugin makes itemClick receive the eafc_bar_add and eafc_bar_delete
        // clicks from the tree-entry toolbar.
        toolbar.addItemClickListener(this);
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        if ("eafc_bar_delete".equals(itemKey)) {
            // Deletion runs in its own new transaction. Any exception in the checks or deletes
            // marks it for rollback, so the two DeleteServiceHelper calls are undone together. The
            // early returns for failed checks close the handle before anything is deleted.
            try (TXHandle tx = TX.requiresNew()) {
                try {
                    int selectRow = this.getModel().getEntryCurrentRowIndex("eafc_treeentryentity");
                    DynamicObject dataEntity = this.getModel().getDataEntity();
                    Long pkId = (Long) dataEntity.getLong("id");
                    // An unsaved record has id 0, and deleting is refused until it is saved.
                    if (pkId == 0) {
                        this.getView().showTipNotification(
                                ResManager.loadKDString("请先保存原单!!", "CategoryManagerBasePlugin_0", "eafc-base"));
                        return;
                    }
                    // A negative index means no row is selected, and the click then does nothing.
                    if (selectRow >= 0) {
                        DynamicObject selectedDyObj = this.getModel().getEntryRowEntity("eafc_treeentryentity", selectRow);
                        long entryId = selectedDyObj.getLong("id");
                        String categoryType = selectedDyObj.getString("eafc_category_type");
                        // Archive-type and second-level rows are never deletable here; only rows
                        // of another type, such as eafc_business_type, get past this check.
                        if ("eafc_category".equals(categoryType) || "eafc_archive_type".equals(categoryType)) {
                            this.getView().showTipNotification(
                                    ResManager.loadKDString("仅能删除自定义的三级类别!!", "CategoryManagerBasePlugin_1",
                                            "eafc-base"));
                            return;
                        }
                        // A row with no referenced category (id 0) is refused with the same
                        // message.
                        long categoryId = selectedDyObj.getLong("eafc_category.id");
                        if (categoryId == 0) {
                            this.getView().showTipNotification(
                                    ResManager.loadKDString("仅能删除自定义的三级类别!!", "CategoryManagerBasePlugin_1",
                                            "eafc-base"));
                            return;
                        }
                        // The referenced business type supplies two values: its number, used for
                        // the system-preset check and the data lookup, and eafc_billid, the form
                        // whose records are searched for that number.
                        DynamicObject businessDyObj = QueryUtil.getDynamicObjectOrId("eafc_business_type", categoryId);
                        String busNum = businessDyObj.getString("number");
                        String billFormId = businessDyObj.getString("eafc_billid");
                        if (EafcCollectConstant.isSysBusinessNum(busNum)) {
                            this.getView().showTipNotification(
                                    ResManager.loadKDString("不能删除系统预置的三级类别!!", "CategoryManagerBasePlugin_2",
                                            "eafc-base"));
                            return;
                        }

                        try {
                            // The returned type is discarded. The call sits inside the try so that
                            // a KDException while resolving billFormId is handled like a failed
                            // query.
                            MetadataServiceHelper.getDataEntityType(billFormId);
                            QFilter qFilter = new QFilter("eafc_business.number", "=", busNum);
                            // Only emptiness matters here. One matching key, out of at most 1000
                            // fetched, is enough to refuse deletion, because the bill form still
                            // holds records with this business number.
                            List<Object> objects = QueryServiceHelper.queryPrimaryKeys(billFormId, qFilter.toArray(), null, 1000);
                            if (!objects.isEmpty()) {
                                this.getView().showTipNotification(
                                        ResManager.loadKDString("自定义分类存在数据 不能删除!!", "CategoryManagerBasePlugin_3",
                                                "eafc-base"));
                                return;
                            }
                        } catch (KDException k) {
                            // 查询失败时继续删除
                            k.printStackTrace();
                        }
                        // 删除业务分类数据
                        QFilter qFilterDelBusType = new QFilter("id", "=", categoryId)
                                .and("number", "not in", EafcCollectConstant.getSysBusinessNum());
                        // 删除编辑页数据
                        QFilter qFilterDelEdit = new QFilter("id", "=", entryId);
                        // The edit-page record has the same id as the entry row, so it is deleted
                        // by entryId. The business-type delete also carries a number not-in filter
                        // over the system-preset list, which keeps a preset type even if its id
                        // matches.
                        DeleteServiceHelper.delete("eafc_category_edit", qFilterDelEdit.toArray());
                        DeleteServiceHelper.delete("eafc_business_type", qFilterDelBusType.toArray());
                        // The row leaves the in-memory model only after both deletes return
                        // without an exception.
                        this.getModel().deleteEntryRow("eafc_treeentryentity", selectRow);
                    }
                } catch (Exception ee) {
                    tx.markRollback();
                }
            }
        } else if ("eafc_bar_add".equals(itemKey)) {
            BillShowParameter fsp = new BillShowParameter();
            fsp.setFormId("eafc_category_edit");
            int selectRow = this.getModel().getEntryCurrentRowIndex("eafc_treeentryentity");
            // The add dialog opens only for a selected row that is a second-level eafc_category
            // node; a missing selection or any other row type gets the same tip.
            if (selectRow < 0) {
                this.getView().showTipNotification(
                        ResManager.loadKDString("请选择二级类别的节点添加三级类别", "CategoryManagerBasePlugin_4",
                                "eafc-base"));
                return;
            }
            DynamicObject selectedDyObj = this.getModel().getEntryRowEntity("eafc_treeentryentity", selectRow);
            Long entryId = (Long) selectedDyObj.getPkValue();
            long billId = this.getModel().getDataEntity().getLong("id");
            if (!"eafc_category".equals(selectedDyObj.getString("eafc_category_type"))) {
                this.getView().showTipNotification(
                        ResManager.loadKDString("请选择二级类别的节点添加三级类别", "CategoryManagerBasePlugin_4",
                                "eafc-base"));
                return;
            }
            // The dialog receives the referenced category id as text, a flag marking an add from
            // this manager, the owning record id and the selected entry row id.
            String categoryId = selectedDyObj.getString("eafc_category.id");
            fsp.setCustomParam("parentCateTypeId", categoryId);
            fsp.setCustomParam("isManagerAdd", Boolean.TRUE.toString());
            fsp.setCustomParam("parentBillId", billId);
            fsp.setCustomParam("parentEntryId", entryId);
            // The dialog opens in ADDNEW status as a modal, and its close reaches closedCallBack
            // through CATEGORY_EDIT_CLOSE_BACK_KEY.
            fsp.setStatus(OperationStatus.ADDNEW);
            fsp.setCloseCallBack(new CloseCallBack(this, CATEGORY_EDIT_CLOSE_BACK_KEY));
            fsp.getOpenStyle().setShowType(ShowType.Modal);
            this.getView().showForm(fsp);
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // 解决关闭页面弹出框提示问题
        e.setCheckDataChange(false);
    }
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate formOperate = ((FormOperate)args.getSource());
        String optKey = formOperate.getOperateKey();
        TreeEntryGrid treeEntryGrid = this.getControl("eafc_treeentryentity");
        // entry_edit opens the eafc_category_edit record of the selected row, with a parent type
        // and parent id worked out from the row's level.
        if ("entry_edit".equals(optKey)) {

            int selectRow = this.getModel().getEntryCurrentRowIndex("eafc_treeentryentity");
            DynamicObject dataEntity = this.getModel().getDataEntity();
            Long pkId = (Long) dataEntity.getLong("id");
            if (pkId == 0) {
                this.getView().showTipNotification(ResManager.loadKDString("请先保存原单!!",
                        "CategoryManagerBasePlugin_0", "eafc-base"));
            }
            if (selectRow >= 0) {
                DynamicObject selectedDyObj = this.getModel().getEntryRowEntity("eafc_treeentryentity", selectRow);
                Long entryId = (Long) selectedDyObj.getPkValue();
                long categoryId = selectedDyObj.getLong("eafc_category.id");
                String categoryType = selectedDyObj.getString("eafc_category_type");
                String field = "";
                String parentCateType = "";
                String parentCateTypeId = "";
                // The parent is looked up by level. A second-level row reads eafc_archivetype.id
                // from its eafc_category record, and a third-level row reads eafc_category.id from
                // its business-type record. Any other type, such as eafc_archive_type, leaves
                // field blank, so both parent values stay empty strings. For example, a
                // business-type row referencing id 42 whose category is 7 gives parentCateType
                // eafc_category and parentCateTypeId "7".
                if ("eafc_category".equals(categoryType)) {
                    parentCateType = "eafc_archive_type";
                    field = "eafc_archivetype.id";
                } else if ("eafc_business_type".equals(categoryType)){
                    parentCateType = "eafc_category";
                    field = "eafc_category.id";
                }
                if (StringUtils.isNotBlank(field)) {
                    DynamicObjectCollection query = QueryServiceHelper.query(categoryType, field,
                            new QFilter("id", "=", categoryId).toArray());
                    // If no record has that id, parentCateTypeId stays empty.
                    if (!query.isEmpty()) {
                        parentCateTypeId = query.get(0).getString(field);
                    }
                }

                BillShowParameter fsp = new BillShowParameter();
                fsp.setFormId("eafc_category_edit");
                // Editing loads the eafc_category_edit record whose id equals the entry row id.
                fsp.setPkId(entryId);
                fsp.setCloseCallBack(new CloseCallBack(this, CATEGORY_EDIT_CLOSE_BACK_KEY));
                fsp.setCustomParam("parentCateTypeId", parentCateTypeId);
                fsp.setCustomParam("parentCateType", parentCateType);
                fsp.getOpenStyle().setShowType(ShowType.Modal);
                this.getView().showForm(fsp);
            }
        } else if ("entry_view".equals(optKey)) {
            int selectRow = this.getModel().getEntryCurrentRowIndex("eafc_treeentryentity");
            DynamicObject dataEntity = this.getModel().getDataEntity();
            Long pkId = (Long) dataEntity.getLong("id");
            if (pkId == 0) {
                this.getView().showTipNotification(ResManager.loadKDString("请先保存原单!!",
                        "CategoryManagerBasePlugin_0", "eafc-base"));
            }
            if (selectRow >= 0) {
                DynamicObject selectedDyObj = this.getModel().getEntryRowEntity("eafc_treeentryentity", selectRow);
                Long entryId = (Long) selectedDyObj.getPkValue();
                BillShowParameter fsp = new BillShowParameter();
                fsp.setFormId("eafc_category_edit");
                fsp.setPkId(entryId);
                // Viewing opens the same record read-only, with VIEW bill status plus the isLook
                // flag.
                fsp.setBillStatus(BillOperationStatus.VIEW);
                fsp.setCustomParam("isLook", true);
                fsp.setCloseCallBack(new CloseCallBack(this, CATEGORY_EDIT_CLOSE_BACK_KEY));
                fsp.getOpenStyle().setShowType(ShowType.Modal);
                this.getView().showForm(fsp);
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        if (afterDoOperationEventArgs.getOperationResult() != null && !afterDoOperationEventArgs.getOperationResult().isSuccess()) {
            return;
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        Object pkValue = this.getModel().getDataEntity().getPkValue();
    }

    /**
     * Fills a tree-entry row from a category object, which must be a DynamicObject. It sets pid
     * only when parentId is positive, gives the row a fresh id and takes eafc_category_type from
     * the category's entity type name. It then sets fixed codes for storage period, management,
     * dimension, use status and catalogue, plus a localized creation label.
     */
    private void putValueToEntry(DynamicObject dynamicObject, Long parentId,
                                 Object categoryObj, String categoryCode, String level) {
        DynamicObject category = (DynamicObject) categoryObj;
        if (parentId > 0L) {
            dynamicObject.set("pid", parentId);
        }
        dynamicObject.set("id", ID.genLongId());
        dynamicObject.set("eafc_category_type", category.getDynamicObjectType().getName());
        dynamicObject.set("eafc_category", category);
        dynamicObject.set("eafc_category_code", categoryCode);
        dynamicObject.set("eafc_category_level", level);
        dynamicObject.set("eafc_storage_period", "2");
        dynamicObject.set("eafc_is_manager", "2");
        dynamicObject.set("eafc_manager_dime", "1");
        dynamicObject.set("eafc_usestatus", "1");
        dynamicObject.set("eafc_catalogue", "1");
        dynamicObject.set("eafc_createtime_str", ResManager.loadKDString("系统预置","CategoryManagerBasePlugin_5",
                "eafc-base"));
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String actionId = evt.getActionId();
        if (CATEGORY_EDIT_CLOSE_BACK_KEY.equals(actionId)) {
            // Only a non-null return invokes refresh; a null return leaves the view as it is.
            List<Object> returnData = (List<Object>) evt.getReturnData();
            // 有返回数据时刷新
            if (returnData != null) {
                this.getView().invokeOperation("refresh");
            }
        }
    }

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
    }

}
