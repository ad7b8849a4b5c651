/*
 * List plugin that evicts cached global parameters when records are deleted. Before the delete
 * operation runs, each selected row's eafc_global_params record is loaded. The entry named by the
 * shared prefix plus the record's eafc_configkey is then removed from the distributed cache region
 * eafc. Other operations, and a delete with no selection, pass through untouched.
 */
package kd.eafc.base.formplugin;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * @description: 全局参数配置列表页面分配
 */
public class GlobalConfigListPlugin extends AbstractListPlugin {

    private static final Log LOG = LogFactory.getLog(GlobalConfigListPlugin.class);
    /**
     * Key prefix shared with GlobleConfigFormPlugin; the cached entry for a config is this prefix
     * followed by its eafc_configkey.
     */
    private static final String CONGIF_CACHE = "CONGIF:CACHE:";
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("eafc");

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        final FormOperate formOperate = (FormOperate) args.getSource();
        if (formOperate == null) {
            return;
        }
        String operateKey = formOperate.getOperateKey();
        if (StringUtils.isEmpty(operateKey)) {
            return;
        }
        // 删除
        if ("delete".equals(operateKey)) {
            ListSelectedRowCollection selectedRows = getSelectedRows();
            if (selectedRows == null || selectedRows.isEmpty()) {
                return;
            }
            // Each selected row's record is loaded only to read its config key. Eviction happens
            // before the delete executes, so it does not depend on the delete succeeding.
            for (ListSelectedRow selectedRow : selectedRows) {
                if (selectedRow == null) {
                    continue;
                }
                Object pkValue = selectedRow.getPrimaryKeyValue();
                DynamicObject configParam = BusinessDataServiceHelper.loadSingle(pkValue,
                        "eafc_global_params");
                String configKey = configParam.getString("eafc_configkey");
                LOG.info("删除缓存key:{}配置", configKey);
                CACHE.remove(CONGIF_CACHE + configKey);
            }
        }
    }
}
