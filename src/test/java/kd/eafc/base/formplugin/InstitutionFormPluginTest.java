/*
 * Drives the book-type form plug-in over a host with two archive orgs, two book types and one bill
 * per book type. Book type 10 has a bill in status '2' and two allocated orgs: 100, marked main,
 * and 101, not main. Book type 11 only has a bill in status '9'. The helper open builds a
 * bill-mode runner and fires registerListener, then afterBindData, which the plug-in needs before
 * the checks. The tests cover disabling basecurrency, refusing to delete the main-org entry row,
 * and the filters given to the org selector.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.orm.query.QFilter;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The book-type form: the base currency lock, the allocated orgs that stay, and the orgs offered. */
class InstitutionFormPluginTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Org ids 100 and 101 appear both as archive orgs and as allocated rows of book type 10,
        // so the selector test can expect them to be excluded.
        Main.run(JSON.parseObject("{'data': {'eafc_arc_org': [{'id': 100}, {'id': 101}],"
                + " 'eafc_book_type': [{'id': 10, 'eafc_allocate_org': [{'eafc_arcorg': 100, 'eafc_main_org': true},"
                + "  {'eafc_arcorg': 101, 'eafc_main_org': false}]}, {'id': 11}],"
                + " 'eafc_base_bill': [{'id': 1, 'eafc_book_type': 10, 'eafc_data_stauts': '2'}, {'id': 2, 'eafc_book_type': 11, 'eafc_data_stauts': '9'}]}}"));
    }

    private static FormRunner open(Object pk) throws Exception {
        FormRunner runner = new FormRunner("bill", "eafc_book_type", InstitutionFormPlugin.class.getName(), pk, null);
        runner.registerListener();
        runner.afterBindData();
        return runner;
    }

    @Test
    void baseCurrencyLocksOnlyWhileALiveBillUsesTheBookType() throws Exception {
        // Book type 10 is used by bill 1 in status '2', so basecurrency is disabled; clear empties
        // the record so book type 11 is judged only on its own calls.
        open(10L);
        assertTrue(Host.recorded().contains("setEnable: false [basecurrency]"));
        Host.clear();
        open(11L);
        assertFalse(Host.recorded().contains("setEnable: false [basecurrency]"));
    }

    @Test
    void theMainOrgRowCannotBeDeletedFromTheEntry() throws Exception {
        FormRunner runner = open(10L);
        // Row 0 holds org 100 with eafc_main_org true, so the delete is cancelled: invokeOperation
        // returns null and a tip is shown. Row 1, org 101, deletes normally.
        runner.selectRows("eafc_allocate_org", 0);
        assertNull(runner.invokeOperation("deleteentry"));
        assertTrue(Host.recorded().contains("showTipNotification: 初始化的全宗不允许删除"));
        runner.selectRows("eafc_allocate_org", 1);
        assertTrue(runner.invokeOperation("deleteentry").isSuccess());
    }

    @Test
    void selectorOffersPermittedOrgsNotYetAllocated() throws Exception {
        // Permits orgs 300 and 301 in the host's permission entry; the filters then limit the
        // selector to those and exclude 100 and 101, which book type 10 already allocates.
        Host.set("perm.1.eafc_arc_org.47150e89000000ac", "300,301");
        List<QFilter> filters = open(10L).beforeF7Select("eafc_arcorg");
        assertEquals("[eafc_orgfield.id in (300, 301), id not in (100, 101)]", filters.toString());

        Host.set("perm.1.eafc_arc_org.47150e89000000ac", "all");
        // With 'all' permitted and a new book type that has no allocated orgs, there is nothing to
        // restrict or exclude, so the filter list is empty.
        FormRunner fresh = new FormRunner("bill", "eafc_book_type", InstitutionFormPlugin.class.getName(), null, null);
        fresh.registerListener();
        fresh.afterCreateNewData();
        assertTrue(fresh.beforeF7Select("eafc_arcorg").isEmpty());
    }
}
