/*
 * Drives the list-page events of a child list form, but only when the form's custom parameter
 * CUS_TYPE names either the voucher-tidy form or the box on/off form. Almost every event method
 * first calls getIsRun and returns early otherwise. A category DTO is looked up from
 * FILTER_UNIQUE_ID_CACHE, through the shelf on/off lookup for the box form or the pre-archive
 * lookup otherwise. That DTO decides which toolbar controls are hidden or shown, which custom
 * query filters are added and how the status filter columns are defaulted or removed. After data
 * binding, the parent view is told to refresh its tab counts through a page-cache flag and a
 * one-unit countdown control.
 */
package kd.eafc.common.handle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterBindDataEvent;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.FilterContainerSearchClickArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.BillList;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enums.BillTypeEnum;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.helper.TidyMenuTreeCategoryHelper;
import kd.eafc.common.plugin.AbstractCommonListPlugin;
import kd.eafc.common.util.PageUtils;

/**
 * 表单插件处理类
 */
public class PreArchiveReceptChildrenHandle {

    /**
     * 视图页面
     */
    private IFormView view;

    /**
     * 构造函数
     * @param thisPlugin 表单插件
     * @param dataModel 数据模型
     */
    public PreArchiveReceptChildrenHandle(AbstractCommonListPlugin thisPlugin, IDataModel dataModel) {
        // Only the view is kept; every later method reads show parameters, controls and the parent
        // view through it.
        view = thisPlugin.getView();
    }

    /**
     * 是否执行当前操作
     * @return 是/否
     */
    public boolean getIsRun(){
        // Delegates to the static check so that preOpenForm, which has no handle instance, can
        // apply the same rule.
        FormShowParameter formShowParameter = view.getFormShowParameter();
        return getIsRun(formShowParameter);
    }

    /**
     * 是否执行当前操作
     * @param formShowParameter 表单对象
     * @return 是/否
     */
    public static boolean getIsRun(FormShowParameter formShowParameter){
        // A missing show parameter means the handle never runs.
        if (formShowParameter == null) {
            return false;
        }
        String cusType = (String) formShowParameter.getCustomParam("CUS_TYPE");
        // The enum name is the receiver of equals, so a missing CUS_TYPE (null) simply yields
        // false, as does any value other than the two accepted form names.
        if(!BillTypeEnum.VoucherTidyDyForm.getName().equals(cusType) && !BillTypeEnum.BoxOnOffForm.getName().equals(cusType)){
            return false;
        }
        return true;
    }


    public void initialize(){
        if(!getIsRun()){
            return;
        }

    }
    public static void setView(IFormView formView){

    }
    public void beforeBindData(EventObject e){
        if(!getIsRun()){
            return;
        }
        // Each branch must produce a map holding non-null sets under both "retHide" and "retShow",
        // because both keys are read below without a null check.
        Map<String, Set<String>> controlShowMap;
        if (BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))){
            String uniqueId = (String) (view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE"));
            TidyMenuTreeCategoryDto enumByName = TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName(uniqueId);
            controlShowMap = enumByName.currentControlShow(); //按钮控制器隐藏显示
        } else {
            TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();
            controlShowMap = tipEnum.currentPreArchiveTipControlShow(); //按钮控制器隐藏显示
        }
        // An empty set is skipped, so setVisible is never called with an empty key array.
        if (!controlShowMap.get("retHide").isEmpty()){
            view.setVisible(false,controlShowMap.get("retHide").toArray(new String[0]));
        }
        // Showing runs after hiding, so a control key that appears in both sets ends up visible.
        if (!controlShowMap.get("retShow").isEmpty()){
            view.setVisible(true,controlShowMap.get("retShow").toArray(new String[0]));
        }
    }
    /**
     * Unlike the other handlers, this one has no getIsRun guard, so it runs for any CUS_TYPE.
     */
    public void afterBindData(EventObject evt){
        BillList billlistap = view.getControl("billlistap");
        // Records in the page cache, as the string "true", that binding has finished.
        view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
        billlistap.getQueryFilterParameter();

        Toolbar control = view.getControl("toolbarap");
        List<Control> items = control.getItems();
        List<String> collect = items.stream().map(item -> item.getKey()).collect(Collectors.toList());
        // Asks the parent page to recount its tabs now that this list is bound.
        applyUpdateTabCount();//更新页签数量
    }

    public void afterBindData(AfterBindDataEvent evt){

    }
    public void itemClick(ItemClickEvent evt){
        if(!getIsRun()){
            return;
        }
        // The cast requires the view to be a ListView; any other view type throws
        // ClassCastException before the item key is even checked.
        ListView listView = (ListView) view;
        String itemKey = evt.getItemKey();
        // The parent is closed and then sent a form action so that the close reaches the client.
        if("bar_close".equals(itemKey)){
            view.getParentView().close();
            view.sendFormAction(view.getParentView());
        } else if ("eafc_bar_match".equals(itemKey)){
            ListSelectedRowCollection selectedRows = listView.getSelectedRows();
            Object[] primaryIds = selectedRows.getPrimaryKeyValues();
            // Matching needs at least one selected row; with none, the user gets a tip and nothing
            // opens.
            if (primaryIds.length>0){
                // All selected rows are loaded as eafc_voucher. A single record whose source
                // system equals the localized transfer-receive text cancels the whole match for
                // every selected row.
                DynamicObject[] voucherDynArray = BusinessDataServiceHelper.load(primaryIds, EntityMetadataCache.getDataEntityType("eafc_voucher"));
                for(DynamicObject volumeDyn : voucherDynArray){
                    String sourceSystem = volumeDyn.getString("eafc_source_system");
                    if(ResManager.loadKDString("移交接收", "PreArchiveReceptChildrenHandle_1", "eafc-base",
                            new Object[0]).equals(sourceSystem)){
                        view.showTipNotification(ResManager.loadKDString("数据包含从归档信息包导入,", "PreArchiveReceptChildrenHandle_2", "eafc-base",
                                new Object[0])
                                + ResManager.loadKDString("无法进行操作，可前往电子档案云>收集整理>移交接收，进行归档信息包移除操作，", "PreArchiveReceptChildrenHandle_3", "eafc-base",
                                new Object[0])
                                + ResManager.loadKDString("修复数据问题后重新导入。", "PreArchiveReceptChildrenHandle_4", "eafc-base",
                                new Object[0]));
                        return;
                    }
                }
                // The selected primary keys are passed as the voucherIds custom parameter to
                // eafc_voucher_match, which opens in a new main tab.
                FormShowParameter formShowParameter = new FormShowParameter();
                formShowParameter.setFormId("eafc_voucher_match");
                formShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                formShowParameter.setCustomParam("voucherIds", primaryIds);
                view.showForm(formShowParameter);
            } else {
                view.showTipNotification(ResManager.loadKDString("请选择一条记录!", "PreArchiveReceptChildrenHandle_0", "eafc-base",
                        new Object[0]));
                return;
            }

        }
    }
    /**
     * Static because it runs before any handle exists; after the check it does nothing.
     */
    public static void preOpenForm(PreOpenFormEventArgs e){
        FormShowParameter formShowParameter = e.getFormShowParameter();
        if(!getIsRun(formShowParameter)){
            return;
        }
    }
    public void setFilter(SetFilterEvent e){
        if(!getIsRun()){
            return;
        }
        // 这里可以定义一些基本的过滤操作
        List<QFilter> qFilters = e.getQFilters();

        // 这里也可以执行一些需要自定义的过滤操作
        List<QFilter> customQfilters = e.getCustomQFilters();
        // The category filters go to the custom filter list; the base list from getQFilters is
        // read but left unchanged.
        QFilter[] customFilter = new QFilter[0];
        if (BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))){
            String uniqueId = (String) (view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE"));
            TidyMenuTreeCategoryDto shelfEnumByName = TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName(uniqueId);
            customFilter = shelfEnumByName.getQfilter();
        } else {
            TidyMenuTreeCategoryDto enumByName = getVoucherTidyTipEnum();
            customFilter = enumByName.getQfilter();
            // Applies only when the eafc_register_confirm system config is on and the category's
            // tab is eafc_tabpageap6. For example, category filters [eafc_data_stauts in (2,3),
            // org = x] become [eafc_data_stauts in ("12"), org = x].
            if (ConfigHelper.getSysConfig("eafc_register_confirm") && "eafc_tabpageap6".equals(enumByName.getTabKey())){
                List<QFilter> newFilters = new ArrayList<>();
                // 注册确认开关开启时, 仅显示数据状态为12的数据
                newFilters.add(new QFilter("eafc_data_stauts", "in", new String[]{"12"}));
                // 覆盖原始的数据状态筛选
                for (QFilter qf : customFilter) {
                    // Any filter on eafc_data_stauts is dropped, so only the "12" status filter
                    // added first remains for that field.
                    if (!"eafc_data_stauts".equals(qf.getProperty())){
                        newFilters.add(qf);
                    }
                }
                customFilter = newFilters.toArray(new QFilter[0]);
            }
        }
        // The filters are appended, so anything already in the custom list is kept.
        customQfilters.addAll(Arrays.asList(customFilter));
    }

    /**
     * Looks up the pre-archive category by the FILTER_UNIQUE_ID_CACHE value carried on the show
     * parameter's own show parameter.
     */
    public TidyMenuTreeCategoryDto getVoucherTidyTipEnum(){
        String uniqueId = (String) (view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE"));
        TidyMenuTreeCategoryDto enumByName = TidyMenuTreeCategoryHelper.getPreArchiveEnumByName(uniqueId);
        return enumByName;
    }

    public void registerListener(EventObject e){
        if(!getIsRun()){
            return;
        }
    }
    public void filterContainerSearchClick(FilterContainerSearchClickArgs args){
        if(!getIsRun()){
            return;
        }
    }
    public void filterContainerInit(FilterContainerInitArgs args){
        if(!getIsRun()){
            return;
        }
        List<FilterColumn> commonfilterColumns = args.getCommonFilterColumns();
        List<FilterColumn> schemeFilterColumns = args.getSchemeFilterColumns();
        // In both filter loops, the business number and tab key come from the shelf on/off category
        // lookup for BoxOnOffForm, otherwise from the pre-archive category lookup.
        TidyMenuTreeCategoryDto tidyTipEnum = BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))
                ? TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName((String) (view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE")))
                : getVoucherTidyTipEnum();
        // The business number and tab key stay fixed for the call, so both loops below apply the
        // same decisions.
        String busNum = tidyTipEnum.getBusNum();
        // An explicit iterator is used so that columns can be removed while the list is being
        // walked.
        for (Iterator<FilterColumn> iterator = commonfilterColumns.iterator(); iterator.hasNext();){
            FilterColumn column = iterator.next();

            if ("eafc_data_stauts".equals(column.getFieldName())){
                // The status column is removed on tab eafc_tabpageap1, or when the business number
                // is DY, HD or FP; otherwise its default values are set.
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())
                        || Arrays.asList("DY","HD","FP").contains(busNum)){
                    iterator.remove();
                } else {
                    String[] statusValues;
                    // With register-confirm on and on tab eafc_tabpageap6, only the VAR_12 value
                    // is passed; in every other case VAR_2, VAR_3 and VAR_12 are passed.
                    if (ConfigHelper.getSysConfig("eafc_register_confirm") && "eafc_tabpageap6".equals(tidyTipEnum.getTabKey())){ // 注册确认开关开启且处于eafc_tabpageap6页签时, 仅默认显示VAR_12状态
                        statusValues = new String[]{EafcBaseBillConstant.DataStauts.VAR_12.getValue()};
                    } else {
                        statusValues = new String[]{EafcBaseBillConstant.DataStauts.VAR_2.getValue(),
                                EafcBaseBillConstant.DataStauts.VAR_3.getValue(),
                                EafcBaseBillConstant.DataStauts.VAR_12.getValue()};
                    }
                    // The chosen values are handed to PageUtils.showFilterColumn for the
                    // eafc_data_stauts column of the same list.
                    PageUtils.showFilterColumn(commonfilterColumns , "eafc_data_stauts", statusValues);
                }
            }
            // The inspect-status column is removed only for the box on/off form and kept for the
            // voucher-tidy form.
            if ("eafc_inspect_status".equals(column.getFieldName())){
                if (BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))){
                    iterator.remove();
                }
            }
        }
        // The scheme filter columns get exactly the same treatment as the common columns above.
        for (Iterator<FilterColumn> iterator = schemeFilterColumns.iterator(); iterator.hasNext();){
            FilterColumn column = iterator.next();

            if ("eafc_data_stauts".equals(column.getFieldName())){
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())
                        || Arrays.asList("DY","HD","FP").contains(busNum)){
                    iterator.remove();
                } else {
                    String[] statusValues;
                    if (ConfigHelper.getSysConfig("eafc_register_confirm") && "eafc_tabpageap6".equals(tidyTipEnum.getTabKey())){ // 注册确认开关开启且处于eafc_tabpageap6页签时, 仅默认显示VAR_12状态
                        statusValues = new String[]{EafcBaseBillConstant.DataStauts.VAR_12.getValue()};
                    } else {
                        statusValues = new String[]{EafcBaseBillConstant.DataStauts.VAR_2.getValue(),
                                EafcBaseBillConstant.DataStauts.VAR_3.getValue(),
                                EafcBaseBillConstant.DataStauts.VAR_12.getValue()};
                    }
                    PageUtils.showFilterColumn(schemeFilterColumns , "eafc_data_stauts", statusValues);
                }
            }
            if ("eafc_inspect_status".equals(column.getFieldName())){
                if (BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))){
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 通知父页面刷新页签数量
     */
    private void applyUpdateTabCount() {
        // Without a parent view nothing happens at all.
        IFormView parentView = view.getParentView();
        if (parentView != null) {
            // The flag is set before the control lookup, so the parent's cache is marked even when
            // it has no countdown control.
            parentView.getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());
            CountDown countDownAp = parentView.getControl("eafc_countdownap");
            if (countDownAp == null) {
                return;
            }
            // A one-unit countdown on the parent is started, and the form action is then sent to
            // the parent so that the start reaches it.
            countDownAp.setDuration(1);
            countDownAp.start();
            view.sendFormAction(parentView);
        }
    }
}
