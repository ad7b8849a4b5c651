/*
 * Adds quick archive and reverse archive toolbar actions to a tree-tab report and passes the bind
 * and query lifecycle hooks on to a VoucherTidyDyFormChildrenHandle. A button click reads the
 * selected rows' eafc_bill_fid values and checks their status in eafc_base_bill through
 * checkRsProcess. If the check passes, it shows a Yes/No confirm tagged with a callback id.
 * confirmCallBack then reads the selection again, finds the business type from the handle's
 * busNum, loads those rows from that business form and runs the archive or reverse step. A new
 * handle is built from the view and model for every event, and no instance is kept between events.
 */
package kd.eafc.common.plugin.treetab;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.handle.VoucherTidyDyFormChildrenHandle;
import kd.eafc.common.plugin.AbstractCommonReportFormPlugin;
import kd.eafc.common.service.DoReverseArchiveService;
import kd.eafc.common.util.EafcUtil;

/**
 * <p>
 *     通用树tab报表动态表单插件
 * </p>
 */
public abstract class AbstractTreeTabCommonReportFormPlugin extends AbstractCommonReportFormPlugin {
    private static final Log log = LogFactory.getLog(AbstractTreeTabCommonReportFormPlugin.class);

    /**
     * 快速归档，弹出确认框回调
     */
    protected static final String TO_QUICK_ARCHIVE_QES_CALLBACK = "TO_QUICK_ARCHIVE_QES_CALLBACK";
    /**
     * 反归档，弹出确认框回调
     */
    private static final String REVERSE_ARCHIVE_CALLBACK_ID = "REVERSE_ARCHIVE_CALLBACK_ID";

    /**
     * Adding this plugin as the click listener of toolbarap is what routes the two archive buttons
     * to itemClick; without it neither branch would run.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        Object source = e.getSource();
        Toolbar toolbar2 = this.getControl("toolbarap");
        toolbar2.addItemClickListener(this);
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // The handle is created for this one call, so anything it needs later must live in the
        // view or model, not in the handle.
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.beforeBindData(e);
    }

    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        super.beforeQuery(queryParam);
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.beforeQuery(queryParam);
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        if ("quick_file_archive_btn".equals(itemKey)) {
            // 快速归档
            List<Object> pkIds = this.getSelectIds();
            // getSelectIds has already shown a tip when it returns null, so nothing more is done
            // here.
            if (pkIds == null) {
                return;
            }
            // 检查数据状态并获取
            List<Object> fileIds = this.checkRsProcess(pkIds, true);
            // An empty list means checkRsProcess rejected the selection and has already shown its
            // own tip.
            if (fileIds.isEmpty()) {
                return;
            }
            // 弹出确认框
            ConfirmCallBackListener callBackListener = new ConfirmCallBackListener(TO_QUICK_ARCHIVE_QES_CALLBACK, this);
            // The prompt is built from two localized parts around the count, e.g. three checked
            // rows give "已选择3份文件，是否确认归档？"; the callback id later selects the archive branch in
            // confirmCallBack.
            this.getView().showConfirm(ResManager.loadKDString("已选择", "AbstractTreeTabCommonReportFormPlugin_0", "eafc-base") + fileIds.size() + ResManager.loadKDString("份文件，是否确认归档？", "AbstractTreeTabCommonReportFormPlugin_1", "eafc-base"), MessageBoxOptions.YesNo, callBackListener);

        } else if ("reverse_file_archive_btn".equals(itemKey)) {
            // 反归档
            List<Object> pkIds = this.getSelectIds();
            // 检查数据状态并获取
            List<Object> fileIds = this.checkRsProcess(pkIds, false);
            // There is no null check in this branch, so an empty selection goes on to
            // checkRsProcess, which treats null like empty and returns an empty list.
            if (fileIds.isEmpty()) {
                return;
            }
            // 弹出确认框
            ConfirmCallBackListener callBackListener = new ConfirmCallBackListener(REVERSE_ARCHIVE_CALLBACK_ID, this);
            this.getView().showConfirm(ResManager.loadKDString("已选择", "AbstractTreeTabCommonReportFormPlugin_0", "eafc-base") + fileIds.size() + ResManager.loadKDString("份文件，是否确认反归档？", "AbstractTreeTabCommonReportFormPlugin_2", "eafc-base"), MessageBoxOptions.YesNo, callBackListener);

        }
    }

    /**
     * 获取主键ID
     *
     * @return 选中行的主键ID，未选中任何行时返回null
     */
    private List<Object> getSelectIds() {
        // Row indices come from the list's entry state, and each index is turned into that row's
        // eafc_bill_fid value, keeping the selection order.
        ReportList reportList = this.getView().getControl("reportlistap");
        int[] rows = reportList.getEntryState().getSelectedRows();
        if (rows.length == 0) {
            this.getView().showTipNotification(ResManager.loadKDString("请勾选要调阅的数据", "AbstractTreeTabCommonReportFormPlugin_3", "eafc-base"));
            return null;
        }
        List<Object> pkIds = Lists.newArrayListWithCapacity(rows.length);
        for (int i = 0; i < rows.length; i++) {
            pkIds.add(reportList.getReportModel().getRowData(rows[i]).get("eafc_bill_fid"));
        }
        return pkIds;
    }

    /**
     * 检查所选文件的状态是否允许归档或反归档
     *
     * @param pkids 所选文件的主键ID
     * @param isGd true为归档，false为反归档
     * @return 通过检查时返回所选ID，否则返回空列表
     */
    protected List<Object> checkRsProcess(List<Object> pkids, boolean isGd) {
        // One empty list is returned on every failure path, and callers stop when it is empty.
        List<Object> nullRet = new ArrayList<>();
        if (pkids == null || pkids.isEmpty()) {
            this.getView().showTipNotification(ResManager.loadKDString("请选择要登记归档的数据", "AbstractTreeTabCommonReportFormPlugin_4", "eafc-base"));
            return nullRet;
        }
        if (isGd) {
            String[] filterFileStatus = new String[]{EafcBaseBillConstant.DataStauts.VAR_2.getValue()};
            // exists with not_in is true as soon as any selected record is not in status VAR_2, so
            // a single such record rejects the whole selection. E.g. ids {1,2} with only 1 in
            // VAR_2 returns an empty list.
            if (ORM.create().exists("eafc_base_bill", new QFilter("id", QCP.in, pkids)
                    .and("eafc_data_stauts", QCP.not_in, filterFileStatus).toArray())) {
                this.getView().showTipNotification(ResManager.loadKDString("选择文件的状态在归档中,不可登记归档", "AbstractTreeTabCommonReportFormPlugin_5", "eafc-base"));
                return nullRet;
            }
        } else {
            // Reverse archiving uses the same all-or-nothing test, but every selected record must
            // be in status VAR_5.
            String[] filterFileStatus = new String[]{EafcBaseBillConstant.DataStauts.VAR_5.getValue()};
            if (ORM.create().exists("eafc_base_bill", new QFilter("id", QCP.in, pkids)
                    .and("eafc_data_stauts", QCP.not_in, filterFileStatus).toArray())) {
                this.getView().showTipNotification(ResManager.loadKDString("选择文件的状态不在已归档,不可反归档", "AbstractTreeTabCommonReportFormPlugin_6", "eafc-base"));
                return nullRet;
            }
        }
        // The caller's own list is returned unchanged, not a copy.
        return pkids;
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        String callBackId = evt.getCallBackId();
        ReportList reportList = this.getView().getControl("reportlistap");

        VoucherTidyDyFormChildrenHandle handle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        // The target business form comes from the busNum of the handle's current tip entry; when
        // no cached business type matches, the callback ends without any message.
        TidyMenuTreeCategoryDto tipEnum = handle.getVoucherTidyTipEnum();
        String busNum = tipEnum.getBusNum();
        BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
        if(businessTypeDto == null){
            return;
        }


        if (TO_QUICK_ARCHIVE_QES_CALLBACK.equals(callBackId)) {
            // 快速归档
            if (!handle.getIsRun()) {
                return;
            }
            MessageBoxResult result = evt.getResult();
            // Only a Yes answer acts; any other result leaves the data unchanged.
            if (MessageBoxResult.Yes.getValue() == result.getValue()) {
                // 得到选择的行
                List<Object> selectIds = this.getSelectIds();
                String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId());
                // The eafc_bill_fid values are matched against the id field of the business form,
                // so both must refer to the same records.
                QFilter filter = new QFilter("id", QCP.in, selectIds);
                // All fields named by getAllFieldSql are loaded, so the operation receives fully
                // populated objects.
                DynamicObject[] load = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql, filter.toArray());
                // 重新查询，再传递给操作去参数
                // 快速归档
                OperationResult operationResult = OperationServiceHelper.executeOperate("quick_file_archive", businessTypeDto.getFormId(), load);
                if (!operationResult.isSuccess()) {
                    this.getView().showTipNotification(operationResult.getMessage());
                    return;
                }
                this.getView().showSuccessNotification(ResManager.loadKDString("数据已进入归档任务,请稍后刷新", "AbstractTreeTabCommonReportFormPlugin_7", "eafc-base"));
            }
        } else if (REVERSE_ARCHIVE_CALLBACK_ID.equals(callBackId)) {
            MessageBoxResult result = evt.getResult();
            // 反归档
            if (MessageBoxResult.Yes.getValue() == result.getValue()) {
                // 得到选择的行
                List<Object> selectIds = this.getSelectIds();
                String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId());
                QFilter filter = new QFilter("id", QCP.in, selectIds);
                DynamicObject[] load = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql, filter.toArray());
                // 重新查询，再传递给操作去参数
                // 反归档
                DoReverseArchiveService service = new DoReverseArchiveService(EafcRecordSaveConstant.Dimension.VAR_2);
                service.doReverse(load);
                this.getView().showSuccessNotification(ResManager.loadKDString("数据反归档成功,请刷新", "AbstractTreeTabCommonReportFormPlugin_8", "eafc-base"));
            }
        }
    }

    @Override
    public void afterQuery(ReportQueryParam queryParam) {
        super.afterQuery(queryParam);
        // After the query, the handle is given the same query parameters that were passed to
        // beforeQuery.
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.afterQuery(queryParam);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        // The handle runs after the parent's afterBindData, so it works on the form as the parent
        // left it.
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.afterBindData(e);
    }


}
