/*
 * Drives the events of a shelf on/off child form, which may be a list view or a report view, and
 * runs only when CUS_TYPE names the box on/off form. Each event method checks getIsRun first and
 * reads the shelf on/off category DTO through getShelfOnOffEnum, which is looked up from
 * FILTER_UNIQUE_ID_CACHE. The DTO's tab key selects the report's data-show mode and the filter
 * columns to default or remove, and its filters are appended to list queries. After a report query
 * or a data bind, the parent view is asked to refresh its tab counts through a page-cache flag and
 * a countdown control.
 */
package kd.eafc.common.handle;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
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
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enums.BillTypeEnum;
import kd.eafc.common.helper.TidyMenuTreeCategoryHelper;
import kd.eafc.common.util.PageUtils;

/**
 * 表单插件处理类
 */
public class ShelfOnOffFormChildrenHandle {

    /**
     * 视图页面
     */
    private IFormView view;

    /**
     * 构造函数
     * @param view 视图层面
     * @param dataModel 数据模型
     */
    public ShelfOnOffFormChildrenHandle(IFormView view, IDataModel dataModel) {
        // The data model argument is not stored; all work goes through the view.
        this.view = view;
    }

    /**
     * 是否执行当前操作
     * @return 是/否
     */
    public boolean getIsRun(){
        FormShowParameter formShowParameter = view.getFormShowParameter();
        return getIsRun(formShowParameter);
    }

    /**
     * The category tab key is translated into the DATA_SHOW_MODE custom parameter that the report
     * query receives. Tabs eafc_tabpageap1 to eafc_tabpageap4 map to REL, NOREL, ARCHIVE and
     * VOLUME; any other tab leaves the parameter unset.
     */
    public void beforeQuery(ReportQueryParam queryParam){
        if(!getIsRun()){
            return;
        }
        TidyMenuTreeCategoryDto tipEnum = getShelfOnOffEnum();
        String tabKey = tipEnum.getTabKey();
        // The query parameter must supply a non-null custom parameter map, since values are put
        // into it directly.
        Map<String, Object> customParam = queryParam.getCustomParam();
        if("eafc_tabpageap1".equals(tabKey)){
            customParam.put("DATA_SHOW_MODE","REL");
        }else if("eafc_tabpageap2".equals(tabKey)){
            customParam.put("DATA_SHOW_MODE","NOREL");
        }else if("eafc_tabpageap3".equals(tabKey)){
            customParam.put("DATA_SHOW_MODE","ARCHIVE");
        }else if("eafc_tabpageap4".equals(tabKey)){
            customParam.put("DATA_SHOW_MODE","VOLUME");
        }

    }

    public void afterQuery(ReportQueryParam queryParam){
        if(!getIsRun()){
            return;
        }
        // A report query triggers the tab recount here, because a report view does not go through
        // the list binding path.
        applyUpdateTabCount();//更新页签数量
    }

    /**
     * 是否执行当前操作
     * @param formShowParameter 表单对象
     * @return 是/否
     */
    public static boolean getIsRun(FormShowParameter formShowParameter){
        if (formShowParameter == null) {
            return false;
        }
        String cusType = (String) formShowParameter.getCustomParam("CUS_TYPE");
        // Narrower than the pre-archive handle, which also accepts the voucher-tidy form; here
        // only the box on/off form runs.
        if(BillTypeEnum.BoxOnOffForm.getName().equals(cusType)){
            return true;
        }
        return false;
    }

    public void initialize(){
        if(!getIsRun()){
            return;
        }

    }

    public void afterCreateNewData(EventObject e){
        if(!getIsRun()){
            return;
        }
        TidyMenuTreeCategoryDto tipEnum = getShelfOnOffEnum();
    }

    public static void setView(IFormView formView){

    }
    public void beforeBindData(EventObject e){
        if(!getIsRun()){
            return;
        }
        TidyMenuTreeCategoryDto voucherTidyTipEnum = getShelfOnOffEnum();
        String busNum = voucherTidyTipEnum.getBusNum();
        String tabKey = voucherTidyTipEnum.getTabKey();
    }

    public void afterBindData(EventObject evt){
        if(!getIsRun()){
            return;
        }
        // List and report views both set the after-bind cache flag, and only the list path touches
        // the bill list and toolbar. Any other view type sets no flag but still triggers the
        // recount.
        if (view instanceof ListView) {
            BillList billlistap = view.getControl("billlistap");
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
            billlistap.getQueryFilterParameter();

            Toolbar control = view.getControl("toolbarap");
            List<Control> items = control.getItems();
            List<String> collect = items.stream().map(item -> item.getKey()).collect(Collectors.toList());
        } else if (view instanceof ReportView) {
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
        }
        applyUpdateTabCount();//更新页签数量
    }

    public void afterBindData(AfterBindDataEvent evt){

    }


    public void itemClick(ItemClickEvent evt){
        if(!getIsRun()){
            return;
        }
        String itemKey = evt.getItemKey();
        // Either close key closes the parent and sends it a form action so that the close reaches
        // the client.
        if("eafc_bar_close".equals(itemKey) || "eafc_close".equals(itemKey)){
            view.getParentView().close();
            view.sendFormAction(view.getParentView());
        }
    }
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
        // 这里也可以执行一些需要自定义的过滤操作
        List<QFilter> customQfilters = e.getCustomQFilters();

        TidyMenuTreeCategoryDto enumByName = getShelfOnOffEnum();
        // Appends the shelf category filters unchanged.
        customQfilters.addAll(Arrays.asList(enumByName.getQfilter()));
    }

    /**
     * The category is resolved through the static lookup by the FILTER_UNIQUE_ID_CACHE value on
     * the show parameter's own show parameter.
     */
    public TidyMenuTreeCategoryDto getShelfOnOffEnum(){
        TidyMenuTreeCategoryHelper tidyMenuTreeCategoryHelper = new TidyMenuTreeCategoryHelper("SHELF_ON_OFF");

        String uniqueId = (String) (view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE"));
        TidyMenuTreeCategoryDto enumByName = TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName(uniqueId);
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
        TidyMenuTreeCategoryDto tidyTipEnum = getShelfOnOffEnum();
        String busNum = tidyTipEnum.getBusNum();

        // On tab eafc_tabpageap2 the volume-status column gets the default values "2", "3" and
        // "7", and on tab eafc_tabpageap3 it is removed. The data-status column is removed on tabs
        // eafc_tabpageap1, eafc_tabpageap4 and eafc_tabpageap5.
        for(int i = 0; i < commonfilterColumns.size(); i++){
            FilterColumn column = commonfilterColumns.get(i);
            // 案卷状态过滤列按页签设置默认值或移除
            if ("eafc_volume_stauts".equals(column.getFieldName())){
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())){
                    PageUtils.showFilterColumn(commonfilterColumns , "eafc_volume_stauts", new String[]{"2", "3", "7"});
                } else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())){
                    commonfilterColumns.remove(column);
                }
            }
            if ("eafc_data_stauts".equals(column.getFieldName())){
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())){
                    commonfilterColumns.remove(column);
                } else if ("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())){
                    commonfilterColumns.remove(column);
                }
            }
        }
        // The scheme filter columns follow the same tab rules as the common columns.
        for(int i = 0; i < schemeFilterColumns.size(); i++){
            FilterColumn column = schemeFilterColumns.get(i);
            // 案卷状态过滤列按页签设置默认值或移除
            if ("eafc_volume_stauts".equals(column.getFieldName())){
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())){
                    PageUtils.showFilterColumn(schemeFilterColumns , "eafc_volume_stauts", new String[]{"2", "3", "7"});
                } else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())){
                    schemeFilterColumns.remove(column);
                }
            }
            if ("eafc_data_stauts".equals(column.getFieldName())){
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())){
                    schemeFilterColumns.remove(column);
                } else if ("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())){
                    schemeFilterColumns.remove(column);
                }
            }
        }
    }

    /**
     * 通知父页面刷新页签数量
     */
    private void applyUpdateTabCount() {
        // Same notification as the pre-archive handle: the cache flag is set on the parent, then
        // its countdown is started with duration 1 and pushed to it, and nothing happens when the
        // parent view is null.
        IFormView parentView = view.getParentView();
        if (parentView != null) {
            parentView.getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());
            CountDown countDownAp = parentView.getControl("eafc_countdownap");
            if (countDownAp == null) {
                return;
            }
            countDownAp.setDuration(1);
            countDownAp.start();
            view.sendFormAction(parentView);
        }
    }
}
