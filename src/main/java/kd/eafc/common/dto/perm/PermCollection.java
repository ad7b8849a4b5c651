/*
 * Wraps a page's organization-permission result. getInstance either asks the plugin and stores the
 * result as JSON in the page cache, or rebuilds it from that JSON. Later calls on the same page
 * therefore skip the permission service until a refresh is requested.
 */
package kd.eafc.common.dto.perm;

import com.alibaba.fastjson.JSONObject;

import kd.bos.form.IPageCache;
import kd.eafc.common.interfaces.IHasPermControl;

import org.apache.commons.lang3.StringUtils;

/**
 * 页面的权限集合：归档组织授权范围只向权限服务取一次，之后存放在页面缓存中
 */
public class PermCollection {

    /**
     * 页面缓存中授权范围的key
     */
    private static final String PERM_ORG_RESULT_CACHE = "EAFC_PERM_ORG_RESULT_CACHE";

    private HasEafcPermOrgResult permOrgResult;

    /**
     * Private, so instances come only from getInstance.
     */
    private PermCollection(HasEafcPermOrgResult permOrgResult) {
        this.permOrgResult = permOrgResult;
    }

    /**
     * 取页面的权限集合
     *
     * @param pageCache   页面缓存
     * @param permControl 提供授权范围的插件
     * @param isRefresh   是否忽略缓存重新取授权范围
     */
    public static PermCollection getInstance(IPageCache pageCache, IHasPermControl permControl, boolean isRefresh) {
        String cacheStr = pageCache.get(PERM_ORG_RESULT_CACHE);
        HasEafcPermOrgResult permOrgResult;
        // A blank cache entry or isRefresh forces a fresh fetch, and the cached JSON is
        // overwritten with the new result.
        if (isRefresh || StringUtils.isBlank(cacheStr)) {
            permOrgResult = permControl.getHasEafcPermOrgResult();
            JSONObject cacheObj = new JSONObject();
            cacheObj.put("allOrgPerm", permOrgResult.hasAllOrgPerm());
            cacheObj.put("hasPermOrgs", permOrgResult.getHasPermOrgs());
            pageCache.put(PERM_ORG_RESULT_CACHE, cacheObj.toJSONString());
        } else {
            // Reads back the two keys written above and converts hasPermOrgs into a list of Long,
            // matching what the constructor expects.
            JSONObject cacheObj = JSONObject.parseObject(cacheStr);
            permOrgResult = new HasEafcPermOrgResult(cacheObj.getBooleanValue("allOrgPerm"),
                    cacheObj.getJSONArray("hasPermOrgs").toJavaList(Long.class));
        }
        return new PermCollection(permOrgResult);
    }

    public HasEafcPermOrgResult getPermOrgResult() {
        return permOrgResult;
    }
}
