/*
 * Drives the edit form of one node in the archive-category tree, opened as a bill whose parent is
 * eafc_category_manager. The helper open registers listeners and runs afterCreateNewData only for
 * a new node (null pk), then always runs afterBindData. Tests then read model values and the calls
 * Host recorded: visibility changes, enabling, tips, returnDataToParent and close. Host.clear
 * between two opens keeps the second form's calls apart from the first's.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** Editing one node of the archive-category tree. */
class CategoryEditBillPluginTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Edit nodes 12, 13 and 16 point at business types 501 and 502 in category 5. Node 14
        // points at 503 in category 6, and node 15 is a category-level node. 501 has an empty
        // template and eafc_businesstype 2. Only node 13 carries a cycle ('4'), although node 16
        // shares its business type 502.
        Main.run(JSON.parseObject("{'data': {'eafc_archive_type': [{'id': 1, 'number': 'KU'}],"
                + " 'eafc_category': [{'id': 5, 'number': 'QT', 'eafc_archivetype': 1}, {'id': 6, 'number': 'PZ', 'eafc_archivetype': 1}],"
                + " 'eafc_business_type': [{'id': 501, 'number': 'CUS1', 'eafc_billid': 'eafc_voucher', 'eafc_category': 5, 'fpy_im_template': '',"
                + "   'fpy_layout_pre': 'eafc_voucher', 'eafc_businesstype': 2},"
                + "  {'id': 502, 'number': 'NB', 'eafc_billid': 'eafc_report_year', 'eafc_category': 5},"
                + "  {'id': 503, 'number': 'DY', 'eafc_billid': 'eafc_bill', 'eafc_category': 6}],"
                + " 'eafc_category_manager': [{'id': 100, 'eafc_treeentryentity': [{'id': 10, 'pid': 0, 'eafc_category_type': 'eafc_category', 'eafc_category': 5}]}],"
                + " 'eafc_category_edit': [{'id': 12, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 501},"
                + "  {'id': 13, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 502, 'eafc_cycle': '4'},"
                + "  {'id': 14, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 503},"
                + "  {'id': 16, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 502},"
                + "  {'id': 15, 'eafc_category_type': 'eafc_category', 'eafc_category': 5}]}}"));
        // Refreshed after seeding so the cache reflects the business types above.
        BusinessTypeConfig.updateCache();
    }

    /**
     * A null pk means a new node, which needs afterCreateNewData before binding. A saved node is
     * loaded by its pk and only bound.
     */
    private static FormRunner open(Object pk, Map<String, Object> params) throws Exception {
        FormRunner runner = new FormRunner("bill", "eafc_category_edit", CategoryEditBillPlugin.class.getName(), pk, params).parent("eafc_category_manager");
        runner.registerListener();
        if (pk == null) {
            runner.afterCreateNewData();
        }
        runner.afterBindData();
        return runner;
    }

    /**
     * Builds a map from alternating key/value strings, so "a", "1" gives {a=1}. An odd count
     * throws on keyValues[i + 1]. Non-string values must be put in afterwards.
     */
    private static Map<String, Object> params(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    void aNewChildIsPlacedUnderItsCategoryAndSavedBackToTheTree() throws Exception {
        Map<String, Object> params = params("parentCateTypeId", "5", "isManagerAdd", "true");
        // The parent bill and entry ids are Longs, so they are added outside the string-only
        // helper.
        params.put("parentBillId", 100L);
        params.put("parentEntryId", 10L);
        FormRunner runner = open(null, params);
        // A new child takes parent category 5 as its parent, becomes a business-type node, and
        // records manager bill 100 and tree entry 10 as its pid. It also gets the default
        // template.
        assertEquals("eafc_category", runner.getModel().getValue("eafc_par_category_level"));
        assertEquals(5L, ((DynamicObject) runner.getModel().getValue("eafc_category_par")).getLong("id"));
        assertEquals("eafc_business_type", runner.getModel().getValue("eafc_category_type"));
        assertEquals(100L, runner.getModel().getValue("eafc_billid"));
        assertEquals(10L, runner.getModel().getValue("eafc_pid"));
        assertEquals("customBill.ftl", runner.getModel().getValue("fpy_im_template"));

        runner.propertyChanged("eafc_category_code", "C01");
        runner.propertyChanged("fpy_busnum", "CUS9");
        // Ticking the manager-show flag writes "1" into eafc_is_manager.
        runner.propertyChanged("eafc_is_manager_show", true);
        assertEquals("1", runner.getModel().getValue("eafc_is_manager"));
        // Choosing aggregation level "2" also sets the paper manage mode to "2".
        runner.propertyChanged("eafc_aggregation_level_g", "2");
        assertEquals("2", runner.getModel().getValue("eafc_paper_manage_mode"));
        // Fills all six form-number fields so the save has every form it checks.
        for (String form : new String[]{"eafc_formnumber", "fpy_layout_pre", "fpy_layout_file", "fpy_layout_report", "fpy_layout_cateview", "fpy_layout_volume"}) {
            runner.propertyChanged(form, "eafc_voucher");
        }
        assertTrue(runner.invokeOperation("save").isSuccess());
        Object id = runner.getModel().getDataEntity().getPkValue();
        List<String> seen = Host.recorded();
        // A successful save hands the new pk to the parent as a one-element list and then closes
        // the form, in that order.
        assertEquals("returnDataToParent: [" + id + "]", seen.get(seen.size() - 2));
        assertEquals("close: eafc_category_edit", seen.get(seen.size() - 1));
        DynamicObject saved = BusinessDataServiceHelper.loadSingle(id, "eafc_category_edit");
        assertEquals(10L, saved.getLong("eafc_pid"));
        // The saved node's business type takes its number from fpy_busnum (CUS9).
        assertEquals("CUS9", saved.getDynamicObject("eafc_category").getString("number"));
    }

    @Test
    void aNewChildWithoutACategoryOnlyGetsATip() throws Exception {
        // An empty parent category id only raises a tip, and the node type stays empty.
        FormRunner runner = open(null, params("parentCateTypeId", ""));
        assertTrue(Host.recorded().contains("showTipNotification: 请选择二级类别"));
        assertEquals("", runner.getModel().getValue("eafc_category_type"));
    }

    @Test
    void aCustomBusinessNodeShowsItsTypesFormsAndGetsTheDefaultTemplate() throws Exception {
        // Node 12 loads the forms, number, business type and parent category of business type 501.
        // Because 501's template is empty, the default is filled in with a tip asking the user to
        // save.
        FormRunner runner = open(12L, params("parentCateTypeId", "5", "parentCateType", "eafc_category"));
        List<String> seen = Host.recorded();
        assertTrue(seen.contains("setVisible: false [eafc_isseparate]"), seen.toString());
        assertFalse(seen.contains("setVisible: false [eafc_flexpanelap_cusbus]"), seen.toString());
        assertTrue(seen.contains("showTipNotification: 集成平台模板值为空,自动录入默认值,请手动保存更新"), seen.toString());
        assertEquals("eafc_voucher", runner.getModel().getValue("eafc_formnumber"));
        assertEquals("eafc_voucher", runner.getModel().getValue("fpy_layout_pre"));
        assertEquals("CUS1", runner.getModel().getValue("fpy_busnum"));
        assertEquals(2, runner.getModel().getValue("eafc_businesstype"));
        assertEquals("customBill.ftl", runner.getModel().getValue("fpy_im_template"));
        assertEquals(5L, ((DynamicObject) runner.getModel().getValue("eafc_category_par")).getLong("id"));
    }

    @Test
    void nodesHideWhatTheirLevelDoesNotUse() throws Exception {
        // Node 14 hides the period, encryption, catalogue and cycle fields and disables the
        // aggregation panel. It shows eafc_isseparate but hides the custom-business panel.
        open(14L, params());
        List<String> seen = Host.recorded();
        assertTrue(seen.contains("setVisible: false [eafc_storage_period, eafc_encrypt_type, eafc_catalogue, eafc_cycle]"), seen.toString());
        assertTrue(seen.contains("setEnable: false [eafc_flexpanelap_aggr]"), seen.toString());
        assertFalse(seen.contains("setVisible: false [eafc_isseparate]"), seen.toString());
        assertTrue(seen.contains("setVisible: false [eafc_flexpanelap_cusbus]"), seen.toString());

        Host.clear();
        Map<String, Object> look = new HashMap<>();
        look.put("isLook", true);
        // Category node 15 opened with isLook hides the OK button and every business-level control
        // in one call.
        open(15L, look);
        seen = Host.recorded();
        assertTrue(seen.contains("setVisible: false [eafc_btnok]"), seen.toString());
        assertTrue(seen.contains("setVisible: false [eafc_isseparate, eafc_storage_period, eafc_encrypt_type, eafc_catalogue, eafc_cycle,"
                + " eafc_flexpanelap_aggr, eafc_flexpanelap_paper, eafc_flexpanelap_cusbus, eafc_archived_generate, eafc_dimension]"), seen.toString());
    }

    @Test
    void aCycleShorterThanTheTypesOwnIsRefused() throws Exception {
        // Node 13's cycle is '4', so choosing '3' is refused and the value is put back to '4'.
        FormRunner runner = open(13L, params());
        runner.propertyChanged("eafc_cycle", "3");
        assertTrue(Host.recorded().contains("showTipNotification: 不允许选择比原分类期属更小的周期"));
        assertEquals("4", runner.getModel().getValue("eafc_cycle"));
        Host.clear();
        // Node 12 has no cycle of its own and accepts '1' without a tip.
        FormRunner custom = open(12L, params());
        custom.propertyChanged("eafc_cycle", "1");
        assertEquals("1", custom.getModel().getValue("eafc_cycle"));
        assertFalse(Host.recorded().contains("showTipNotification: 不允许选择比原分类期属更小的周期"));
    }

    @Test
    void aShortCycleOnANodeWithoutOneIsRefusedAndLeftEmpty() throws Exception {
        // Node 16 shares business type 502 with node 13 but has no cycle. A '3' is still refused,
        // and the field is reset to empty rather than kept.
        FormRunner runner = open(16L, params());
        runner.propertyChanged("eafc_cycle", "3");
        assertTrue(Host.recorded().contains("showTipNotification: 不允许选择比原分类期属更小的周期"));
        assertEquals("", runner.getModel().getValue("eafc_cycle"));
    }
}
