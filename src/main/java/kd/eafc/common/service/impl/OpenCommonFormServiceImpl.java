/*
 * Opens the shelf configuration record that an archive bill points to, read-only, in a new main
 * tab of the calling plugin's view.
 */
package kd.eafc.common.service.impl;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.eafc.common.service.OpenCommonFormService;

/**
 * 打开通用表单的服务实现
 */
public class OpenCommonFormServiceImpl implements OpenCommonFormService {

    @Override
    public void openShelfLocationForm(AbstractFormPlugin plugin, DynamicObject bill) {
        // The bill must have eafc_shelf_location_obj set, since its primary key is read below with
        // no null check.
        DynamicObject shelfLocation = bill.getDynamicObject("eafc_shelf_location_obj");
        // 以查看状态在新页签打开档案所在的架位
        BillShowParameter showParameter = new BillShowParameter();
        showParameter.setFormId("eafc_shelf_config");
        showParameter.setPkId(shelfLocation.getPkValue());
        showParameter.setStatus(OperationStatus.VIEW);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        plugin.getView().showForm(showParameter);
    }
}
