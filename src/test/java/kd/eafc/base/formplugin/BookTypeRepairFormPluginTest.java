/*
 * Drives the form plugin that moves archive records of one business type from a source book type
 * to a target one, using FormRunner in place of a live client. Each test starts from the data
 * seeded in freshHost. It picks business, source and target through property-change events and
 * clicks the move button, which only shows a confirm dialog. The records move only when
 * confirmCallBack answers that dialog. Results are read two ways: the last call recorded by Host,
 * and SQL rows from the tables the move touches, which include the archive records, the volumes,
 * the repair log and the target book's allocated organisations.
 */
package kd.eafc.base.formplugin;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.MessageBoxResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** Moving archive records of one business type from one book type to another. */
class BookTypeRepairFormPluginTest {
    /**
     * Rebuilt for every test by freshHost, so no test sees another's form state.
     */
    private FormRunner runner;

    @BeforeEach
    void freshHost() throws Exception {
        // Vouchers 1001 and 1002 are status '2' in book 10 under business 1. Voucher 1003 has
        // status '9' and is never counted. Voucher 2001 already sits in book 20 with unique id U2,
        // which clashes with 1002. eafc_base_bill repeats the same four rows. Invoice 3001 is the
        // only business-2 record, and business 3 has no records at all. Book 20 starts with org
        // 101 as its main allocated org.
        Main.run(JSON.parseObject("{'data': {"
                + " 'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'},"
                + "  {'id': 2, 'number': 'FP', 'eafc_billid': 'eafc_invoice'}, {'id': 3, 'number': 'ZZ', 'eafc_billid': 'eafc_ledger'}],"
                + " 'eafc_book_type': [{'id': 10, 'number': 'B1'}, {'id': 20, 'number': 'B2', 'eafc_allocate_org': [{'eafc_arcorg': 101, 'eafc_main_org': true}]}],"
                + " 'eafc_arc_org': [{'id': 100, 'number': 'A1'}, {'id': 101, 'number': 'A2'}],"
                + " 'eafc_volume': [{'id': 50, 'eafc_eafc_volume': 'V-050', 'eafc_eafc_book_type': 10}],"
                + " 'eafc_voucher': ["
                + "  {'id': 1001, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 100, 'eafc_uniqueid': 'U1',"
                + "   'eafc_file_code': 'F1', 'eafc_file_sign': 'S1', 'eafc_volume_relationid': 50, 'eafc_vouchernum': '记-1'},"
                + "  {'id': 1002, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 100, 'eafc_uniqueid': 'U2'},"
                + "  {'id': 1003, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '9', 'eafc_arcorg': 100},"
                + "  {'id': 2001, 'eafc_book_type': 20, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 101, 'eafc_uniqueid': 'U2'}],"
                + " 'eafc_base_bill': ["
                + "  {'id': 1001, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 100, 'eafc_uniqueid': 'U1',"
                + "   'eafc_file_code': 'F1', 'eafc_file_sign': 'S1', 'eafc_volume_relationid': 50},"
                + "  {'id': 1002, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 100, 'eafc_uniqueid': 'U2'},"
                + "  {'id': 1003, 'eafc_book_type': 10, 'eafc_business': 1, 'eafc_data_stauts': '9', 'eafc_arcorg': 100},"
                + "  {'id': 2001, 'eafc_book_type': 20, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_arcorg': 101, 'eafc_uniqueid': 'U2'}],"
                + " 'eafc_invoice': [{'id': 3001, 'eafc_book_type': 10, 'eafc_business': 2, 'eafc_data_stauts': '2', 'eafc_arcorg': 100,"
                + "  'eafc_file_code': 'F3', 'eafc_file_sign': 'S3'}]}}"));
        // Runs after the seed, so the cache is built from the business types just loaded.
        BusinessTypeConfig.updateCache();
        // A plain form with no primary key and no custom parameters, so the new-data path is the
        // one exercised.
        runner = new FormRunner("form", "eafc_booktype_move", BookTypeRepairFormPlugin.class.getName(), null, null);
        runner.registerListener();
        runner.afterCreateNewData();
    }

    /**
     * Returns the most recent recorded host call. With nothing recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    /**
     * Fires three separate change events in the order a user fills the fields: business, then
     * source book, then target book.
     */
    private void choose(long business, long source, long target) {
        runner.propertyChanged("fpy_business_type", business);
        runner.propertyChanged("fpy_src_book_type", source);
        runner.propertyChanged("fpy_tar_book_type", target);
    }

    @Test
    void voucherMoveLeavesUniqueIdConflictsAndMovesTheRestWithVolumeAndLog() {
        choose(1, 10, 20);
        runner.itemClick("fpy_eafc_move_book");
        // Worked count: 1001 and 1002 give 2 (1003 is excluded by its status), and 1002's U2
        // matches 2001 in B2, giving 1 conflict.
        assertEquals("showConfirm: 当前找到2 条,账簿为 B1 的数据,存在 1 条与新账簿的在线接收的唯一id冲突的数据,当前迁移不会迁移唯一id冲突的数据,是否继续该操作?"
                + " (OKCancel, EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK)", last());
        // Only a Yes answer to this callback key performs the move.
        runner.confirmCallBack("EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals("showSuccessNotification: 调整完成", last());

        // Only 1001 moves to book 20 and keeps its file code and voucher number. 1002 stays behind
        // because of the unique-id conflict, and 1003 stays because it was never selected.
        assertEquals(Arrays.asList("1001,20,F1,记-1", "1002,10,,", "1003,10,,", "2001,20,,"),
                rows("select fid, fk_eafc_book_type, fk_eafc_file_code, fk_eafc_vouchernum from tk_eafc_voucher order by fid"));
        // The base-bill copies follow exactly the same move as the vouchers.
        assertEquals(Arrays.asList("1001,20,F1", "1002,10,", "1003,10,", "2001,20,"),
                rows("select fid, fk_eafc_book_type, fk_eafc_file_code from tk_eafc_base_bill order by fid"));
        // Volume 50 is referenced by the moved voucher 1001, so it is re-pointed to book 20 as
        // well.
        assertEquals(Collections.singletonList("50,20"), rows("select fid, fk_eafc_eafc_book_type from tk_eafc_volume"));
        List<String> logs = rows("select fk_fpy_file_code, fk_fpy_file_name, fk_fpy_backup_pk, fk_fpy_src_booktype, fk_fpy_tar_booktype,"
                + " fk_fpy_arcorg, fk_fpy_uniqueid, fk_fpy_volume_pk, fk_fpy_volume_num, fk_fpy_batch_no from tk_fpy_booktype_repair");
        // One log row per moved record, so the skipped 1002 leaves no row.
        assertEquals(1, logs.size());
        // The log takes the file name from eafc_file_sign (S1) and the volume number from volume
        // 50 (V-050). Only the prefix is compared because the batch number after "repBN-" varies.
        assertEquals(true, logs.get(0).startsWith("F1,S1,1001,10,20,100,U1,50,V-050,repBN-"), logs.get(0));
        // Source org 100 is appended to book 20 as a non-main org, after the existing main org 101
        // in fseq order.
        assertEquals(Arrays.asList("101,1", "100,0"),
                rows("select fk_eafc_arcorg, fk_eafc_main_org from tk_eafc_book_type_e_allocate_org where fid = 20 order by fseq"));
    }

    @Test
    void invoiceMoveUpdatesTheInvoicesAndLogsThem() {
        choose(2, 10, 20);
        runner.itemClick("fpy_eafc_move_book");
        // With no unique-id conflict, the confirm text leaves out the conflict clause.
        assertEquals("showConfirm: 当前找到1 条,账簿为 B1 的数据,是否继续该操作? (OKCancel, EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK)", last());
        runner.confirmCallBack("EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals(Collections.singletonList("3001,20,F3"), rows("select fid, fk_eafc_book_type, fk_eafc_file_code from t_eafc_invoice"));
        // The log row for the invoice records file code F3, file name S3, backup pk 3001, books
        // 10→20 and org 100.
        assertEquals(Collections.singletonList("F3,S3,3001,10,20,100"),
                rows("select fk_fpy_file_code, fk_fpy_file_name, fk_fpy_backup_pk, fk_fpy_src_booktype, fk_fpy_tar_booktype, fk_fpy_arcorg from tk_fpy_booktype_repair"));
    }

    @Test
    void aMoveThatFailsIsRolledBackAndNotReportedAsDone() {
        // Clearing the invoice's archive org before the move makes the confirmed move throw.
        DynamicObject invoice = BusinessDataServiceHelper.loadSingle(3001L, "eafc_invoice");
        invoice.set("eafc_arcorg", null);
        SaveServiceHelper.update(invoice);
        choose(2, 10, 20);
        runner.itemClick("fpy_eafc_move_book");
        // The exception escapes confirmCallBack. The next two asserts show that no success was
        // reported and the invoice is still in book 10.
        assertThrows(RuntimeException.class, () -> runner.confirmCallBack("EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK", MessageBoxResult.Yes));
        assertEquals(false, Host.recorded().contains("showSuccessNotification: 调整完成"));
        assertEquals(Collections.singletonList("3001,10"), rows("select fid, fk_eafc_book_type from t_eafc_invoice"));
    }

    @Test
    void missingChoicesAndEmptySourcesStopWithATipAndCancelChangesNothing() {
        // The checks run in order (business type, then source book, then target book), and each
        // click stops at the first field that is empty.
        runner.itemClick("fpy_eafc_move_book");
        assertEquals("showTipNotification: 三级门类不能为空", last());
        runner.propertyChanged("fpy_business_type", 1L);
        runner.itemClick("fpy_eafc_move_book");
        assertEquals("showTipNotification: 原账簿不能为空", last());
        // The source is set to 20 while the target is still empty, so this click stops at the
        // target check.
        runner.propertyChanged("fpy_src_book_type", 20L);
        runner.itemClick("fpy_eafc_move_book");
        assertEquals("showTipNotification: 新账簿不能为空", last());
        // Business 3 (ledger) has no records, so the empty-result tip is shown instead of a
        // confirm.
        choose(3, 10, 20);
        runner.itemClick("fpy_eafc_move_book");
        assertEquals("showTipNotification: 没有找到需要迁移的数据", last());

        choose(1, 10, 20);
        runner.itemClick("fpy_eafc_move_book");
        // Cancel must leave every table unchanged.
        runner.confirmCallBack("EAFC_REQUIRE_MOVE_BOOK_TYPE_CONFIRM_BACK", MessageBoxResult.Cancel);
        // 2001 is excluded because it started in book 20.
        assertEquals(Collections.singletonList("0"), rows("select count(*) from tk_eafc_voucher where fk_eafc_book_type = 20 and fid <> 2001"));
        assertEquals(Collections.singletonList("0"), rows("select count(*) from tk_fpy_booktype_repair"));
    }
}
