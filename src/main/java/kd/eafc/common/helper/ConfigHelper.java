/*
 * Reads configuration from two places: eafc_global_params rows, fronted by the distributed
 * sessionless cache "eafc", and per-organization parameters of the esyset app. getValue,
 * getValueIfEmpty and removeCache handle the table-backed keys and share the CONGIF_CACHE prefix,
 * so removeCache must get the same key names getValue was given before a changed row is reloaded.
 * getSysConfig and getStringSysConfig read app parameters for the request's organization or a
 * given one, and getSysConfigByArcOrgId first maps an archive organization to its organization.
 */
package kd.eafc.common.helper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 配置参数获取
 */
public class ConfigHelper {

    /**
     * 电子卷盒文件名自动添加(wl)尾缀
     */
    public static final  String PARAMS_AUTO_VOLUME_WL="PARAMS_AUTO_VOLUME_WL";



    /**
     * 判断账套的授权主数据。
     * 	设置为true则能根据授权主数据中基础资料的值去获取所有账套内的基础资料的值
     * 	设置为false只根据授权主数据中基础资料的值只获取当前登录账套的值
     */
    public static final  String PARAMS_PERM_CONTROL_SD="PARAMS_PERM_CONTROL_SD";


    /**
     * 取消上传文件时的电子档案系统检查
     */
    public static final  String PARAMS_NO_ENABLE_UPLOAD_JS_CHECK="PARAMS_NO_ENABLE_UPLOAD_JS_CHECK";

    /**
     * 调试权限
     */
    public static final  String PARAMS_PERM_DEBUG="PARAMS_PERM_DEBUG";


    /**
     * 是否不记录下载日志
     */
    public final static  String PARAMS_ARCHIVERECORD_NO_DOWNLOAD_RECORD="PARAMS_ARCHIVERECORD_NO_DOWNLOAD_RECORD";

    /**
     * 账套初始化组织范围配置
     * 	为false时，组织单选；为true时，组织多选。
     */
    public static final  String PARAMS_ARCHIVERECORD_SYNC_ALL_GENERAL_ORG="PARAMS_ARCHIVERECORD_SYNC_ALL_GENERAL_ORG";

    /**
     * 记录查询日志
     */
    public static final  String PARAMS_RECORD_COMMON_FILTER_LOG="PARAMS_RECORD_COMMON_FILTER_LOG";

    /**
     * 关闭案卷关闭时、电子卷内及扫描文档进行文件审核检查
     */
    public static final  String PARAMS_CATEGORY_MANAGER_CHECK_CLOSE="PARAMS_CATEGORY_MANAGER_CHECK_CLOSE";


    /**
     * XML归档的间隔时间与数量
     */
    public static final  String PARAMS_XML_ARCHIVE_INTERVAL_TIME="PARAMS_XML_ARCHIVE_INTERVAL_TIME";
    /**
     * Key for the count half of the XML archiving interval setting named above.
     */
    public static final  String PARAMS_XML_ARCHIVE_INTERVAL_COUNT="PARAMS_XML_ARCHIVE_INTERVAL_COUNT";

    /**
     * 出入库单据：库存唯一性
     */
    public static final  String PARAMS_EAFC_ISS_GINV_BYNUMCODE="eafc_iss_ginv_bynumcode";

    /**
     * 文件中心是否显示左侧树形结构。（false为不显示，true为显示）
     */
    public static final  String PARAMS_SHOW_VOLUME_TREE="PARAMS_SHOW_VOLUME_TREE";


    /**
     * Prefix of every cache key written by getValue and removed by removeCache; for example, key
     * PARAMS_PERM_DEBUG is cached as CONGIF:CACHE:PARAMS_PERM_DEBUG.
     */
    private static final String CONGIF_CACHE = "CONGIF:CACHE:";

    public static String getValue(String params){
        //形如 key:value 时直接取冒号后的值
        String value = null;
        // split drops trailing empty parts, so "key:" becomes one part and is looked up as a key;
        // ":x" gives "x", and "a:b:c" gives "b".
        String[] split = params.split(":");
        if(split.length == 1){
            value = (String)CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc").get(CONGIF_CACHE+params);
            // Only a miss reaches the database, and the load runs under the class lock, so
            // concurrent misses in this JVM query one after another.
            if(null == value) {
                //缓存未命中，从参数表加载并写入缓存
                synchronized (ConfigHelper.class) {
                    QFilter qFilter = new QFilter("eafc_configkey", "=", params);
                    DynamicObject load = BusinessDataServiceHelper.loadSingle("eafc_global_params",
                            "eafc_configkey,eafc_configvalue",
                            new QFilter[]{qFilter});

                    // A missing row leaves the value null and caches nothing, so later calls query
                    // the table again.
                    if(null != load){
                        value = load.getString("eafc_configvalue");
                        CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc").put(CONGIF_CACHE+params, value);
                    }
                }
            }
        }else{
            value = split[1];
        }
        return value;
    }


    public static Map<String, String> getValueMap(String paramsPrefix){
        // Matches every key that starts with the prefix and reads the rows through the platform's
        // cache.
        QFilter eafcConfigfilter = new QFilter("eafc_configkey", "like", paramsPrefix+"%");
        Map<Object, DynamicObject> eafcConfigList = BusinessDataServiceHelper.loadFromCache("eafc_global_params",eafcConfigfilter.toArray());


        // Collectors.toMap throws IllegalStateException if two rows share one eafc_configkey.
        Map<String,String> map = eafcConfigList.values().stream().collect(Collectors.toMap(k->k.getString("eafc_configkey"), v->v.getString("eafc_configvalue")));

        return map;
    }


    /**
     * 使用案卷所在部门数据
     * @param configKey
     * @param arcOrgId
     * @return
     */
    public static boolean getSysConfigByArcOrgId(String configKey, Long arcOrgId){
        // Falls back to the request's organization when the archive organization id has no row.
        DynamicObject arcOrgDyObj = QueryServiceHelper.queryOne("eafc_arc_org", "eafc_orgfield.id", new QFilter("id", "=", arcOrgId).toArray());
        Long orgId = 0L;
        if(arcOrgDyObj != null){
            orgId = arcOrgDyObj.getLong("eafc_orgfield.id");
        } else {
            orgId = RequestContext.get().getOrgId();
        }
        return getSysConfig(configKey,orgId);
    }

    public static boolean getSysConfig(String configKey){
        Long orgId = RequestContext.get().getOrgId();
        return getSysConfig(configKey,orgId);
    }

    public static String getStringSysConfig(String configKey){
        Long orgId = RequestContext.get().getOrgId();
        return getStringSysConfig(configKey,orgId);
    }

    public static boolean getSysConfig(String configKey,Long orgId){
        AppParam appParam = new AppParam();
        AppInfo esysetInfo = AppMetadataCache.getAppInfo("esyset");
        appParam.setOrgId(orgId);
        appParam.setAppId(esysetInfo.getId());
        // Every read here uses the esyset app with view type "15"; getStringSysConfig uses the
        // same settings.
        appParam.setViewType("15");
        Boolean configValue = (Boolean) SystemParamServiceHelper.loadAppParameterFromCache(appParam, configKey);
        // A parameter that is not set reads as false.
        return configValue!=null? configValue:false;
    }

    public static String getStringSysConfig(String configKey,Long orgId){
        AppParam appParam = new AppParam();
        AppInfo esysetInfo = AppMetadataCache.getAppInfo("esyset");
        appParam.setOrgId(orgId);
        appParam.setAppId(esysetInfo.getId());
        appParam.setViewType("15");
        Object configValue = SystemParamServiceHelper.loadAppParameterFromCache(appParam, configKey);
        // Null and blank values both come back as "", never null.
        if(configValue!=null && !StringUtils.isBlank(configValue.toString())){
            return configValue.toString();
        }
        return "";
    }



    /**
     * 获取参数，或者默认值
     * @param params
     * @param defaultValue
     * @return
     */
    public static String getValueIfEmpty(String params,String defaultValue){
        // Only null selects the default; an empty stored value is returned as it is, and a
        // "key:value" argument always returns its own value part.
        String value = getValue(params);
        return null!=value?value:defaultValue;
    }

    /**
     * 更新缓存
     * @param param
     */
    public static void removeCache(List<String> param){
        // A null or empty list removes nothing.
        if(CollectionUtils.isEmpty(param)){
            return;
        }
        // Keys are prefixed exactly as getValue stores them; keys that contain a colon were never
        // cached, so removing them has no effect.
        String[] arr = param.stream().map(s -> CONGIF_CACHE+s).collect(Collectors.toList()).toArray(new String[param.size()]);
        //删除缓存
        CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc").remove(arr);
    }
}
