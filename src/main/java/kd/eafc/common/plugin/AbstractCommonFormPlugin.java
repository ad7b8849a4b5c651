/*
 * Base form plugin that, after the parent's listener registration, adds click listeners for the
 * control keys a subclass returns.
 */
package kd.eafc.common.plugin;

import java.util.EventObject;
import java.util.List;

import kd.eafc.common.license.LicenseFormPlugin;

/**
 * 通用表单插件
 */
public abstract class AbstractCommonFormPlugin extends LicenseFormPlugin {

    /**
     * 需要监听点击事件的控件标识
     */
    protected abstract List<String> getListenerCustomKeys();

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // getListenerCustomKeys must not return null, or toArray throws; an empty list registers
        // no listeners.
        this.addClickListeners(getListenerCustomKeys().toArray(new String[0]));
    }
}
