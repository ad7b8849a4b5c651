package kd.eafc.common.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * 打开通用表单的服务
 */
public interface OpenCommonFormService {

    /**
     * 打开档案所在的架位
     * @param plugin 发起打开的插件
     * @param bill 档案单据，需带有架位 eafc_shelf_location_obj
     */
    void openShelfLocationForm(AbstractFormPlugin plugin, DynamicObject bill);
}
