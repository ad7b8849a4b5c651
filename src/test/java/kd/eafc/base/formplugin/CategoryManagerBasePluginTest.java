/*
 * Drives the toolbar and row operations of the archive-category tree stored in manager bill 100.
 * Each test opens that bill fresh, selects one tree row and clicks an item or invokes an
 * operation. Outcomes are read from the last Host call, the model's tree entries and the saved
 * data. Row 0 is category 5 (second level). Rows 1–3 are business-type nodes for 501, 502 and 503,
 * and only 502 has a voucher (70) using it.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The archive-category tree: its toolbar adds and deletes third-level nodes; the edit form opens a node. */
class CategoryManagerBasePluginTest {
    /**
     * Reopened on bill 100 before every test.
     */
    private FormRunner runner;

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{'data': {'eafc_archive_type': [{'id': 1, 'number': 'KU'}],"
                + " 'eafc_category': [{'id': 5, 'number': 'QT', 'eafc_archivetype': 1}],"
                + " 'eafc_business_type': [{'id': 501, 'number': 'CUS1', 'eafc_billid': 'eafc_voucher', 'eafc_category': 5},"
                + "  {'id': 502, 'number': 'CUS2', 'eafc_billid': 'eafc_voucher', 'eafc_category': 5},"
                + "  {'id': 503, 'number': 'PZ', 'eafc_billid': 'eafc_voucher', 'eafc_category': 5}],"
                + " 'eafc_voucher': [{'id': 70, 'eafc_business': 502}],"
                + " 'eafc_category_manager': [{'id': 100, 'eafc_treeentryentity': ["
                + "  {'id': 10, 'pid': 0, 'eafc_category_type': 'eafc_category', 'eafc_category': 5},"
                + "  {'id': 11, 'pid': 10, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 501},"
                + "  {'id': 12, 'pid': 10, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 502},"
                + "  {'id': 13, 'pid': 10, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 503}]}]}}"));
        // An existing bill opened by pk, so only afterBindData runs.
        runner = new FormRunner("bill", "eafc_category_manager", CategoryManagerBasePlugin.class.getName(), 100L, null);
        runner.registerListener();
        runner.afterBindData();
    }

    /**
     * Selection must come first, because the item acts on the selected tree row.
     */
    private void click(String item, int row) {
        runner.selectRows("eafc_treeentryentity", row);
        runner.itemClick(item);
    }

    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    @Test
    void onlyAnUnusedCustomThirdLevelCategoryIsDeleted() {
        // Deletion is refused with a separate tip for each case: the second-level row 0, row 3
        // (503, numbered PZ) and row 2, whose business type 502 is used by voucher 70.
        click("eafc_bar_delete", 0);
        assertEquals("showTipNotification: 仅能删除自定义的三级类别!!", last());
        click("eafc_bar_delete", 3);
        assertEquals("showTipNotification: 不能删除系统预置的三级类别!!", last());
        click("eafc_bar_delete", 2);
        assertEquals("showTipNotification: 自定义分类存在数据 不能删除!!", last());

        // A successful delete records no further host call, so the count must be unchanged
        // afterwards.
        int shown = Host.recorded().size();
        click("eafc_bar_delete", 1);
        assertEquals(shown, Host.recorded().size());
        // Deleting row 1 removes both edit node 11 and business type 501. It leaves 502, and
        // leaves three rows both in the model and in the saved bill.
        assertFalse(QueryServiceHelper.exists("eafc_category_edit", 11L));
        assertFalse(QueryServiceHelper.exists("eafc_business_type", 501L));
        assertTrue(QueryServiceHelper.exists("eafc_business_type", 502L));
        assertEquals(3, runner.getModel().getEntryEntity("eafc_treeentryentity").size());
        assertEquals(3, BusinessDataServiceHelper.loadSingle(100L, "eafc_category_manager").getDynamicObjectCollection("eafc_treeentryentity").size());
    }

    @Test
    void addingAChildNeedsASecondLevelNodeAndOpensTheEditForm() {
        // Adding under a third-level row is refused. Only a second-level row opens the modal add
        // form.
        click("eafc_bar_add", 1);
        assertEquals("showTipNotification: 请选择二级类别的节点添加三级类别", last());
        click("eafc_bar_add", 0);
        // The add form receives the parent category id as a string plus manager bill 100 and entry
        // 10 as numbers, and reports back under CATEGORY_EDIT_CLOSE_BACK_KEY.
        assertEquals("showForm: eafc_category_edit {\"showType\":\"Modal\",\"status\":\"ADDNEW\","
                + "\"customParams\":{\"parentCateTypeId\":\"5\",\"isManagerAdd\":\"true\",\"parentBillId\":100,"
                + "\"parentEntryId\":10},\"closeCallBack\":\"CATEGORY_EDIT_CLOSE_BACK_KEY\"}", last());
    }

    @Test
    void editAndViewOpenTheNodeAndAClosedEditRefreshesTheTree() {
        runner.selectRows("eafc_treeentryentity", 1);
        runner.invokeOperation("entry_edit");
        List<String> seen = Host.recorded();
        // The showForm call is second to last, so one more call is recorded after it.
        assertEquals("showForm: eafc_category_edit {\"showType\":\"Modal\",\"pkId\":11,\"customParams\":{\"parentCateTypeId\":\"5\","
                + "\"parentCateType\":\"eafc_category\"},\"closeCallBack\":\"CATEGORY_EDIT_CLOSE_BACK_KEY\"}", seen.get(seen.size() - 2));
        runner.invokeOperation("entry_view");
        seen = Host.recorded();
        assertEquals("showForm: eafc_category_edit {\"showType\":\"Modal\",\"pkId\":11,\"billStatus\":\"VIEW\",\"customParams\":{\"isLook\":true},"
                + "\"closeCallBack\":\"CATEGORY_EDIT_CLOSE_BACK_KEY\"}", seen.get(seen.size() - 2));

        // A close with no returned data does not refresh; a returned list of ids triggers the
        // refresh operation.
        runner.closedCallBack("CATEGORY_EDIT_CLOSE_BACK_KEY", null);
        assertFalse(Host.recorded().contains("invokeOperation: refresh"));
        runner.closedCallBack("CATEGORY_EDIT_CLOSE_BACK_KEY", Collections.singletonList(11L));
        assertTrue(Host.recorded().contains("invokeOperation: refresh"));
    }
}
