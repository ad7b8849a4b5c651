/*
 * Tests a handle that filters a voucher list by data status and guards the match toolbar item.
 * freshHost starts a host with three vouchers, two with source system ERP and one with another
 * value, and with param.eafc_register_confirm on. It then opens a list form on
 * EafcCommonListPlugin with page and tab parameters and builds the handle over that form's plug-in
 * and model. Each test drives the handle directly and reads its effects from the filter event or
 * from the newest call the host recorded.
 */
package kd.eafc.common.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.SetFilterEvent;
import kd.eafc.base.formplugin.EafcCommonListPlugin;
import kd.eafc.common.plugin.AbstractCommonListPlugin;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/**
 * The pre-archive child list of the tidy tree page. Nothing in the project builds this handle yet; the tests build
 * it on a common list plug-in, the owner its constructor names.
 */
class PreArchiveReceptChildrenHandleTest {
    private FormRunner runner;
    private PreArchiveReceptChildrenHandle handle;

    @BeforeEach
    void freshHost() throws Exception {
        // Voucher 3 is the only one whose source system is not ERP; it is the voucher that makes
        // the match action refuse a selection.
        Main.run(JSON.parseObject("{'config': {'param.eafc_register_confirm': 'true'}, 'data': {'eafc_voucher': ["
                + " {'id': 1, 'eafc_source_system': 'ERP'}, {'id': 2, 'eafc_source_system': 'ERP'}, {'id': 3, 'eafc_source_system': '移交接收'}]}}"));
        Map<String, Object> params = new HashMap<>();
        // CUS_TYPE and FILTER_UNIQUE_ID_CACHE pick the page and its tab; the filter assertions
        // below hold for the tab PZ_TAB6.
        params.put("CUS_TYPE", "整理");
        params.put("FILTER_UNIQUE_ID_CACHE", "PZ_TAB6");
        runner = new FormRunner("list", "eafc_voucher", EafcCommonListPlugin.class.getName(), null, params);
        runner.registerListener();
        // The handle is built over the plug-in and model the runner holds after its listener is
        // registered, so it works on the same form the events come from.
        handle = new PreArchiveReceptChildrenHandle((AbstractCommonListPlugin) runner.getPlugin(), runner.getModel());
    }

    /**
     * Returns the newest call the host recorded; with nothing recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    @Test
    void registerConfirmShowsOnlyReceivedDataOnItsTab() {
        SetFilterEvent e = new SetFilterEvent(runner.getView());
        handle.setFilter(e);
        assertEquals("[eafc_data_stauts in ('12')]", e.getCustomQFilters().toString());
        // The handle reads the parameter on each setFilter call, not once. With confirmation off,
        // the second event gets the wider status set 2, 3, 12 instead of 12 alone.
        Host.set("param.eafc_register_confirm", "false");
        SetFilterEvent off = new SetFilterEvent(runner.getView());
        handle.setFilter(off);
        assertEquals("[eafc_data_stauts in ('2', '3', '12')]", off.getCustomQFilters().toString());
    }

    @Test
    void matchingOpensTheMatchFormUnlessAVoucherCameFromAHandover() {
        ItemClickEvent match = new ItemClickEvent(runner.getView().getControl("toolbarap"), "eafc_bar_match");
        handle.itemClick(match);
        // With no row selected, the match item shows only a tip and opens nothing.
        assertEquals("showTipNotification: 请选择一条记录!", last());
        // Selecting vouchers 1 and 3 refuses the whole action because voucher 3 came from a
        // handover, even though voucher 1 alone would pass.
        runner.setSelectedRows(1L, 3L);
        handle.itemClick(match);
        assertEquals("showTipNotification: 数据包含从归档信息包导入,无法进行操作，可前往电子档案云>收集整理>移交接收，进行归档信息包移除操作，修复数据问题后重新导入。", last());
        runner.setSelectedRows(1L, 2L);
        handle.itemClick(match);
        // With only ERP vouchers selected, the match form opens in a new main tab. Its
        // customParams carry the selected ids in selection order as voucherIds.
        assertEquals("showForm: eafc_voucher_match {\"showType\":\"MainNewTabPage\",\"customParams\":{\"voucherIds\":[1,2]}}", last());
    }
}
