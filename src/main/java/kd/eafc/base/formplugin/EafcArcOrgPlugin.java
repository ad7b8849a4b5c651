/*
 * Archive organisation form plugin that inherits AbstractCommonFormPlugin's behaviour and supplies
 * no listener custom keys.
 */
package kd.eafc.base.formplugin;

import java.util.Collections;
import java.util.List;

import kd.eafc.common.plugin.AbstractCommonFormPlugin;

/**
 * @description: 档案机构管理基础插件
 */
public class EafcArcOrgPlugin extends AbstractCommonFormPlugin {
    @Override
    protected List<String> getListenerCustomKeys() {
        return Collections.emptyList();
    }
}
