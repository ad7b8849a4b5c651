/*
 * Drives the tree-tab report plug-in through its form events and checks what the tidy-page child
 * handle does with them. The report helper builds a FormRunner for the report form, passes the
 * page type and tab id as custom parameters and places it under the tidy tree parent. Each test
 * then calls registerListener before afterBindData, as a form would. It then reads the view calls
 * the host recorded, the page caches of the view and its parent, and the query parameter the
 * plug-in fills in.
 */
package kd.eafc.common.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.events.SetFilterEvent;
import kd.eafc.common.plugin.treetab.AbstractTreeTabCommonReportFormPlugin;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The tidy tree page's child report: the handle the tree-tab report plug-in hands its events to. */
class VoucherTidyDyFormChildrenHandleTest {

    /** A report of the tidy tree page, as a form would bind it. */
    public static class TidyReport extends AbstractTreeTabCommonReportFormPlugin {
    }

    /**
     * Each test starts from an empty host, so the recorded calls and page caches of one test do
     * not leak into the next.
     */
    @BeforeEach
    void freshHost() throws Exception {
        Main.run(new JSONObject());
    }

    private static FormRunner report(String cusType, String tab) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("CUS_TYPE", cusType);
        params.put("FILTER_UNIQUE_ID_CACHE", tab);
        // The parent form id matters, because the refresh request and the countdown go to this
        // parent's page cache and its countdown control.
        return new FormRunner("report", "eafc_bill_sort_file", TidyReport.class.getName(), null, params).parent("eafc_tidy_tree");
    }

    @Test
    void tidyTabHidesItsItemsSetsTheShowModeAndAsksTheParentToRefresh() throws Exception {
        FormRunner runner = report("整理", "DY_TAB1");
        runner.registerListener();
        runner.afterBindData();
        List<String> seen = Host.recorded();
        assertTrue(seen.contains("setVisible: false [eafc_archivenum, fpy_rel_archiveent, exportexcel, eafc_bar_archive,"
                + " eafc_bar_reverse_archive, eafc_bar_close]"), seen.toString());
        assertTrue(seen.contains("setVisible: false [eafc_archivenum]"), seen.toString());
        assertEquals("true", runner.getView().getPageCache().get("FORM_IS_AFTER_BIND_CACHE"));
        assertEquals("true", runner.getView().getParentView().getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        assertTrue(seen.contains("countdown started: eafc_tidy_tree.eafc_countdownap 1"), seen.toString());

        // query runs the report's query-parameter hook; on the tidy page it adds DATA_SHOW_MODE
        // REL, and on other pages it adds nothing.
        ReportQueryParam param = runner.query(new ReportQueryParam());
        assertEquals("REL", param.getCustomParam().get("DATA_SHOW_MODE"));
    }

    @Test
    void otherPagesAreLeftAlone() throws Exception {
        FormRunner runner = report("上下架", "DY_TAB1");
        runner.registerListener();
        runner.afterBindData();
        assertFalse(Host.recorded().stream().anyMatch(line -> line.startsWith("setVisible: false [eafc_archivenum")));
        assertNull(runner.getView().getParentView().getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        assertNull(runner.query(new ReportQueryParam()).getCustomParam().get("DATA_SHOW_MODE"));
    }

    @Test
    void theShelfHandleLeavesTheFiltersOfOtherPagesAlone() throws Exception {
        SetFilterEvent event = new SetFilterEvent(this);
        // The shelf handle gets the tidy page's view, which is not a page it serves, so it must
        // add no custom filters to the event.
        new ShelfOnOffFormChildrenHandle(report("整理", "DY_TAB1").getView(), null).setFilter(event);
        assertTrue(event.getCustomQFilters().isEmpty());
    }
}
