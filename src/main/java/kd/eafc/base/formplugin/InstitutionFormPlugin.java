/*
 * Form plugin for an accounting organization record with an eafc_allocate_org entry of assigned
 * organizations. New records are marked add-new, and existing ones have basecurrency locked once
 * an eafc_base_bill whose status is not 9 refers to them. The eafc_arcorg lookup registered in
 * registerListener is narrowed by beforeF7Select to organizations the user may access and that no
 * entry row already holds. beforeDoOperation refuses deleteentry on a row flagged eafc_main_org.
 */
package kd.eafc.base.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * 核算组织表单界面插件
 */
public class InstitutionFormPlugin extends AbstractFormPlugin implements BeforeF7SelectListener {


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Only a basedata control gets the listener, since beforeF7Select casts its source to
        // BasedataEdit.
        Control arcOrgControl = this.getView().getControl("eafc_arcorg");
        if (arcOrgControl instanceof BasedataEdit) {
            ((BasedataEdit) arcOrgControl).addBeforeF7SelectListener(this);
        }

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        OperationStatus status = this.getView().getFormShowParameter().getStatus();
        // Existing records only: a null status or add-new status skips the lock check.
        if (status != null && !OperationStatus.ADDNEW.equals(status)) {
            DynamicObject bookType = this.getModel().getDataEntity();
            if (bookType != null) {
                Object bookTypeId = bookType.get("id");
                if (bookTypeId != null) {
                    // 已被未删除的单据引用时，本位币不可修改
                    QFilter bookTypeFilter = new QFilter("eafc_book_type.id", "=", bookTypeId);
                    // Rows with status 9 are excluded, so only bills with any other
                    // eafc_data_stauts value count as references.
                    QFilter notRemovedFilter = new QFilter("eafc_data_stauts", "!=", "9");
                    boolean hasRefs = QueryServiceHelper.exists("eafc_base_bill",
                            new QFilter[]{bookTypeFilter, notRemovedFilter});
                    if (hasRefs) {
                        this.getView().setEnable(false, "basecurrency");
                    }
                }
            }
        }

    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        OperationStatus status = this.getView().getFormShowParameter().getStatus();
        // Forcing add-new status here makes afterBindData skip the reference check for a freshly
        // created record.
        this.getView().getFormShowParameter().setStatus(OperationStatus.ADDNEW);

    }

    @Override
    public void beforePropertyChanged(PropertyChangedArgs e) {
        super.beforePropertyChanged(e);
        String propertyName = e.getProperty().getName();

    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate operate = (FormOperate)args.getSource();
        String operateKey = operate.getOperateKey();
        int currentRowIndex = this.getModel().getEntryCurrentRowIndex("eafc_allocate_org");
        if ("deleteentry".equals(operateKey)) {
            // Only the current row is checked; a true eafc_main_org flag cancels the operation
            // after showing a tip.
            boolean initFlag = (boolean) this.getModel().getValue("eafc_main_org", currentRowIndex);
            if (initFlag) {
                this.getView().showTipNotification(ResManager.loadKDString("初始化的全宗不允许删除",
                        "InstitutionFormPlugin_0",
                        "eafc-base"));
                args.setCancel(true);
            }
        }

    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);

        String propertyName = e.getProperty().getName();

    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        BasedataEdit source = (BasedataEdit) evt.getSource();
        String key = source.getKey();

        if ("eafc_arcorg".equals(key)) {
            DynamicObjectCollection allocateOrgs = this.getModel().getEntryEntity("eafc_allocate_org");
            RequestContext requestContext = RequestContext.get();
            Long userId = requestContext.getCurrUserId();
            FormShowParameter showParameter = this.getView().getFormShowParameter();
            String appId = showParameter.getAppId();
            // Permission is resolved for the current user and app against the eafc_arc_org entity
            // and the fixed permission item id.
            HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(userId,
                    "bos_org", appId,
                    "eafc_arc_org", "47150e89000000ac");

            //已经拥有权限的组织
            if (!permOrgResult.hasAllOrgPerm()) {
                // Users without all-org permission see only records whose eafc_orgfield is among
                // their permitted orgs.
                List<Long> hasPermOrgs = permOrgResult.getHasPermOrgs();
                evt.addCustomQFilter(new QFilter("eafc_orgfield.id", "in", hasPermOrgs));
            }

            // An empty entry leaves only the permission filter in place.
            if (allocateOrgs == null || allocateOrgs.isEmpty()) {
                return;
            }
            // 排除分录中已分配的组织
            List<Long> allocatedOrgIds = new ArrayList<>(allocateOrgs.size());
            // Rows without an org are skipped. Example: rows holding orgs 10 and 20 plus one blank
            // row add the filter id not in [10, 20], so an org cannot be assigned twice.
            for (DynamicObject allocateOrg : allocateOrgs) {
                if (allocateOrg == null || allocateOrg.getDynamicObject("eafc_arcorg") == null) {
                    continue;
                }
                allocatedOrgIds.add(allocateOrg.getDynamicObject("eafc_arcorg").getLong("id"));
            }
            if (allocateOrgs != null && !allocatedOrgIds.isEmpty()) {

                evt.addCustomQFilter(new QFilter("id", "not in", allocatedOrgIds));
            }

        }
    }
}
