/*
 * Base list plugin whose getView override only delegates to the parent's view.
 */
package kd.eafc.common.plugin;

import kd.bos.form.IFormView;
import kd.eafc.common.license.LicenseListPlugin;

/**
 * 通用列表插件
 */
public abstract class AbstractCommonListPlugin extends LicenseListPlugin {

    /**
     * 列表视图，供子页面处理类使用
     */
    @Override
    public IFormView getView() {
        return super.getView();
    }
}
