package kd.eafc.common.interfaces;

import kd.bos.form.IFormView;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;

/**
 * 带归档组织权限控制的插件
 */
public interface IHasPermControl {

    /**
     * 插件所在的页面
     */
    IFormView getEafcPluginView();

    /**
     * 当前用户在该页面上有权限的归档组织
     */
    HasEafcPermOrgResult getHasEafcPermOrgResult();
}
