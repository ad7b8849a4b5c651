/*
 * Checks the FormShowUtil helpers that open forms or show notices from a page. Before each test
 * the host is loaded with a global switch, a shelf, three archive bills and an invoice, and a form
 * runner supplies a plugin and its view. Each helper's effect is read as the last line the host
 * recorded. That line is the call name, the form id and the show parameters as JSON, or a notice
 * text.
 */
package kd.eafc.common.util.formshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The helpers that open archive detail, preview, inspection and location forms from a page. */
class FormShowUtilTest {
    private AbstractFormPlugin plugin;
    private IFormView view;

    @BeforeEach
    void freshHost() throws Exception {
        // Bill 1 failed its check, bill 2 has inspect detail 0 and shelf 60, and bill 3 has detail
        // 77, a source system and unique id U3; invoice 20 carries a download URL.
        Main.run(JSON.parseObject("{'data': {'eafc_global_params': [{'eafc_configkey': 'unified_access_switch', 'eafc_configvalue': '1'}],"
                + " 'eafc_shelf_config': [{'id': 60, 'number': 'L1'}],"
                + " 'eafc_base_bill': [{'id': 1, 'eafc_check_result': '检测失败'}, {'id': 2, 'eafc_inspect_detail': 0, 'eafc_shelf_location_obj': 60},"
                + "  {'id': 3, 'eafc_inspect_detail': 77, 'eafc_source_system': 'ERP', 'eafc_uniqueid': 'U3'}],"
                + " 'eafc_invoice': [{'id': 20, 'download_url': '/t/i.pdf'}]}}"));
        // registerListener runs before the plugin and view are read, so both are the ones wired to
        // the eafc_voucher form.
        FormRunner runner = new FormRunner("form", "eafc_voucher", AbstractFormPlugin.class.getName(), null, null);
        runner.registerListener();
        plugin = runner.getPlugin();
        view = runner.getView();
    }

    /**
     * Most recent host record; it throws if nothing has been recorded yet.
     */
    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    @Test
    void voucherDetailsFollowTheUnifiedAccessSwitch() {
        FormShowUtil.showVoucherOfId("9", view);
        // The voucher id goes as a one-element list of strings, opened in a new main tab.
        assertEquals("showForm: eafc_voucher_view {\"showType\":\"MainNewTabPage\",\"customParams\":{\"voucherId\":[\"9\"]}}", last());
        // The unique id U3 is resolved to bill 3, so the same form opens with voucherId 3.
        FormShowUtil.showVoucherOfUuid("U3", view);
        assertEquals("showForm: eafc_voucher_view {\"showType\":\"MainNewTabPage\",\"customParams\":{\"voucherId\":[\"3\"]}}", last());
        FormShowUtil.showBatchViewByBillId(plugin, "3");
        assertEquals("showForm: eafc_voucher_details {\"showType\":\"MainNewTabPage\",\"customParams\":{\"voucherId\":[\"3\"]}}", last());
        FormShowUtil.showInvoiceOfId("20", view);
        // Invoices open the voucher view too, with sourceType 3 added to the parameters.
        assertEquals("showForm: eafc_voucher_view {\"showType\":\"MainNewTabPage\",\"customParams\":{\"voucherId\":[\"20\"],\"sourceType\":3}}", last());
    }

    @Test
    void inspectionDetailsOpenOnlyForBillsWithADetail() {
        // The four bills cover each branch in turn: missing bill 9, the failed check of bill 1,
        // detail 0 of bill 2, and a real detail on bill 3.
        FormShowUtil.showInspectDetailTips(view, "eafc_voucher", 9L);
        assertEquals("showTipNotification: 找不到当前单据信息", last());
        FormShowUtil.showInspectDetailTips(view, "eafc_voucher", 1L);
        assertEquals("showTipNotification: 检测失败单据无详情展示", last());
        FormShowUtil.showInspectDetailTips(view, "eafc_voucher", 2L);
        assertEquals("showSuccessNotification: 检测通过单据无详情展示", last());
        // Only a bill with a nonzero detail opens the modal; its parameters carry the detail id,
        // the source system, the row id and the calling page id.
        FormShowUtil.showInspectDetailTips(view, "eafc_voucher", 3L);
        assertEquals("showForm: eafc_inspect_detail_tips {\"showType\":\"Modal\",\"customParams\":{\"detailId\":77,\"source_system\":\"ERP\","
                + "\"rowId\":3,\"preListPage\":\"" + view.getPageId() + "\"}}", last());
    }

    @Test
    void previewsAndLocationsOpenWithTheirParameters() {
        assertTrue(FormShowUtil.showSingleFileOfInvoiceId("发票", 20L, view));
        assertTrue(last().startsWith("showForm: eafc_single_preview {\"showType\":\"Modal\",\"caption\":\"发票\","), last());
        assertTrue(last().contains("\"file\":\"/t/i.pdf\""), last());
        // An invoice without a download URL returns false and must record nothing; the unchanged
        // count shows that.
        int shown = Host.recorded().size();
        assertFalse(FormShowUtil.showSingleFileOfInvoiceId("发票", 21L, view));
        assertEquals(shown, Host.recorded().size());

        // Bill 2's shelf location 60 opens that shelf record in view mode, while bill 3 has no
        // shelf and gets a message instead.
        FormShowUtil.showStoreManageByBillId(plugin, "2");
        assertEquals("showForm: eafc_shelf_config {\"showType\":\"MainNewTabPage\",\"status\":\"VIEW\",\"pkId\":60,\"customParams\":{}}", last());
        FormShowUtil.showStoreManageByBillId(plugin, "3");
        assertEquals("showMessage: 数据原因,跳转失败!", last());
        // The volume id is passed on as the string 50, not as a number.
        FormShowUtil.showVolumeLocation(plugin, "50");
        assertTrue(last().startsWith("showForm: eafc_store_volume_info {\"showType\":\"Modal\",\"size\":{"), last());
        assertTrue(last().contains("\"customParams\":{\"volumeId\":\"50\"}"), last());
    }
}
