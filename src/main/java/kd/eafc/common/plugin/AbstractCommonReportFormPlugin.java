/*
 * Base report form plugin that ties a report's filter panel and queries to the user's
 * archive-organization and book-type permissions. When the filter container is built, the
 * general-organization filter is replaced by an archive-organization filter, its choices are cut
 * down to permitted organizations, and book types are filtered by the chosen organization.
 * afterCreateNewData caches the serialized report columns in the page cache, and beforeQuery
 * forwards them to the query side. beforeQuery also replays cached custom filters and adds default
 * organization and book-type conditions. Export is limited to selected rows, F7 pickers are
 * restricted by permission, and columns can be shown or hidden by field key.
 */
package kd.eafc.common.plugin;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.NumberFormatProvider;
import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.ControlFilter;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.CustomBaseDataFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.FilterContainer;
import kd.bos.filter.FilterGridView;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.list.ControlContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.report.events.SortAndFilterEvent;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;
import kd.eafc.common.interfaces.IHasPermControl;
import kd.eafc.common.interfaces.ITreeTabCount;
import kd.eafc.common.license.LicenseReportPlugin;
import kd.eafc.common.util.BookTypeUtil;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 通用报表插件
 */
public abstract class AbstractCommonReportFormPlugin extends LicenseReportPlugin implements IHasPermControl, ITreeTabCount {

    /**
     * Supplies the current form view to the permission and tree-tab interfaces this class
     * implements.
     */
    @Override
    public IFormView getEafcPluginView() {
        return this.getView();
    }

    /**
     * Entity ids whose form keeps the eafc_batch_view control hidden in beforeBindData; a new list
     * is built on every call, so a subclass can override or extend it.
     */
    protected List<String> getNoSupportedBatchViewFormIds() {
        List<String> noSupList = new ArrayList<>();
        noSupList.add("eafc_fr_ledger_report");
        noSupList.add("eafc_fr_subledger_report");
        noSupList.add("eafc_fr_assetscard_report");
        noSupList.add("eafc_fr_cash_report");
        noSupList.add("eafc_fr_bankdeposit");
        noSupList.add("eafc_fr_month_report");
        noSupList.add("eafc_fr_quarter_report");
        noSupList.add("eafc_fr_half_year_report");
        noSupList.add("eafc_fr_year_report");
        noSupList.add("eafc_fr_bank_statement");
        noSupList.add("eafc_bank_reconciliation");
        noSupList.add("eafc_tax_declaration_repo");
        return noSupList;
    }

    @Override
    public void preProcessExportData(List<AbstractReportColumn> exportColumns, DynamicObjectCollection data,
        NumberFormatProvider numberFormatProvider) {
        super.preProcessExportData(exportColumns, data, numberFormatProvider);

        // Export keeps only the rows the user selected: a row stays when its fseq value is found
        // in the grid's selRows, so selRows [1, 3] against rows with fseq 1 to 4 exports rows 1
        // and 3; with no selection the full data set is exported.
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        // 当前选中行
        ArrayList selRows = (ArrayList)reportList.getEntryState().get("selRows");
        if (data.isEmpty() || selRows == null || selRows.isEmpty()) {
            return;
        }
        // Removal goes through the iterator so the collection can shrink while it is being walked
        // without a ConcurrentModificationException.
        Iterator<DynamicObject> iterator = data.iterator();
        while (iterator.hasNext()) {
            DynamicObject obj = iterator.next();
            int fseq = (Integer)obj.get("fseq");
            if (!selRows.contains(fseq)) {
                iterator.remove();
            }
        }
    }

    private static final Log log = LogFactory.getLog(AbstractCommonReportFormPlugin.class);
    /**
     * Page-cache key under which getPermOrgIds keeps the permitted organization ids as a JSON
     * array.
     */
    protected static final String WATCH_PERM_ORG_CACHE = "WATCH_PERM_ORG_CACHE";
    private static final String MAIN_ORG_CACHE = "EAFC_MAIN_ORG_CACHE";

    /**
     * Control key of the report list grid, used for columns, selection state and visibility.
     */
    public static final String REPORTLIST = "reportlistap";

    /**
     * 报表列的缓存Key
     */
    protected static final String EAFC_REPORT_CACHE_KEY = "EAFC_REPORT_CACHE_KEY";

    /**
     * Page-cache key that beforeQuery reads and forwards as EAFC_REPORT_SHOW_DETAIL; this class
     * only reads it.
     */
    protected static final String EAFC_SHOW_DETAIL_CACHE_KEY = "EAFC_SHOW_DETAIL_CACHE_KEY";

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // A non-null parentViewId custom parameter leaves the batch view control as it is.
        Object parentViewId = this.getView().getFormShowParameter().getCustomParam("parentViewId");
        if (null == parentViewId) {
            String entityId = this.getView().getEntityId();
            // The batch view control is shown only when the form is opened without a parentViewId
            // and its entity id is not in the list.
            if (!getNoSupportedBatchViewFormIds().contains(entityId)) {
                this.getView().setVisible(true, "eafc_batch_view");
            }
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Only ReportColumn instances are serialized, each to a Base64 string inside one JSON
        // array; other column kinds are left out. This must run before beforeQuery, which reads
        // the cached string.
        JSONArray retObj = new JSONArray();
        // 报表对象
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        List<AbstractReportColumn> columns = reportList.getColumns();
        for (AbstractReportColumn column : columns) {
            if (column instanceof ReportColumn) {
                ReportColumn reportColumn = (ReportColumn)column;
                retObj.add(SerializationUtils.serializeToBase64(reportColumn));
            }
        }
        this.getView().getPageCache().put(EAFC_REPORT_CACHE_KEY, retObj.toJSONString());
    }

    /**
     * 验证报表是否有某个字段
     */
    protected boolean hasColumn(String key) {
        // 报表对象
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        // Matches the key against each ReportColumn's data index, not its field key, and returns
        // on the first hit; a report with no ReportColumn entries always yields false.
        List<AbstractReportColumn> columns = reportList.getColumns();
        for (AbstractReportColumn column : columns) {
            if (column instanceof ReportColumn) {
                ReportColumn reportColumn = (ReportColumn)column;
                if (key.equals(reportColumn.getDateIndex())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取能查看组织权限信息
     */
    protected List<Long> getPermOrgIds(boolean isRefresh) {
        // The first call computes the ids through PageUtils and caches them as JSON; later calls
        // only parse the cache. An empty result is still written as "[]", which is not blank, so
        // it is not recomputed.
        String orgCache = this.getPageCache().get(WATCH_PERM_ORG_CACHE);
        List<Long> retIds = new ArrayList<>();

        if (StringUtils.isBlank(orgCache)) {
            String appId = this.getModel().getDataEntityType().getAppId();
            String openAppId = this.getView().getFormShowParameter().getAppId();
            long userId = RequestContext.get().getCurrUserId();
            String formName = this.getModel().getDataEntityType().getName();
            retIds = PageUtils.getPermOrgIds(appId, openAppId, formName);

            this.getPageCache().put(WATCH_PERM_ORG_CACHE, JSONArray.toJSONString(retIds));
        } else {
            retIds = JSONArray.parseArray(orgCache, Long.class);
        }
        // A null from the lookup or from parsing becomes an empty list, so callers never receive
        // null.
        if (null == retIds) {
            retIds = new ArrayList<>();
        }
        return retIds;
    }

    @Override
    protected void filterContainerInit(FilterContainerInitEvent evt, ReportQueryParam param) {
        super.filterContainerInit(evt, param);
        List<FilterColumn> commonFilterColumns = evt.getCommonFilterColumns();

        PermCollection permCollection = PermCollection.getInstance(this.getPageCache(), this, false);
        // Requires at least one common filter column; its control context is reused by the
        // archive-organization column created below.
        FilterColumn firstColumn = commonFilterColumns.get(0);
        ControlContext context = firstColumn.getContext();
        // 移除默认的通用组织过滤条件
        Optional<FilterColumn> generalOrgOpt =
            commonFilterColumns.stream().filter(item -> item.getFieldName().contains("eafc_general_org")).findFirst();
        // When a general-organization column exists it is removed. If no archive-organization
        // column is present, a new one copying the removed column's base entity id and entity type
        // is inserted at position 0, so it appears first.
        if (generalOrgOpt.isPresent()) {
            CustomBaseDataFilterColumn column = (CustomBaseDataFilterColumn)generalOrgOpt.get();
            commonFilterColumns.remove(column);
            // 默认追加一个归档组织的过滤条件
            Optional<FilterColumn> arcOrgOpt =
                commonFilterColumns.stream().filter(item -> item.getFieldName().contains("eafc_arcorg")).findFirst();
            if (!arcOrgOpt.isPresent()) {
                CustomBaseDataFilterColumn commonFilterColumn = new CustomBaseDataFilterColumn();
                commonFilterColumn.setFieldName("eafc_arcorg");
                commonFilterColumn.setCaption(
                    new LocaleString(ResManager.loadKDString("归档组织", "AbstractCommonReportFormPlugin_0", "eafc-base")));
                commonFilterColumn.setContext(context);
                commonFilterColumn.setBaseEntityId(column.getBaseEntityId());
                commonFilterColumn.setEntityType(column.getEntityType());
                commonFilterColumn.addProp();
                commonFilterColumns.add(0, commonFilterColumn);
            }
        }

        // Looked up again after the possible insertion so that a newly added archive-organization
        // column is found.
        Optional<FilterColumn> arcOrgFilterColumnOpt =
            commonFilterColumns.stream().filter(item -> item.getFieldName().contains("eafc_arcorg")).findFirst();
        List<Object> currentArcorgList = new ArrayList<>();
        if (arcOrgFilterColumnOpt.isPresent()) {
            currentArcorgList = getCurrentArcOrgList(arcOrgFilterColumnOpt.get());
        }

        String orgId = RequestContext.get().getOrgId() + ""; // 当前登录组织
        List<ComboItem> permOrgcomboItemList = new ArrayList<>(8);

        // Only the column whose field name is exactly eafc_arcorg, and only as a
        // CommonFilterColumn, gets new combo items. When the user has permitted organizations, the
        // items become up to those returned by getHasPermOrgDyObjs(30, current selection), and the
        // first item becomes the default. Otherwise the existing items are kept.
        for (FilterColumn filterColumn : commonFilterColumns) {
            if (filterColumn.getFieldName().equals("eafc_arcorg")) {
                // 归档组织数据权限过滤
                if (filterColumn instanceof CommonFilterColumn) {
                    CommonFilterColumn common = (CommonFilterColumn)filterColumn;
                    HasEafcPermOrgResult permOrgResult = getHasEafcPermOrgResult();
                    permOrgcomboItemList = common.getComboItems();
                    if (!permOrgResult.getHasPermOrgs().isEmpty()) {
                        permOrgcomboItemList = permOrgResult.getHasPermOrgDyObjs(30, currentArcorgList).stream()
                            .map(v -> new ComboItem(new LocaleString(v.getString("name")), v.getString("id")))
                            .collect(Collectors.toList());
                    }
                    common.setComboItems(permOrgcomboItemList);
                    if (!permOrgcomboItemList.isEmpty()) {
                        common.setDefaultValue(permOrgcomboItemList.get(0).getValue());
                    }
                }
            }
        }

        // 按当前归档组织过滤账簿类型
        if (arcOrgFilterColumnOpt.isPresent()) {
            // The selection is read again after the combo items and default were set, then passed
            // to BookTypeUtil so the book-type choices follow the archive-organization selection.
            currentArcorgList = getCurrentArcOrgList(arcOrgFilterColumnOpt.get());
        }
        BookTypeUtil.filterBookType(commonFilterColumns, currentArcorgList, permCollection);
    }

    /**
     * With control filters present, this returns the value of the eafc_arcorg.id filter. The loop
     * stops at the first id or name key it meets, so reaching the name key first leaves the list
     * empty. Without control filters, the column's default values are returned.
     */
    private static List<Object> getCurrentArcOrgList(FilterColumn filterColumn) {
        List<Object> currentArcorgList;
        ControlFilters controlFilters = filterColumn.getContext().getControlFilters();
        currentArcorgList = new ArrayList<>();
        if (controlFilters != null) {
            Map<String, ControlFilter> controlFilterMap = controlFilters.getFilters();
            for (Map.Entry<String, ControlFilter> entry : controlFilterMap.entrySet()) {
                if (entry.getKey().equals("eafc_arcorg.id")) {
                    currentArcorgList = entry.getValue().getValue();
                    break;
                }
                if (entry.getKey().equals("eafc_arcorg.name")) {
                    ControlFilter controlFilter = entry.getValue();
                    Object controlValue = controlFilter.getValue();
                    String controlCompareType = controlFilter.getCompareType();
                    break;
                }
            }
        } else {
            currentArcorgList = filterColumn.getDefaultValues();
        }
        return currentArcorgList;
    }

    @Override
    public HasEafcPermOrgResult getHasEafcPermOrgResult() {
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String appId = parameter.getAppId();
        String entityId = this.getView().getEntityId();
        // Queries PageUtils on every call with the show parameter's app id, the view's entity id
        // and a fixed id string; nothing is cached here, unlike PermCollection.
        HasEafcPermOrgResult permOrgResult = PageUtils.hasPermOrgIds(appId, entityId, "47150e89000000ac");
        return permOrgResult;
    }

    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        super.beforeQuery(queryParam);
        String pageId = this.getView().getPageId();
        IPageCache pageCache = this.getView().getPageCache();
        String customFilterStr;
        // 过滤已存在的报表数据ID
        List<QFilter> customFilter = queryParam.getCustomFilter();
        // Custom filters are cached per page id the first time a query carries them, and the
        // cached copy is never overwritten. A later query without custom filters replays the
        // cached list instead.
        customFilterStr = pageCache.get("customFilter" + pageId);
        if (CollectionUtils.isEmpty(customFilter)) {
            if (!StringUtils.isEmpty(customFilterStr)) {
                customFilter = (List<QFilter>)SerializationUtils.deSerializeFromBase64(customFilterStr);
            }
        } else {
            if (StringUtils.isEmpty(customFilterStr)) {
                pageCache.put("customFilter" + pageId, SerializationUtils.serializeToBase64(customFilter));
            }
        }
        FilterInfo filterInfo = queryParam.getFilter();
        if (filterInfo != null) {
            List<QFilter> qFilters1 = filterInfo.getQFilters();
            // An "=" filter is copied into the query only when no archive organization id is
            // chosen yet. A "not in" filter is always applied to the id field, and any other
            // comparison is ignored.
            for (QFilter filter : customFilter) {
                if (filter.getCP().equals("=")) {
                    Object orgId = filterInfo.getValue("eafc_arcorg.id");
                    if (orgId == null) {
                        filterInfo.addFilterItem(filter.getProperty(), filter.getValue(), "=");
                        qFilters1.add(filter);
                    }
                } else if (filter.getCP().equals("not in")) {
                    filterInfo.addFilterItem("id", filter.getValue(), "Not IN");
                    qFilters1.add(filter);
                }
            }
        }
        Object customParam = queryParam.getCustomParam();
        String cacheReportString = this.getView().getPageCache().get(EAFC_REPORT_CACHE_KEY);
        // This map replaces the query's custom parameter and carries the cached column JSON and
        // the show-detail value to the query side.
        Map<String, Object> map = new HashMap<>();
        map.put("EAFC_REPORT_COLUMNS", cacheReportString);
        map.put("EAFC_REPORT_SHOW_DETAIL", this.getView().getPageCache().get(EAFC_SHOW_DETAIL_CACHE_KEY));
        queryParam.setCustomParam(map);
        PermCollection permCollection = PermCollection.getInstance(this.getPageCache(), this, false);

        // When the report has an eafc_arcorg column and no organization is chosen, the first
        // permitted organization becomes an equality filter. It is added both as a filter item and
        // as a QFilter; with permitted ids [101, 205] the query gets eafc_arcorg.id = 101. No
        // permitted ids means no filter is added.
        if (hasColumn("eafc_arcorg")) {
            // 过滤归档组织
            HasEafcPermOrgResult permOrgResult = permCollection.getPermOrgResult();
            String deOrgName = "eafc_arcorg.id";
            getModel().getDataEntity();
            FilterInfo filter = queryParam.getFilter();
            if (null != filter) {
                List<QFilter> qFilters = filter.getQFilters();
                Object orgId = filter.getValue(deOrgName);
                List<Long> permOrgIds = permOrgResult.getHasPermOrgs();// 获取当前人的查看权限
                if (null == orgId && null != permOrgIds && !permOrgIds.isEmpty()) {
                    Object defaultOrgId = permOrgIds.get(0);
                    filter.addFilterItem(deOrgName, defaultOrgId, "=");
                    qFilters.add(new QFilter(deOrgName, "=", defaultOrgId));
                }
            }
        }

        // When no book type is chosen, the query is limited with IN to every book type the user
        // may see; null organizations and -1 are passed to BookTypeUtil here.
        if (hasColumn("eafc_book_type")) {
            // 过滤账簿类型
            String deBookTypeName = "eafc_book_type.id";
            FilterInfo filter = queryParam.getFilter();
            if (null != filter) {
                List<QFilter> qFilters = filter.getQFilters();
                Object bookTypeId = filter.getValue(deBookTypeName);
                List<Long> permBookTypeIds = BookTypeUtil.getPermBookTypeIds(permCollection, null, -1);
                if (null == bookTypeId) {
                    filter.addFilterItem(deBookTypeName, permBookTypeIds, CompareTypeEnum.IN.name());
                    qFilters.add(new QFilter(deBookTypeName, "in", permBookTypeIds));
                }
            }

        }
    }

    /**
     * Restricts F7 lookups by permission. Archive organizations are limited to permitted ids
     * unless the user has all-organization permission. Book types are limited to those permitted
     * for the organizations currently picked in the archive-organization filter, or for null when
     * that filter column is absent.
     */
    @Override
    public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent evt) {
        super.filterContainerBeforeF7Select(evt);
        String refEntityId = evt.getRefEntityId();
        PermCollection permCollection = PermCollection.getInstance(this.getPageCache(), this, false);
        FilterColumn filterColumn = getFilterColumn("eafc_arcorg");
        if ("eafc_arc_org".equals(refEntityId)) {
            HasEafcPermOrgResult hasEafcPermOrgResult = permCollection.getPermOrgResult();
            List<Long> hasPermOrgs = hasEafcPermOrgResult.getHasPermOrgs();
            if (!hasEafcPermOrgResult.hasAllOrgPerm()) {
                evt.addCustomQFilter(new QFilter("id", "in", hasPermOrgs));
            }
        } else if ("eafc_book_type".equals(refEntityId)) {
            List<Object> currentArcOrgList = null;
            if (filterColumn != null) {
                currentArcOrgList = getCurrentArcOrgList(filterColumn);
            }
            List<Long> permBookTypeIds = BookTypeUtil.getPermBookTypeIds(permCollection, currentArcOrgList, -1);
            evt.addCustomQFilter(new QFilter("id", "in", permBookTypeIds));
        }
    }

    /**
     * Returns the first column of the first FilterGridView in the filter container whose field
     * name StringUtil.contains matches against the key. A missing container, item list, grid or
     * match gives null.
     */
    protected FilterColumn getFilterColumn(String filterKey) {
        FilterContainer filterContainer = (FilterContainer)this.getView().getControl("filtercontainerap");
        if (filterContainer != null) {
            List<Control> items = filterContainer.getItems();
            if (items != null) {
                Optional<Control> filterGridViewOpt =
                    items.stream().filter(item -> item instanceof FilterGridView).findFirst();
                if (filterGridViewOpt.isPresent()) {
                    FilterGridView filterGridView = (FilterGridView)filterGridViewOpt.get();
                    return (FilterColumn)filterGridView.getItems().stream()
                        .filter(item -> StringUtil.contains(((FilterColumn)(Object)item).getFieldName(), filterKey))
                        .findFirst().orElse(null);
                }
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public void setSortAndFilter(List<SortAndFilterEvent> allColumns) {
        super.setSortAndFilter(allColumns);

        // Runs after the parent's settings and turns on both filtering and sorting for every
        // column, overriding whatever the parent chose.
        for (SortAndFilterEvent evt : allColumns) {
            // 是否支持过滤
            evt.setFilter(true);
            // 是否支持排序
            evt.setSort(true);
        }
    }

    public void showColumns(String... fields) {
        hideColumns(Arrays.asList(fields), false);
    }

    public void hideColumns(String... fields) {
        hideColumns(Arrays.asList(fields), true);
    }

    /**
     * Columns are matched by field key, unlike hasColumn, which uses the data index; entries that
     * are not ReportColumn are left untouched.
     */
    public void hideColumns(List<String> fields, boolean isHide) {
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        reportList.getColumns().forEach(column -> {
            if (column instanceof ReportColumn) {
                ReportColumn rcol = (ReportColumn)column;
                if (fields.contains(rcol.getFieldKey())) {
                    rcol.setHide(isHide);
                }
            }
        });
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);

        // When the CUS_TYPE_1 custom parameter equals fpy_fr_report_dy_form, closing this form
        // also closes its parent view.
        FormShowParameter showParameter = this.getView().getFormShowParameter();
        Object customParam = showParameter.getCustomParam("CUS_TYPE_1");
        if ("fpy_fr_report_dy_form".equals(customParam)) {
            this.getView().getParentView().close();
        }
    }
}
