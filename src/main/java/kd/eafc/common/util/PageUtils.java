/*
 * Static helpers for form and list plugins, with no instance state: anything shared lives in the
 * page cache or model passed in. Child-page tracking stores a child page id in the parent's page
 * cache, reads it back only while that child is still open, and closes it on request. List helpers
 * rebuild QFilters from several page-cache entries and pull the archive organisation id out of
 * them. Permission helpers query the permission service on the "DIM_EAFC_ARCHIVE" dimension for
 * the request's user and map results onto eafc_arc_org records. Field checks validate
 * DynamicObject properties and values, logging a stack trace when any are missing.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.PermissionControlType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.entity.property.EntryProp;
import kd.bos.exception.KDBizException;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.SchemeFilterColumn;
import kd.bos.form.ControlTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.list.IListView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;

import org.apache.commons.lang3.StringUtils;

/**
 * 页面处理工具类
 */
public class PageUtils {

    /**
     * 窗口缓存初始id
     */
    private static final String FORM_PAGEID_CACHE = "page_id_cache";

    /**
     * 表单是否执行过子model绑定  FORM_IS_AFTER_BIND_CACHE
     */
    public static final String FORM_IS_AFTER_BIND_CACHE = "FORM_IS_AFTER_BIND_CACHE";

    /**
     * Shared logger, written to by the two field checks and by getPermOrgIds when a permission
     * lookup fails.
     */
    private static final Log log = LogFactory.getLog(PageUtils.class);

    /**
     * 获取子视图
     *
     * @param view parent view
     * @return 子视图
     */
    public static IFormView getChildView(IFormView view, String customKey) {
        // This call also deletes a cached id whose page is no longer open, so looking up a child
        // can clear the slot as a side effect.
        String baseInfoPage = getChildPageIdCacheIfExist(view, customKey);
        if (baseInfoPage == null) {
            return null;
        }
        // The parent resolves the child by page id among its own views.
        IFormView childView = view.getView(baseInfoPage);
        if (childView == null) {
            return null;
        }
        return childView;
    }

    /**
     * 基础信息缓存pageId
     *
     * @param view        父form
     * @param childPageId 缓存的id
     */
    public static void putChildPageIdCache(IFormView view, String childPageId, String customKey) {
        // The cache key is the prefix joined with customKey, so each customKey has its own slot;
        // for example "base" gives "page_id_cachebase". Storing again overwrites the id without
        // closing the earlier child.
        view.getPageCache().put(FORM_PAGEID_CACHE + customKey, childPageId);
    }

    /**
     * 获取子页面ID
     *
     * @param view 父view
     * @return 若子页面存在 返回pageId 否则返回null
     */
    public static String getChildPageIdCacheIfExist(IFormView view, String customKey) {
        // The stored id is only returned if the parent still has a live view for it; otherwise the
        // entry is removed so later calls never hand back a closed page.
        String pageId = view.getPageCache().get(FORM_PAGEID_CACHE + customKey);
        if (view.existView(pageId)) {
            return pageId;
        }
        view.getPageCache().remove(FORM_PAGEID_CACHE + customKey);
        return null;
    }

    /**
     * 移除子页面pageId
     *
     * @param view 父view
     */
    public static void removeChildPageCache(IFormView view, String customKey) {
        // Only an open child is closed and its slot cleared; a stale id has already been removed
        // inside getChildView.
        IFormView childView = getChildView(view, customKey);
        if (childView != null) {
            childView.close();
            view.getPageCache().remove(FORM_PAGEID_CACHE + customKey);
        }
    }


    /**
     * 刷新页面上的任务进度
     *
     * @param model 页面model
     * @param evt   进度事件
     */
    public static void refreshResult(IDataModel model, ProgressEvent evt) {
        // The three count fields are read as Integer and unboxed, so they must hold non-null
        // integer values.
        int errorCount = (int) model.getValue("eafc_check_error");
        int successCount = (int) model.getValue("eafc_check_success");
        int checkedCount = errorCount + successCount;
        int allCount = (int) model.getValue("eafc_check_count");

        // Once checked items reach the total, progress is pinned at 100 and the ProgressBar that
        // raised the event is stopped. With a total of zero and non-negative counts this branch is
        // taken, so the division below is not reached.
        if (checkedCount >= allCount) {
            evt.setProgress(100);
            ProgressBar bar = (ProgressBar) evt.getSource();
            bar.stop();
        } else {
            // Integer percentage, truncated: 7 checked of 9 gives 700 / 9 = 77.
            int eafcCheckRate = checkedCount * 100 / allCount;
            evt.setProgress(eafcCheckRate);
        }
        // The localized summary text is rebuilt from both counts on every progress tick.
        model.setValue("eafc_result", successCount + ResManager.loadKDString("个文件通过，", "PageUtils_0", "eafc-base") + errorCount + ResManager.loadKDString("个未通过", "PageUtils_1", "eafc-base"));
    }

    /**
     * 为空显示 "-"
     *
     * @param value 输入值
     * @return 输出 "-" 或者原值
     */
    public static String ifNull(String value) {

        // Blank covers null, empty and whitespace-only strings, so "  " becomes "-".
        return StringUtils.isBlank(value) ? "-" : value;
    }


    /**
     * 从列表页获取过滤的档案组织
     *
     * @param listView 列表页
     */
    public static Long getViewFilterOrgId(IFormView listView) {
        // Stays 0 when no eafc_arcorg filter exists, when its value is an empty list, or when the
        // value is some other type.
        Long orgId = 0L;
        List<QFilter> viewFilters = getViewFilters(listView);
        // Only the property of each top-level QFilter in the merged list is compared, and the
        // first match wins.
        Optional<QFilter> firstOpt = viewFilters.stream().filter(item -> "eafc_arcorg".equals(item.getProperty())).findFirst();
        if (firstOpt.isPresent()) {
            QFilter qFilter = firstOpt.get();
            Object value = qFilter.getValue();
            // An "in" style list value yields its first element, e.g. [101, 102] gives 101; the
            // elements are assumed to be Long.
            if (value instanceof List) {
                List<Long> vals = (List<Long>) value;
                if (!vals.isEmpty()) {
                    orgId = vals.get(0);
                }
            } else if (value instanceof Long) {
                orgId = (Long) value;
            }
        }
        return orgId;
    }

    /**
     * 获取列表的过滤条件
     *
     * @param listView 列表页
     */
    public static List<QFilter> getViewFilters(IFormView listView) {
        // Merges three page-cache sources in this order: the custom filter parameter, the special
        // filter, then the list-view filter JSON. A new mutable list is returned each time.
        List<QFilter> qfList = Lists.newArrayList();
        // 获取自定义过滤缓存
        String customQfStr = listView.getPageCache().get("billlistap_cqfp");
        if (StringUtils.isNotBlank(customQfStr)) {
            // The cached JSON is turned back into a FilterParameter by the platform's ControlTypes
            // converter.
            FilterParameter customQf = (FilterParameter) ControlTypes.fromJsonStringToObj(customQfStr);
            qfList.addAll(customQf.getQFilters());
        }

        // 获取特殊过滤条件 sdpq
        String specialQfStr = listView.getPageCache().get("billlistap_sdpq");
        // A value of exactly "1" is skipped rather than parsed as a serialized filter.
        if (StringUtils.isNotBlank(specialQfStr) && !StringUtils.equals(specialQfStr, "1")) {
            QFilter specialQf = QFilter.fromSerializedString(specialQfStr);
            qfList.add(specialQf);
        }

        // 获取列表界面过滤缓存 lvf
        String lvfMapJson = StringUtils.isNotBlank(listView.getPageCache().get("lvf")) ? listView.getPageCache().get("lvf") : listView.getPageCache().get("billlistaplvf");
        if (StringUtils.isNotBlank(lvfMapJson)) {
            JSONObject lvfMap = JSONObject.parseObject(lvfMapJson);
            JSONArray filterArray = lvfMap.getJSONArray("Filters");
            // Only array elements whose _Type_ is "QFilterDto" contribute; their "Filter" string
            // is deserialized, and each element is assumed to be a JSON object.
            if (filterArray != null && filterArray.size() > 0) {
                filterArray
                        .stream()
                        .map(item -> (JSONObject) item)
                        .filter(item -> "QFilterDto".equals(item.getString("_Type_")))
                        .forEach(item -> qfList.add(QFilter.fromSerializedString(item.getString("Filter"))));
            }
        }

        return qfList;
    }

    /**
     * 页面缓存数据反序列化
     *
     * @param cache      窗体缓存对象
     * @param key        key
     * @param defaultObj 默认对象
     * @param <T>        泛型对象
     * @return 缓存的对象或者默认对象
     */
    public static <T> T getPageCacheSerOrElse(IPageCache cache, String key, T defaultObj) {
        String mapCacheJson = cache.get(key);
        T mapCache = defaultObj;
        // A blank or absent entry returns defaultObj unchanged without storing it. The cast is
        // unchecked, so a type mismatch only surfaces where the caller uses the result.
        if (StringUtils.isNotBlank(mapCacheJson)) {
            mapCache = (T) SerializationUtils.deSerializeFromBase64(mapCacheJson);
        }
        return mapCache;
    }

    /**
     * 页面缓存序列化
     *
     * @param cache    窗体缓存对象
     * @param key      key
     * @param inputObj 序列化对象
     */
    public static void putPageCacheSer(IPageCache cache, String key, Object inputObj) {
        // Counterpart of getPageCacheSerOrElse: the object is stored as a Base64 string under the
        // same key it must later be read with.
        cache.put(key, SerializationUtils.serializeToBase64(inputObj));
    }

    /**
     * 获取参数的long值
     *
     * @param key 参数名
     */
    public static Long getParamLongVal(FormShowParameter showParameter, String key) {
        // Missing or blank values give 0. A String is parsed, so "42" gives 42, and non-numeric
        // text throws NumberFormatException. An Integer such as 7 is widened to 7L, and any other
        // type is cast straight to Long.
        Object obj = showParameter.getCustomParam(key);
        if (obj == null) {
            return 0L;
        }
        if (obj instanceof String) {
            if (StringUtils.isBlank((String) obj)) {
                return 0L;
            }
            return Long.parseLong((String) obj);
        } else if (obj instanceof Integer) {
            return Long.parseLong(obj.toString());
        }

        return (Long) obj;
    }

    public static void hideOrShow(IFormView view, int inVisible, List<String> list) {
        // Any non-zero inVisible makes the listed controls visible; zero hides them.
        boolean flag = inVisible != 0;
        view.setVisible(flag, list.toArray(new String[0]));
    }

    /**
     * 列表刷新
     *
     * @param listView 列表视图
     */
    public static void refreshList(IListView listView) {
        // Runs the list's own "refresh" operation, which reloads its rows.
        listView.invokeOperation("refresh");
    }

    /**
     * 获取代码堆栈信息
     *
     * @return 堆栈信息文本
     */
    public static String getStackInfos() {
        // The captured frames start with getStackTrace and this method itself.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (StackTraceElement element : stackTraceElements) {
            i++;
            sb.append(element.getClassName()).append(" -> ").append(element.getMethodName()).append(" : ").append(element.getLineNumber()).append("\n");
            // The counter is raised before the test, so at most 51 frames are appended.
            if (i > 50) {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * 必要字段检查, 若存在字段为空 则抛出异常
     *
     * @param dynamicObject 控制器操作实体
     * @param checkNums     校验字段组
     */
    public static void checkValue(DynamicObject dynamicObject, String... checkNums) {
        // Missing means null, a blank String, or a Long equal to 0. Other types, such as Integer
        // 0, pass, and keys are read directly from the object, so dotted paths are not split here.
        List<String> strings = new ArrayList<>();
        for (String checkNum : checkNums) {
            Object o = dynamicObject.get(checkNum);
            if (o == null) {
                strings.add(checkNum);
            } else if (o instanceof String && StringUtil.isBlank((String) o)) {
                strings.add(checkNum);
            } else if (o instanceof Long && (Long) o == 0L) {
                strings.add(checkNum);
            }
        }
        // All missing keys are reported together; the stack trace goes only to the log while the
        // exception carries just the message.
        if (!strings.isEmpty()) {
            String msg = ResManager.loadKDString("必要字段不存在:", "PageUtils_2", "eafc-base") + strings;
            String stackMsg = msg + "\n" + getStackInfos();
            log.warn(stackMsg);
            throw new KDBizException(msg);
        }
    }

    /**
     * 必要字段检查, 若存在字段为空则返回false
     *
     * @param dynamicObject 控制器操作实体
     * @param checkNums     校验字段组
     * @return true: 存在 false: 不存在
     */
    public static boolean checkValueBoolean(DynamicObject dynamicObject, String... checkNums) {
        // Two passes follow: first every key must exist as a property, where "entry.field" looks
        // inside an entry's row type; then only undotted keys have their values checked.
        List<String> strings = new ArrayList<>();
        DynamicObjectType dynamicObjectType = dynamicObject.getDynamicObjectType();
        DataEntityPropertyCollection properties = dynamicObjectType.getProperties();

        for (String checkNum : checkNums) {
            // The split is on a literal dot, and for "a.b.c" only "a" and "b" are used.
            String[] split = checkNum.split("\\.");
            if (split.length == 1) {
                String fieldKey = split[0];
                if (properties.stream().noneMatch(item -> fieldKey.equals(item.getName()))) {
                    strings.add(fieldKey);
                }
            } else {
                String entry = split[0];
                String fieldKey = split[1];
                Optional<IDataEntityProperty> first = properties.stream().filter(item -> entry.equals(item.getName())).findFirst();
                if (first.isPresent()) {
                    // The named property is cast to EntryProp, so a dotted key must name an entry
                    // property.
                    EntryProp prop = (EntryProp) first.get();
                    if (prop.getDynamicCollectionItemPropertyType().getProperties().stream().noneMatch(item -> fieldKey.equals(item.getName()))) {
                        strings.add(fieldKey);
                    }
                } else {
                    strings.add(entry);
                }
            }
        }

        // Missing properties end the check early, so no values are inspected in that case.
        if (!strings.isEmpty()) {
            String msg = ResManager.loadKDString("必要字段属性不存在:", "PageUtils_3", "eafc-base") + strings;
            String stackMsg = msg + "\n" + getStackInfos();
            log.warn(stackMsg);
            return false;
        }
        // The same list is reused to collect keys whose values are empty.
        strings.clear();

        for (String checkNum : checkNums) {
            String[] split = checkNum.split("\\.");
            // Dotted keys were only checked for existence; their values are not examined.
            if (split.length <= 1) {
                Object o = dynamicObject.get(checkNum);
                if (o == null) {
                    strings.add(checkNum);
                } else if (o instanceof String && StringUtil.isBlank((String) o)) {
                    strings.add(checkNum);
                } else if (o instanceof Long && (Long) o == 0L) {
                    strings.add(checkNum);
                }
            }
        }

        if (!strings.isEmpty()) {
            String msg = ResManager.loadKDString("必要字段值不存在:", "PageUtils_4", "eafc-base") + strings;
            String stackMsg = msg + "\n" + getStackInfos();
            log.warn(stackMsg);
            return false;
        }
        return true;
    }

    /**
     * 修改动态过滤器
     *
     * @param filterColumns 动态过滤器集合
     * @param filterKey     过滤器key
     * @param filterValues  显示的过滤值
     */
    public static void showFilterColumn(List<FilterColumn> filterColumns, String filterKey, String[] filterValues) {
        // Every column whose field name equals filterKey has its combo items narrowed to those
        // listed in filterValues, keeping the items' own order. Items A, B, C with filterValues
        // [C, A] leave A, C. Columns of other types are left untouched.
        for (FilterColumn filterColumn : filterColumns) {
            if (StringUtils.equals(filterColumn.getFieldName(), filterKey)) {
                if (filterColumn instanceof CommonFilterColumn) {
                    CommonFilterColumn common = (CommonFilterColumn) filterColumn;
                    List<ComboItem> comboItems = common.getComboItems().stream().filter(item -> Arrays.asList(filterValues).contains(item.getValue())).collect(Collectors.toList());
                    common.setComboItems(comboItems);
                } else if (filterColumn instanceof SchemeFilterColumn) {
                    SchemeFilterColumn common = (SchemeFilterColumn) filterColumn;
                    List<ComboItem> comboItems = common.getComboItems().stream().filter(item -> Arrays.asList(filterValues).contains(item.getValue())).collect(Collectors.toList());
                    common.setComboItems(comboItems);
                }
            }
        }
    }

    /**
     * Loads archive organisations bound to the given business organisation through eafc_orgfield,
     * returning the first loaded or null when none match.
     */
    public static DynamicObject getArcorgByOrg(Long orgId) {

        DynamicObject[] arcOrgs = BusinessDataServiceHelper.load("eafc_arc_org", "id,"
                        + "number,name,"
                        + "status,creator,modifier,enable,createtime,modifytime,masterid,"
                        + "eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,"
                        + "eafc_data_source,eafc_arc_data,"
                        + "eafc_org_status,"
                        + "eafc_orgfield,"
                        + "eafc_change_parent,"
                        + "eafc_is_root,"
                        + "eafc_general_org,eafc_general_num",
                new QFilter("eafc_orgfield.id", "=", orgId).toArray());
        if (arcOrgs != null && arcOrgs.length > 0) {
            return arcOrgs[0];
        }
        return null;
    }

    /**
     * 获取当前档案管理员的档案组织
     *
     * @param view 需要加载的页面
     * @return 当前用户分配的档案组织
     */
    public static DynamicObject getPermOrg(IFormView view) {
        // The app id comes from the show parameter and the entity name from the model; a view
        // without a model throws the "no page permission" error.
        String appId = view.getFormShowParameter().getAppId();
        IDataModel model = view.getModel();
        if (model != null) {
            MainEntityType type = model.getDataEntityType();
            return getPermOrg(appId, type.getName());
        }
        throw new KDBizException(ResManager.loadKDString("当前用户无页面权限!", "PageUtils_5", "eafc-base"));
    }

    /**
     * 获取当前用户的档案组织范围
     * 必须是 eafc_arc_org 档案组织控制类型
     *
     * @param openAppId 打开的AppId
     * @param formId    功能ID
     * @return 授权范围
     */
    public static HasEafcPermOrgResult hasPermOrgIds(String openAppId, String formId, String permItemId) {
        // The request's user id string is parsed as a long. A blank formId yields no all-org
        // permission and an empty list without calling the service.
        String userId = RequestContext.get().getUserId();
        if (StringUtil.isBlank(formId)) {
            return new HasEafcPermOrgResult(false, new ArrayList<>());
        }
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(
                Long.parseLong(userId),
                "DIM_EAFC_ARCHIVE",
                openAppId,
                formId,
                permItemId);

        return new HasEafcPermOrgResult(permOrgResult.hasAllOrgPerm(), permOrgResult.getHasPermOrgs());
    }

    /**
     * Uses the request's current user and delegates to the overload below.
     */
    public static boolean checkPerm(String openAppId, String formId, String permItemId) {
        String userId = RequestContext.get().getUserId();
        return checkPerm(userId, openAppId, formId, permItemId);
    }

    public static boolean checkPerm(String userId, String openAppId, String formId, String permItemId) {
        // A blank formId is treated as no permission without asking the service.
        if (StringUtil.isBlank(formId)) {
            return false;
        }
        return PermissionServiceHelper.checkPermission(
                Long.parseLong(userId),
                "DIM_EAFC_ARCHIVE",
                openAppId,
                formId,
                permItemId);
    }

    /**
     * Same as the other hasPermOrgIds, but for an explicit user id.
     */
    public static HasEafcPermOrgResult hasPermOrgIds(Long userId, String openAppId, String formId, String permItemId) {
        if (StringUtil.isBlank(formId)) {
            return new HasEafcPermOrgResult(false, new ArrayList<>());
        }
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(
                userId,
                "DIM_EAFC_ARCHIVE",
                openAppId,
                formId,
                permItemId);
        return new HasEafcPermOrgResult(permOrgResult.hasAllOrgPerm(), permOrgResult.getHasPermOrgs());
    }

    /**
     * 获取模块下的每个功能下的组织
     *
     * @param openAppId
     * @param formIds
     * @param permItemId
     */
    public static Map<String, List<Long>> getPermOrgIdByFormIds(String openAppId, String[] formIds, String permItemId) {

        // Makes one permission call per form. Forms with all-org permission are set aside and
        // later filled with every enabled archive organisation id.
        String userId = RequestContext.get().getUserId();

        Map<String, List<Long>> orgMap = new HashMap<>();
        List<String> allOrgFormIds = new ArrayList<>();
        for (int i = 0; i < formIds.length; i++) {
            String formId = formIds[i];
            HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(
                    Long.parseLong(userId),
                    "DIM_EAFC_ARCHIVE",
                    openAppId,
                    formId,
                    permItemId);
            if (permOrgResult.hasAllOrgPerm()) {
                allOrgFormIds.add(formId);
            } else {
                orgMap.put(formId, permOrgResult.getHasPermOrgs());
            }
        }
        if (!allOrgFormIds.isEmpty()) {
            // 有几个是有全部权限的回填所有的组织
            List<Long> inputPermOrgIds = CollectionUtil.convertToLongList(
                    QueryUtil.queryId("eafc_arc_org",
                            "id",
                            new QFilter[]{new QFilter("enable", "=", EafcArcOrgConstant.Enable.VAR_1.getValue())}));

            // Every all-permission form receives the same list instance, so changing one map entry
            // changes the others.
            allOrgFormIds
                    .stream()
                    .forEach(item -> orgMap.put(item, inputPermOrgIds));
        }

        return orgMap;
    }

    /**
     * 根据档案Id 获取 档案组织
     */
    public static List<Long> getDataRelArcOrg(String formId, List<Long> dataIds) {
        // Returns one organisation id per relation row matching the data ids and form, so
        // duplicates appear when several data ids share an organisation.
        DynamicObjectCollection relArcOrgColl = QueryServiceHelper.query(
                "fpy_rel_arcorgdata",
                "id,fpy_arcorg_pk,fpy_data_pk,fpy_formid",
                new QFilter("fpy_data_pk", "in", dataIds)
                        .and("fpy_formid", "=", formId)
                        .toArray());
        return relArcOrgColl.stream().map(item -> item.getLong("fpy_arcorg_pk")).collect(Collectors.toList());
    }

    /**
     * Reverse lookup: data ids related to any of the given organisations for this form.
     */
    public static List<Long> getArcOrgRelData(String formId, List<Long> orgIds) {
        DynamicObjectCollection relArcOrgColl = QueryServiceHelper.query(
                "fpy_rel_arcorgdata",
                "id,fpy_arcorg_pk,fpy_data_pk,fpy_formid",
                new QFilter("fpy_formid", "=", formId)
                        .and("fpy_arcorg_pk", "in", orgIds)
                        .toArray());
        return relArcOrgColl.stream().map(item -> item.getLong("fpy_data_pk")).collect(Collectors.toList());
    }

    public static DynamicObject getPermOrg(String openAppId, String formName) {
        List<Long> permIds = getPermOrgIds(openAppId, openAppId, formName);
        // With no permitted organisations the result is null.
        if (permIds.isEmpty()) {
            return null;
        } else {
            // The archive organisation bound to the request's current organisation is preferred
            // when it is among the permitted ids. Otherwise the first permitted id is loaded.
            long orgId = RequestContext.get().getOrgId();
            DynamicObject[] load =
                    BusinessDataServiceHelper.load(
                            "eafc_arc_org",
                            "id,name,number,eafc_arcnumber",
                            new QFilter("eafc_orgfield.id", "=", orgId).toArray());
            if (load != null && load.length > 0) {
                return Arrays.stream(load)
                        .filter(item -> permIds.contains(item.getLong("id")))
                        .findFirst()
                        .orElse(QueryUtil.getDynamicObjectOrId("eafc_arc_org", permIds.get(0), true));
            } else {
                return QueryUtil.getDynamicObjectOrId("eafc_arc_org", permIds.get(0), true);
            }
        }
    }

    public static List<Long> getPermOrgIds(String appId, String openAppId, String formName) {
        // Supplies a fixed permission item id as the default.
        return getPermOrgIds(appId, openAppId, formName, "47150e89000000ac");
    }

    /**
     * 获取具有该权限的组织
     *
     * @param appId    appId
     * @param formName formName
     * @return Long
     */
    public static List<Long> getPermOrgIds(String appId, String openAppId, String formName, String permItemId) {
        String userId = RequestContext.get().getUserId();
        // Every eafc_arc_org id is loaded with no filter. The result is always a subset of these,
        // in query order, so permitted ids that are not archive organisations are dropped.
        DynamicObjectCollection queryOrgs = QueryServiceHelper.query("eafc_arc_org", "id", null);
        List<Long> archOrgIds = queryOrgs.stream().map(item -> item.getLong("id"))
                .collect(Collectors.toList());

        List<Long> hasPermOrgs = new ArrayList<>();
        // AtomicBoolean lets the final filter lambda read a flag that is set later in this method.
        AtomicBoolean havAllOrgPerm = new AtomicBoolean(false);

        try {
            HasPermOrgResult permOrgResult = null;
            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(formName);
            //权限控制类型元数据
            PermissionControlType permissionControlType = dataEntityType.getPermissionControlType();

            permissionControlType.getDimension();
            boolean controlFunction = permissionControlType.isControlFunction();

            // Entities that do not control function permission grant every archive organisation.
            if (!controlFunction) {
                havAllOrgPerm.set(true);
            } else {
                // The lookup is tried first with openAppId and retried once with appId; an
                // exception from the retry reaches the outer catch.
                try {
                    permOrgResult = PermissionServiceHelper.getAllPermOrgs(
                            Long.parseLong(userId),
                            "DIM_EAFC_ARCHIVE",
                            openAppId,
                            formName,
                            permItemId);
                } catch (Exception e) {
                    log.warn(formName + " 出现异常 !", e);

                    permOrgResult = PermissionServiceHelper.getAllPermOrgs(
                            Long.parseLong(userId),
                            "DIM_EAFC_ARCHIVE",
                            appId,
                            formName,
                            permItemId);
                }

                if (permOrgResult != null) {
                    hasPermOrgs.addAll(permOrgResult.getHasPermOrgs());
                    havAllOrgPerm.set(permOrgResult.hasAllOrgPerm());
                }
            }
        } catch (Exception e) {
            // Any failure, such as unknown form metadata, is logged. The permitted list is then
            // empty and the flag is false, so the result is empty.
            log.warn(formName + " 出现异常 !", e);
        }

        // Example: archive organisations [1, 2, 3] and permitted [2, 9] give [2], and all-org
        // permission gives [1, 2, 3].
        List<Long> retIds = archOrgIds.stream().filter(item -> havAllOrgPerm.get() || hasPermOrgs.contains(item)).collect(Collectors.toList());
        return retIds;
    }


}
