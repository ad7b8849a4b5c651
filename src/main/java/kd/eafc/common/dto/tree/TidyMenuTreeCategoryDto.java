/*
 * Carries the selected tab, business number and query filters of an archive-tidying page, and
 * turns the tab into button visibility rules. Each of the three rule methods returns a fresh map
 * with the keys retShow and retHide, chosen by comparing tabKey with fixed tab keys. An unmatched
 * tab gets only each method's base entries, which are empty for two of them. Two methods read
 * system config or paper-management mode each time they run, so results follow current settings
 * rather than being cached.
 */
package kd.eafc.common.dto.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.helper.ConfigHelper;

/**
 * dto
 *
 */
public class TidyMenuTreeCategoryDto {

	private String tabKey;
	private String busNum;
	private QFilter[] qfilter;
	private Integer stanType;
	private String billEntityId;
	private String filterTab;

	private String name;
	private boolean isVisible;
	private boolean isReport;

	/**
	 * Leaves isVisible false and all reference fields null.
	 */
	public TidyMenuTreeCategoryDto() {

	}

    /**
     * Sets isVisible true; stanType, filterTab and isReport stay at their defaults until set.
     */
    public TidyMenuTreeCategoryDto(String name, String tabKey, String busNum,
								   String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = true;
    }

    public String getTabKey() {
        return tabKey;
    }

    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public QFilter[] getQfilter() {
        return qfilter;
    }

    public void setQfilter(QFilter[] qfilter) {
        this.qfilter = qfilter;
    }

	public Integer getStanType() {
		return stanType;
	}

	public void setStanType(Integer stanType) {
		this.stanType = stanType;
	}

	public String getBillEntityId() {
		return billEntityId;
	}

	public void setBillEntityId(String billEntityId) {
		this.billEntityId = billEntityId;
	}

	public String getFilterTab() {
		return filterTab;
	}

	public void setFilterTab(String filterTab) {
		this.filterTab = filterTab;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	public boolean isReport() {
		return isReport;
	}

	public void setReport(boolean report) {
		isReport = report;
	}

	/**
	 * 生效档案提示当前页面的按钮控制显示
	 * @return
	 */
	public Map<String, Set<String>> currentPreArchiveTipControlShow(){
		// retShow is returned empty; only the hide set is filled.
		Map<String, Set<String>> retMap = new HashMap<>();
		Set<String> retShow = new HashSet();

		String businessNum = this.getBusNum();

		// These two buttons are hidden on every tab unless the tab-2 paper rule below replaces the
		// set.
		Set<String> retHide = new HashSet<>(Arrays.asList("eafc_sign",
				"eafc_on_box"));

		if ("eafc_tabpageap1".equals(this.getTabKey())){
			retHide.addAll(Arrays.asList("eafc_bar_paper", "eafc_bar_remove",
					"eafc_import_relations"));
		}
		else if ("eafc_tabpageap2".equals(this.getTabKey())){
			retHide.addAll(Arrays.asList("eafc_re_collect", "manual_review"));
			//纸质档案管理方式 1-有纸
			String paperMode = CategoryManagerHelper.getPaperManageMode(businessNum);
			boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
			//有纸且启用了数字签名时，只隐藏装盒按钮
			if ("1".equals(paperMode) && openSign) {
				// The set built so far is replaced, so of everything added above only eafc_on_box
				// stays hidden.
				retHide = new HashSet<>(Collections.singletonList("eafc_on_box"));
			}
		}

		List<String> showBatchViewList = Arrays.asList("PZ", "DY", "HD", "FP");
		if (!showBatchViewList.contains(businessNum)) {
		}

		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}

	/**
	 * 左侧页签获取当前页面的操作栏按钮的显示/隐藏
	 * @return
	 */
	public Map<String, List<String>> getTidyMenuTreeTipCurrentControlShow(){
		Map<String, List<String>> retMap = new HashMap<>();
		// Both lists stay empty for business number FP or an unknown tab; otherwise they are
		// replaced by fixed-size Arrays.asList views, so callers that add or remove get
		// UnsupportedOperationException.
		List<String> retShow = new ArrayList<>();
		List<String> retHide = new ArrayList<>();

		if (!"FP".equals(this.getBusNum())) {
			if ("eafc_tabpageap1".equals(this.getTabKey())){
				retShow = Arrays.asList("eafc_bar_volume", "eafc_bar_remove", "eafc_switch", "eafc_show_item", "eafc_bar_refresh","eafc_bar_close");
				retHide = Arrays.asList("eafc_bar_match", "eafc_bar_edit", "eafc_bar_paper",
										"eafc_identify_paper", "eafc_bar_archive", "eafc_bar_re_archive",
										"eafc_save_archivelist");
			} else if ("eafc_tabpageap2".equals(this.getTabKey())){
				// Tab 3 below shows the box and print-volume buttons that tab 2 hides, and hides
				// the delete and confirm-delete buttons that tab 2 shows.
				retShow = Arrays.asList("eafc_volume", "eafc_delete", "eafc_refresh",
										"eafc_close", "eafc_confirm_delete");
				retHide = Arrays.asList("eafc_add", "eafc_load_new_box", "eafc_archive",
										"eafc_print_box_cover", "eafc_bar_reverse_archive", "fpy_print_volume",
										"eafc_save_archivelist");
			} else if ("eafc_tabpageap3".equals(this.getTabKey())){
				retShow = Arrays.asList("eafc_load_new_box", "eafc_print_box_cover", "eafc_refresh",
										"eafc_close", "fpy_print_volume");
				retHide = Arrays.asList("eafc_quick_archive", "eafc_add", "eafc_archive", "eafc_delete", "eafc_quick_archive_qes", "eafc_confirm_delete");
			} else if ("eafc_tabpageap4".equals(this.getTabKey())){
				retShow = Arrays.asList("eafc_bar_remove", "eafc_switch", "eafc_show_item", "eafc_bar_refresh", "eafc_bar_close");
				// For HD the archive button eafc_bar_archive is also hidden; other business
				// numbers keep it.
				if ("FP".equals(this.getBusNum()) || "HD".equals(this.getBusNum())){
					// 另外隐藏归档按钮
					retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match", "eafc_bar_edit",
											"eafc_bar_paper", "eafc_identify_paper", "eafc_bar_archive",
											"eafc_bar_re_archive", "eafc_save_archivelist");
				}
				else{
					retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match", "eafc_bar_edit",
											"eafc_bar_paper", "eafc_identify_paper", "eafc_bar_re_archive",
											"eafc_save_archivelist");
				}
			}else if ("eafc_tabpageap5".equals(this.getTabKey())){
				// Tab 5 hides the archive button for every business number but leaves
				// eafc_bar_re_archive and eafc_save_archivelist out of the hide list.
				retShow = Arrays.asList("eafc_switch", "eafc_show_item", "eafc_bar_refresh", "eafc_bar_close");
				retHide = Arrays.asList("eafc_bar_volume", "eafc_bar_match", "eafc_bar_edit",
										"eafc_bar_paper", "eafc_bar_remove", "eafc_identify_paper",
										"eafc_bar_archive");
			}
		}

		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}

	/**
	 * 当前页面的操作栏按钮显示/隐藏
	 * @return
	 */
	public Map<String, Set<String>> currentControlShow(){
		Map<String, Set<String>> retMap = new HashMap<>();
		// retShow is always returned empty here too; the method only decides what to hide.
		Set<String> retShow = new HashSet();
		Set<String> retHide = new HashSet<>();

		String businessNum = this.getBusNum();

		if ("eafc_tabpageap1".equals(this.getTabKey())){
			retHide.addAll(Arrays.asList("eafc_switch", "eafc_batch_view", "eafc_del",
										 "eafc_add", "eafc_bar_match", "bar_submit",
										 "bar_check", "eafc_show_item", "eafc_bar_others",
										 "eafc_batch_add", "eafc_re_collect", "fpy_auto_relation",
										 "manual_review"));

			// 未开启数字签名则隐藏签章按钮
			boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
			// The signing button is hidden whenever eafc_open_sign is off, re-read from system
			// config on each call.
			if (!openSign) {
				retHide.add("eafc_sign");
			}
		}
		else if ("eafc_tabpageap2".equals(this.getTabKey())){
			retHide.addAll(Arrays.asList("eafc_offshelf", "eafc_scan_off", "tbldel",
										 "manual_review"));
		}
		else if ("eafc_tabpageap3".equals(this.getTabKey())){
			// Tab 3 hides the on-shelf buttons plus the box-loading, cover printing and unbinding
			// buttons, while tab 2 hides the off-shelf ones instead.
			retHide.addAll(Arrays.asList("eafc_onshelf", "eafc_scan_on", "tbldel",
					"eafc_load_new_box", "eafc_print_box_cover", "eafc_unbind_box",
										 "manual_review"));
		}
		List<String> showBatchViewList = Arrays.asList("PZ", "DY", "HD", "FP");
		if (!showBatchViewList.contains(businessNum)) {
		}

		retMap.put("retShow", retShow);
		retMap.put("retHide", retHide);
		return retMap;
	}


}
