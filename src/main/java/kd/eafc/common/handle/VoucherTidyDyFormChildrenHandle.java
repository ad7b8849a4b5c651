/*
 * Adjusts a voucher-tidy list or report form to the tree category the user picked, but only when
 * the form was opened with CUS_TYPE equal to the VoucherTidyDyForm name. Each public hook first
 * checks getIsRun, then resolves the current category through getVoucherTidyTipEnum from the
 * FILTER_UNIQUE_ID_CACHE parameter. The category's tab key and business number decide which
 * controls are hidden, which filter columns remain, which query filters are added and which show
 * mode a report query gets. After binding and after each report query, the handle writes a flag
 * into the parent view's page cache and starts the parent's eafc_countdownap countdown.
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

public class VoucherTidyDyFormChildrenHandle {
    /**
     * Form view that every hook reads parameters from and changes; the constructor sets it once
     * and does not keep the model argument.
     */
    private IFormView view;

    public VoucherTidyDyFormChildrenHandle(IFormView view, IDataModel model) {
        this.view = view;
    }

    /**
     * Applies the static rule below to this view's own show parameter.
     */
    public boolean getIsRun() {
        FormShowParameter formShowParameter = view.getFormShowParameter();
        return getIsRun(formShowParameter);
    }

    /**
     * 报表查询前调用
     *
     * @param queryParam
     */
    public void beforeQuery(ReportQueryParam queryParam) {
        if(!getIsRun()){
            return ;
        }

        // The category lookup is repeated on every call, so the show mode always follows the tab
        // that is current when the query runs.
        TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();
        String tabKey = tipEnum.getTabKey();

        Map<String, Object> customParam = queryParam.getCustomParam();

        // Maps the tab to a show mode: eafc_tabpageap1 gives REL, eafc_tabpageap2 gives NOREL and
        // eafc_tabpageap3 gives ARCHIVE; any other tab leaves DATA_SHOW_MODE as the caller set it.
        if("eafc_tabpageap1".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE","REL");
        } else if("eafc_tabpageap2".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE","NOREL");
        } else if("eafc_tabpageap3".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE","ARCHIVE");
        }
    }

    /**
     * 报表查询后调用
     *
     * @param queryParam
     */
    public void afterQuery(ReportQueryParam queryParam) {
        if(!getIsRun()){
            return ;
        }
        // Signals the parent after every report query, so the parent learns of each new result and
        // not only of the first binding.
        applyUpdateTabCount();
    }

    /**
     * Returns true only when the CUS_TYPE custom parameter equals the VoucherTidyDyForm name; a
     * null parameter, a missing key or any other value gives false, so every guarded hook leaves
     * other forms untouched.
     */
    public static boolean getIsRun(FormShowParameter formShowParameter) {
        if(formShowParameter == null) {
            return false;
        }
        String cusType = (String)formShowParameter.getCustomParam("CUS_TYPE");
        if (BillTypeEnum.VoucherTidyDyForm.getName().equals(cusType)) {
            return true;
        }
        return false;
    }

    public void initialize() {
        if(!getIsRun()){
            return ;
        }

    }


    /**
     * afterCreateNewData
     *
     * @param e the <code>EventObject</code>
     */
    public void afterCreateNewData(EventObject e) {
        if(!getIsRun()){
            return ;
        }
        TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();
        // On the eafc_tabpageap2 tab the archive number and the three record fields are hidden
        // before the category's own show rules run.
        if("eafc_tabpageap2".equals(tipEnum.getTabKey())) {
            BillList billList = (BillList)view.getControl("billlistap");
            view.setVisible(false,"eafc_archivenum");
            view.setVisible(false,new String[]{"eafc_record_person","eafc_record_time","eafc_record_no"});
        }

        // Expects both a retHide and a retShow list in the map; hiding runs first, so a key named
        // in both lists ends up visible.
        Map<String, List<String>> controlShowMap = tipEnum.getTidyMenuTreeTipCurrentControlShow();
        view.setVisible(false, controlShowMap.get("retHide").toArray(new String[0]));
        view.setVisible(true, controlShowMap.get("retShow").toArray(new String[0]));
    }



    public static void setView(IFormView formView) {

    }



    /**
     * beforeBindData
     *
     * @param e the <code>EventObject</code>
     */
    public void beforeBindData(EventObject e) {
        if(!getIsRun()){
            return ;
        }
        TidyMenuTreeCategoryDto voucherTidyTipEnum = getVoucherTidyTipEnum();
        String busNum = voucherTidyTipEnum.getBusNum();
        String tabKey = voucherTidyTipEnum.getTabKey();

        // Toolbar items and fields are hidden per tab only for the DY business number; for
        // example, eafc_tabpageap3 keeps eafc_bar_reverse_archive but hides eafc_bar_archive.
        if("DY".equals(busNum)) {

            if("eafc_tabpageap1".equals(tabKey)) {
                view.setVisible(false,
                        "eafc_archivenum",
                        "fpy_rel_archiveent",
                        "exportexcel",
                        "eafc_bar_archive",
                        "eafc_bar_reverse_archive",
                        "eafc_bar_close");
            } else if("eafc_tabpageap2".equals(tabKey)) {
                view.setVisible(false,
                        "fpy_rel_archiveent",
                        "eafc_identify_paper",
                        "exportexcel",
                        "eafc_bar_reverse_archive",
                        "eafc_bar_close",
                        "eafc_bar_volume");
            } else if("eafc_tabpageap3".equals(tabKey)) {
                view.setVisible(false,
                        "eafc_identify_paper",
                        "eafc_bar_remove",
                        "exportexcel",
                        "eafc_bar_archive",
                        "eafc_bar_close",
                        "eafc_bar_volume");
            }
        }

        // Runs for every business number, so the archive number is hidden on eafc_tabpageap1 and
        // eafc_tabpageap4 even outside DY.
        if("eafc_tabpageap1".equals(tabKey) ||
                "eafc_tabpageap4".equals(tabKey)) {
            view.setVisible(false,"eafc_archivenum");
        }


    }



    /**
     * afterBindData
     *
     * @param evt the <code>EventObject</code>
     */
    public void afterBindData(EventObject evt) {
        if(!getIsRun()){
            return ;
        }

        if(view instanceof ListView){
            BillList billlistap = (BillList)view.getControl("billlistap");

            // Records in the page cache, as the string "true", that binding has finished; report
            // views get the same flag below.
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());

            billlistap.getQueryFilterParameter();


            Toolbar toolbarap = (Toolbar)view.getControl("toolbarap");
            List<Control> items = toolbarap.getItems();
            List<String> list = items.stream().map(item -> item.getKey()).collect(Collectors.toList());

        }else if (view instanceof ReportView) {
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
        }

        // List and report views alike then signal the parent.
        applyUpdateTabCount();
    }

    /**
     * afterBindData
     *
     * @param afterBindDataEvent the <code>AfterBindDataEvent</code>
     */
    public void afterBindData(AfterBindDataEvent afterBindDataEvent) {
    }

    /**
     * itemClick
     *
     * @param evt the <code>EventObject</code>
     */
    public void itemClick(ItemClickEvent evt) {
        if(!getIsRun()){
            return ;
        }
        String itemKey = evt.getItemKey();
        // Either closing item closes the parent view rather than this one, and sendFormAction then
        // sends the parent's pending actions.
        if("eafc_bar_close".equals(itemKey)
                || "eafc_close".equals(itemKey)) {
            view.getParentView().close();
            view.sendFormAction(view.getParentView());
        }

    }

    /**
     * 打开前
     * @param e
     */
    public static void preOpenForm(PreOpenFormEventArgs e) {

        FormShowParameter formShowParameter = e.getFormShowParameter();

        if (!getIsRun(formShowParameter)) {
            return;
        }
    }

    /**
     * setFilter
     *
     * @param e the <code>SetFilterEvent</code>
     */
    public void setFilter(SetFilterEvent e) {
        if(!getIsRun()){
            return ;
        }
        List<QFilter> customQfilters = e.getCustomQFilters();
        TidyMenuTreeCategoryDto enumByName = getVoucherTidyTipEnum();
        // Every QFilter of the current category is appended to the filters already in the event,
        // so the category narrows the list without replacing other filters.
        customQfilters.addAll(Arrays.asList(enumByName.getQfilter()));

        String busNum = enumByName.getBusNum();
    }

    /**
     * Builds a TIDY_MENU helper on each call and looks up the category by the
     * FILTER_UNIQUE_ID_CACHE value, which is read from the show parameter nested inside this
     * view's show parameter.
     */
    public TidyMenuTreeCategoryDto getVoucherTidyTipEnum() {
        TidyMenuTreeCategoryHelper helper = new TidyMenuTreeCategoryHelper("TIDY_MENU");
        String uniqueId = (String)view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE");
        TidyMenuTreeCategoryDto enumByName = helper.getTidyMenuTreeTipEnumByName(uniqueId);
        return enumByName;
    }

    /**
     * Register listener
     * @param e
     */
    public void registerListener(EventObject e) {
        if(!getIsRun()){
            return ;
        }
    }

    /**
     * 监听查询按钮
     * @param args
     */
    public void filterContainerSearchClick(FilterContainerSearchClickArgs args) {
        if(!getIsRun()){
            return ;
        }

    }

    /**
     * 按当前页签调整常用过滤与方案过滤中的状态字段
     *
     * @param args
     */

    public void filterContainerInit(FilterContainerInitArgs args) {
        if(!getIsRun()){
            return ;
        }

        List<FilterColumn> commonfilterColumns = args.getCommonFilterColumns();
        List<FilterColumn> schemeFilterColumns = args.getSchemeFilterColumns();

        TidyMenuTreeCategoryDto tidyTipEnum = getVoucherTidyTipEnum();
        String busNum = tidyTipEnum.getBusNum();
        // The common and scheme filter lists get the same rules, in the two loops below.
        for (int i = 0; i < commonfilterColumns.size(); i++) {
            FilterColumn column = commonfilterColumns.get(i);

            // On eafc_tabpageap2 the volume status column is limited through
            // PageUtils.showFilterColumn to the values 2, 3 and 7; on eafc_tabpageap3 the column
            // is dropped.
            if("eafc_volume_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())){
                    PageUtils.showFilterColumn(commonfilterColumns, "eafc_volume_stauts", new String[]{"2","3","7"});
                }else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())){
                    commonfilterColumns.remove(column);
                }
            }

            // The data status column is dropped on eafc_tabpageap1, eafc_tabpageap4 and
            // eafc_tabpageap5 and kept on the other tabs.
            if("eafc_data_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);
                }else if("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())){
                    commonfilterColumns.remove(column);
                }
            }
        }


        for (int i = 0; i < schemeFilterColumns.size(); i++) {
            FilterColumn column = schemeFilterColumns.get(i);

            if("eafc_volume_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())){
                    PageUtils.showFilterColumn(schemeFilterColumns, "eafc_volume_stauts", new String[]{"2","3","7"});
                }else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())){
                    schemeFilterColumns.remove(column);
                }
            }

            if("eafc_data_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);
                }else if("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())){
                    schemeFilterColumns.remove(column);
                }
            }
        }
    }

    /**
     * Writes "true" under EAFC_APPLY_REFRESH_PAGE_TABS_CACHE in the parent's page cache, starts
     * the parent's countdown and sends the parent's actions; nothing happens when there is no
     * parent view.
     */
    private void applyUpdateTabCount() {
        IFormView parentView = view.getParentView();
        if(parentView != null) {
            parentView.getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());
            CountDown countDownAp = (CountDown)parentView.getControl("eafc_countdownap");
            // A duration of 1 makes the parent's countdown finish right after it starts.
            countDownAp.setDuration(1);
            countDownAp.start();
            view.sendFormAction(parentView);
        }
    }
}
