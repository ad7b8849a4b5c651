package kd.eafc.base.formplugin;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.MessageBoxResult;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.util.CacheHelper;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The administrator's repair toolbox: each toolbar item runs one repair over the stored data. */
class DataRepairFormPluginTest {

    /** A fresh host holding this data, and the repair form opened on it. */
    private static FormRunner open(String data) throws Exception {
        // fastjson's parser accepts the single-quoted JSON used in every literal here, and
        // Main.run takes the rows under a 'data' key.
        Main.run(JSON.parseObject("{'data': " + data + "}"));
        // Called after this test's rows are loaded and before the form opens, so the business
        // types it reads come from this data.
        BusinessTypeConfig.updateCache();
        // Form kind, form id and plugin class name; the two nulls open the form with no record id,
        // unlike the period-type tests that pass one.
        FormRunner runner = new FormRunner("form", "eafc_data_repair", DataRepairFormPlugin.class.getName(), null, null);
        runner.registerListener();
        // Handlers are registered first so the new-data event reaches the plugin; toolbar clicks
        // are only sent after that.
        runner.afterCreateNewData();
        return runner;
    }

    /**
     * Returns the most recent host call as recorded text, such as a notification with its message;
     * with nothing recorded, get(-1) throws IndexOutOfBoundsException.
     */
    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    @Test
    void generalNumberIsFilledOnlyWhereAGeneralOrgHasABlankOne() throws Exception {
        // Only type '2' orgs are repaired, and a blank general number counts the same as a missing
        // one. So orgs 1 and 4 take their archive numbers, org 2 keeps 'X', and type '1' org 3
        // stays blank.
        FormRunner runner = open("{'eafc_arc_org': [{'id': 1, 'eafc_type': '2', 'eafc_general_num': '', 'eafc_arcnumber': 'G001'},"
                + " {'id': 2, 'eafc_type': '2', 'eafc_general_num': 'X', 'eafc_arcnumber': 'G002'},"
                + " {'id': 3, 'eafc_type': '1', 'eafc_general_num': '', 'eafc_arcnumber': 'J003'},"
                + " {'id': 4, 'eafc_type': '2', 'eafc_arcnumber': 'G004'}]}");
        runner.itemClick("eafc_generbringbyarcnum");
        // The count covers only the rows written, orgs 1 and 4, not all four scanned.
        assertEquals("showSuccessNotification: 更新了 2 条数据", last());
        assertEquals(Arrays.asList("1,G001", "2,X", "3,", "4,G004"), rows("select fid, fk_eafc_general_num from tk_eafc_orga order by fid"));
    }

    @Test
    void tradeDateIsParsedOnlyForReceiptsWithoutOne() throws Exception {
        // Receipt 1 has a parseable text date, receipt 2 an unparseable one, and receipt 3 already
        // holds a date that differs from its text.
        FormRunner runner = open("{'eafc_bank_receipt': [{'id': 1, 'eafc_tradedate': '2023-05-06', 'eafc_tradetype': 'TT1'}, {'id': 2, 'eafc_tradedate': 'bad'},"
                + " {'id': 3, 'eafc_tradedate': '2023-01-01', 'eafc_tradedate_date': '2022-12-31'}]}");
        runner.itemClick("fpy_repair_tradedate");
        // The unparseable text of receipt 2 does not stop the repair: it still reports success and
        // leaves that date null. Receipt 3 keeps its existing date, so only receipts without one
        // are parsed, each to midnight of that day.
        assertEquals("showSuccessNotification: 修复成功", last());
        // Only the date is written: the text date and the trade type stay.
        assertEquals(Arrays.asList("1,2023-05-06 00:00:00,2023-05-06,TT1", "2,null,bad,", "3,2022-12-31 00:00:00,2023-01-01,"),
                rows("select fid, fk_eafc_tradedate_date, fk_eafc_tradedate, fk_eafc_tradetype from tk_eafc_bank order by fid"));
    }

    @Test
    void sourceSystemRepairCountsFirstAndWritesOnlyAfterYes() throws Exception {
        // Business type 1 points at the voucher table and type 2 at the invoice table. Base bills
        // 10 to 13 vary source value and business so that only bill 10 qualifies. Invoices 20 and
        // 21 differ only in source value.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'},"
                + " {'id': 2, 'number': 'FP', 'eafc_billid': 'eafc_invoice'}],"
                + " 'eafc_voucher': [{'id': 10, 'eafc_business': 1, 'eafc_source_system': '3', 'eafc_file_code': 'F10'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_business': 1, 'eafc_source_system': '3', 'eafc_file_code': 'F10'},"
                + "  {'id': 11, 'eafc_business': 1, 'eafc_source_system': '1'}, {'id': 12, 'eafc_business': 2, 'eafc_source_system': '3'},"
                + "  {'id': 13, 'eafc_source_system': '3'}],"
                + " 'eafc_invoice': [{'id': 20, 'eafc_source_system': '3'}, {'id': 21, 'eafc_source_system': '2'}]}");
        runner.itemClick("eafc_repair_source_sys");
        // The first click only counts and asks. It finds one base-bill row (bill 10, source '3',
        // business 1) and one invoice row (invoice 20, source '3'), under callback id
        // repairSourceSys.
        assertEquals("showConfirm: 共有1条需要调整的基表手工的记录!共有1条需要调整的发票手工的记录! (YesNo, repairSourceSys)", last());
        // Answering No writes nothing, so the voucher copy of bill 10 still holds '3'.
        runner.confirmCallBack("repairSourceSys", MessageBoxResult.No);
        assertEquals(Collections.singletonList("10,3"), rows("select fid, fk_eafc_source_system from tk_eafc_voucher"));

        // A second click raises the prompt again, and only the Yes answer applies the change.
        runner.itemClick("eafc_repair_source_sys");
        runner.confirmCallBack("repairSourceSys", MessageBoxResult.Yes);
        // Bill 10 and its voucher row get the new source text, with the file code untouched. Bill
        // 11 keeps '1', while bill 12 (business 2) and bill 13 (no business) keep '3'.
        assertEquals(Arrays.asList("10,手工,F10", "11,1,", "12,3,", "13,3,"),
                rows("select fid, fk_eafc_source_system, fk_eafc_file_code from tk_eafc_base_bill order by fid"));
        assertEquals(Collections.singletonList("10,手工,F10"), rows("select fid, fk_eafc_source_system, fk_eafc_file_code from tk_eafc_voucher"));
        // Invoices are chosen by source value alone: 20 changes and 21 keeps '2'.
        assertEquals(Arrays.asList("20,手工", "21,2"), rows("select fid, fk_eafc_source_system from t_eafc_invoice order by fid"));
        // Each count line and a closing line are added after a newline; endsWith allows the field
        // to hold earlier text.
        assertTrue(runner.getModel().getValue("eafc_log").toString().endsWith("\n共有1条需要调整的基表手工的记录!\n共有1条需要调整的发票手工的记录!\n操作完成"));
    }

    @Test
    void volumeNumberComesFromTheLinkedVolumeOrIsCleared() throws Exception {
        // Bill 10 links to volume 50, and bill 11 has link 0, which matches no volume.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_volume': [{'id': 50, 'eafc_eafc_volume': 'V-001'}],"
                + " 'eafc_voucher': [{'id': 10, 'eafc_business': 1, 'eafc_volume_relationid': 50, 'eafc_volume': 'old'},"
                + "  {'id': 11, 'eafc_business': 1, 'eafc_volume_relationid': 0, 'eafc_volume': 'x'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_business': 1, 'eafc_volume_relationid': 50, 'eafc_volume': 'old'},"
                + "  {'id': 11, 'eafc_business': 1, 'eafc_volume_relationid': 0, 'eafc_volume': 'x'}]}");
        runner.itemClick("eafc_repair_volume");
        // Both rows count as needing a change: one takes a number and one is cleared.
        assertEquals("showConfirm: 共有2条需要调整的基表记录! (YesNo, repairVolumeNo)", last());
        runner.confirmCallBack("repairVolumeNo", MessageBoxResult.Yes);
        // Bill 10 takes volume 50's number 'V-001' in place of 'old'; bill 11's 'x' is cleared
        // because its link is 0. The voucher table gets the same values.
        assertEquals(Arrays.asList("10,V-001", "11,"), rows("select fid, fk_eafc_volume from tk_eafc_base_bill order by fid"));
        assertEquals(Arrays.asList("10,V-001", "11,"), rows("select fid, fk_eafc_volume from tk_eafc_voucher order by fid"));
    }

    @Test
    void generalOrgOfDataIsTheGeneralArcOrgItselfOrItsGeneralOrg() throws Exception {
        // Org 1 is type '2', org 2 is type '1' under general org 1, and org 3 is type '1' with no
        // general org. The data rows below point at these orgs.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_arc_org': [{'id': 1, 'eafc_type': '2'}, {'id': 2, 'eafc_type': '1', 'eafc_general_org': 1}, {'id': 3, 'eafc_type': '1'}],"
                + " 'eafc_voucher': [{'id': 10, 'eafc_arcorg': 2, 'eafc_business': 1}, {'id': 11, 'eafc_arcorg': 1, 'eafc_business': 1}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_arcorg': 2, 'eafc_business': 1}, {'id': 11, 'eafc_arcorg': 1, 'eafc_business': 1},"
                + "  {'id': 12, 'eafc_arcorg': 2}],"
                + " 'eafc_invoice': [{'id': 20, 'eafc_arcorg': 3, 'eafc_general_org': 1}, {'id': 21, 'eafc_arcorg': 2}],"
                + " 'eafc_archive_detail_log': [{'id': 30, 'eafc_arcorg': 1}]}");
        runner.itemClick("eafc_require_data");
        // The click raises a confirm, and answering Yes with this callback id runs the repair.
        runner.confirmCallBack("EAFC_REQUIRE_DATA_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals("showSuccessNotification: 已修复数据的全宗", last());
        // Bill 10 (org 2) takes org 2's general org 1, and bill 11 (org 1) takes org 1 itself as a
        // type '2' org. Bill 12 has no business type and is left at 0.
        assertEquals(Arrays.asList("10,1", "11,1", "12,0"), rows("select fid, fk_eafc_general_org from tk_eafc_base_bill order by fid"));
        assertEquals(Arrays.asList("10,1", "11,1"), rows("select fid, fk_eafc_general_org from tk_eafc_voucher order by fid"));
        // Invoice 20's stored general org 1 is overwritten with 0 because its org 3 has none.
        // Invoice 21 on org 2 gets 1 with no business type needed.
        assertEquals(Arrays.asList("20,0", "21,1"), rows("select fid, fk_eafc_general_org from t_eafc_invoice order by fid"));
        // Detail log 30, on general org 1, gets 1 with no business type.
        assertEquals(Collections.singletonList("30,1"), rows("select fid, fk_eafc_general_org from tk_eafc_archive_detaillog"));
    }

    @Test
    void orgTreeGetsFullPathsGeneralOrgsAndParentsAndCanBeDeleted() throws Exception {
        // Structure nodes 11 to 13 chain orgs 1, 2 and 3 from root down, and node 14 holds org 4
        // alone. Org 4 has no name and already points at general org 1.
        FormRunner runner = open("{'eafc_arc_org': [{'id': 1, 'number': 'A1', 'name': '总部', 'eafc_type': '2', 'eafc_arcnumber': 'G1'},"
                + " {'id': 2, 'number': 'A2', 'name': '分部', 'eafc_type': '1'}, {'id': 3, 'number': 'A3', 'name': '组', 'eafc_type': '1'},"
                + " {'id': 4, 'number': 'A4', 'eafc_type': '1', 'eafc_general_org': 1}],"
                + " 'eafc_org_structure': [{'id': 11, 'eafc_arcorg': 1}, {'id': 12, 'eafc_arcorg': 2, 'eafc_arcorg_parent': 1},"
                + "  {'id': 13, 'eafc_arcorg': 3, 'eafc_arcorg_parent': 2}, {'id': 14, 'eafc_arcorg': 4}]}");
        runner.itemClick("eafc_arcorg_req_longnum");
        // Each path is built root first and joined with '!': node 13 walks 3, 2, 1 to give
        // '1!2!3'. A node is a leaf (1) when no other node names its org as parent, so 13 and the
        // lone 14 are leaves. Org 4's missing name leaves its name path blank.
        assertEquals(Arrays.asList("11,1,A1,总部,0", "12,1!2,A1!A2,总部!分部,0", "13,1!2!3,A1!A2!A3,总部!分部!组,1", "14,4,A4,,1"),
                rows("select fid, fk_eafc_fullfid, fk_eafc_fullnumber, fk_eafc_fullname, fk_eafc_isleaf from tk_eafc_org_structure order by fid"));

        runner.itemClick("eafc_auto_bring_general");
        runner.confirmCallBack("EAFC_REQUIRE_GENERAL_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals("showSuccessNotification: 已修复数据的全宗", last());
        runner.itemClick("eafc_bringarcorgparent");
        // After both actions, orgs 2 and 3 take general org 1 by walking up to the type '2' org,
        // and org 4 keeps its 1. Org 1 stays 0 and gets general number 'G1' from its archive
        // number. Parents come from the structure: 2 to 1, 3 to 2, and 0 for roots 1 and 4.
        assertEquals(Arrays.asList("1,0,G1,0", "2,1,,1", "3,1,,2", "4,1,,0"),
                rows("select fid, fk_eafc_general_org, fk_eafc_general_num, fk_fpy_parent_arcorg from tk_eafc_orga order by fid"));
        // The cache key then holds '1', the id of the only type '2' org.
        assertEquals("1", CacheHelper.get(CacheDbEnum.EAFC, "eafc_all_general_org_cache_new"));

        runner.itemClick("eafc_delete_org");
        // Cancel deletes nothing, so all four orgs remain.
        runner.confirmCallBack("EAFC_DELETE_ALL_DATA_CONFIRM_BACK", MessageBoxResult.Cancel);
        assertEquals(Collections.singletonList("4"), rows("select count(*) from tk_eafc_orga"));
        runner.itemClick("eafc_delete_org");
        // Yes empties both the org table and the org structure table.
        runner.confirmCallBack("EAFC_DELETE_ALL_DATA_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals("showSuccessNotification: 删除完成", last());
        assertEquals(Collections.singletonList("0,0"),
                rows("select (select count(*) from tk_eafc_orga), (select count(*) from tk_eafc_org_structure)"));
    }

    @Test
    void arcOrgOfAllDataComesFromTheOrgItIsLinkedTo() throws Exception {
        // Arc org 1 is linked to system org 300; no arc org is linked to 301.
        FormRunner runner = open("{'bos_org': [{'id': 300, 'number': 'O300'}, {'id': 301, 'number': 'O301'}],"
                + " 'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_arc_org': [{'id': 1, 'eafc_orgfield': 300}],"
                + " 'eafc_voucher': [{'id': 10, 'org': 300, 'eafc_business': 1}],"
                + " 'eafc_base_bill': [{'id': 10, 'org': 300, 'eafc_business': 1}, {'id': 11, 'org': 301, 'eafc_business': 1}],"
                + " 'eafc_invoice': [{'id': 20, 'eafc_org': 300}, {'id': 21, 'eafc_org': 301}],"
                + " 'eafc_im_project': [{'id': 40, 'eafc_entryentity_org': [{'eafc_org': 300}, {'eafc_org': 301}]}]}");
        runner.itemClick("eafc_require_all_data");
        runner.confirmCallBack("EAFC_REQUIRE_ALL_DATA_CONFIRM_BACK", MessageBoxResult.Yes);
        assertEquals("showSuccessNotification: 修复完成", last());
        // Rows on org 300 get arc org 1 and rows on 301 get 0. This holds for bills, vouchers,
        // invoices (matched by eafc_org) and each org entry of project 40, checked one row per
        // entry.
        assertEquals(Arrays.asList("10,1", "11,0"), rows("select fid, fk_eafc_arcorg from tk_eafc_base_bill order by fid"));
        assertEquals(Collections.singletonList("10,1"), rows("select fid, fk_eafc_arcorg from tk_eafc_voucher"));
        assertEquals(Arrays.asList("20,1", "21,0"), rows("select fid, fk_eafc_arcorg from t_eafc_invoice order by fid"));
        assertEquals(Arrays.asList("300,1", "301,0"), rows("select fk_eafc_org, fk_eafc_arcorg from tk_eafc_im_project_e_entryentity_org order by fk_eafc_org"));
    }

    @Test
    void periodTextIsWrittenForBillsWithABusinessAndForDetailLogs() throws Exception {
        // Bill 11 has a period but no business, and bill 12 has a business but no period. The
        // detail log has a period and no business.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_voucher': [{'id': 10, 'eafc_business': 1, 'eafc_period': '2023-05-01'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_business': 1, 'eafc_period': '2023-05-01'}, {'id': 11, 'eafc_period': '2023-06-01'},"
                + "  {'id': 12, 'eafc_business': 1}],"
                + " 'eafc_archive_detail_log': [{'id': 30, 'eafc_period': '2024-01-01'}]}");
        runner.itemClick("eafc_repair_period");
        assertEquals("showSuccessNotification: 修复成功", last());
        // The text is the year, then the two-digit month of the period date, so 2023-05-01 becomes
        // the first value shown. Bills 11 and 12 stay blank.
        assertEquals(Arrays.asList("10,2023年05期", "11,", "12,"), rows("select fid, fk_eafc_period_new from tk_eafc_base_bill order by fid"));
        assertEquals(Collections.singletonList("10,2023年05期"), rows("select fid, fk_eafc_period_new from tk_eafc_voucher"));
        // Detail logs are converted without any business check.
        assertEquals(Collections.singletonList("30,2024年01期"), rows("select fid, fk_eafc_period_new from tk_eafc_archive_detaillog"));
    }

    @Test
    void fileSignsFollowTheFileTypeAndBusiness() throws Exception {
        // Business 1 targets vouchers, 2 bills and 3 bank receipts. Base bills 10 to 14 vary
        // business, data status, entity status and the file type of each entry.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'},"
                + " {'id': 2, 'number': 'DY', 'eafc_billid': 'eafc_bill'}, {'id': 3, 'number': 'HD', 'eafc_billid': 'eafc_bank_receipt'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_business': 1, 'eafc_data_stauts': '2', 'eafc_file_sign': 'sg', 'eafc_file_code': 'F1',"
                + "   'eafc_entity_status': '2', 'eafc_entryfile': [{'eafc_filetype': 1, 'eafc_filename': 'a.pdf'}, {'eafc_filetype': 2, 'eafc_filename': 'b.pdf'}]},"
                + "  {'id': 11, 'eafc_business': 3, 'eafc_data_stauts': '2', 'eafc_file_sign': 'hd', 'eafc_file_code': 'F2', 'eafc_entity_status': '1',"
                + "   'eafc_entryfile': [{'eafc_filetype': 2, 'eafc_filename': 'c.pdf'}, {'eafc_filetype': 2, 'eafc_filename': 'c2.pdf'}]},"
                + "  {'id': 12, 'eafc_business': 2, 'eafc_data_stauts': '2', 'eafc_entryfile': [{'eafc_filetype': 1, 'eafc_filename': 'd.pdf'}]},"
                + "  {'id': 13, 'eafc_business': 1, 'eafc_data_stauts': '9', 'eafc_entryfile': [{'eafc_filetype': 1, 'eafc_sign': 'old'}]},"
                + "  {'id': 14, 'eafc_business': 2, 'eafc_data_stauts': '2', 'eafc_entryfile': [{'eafc_filetype': 2, 'eafc_sign': 'kept'}]}],"
                + " 'eafc_bill': [{'id': 12, 'eafc_business': 2, 'eafc_billname': 'ab', 'eafc_billno': 'x1',"
                + "   'eafc_entryfile': [{'eafc_filetype': 1, 'eafc_filename': 'd.pdf'}]}]}");
        runner.itemClick("fpy_repair_filesign");
        // Bill 10 (status '2', entity status '2'): its type 1 entry gets the upper-cased sign
        // joined to the file code, and its type 2 entry gets the file name with the paper mark.
        // Bill 11 (business 3, entity status '1'): its first entry gets 'HD_F2' despite type 2,
        // and its second gets the bare name. Bills 12 and 14 (business 2) keep their base-bill
        // entries, and status '9' bill 13 keeps 'old'.
        assertEquals(Arrays.asList("10,SG_F1", "10,b.pdf 【纸】", "11,HD_F2", "11,c2.pdf", "12,", "13,old", "14,kept"),
                rows("select fid, fk_eafc_sign from tk_eafc_base_bill_e_entryfile order by fid, fseq"));
        // For business 2 the sign is written to the bill table's entry instead: upper-cased bill
        // name, underscore, bill number.
        assertEquals(Collections.singletonList("12,AB_x1"), rows("select fid, fk_eafc_sign from tk_eafc_bill_e_entryfile"));
    }

    @Test
    void longLogDescriptionsAreCutAndKeptWhole() throws Exception {
        // 101 characters, one more than the 100 kept in the short field.
        String text = String.join("", Collections.nCopies(101, "长"));
        FormRunner runner = open("{'eafc_archive_detail_log': [{'id': 30, 'eafc_desc': '" + text + "'}, {'id': 31, 'eafc_desc': '短'}]}");
        runner.itemClick("fpy_repair_logdesc");
        // Log 30's short field keeps the first 100 characters plus '...', while the tag field
        // keeps all 101. The one-character log 31 appears whole in both.
        assertEquals(Arrays.asList("30," + text.substring(0, 100) + "...," + text, "31,短,短"),
                rows("select fid, fk_fpy_desc, fk_fpy_desc_tag from tk_eafc_archive_detaillog order by fid"));
    }

    @Test
    void invoiceSubRecordsTakeArcOrgAndBookTypeBySerialNumber() throws Exception {
        // Special record 40 shares serial number S1 with invoice 20, and record 41's S3 matches no
        // invoice.
        FormRunner runner = open("{'eafc_arc_org': [{'id': 100}], 'eafc_book_type': [{'id': 10}],"
                + " 'eafc_invoice': [{'id': 20, 'invoice_type': 961640097369875456, 'serial_no': 'S1', 'eafc_arcorg': 100, 'eafc_book_type': 10},"
                + "  {'id': 21, 'invoice_type': 961640097369875456, 'serial_no': 'S2', 'eafc_arcorg': 100, 'eafc_book_type': 10}],"
                + " 'eafc_inv_special': [{'id': 40, 'serial_no': 'S1'}, {'id': 41, 'serial_no': 'S3'}]}");
        runner.itemClick("fpy_repair_invoiceorg");
        // Record 40 takes invoice 20's arc org 100 and book type 10; record 41 stays 0 in both.
        assertEquals(Arrays.asList("40,100,10", "41,0,0"), rows("select fid, fk_eafc_arcorg, fk_eafc_book_type from tk_eafc_inv_special order by fid"));
    }

    @Test
    void categoryLevelsPassFromManagerNodesToBusinessNodes() throws Exception {
        // Archive-type node 1 (manager, level 1) holds category node 2 (manager, level 2), which
        // holds business nodes 3 and 4. It also holds category node 5 (not a manager, level 2),
        // which holds business node 6.
        FormRunner runner = open("{'eafc_archive_type': [{'id': 1, 'number': 'KU'}],"
                + " 'eafc_category': [{'id': 5, 'number': 'PZ'}, {'id': 6, 'number': 'QT'}],"
                + " 'eafc_business_type': [{'id': 501, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}, {'id': 502, 'number': 'DY', 'eafc_billid': 'eafc_bill'},"
                + "  {'id': 503, 'number': 'CUS', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_category_manager': [{'id': 1729141710514044928, 'eafc_treeentryentity': ["
                + "  {'id': 1, 'pid': 0, 'eafc_category_type': 'eafc_archive_type', 'eafc_category': 1, 'eafc_is_manager': '1', 'eafc_aggregation_level': '1'},"
                + "  {'id': 2, 'pid': 1, 'eafc_category_type': 'eafc_category', 'eafc_category': 5, 'eafc_is_manager': '1', 'eafc_aggregation_level': '2'},"
                + "  {'id': 3, 'pid': 2, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 501, 'eafc_is_manager': '2', 'eafc_aggregation_level': '3'},"
                + "  {'id': 4, 'pid': 2, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 502, 'eafc_is_manager': '2', 'eafc_aggregation_level': '1'},"
                + "  {'id': 5, 'pid': 1, 'eafc_category_type': 'eafc_category', 'eafc_category': 6, 'eafc_is_manager': '2', 'eafc_aggregation_level': '2'},"
                + "  {'id': 6, 'pid': 5, 'eafc_category_type': 'eafc_business_type', 'eafc_category': 503, 'eafc_is_manager': '2', 'eafc_aggregation_level': '2'}]}]}");
        runner.itemClick("fpy_repair_catemanager");
        assertEquals("showSuccessNotification: 修复完成", last());
        // Business nodes take the level of their nearest manager ancestor. Nodes 3 and 4 under
        // node 2 get 2, so 3 drops from 3 and 4 rises from 1. Node 6 skips non-manager node 5 and
        // takes node 1's level 1. Only nodes 3 and 4 get paper-manage mode 2; nodes 1, 2 and 5
        // keep their level and get no mode.
        assertEquals(Arrays.asList("1,1,", "2,2,", "3,2,2", "4,2,2", "5,2,", "6,1,"),
                rows("select fentryid, fk_eafc_aggregation_level, fk_eafc_paper_manage_mode from tk_eafc_category_mana_ent order by fentryid"));
    }

    @Test
    void borrowHistoryFillsBlankEntriesFromTheArchives() throws Exception {
        // Applications 1 and 4 use way '1' on base bill 10, and 2 uses way '2' on volume 50.
        // Application 3 uses way '3' on voucher 70 of business 1, whose field relation 80 maps
        // eafc_vouchernum to eafc_cus_text01_cb.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'}],"
                + " 'eafc_shelf_config': [{'id': 60, 'name': 'A区1架'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_archivenum': 'AN10', 'eafc_file_code': 'F10', 'eafc_period': '2023-05-01', 'eafc_shelf_location_obj': 60}],"
                + " 'eafc_volume': [{'id': 50, 'eafc_archivenum': 'AN50', 'eafc_volume_name': '卷50', 'eafc_eafc_volume': 'V-050'}],"
                + " 'eafc_voucher': [{'id': 70, 'eafc_business': 1, 'eafc_file_code': 'F70', 'eafc_vouchernum': '记-7'}],"
                + " 'fpy_aru_borrow_fieldrel': [{'id': 80, 'fpy_business_type': 1,"
                + "  'entryentity': [{'fpy_src_fieldnum': 'eafc_vouchernum', 'fpy_tar_fieldnum': 'eafc_cus_text01_cb'}]}],"
                + " 'eafc_aruse_borrow_apply': ["
                + "  {'id': 1, 'eafc_borrow_way': '1', 'eafc_entryentity': [{'eafc_relation_fid1': '10', 'eafc_archivenum1': ''}]},"
                + "  {'id': 2, 'eafc_borrow_way': '2', 'eafc_eafc_entryentity': [{'eafc_relation_fid2': '50'}]},"
                + "  {'id': 3, 'eafc_borrow_way': '3', 'eafc_borrow_way_type': 1, 'eafc_entry_pz': [{'eafc_relation_fid_pz': '70'}]},"
                + "  {'id': 4, 'eafc_borrow_way': '1', 'eafc_entryentity': [{'eafc_relation_fid1': '10', 'eafc_archivenum1': 'done'}]}]}");
        runner.itemClick("fpy_repair_history_aruse");
        // Application 1's blank entry takes bill 10's archive number, file code, period as year
        // and two-digit month, and shelf 60's name. Application 4's entry already has an archive
        // number, so none of its columns is filled.
        assertEquals(Arrays.asList("1,AN10,F10,2023年05月,A区1架", "4,done,,,"),
                rows("select fid, fk_eafc_archivenum1, fk_eafc_file_code1, fk_eafc_period1, fk_eafc_location_file from tk_eafc_borrow_apply_e_entryentity order by fid"));
        // The way '2' entry fills from volume 50: archive number, volume name into the file-sign
        // column, and volume number.
        assertEquals(Collections.singletonList("2,AN50,卷50,V-050"),
                rows("select fid, fk_eafc_archivenum2, fk_eafc_file_sign2, fk_eafc_volume from tk_eafc_borrow_apply_e_eafc_entryentity"));
        // The way '3' entry is written to the entry_cb table. It gets the relation id, the
        // voucher's file code and, through the field relation, the voucher number.
        assertEquals(Collections.singletonList("3,70,F70,记-7"),
                rows("select fid, fk_eafc_relation_fid_cb, fk_eafc_file_code_cb, fk_eafc_cus_text01_cb from tk_eafc_borrow_apply_e_entry_cb"));
    }

    @Test
    void voucherFlagFollowsTheLinksToVouchers() throws Exception {
        // Voucher 1 is linked to bill 10 and invoice 20. Bill 11, bank receipt 30 and invoice 21
        // are flagged but have no link.
        FormRunner runner = open("{'eafc_business_type': [{'id': 1, 'number': 'PZ', 'eafc_billid': 'eafc_voucher'},"
                + " {'id': 2, 'number': 'DY', 'eafc_billid': 'eafc_bill'}, {'id': 3, 'number': 'HD', 'eafc_billid': 'eafc_bank_receipt'}],"
                + " 'eafc_base_bill': [{'id': 1, 'eafc_business': 1, 'eafc_data_stauts': '2'}, {'id': 10, 'eafc_business': 2, 'eafc_data_stauts': '2'},"
                + "  {'id': 11, 'eafc_business': 2, 'eafc_data_stauts': '2'}, {'id': 30, 'eafc_business': 3, 'eafc_data_stauts': '2'}],"
                + " 'eafc_bill': [{'id': 10, 'eafc_business': 2}, {'id': 11, 'eafc_business': 2, 'eafc_isrel_voucher': true}],"
                + " 'eafc_bank_receipt': [{'id': 30, 'eafc_business': 3, 'eafc_isrel_voucher': true}],"
                + " 'eafc_invoice': [{'id': 20}, {'id': 21, 'eafc_isrel_voucher': true}],"
                + " 'eafc_voucher_bill': [{'eafc_voucherid': 1, 'eafc_billid': 10}], 'eafc_voucher_invoice': [{'eafc_voucherid': 1, 'eafc_invoiceid': 20}]}");
        runner.itemClick("fpy_repair_his_isvoucher");
        // The flag is recomputed both ways: linked rows get 1, and flagged rows without a link are
        // cleared to 0.
        assertEquals(Arrays.asList("10,1", "11,0"), rows("select fid, fk_eafc_isrel_voucher from tk_eafc_bill order by fid"));
        assertEquals(Collections.singletonList("30,0"), rows("select fid, fk_eafc_isrel_voucher from tk_eafc_bank"));
        assertEquals(Arrays.asList("20,1", "21,0"), rows("select fid, fk_eafc_isrel_voucher from t_eafc_invoice order by fid"));
    }

    @Test
    void requestQueuesAreShownRequeuedDroppedAndCleared() throws Exception {
        // Archive log 8 carries batch number BN8, org A1, book type B1, period 2024-03 and request
        // type '1'.
        FormRunner runner = open("{'eafc_arc_org': [{'id': 100, 'number': 'A1'}], 'eafc_book_type': [{'id': 10, 'number': 'B1'}],"
                + " 'eafc_archive_log': [{'id': 8, 'eafc_batch_num': 'BN8', 'eafc_arcorg': 100, 'eafc_book_type': 10,"
                + "  'eafc_period': '2024-03-01', 'fpy_request_type': '1'}]}");
        runner.itemClick("fpy_add_cache");
        assertEquals("showTipNotification: 请输入接收日志ID", last());

        CacheHelper.addList(CacheDbEnum.EAFC, "request_task_wait_list", new String[]{"7"});
        CacheHelper.addList(CacheDbEnum.EAFC, "request_task_exec_list", new String[]{"6"});
        // Log 7 is already in the wait list and log 6 in the exec list before ids 5 and 6 are
        // added.
        runner.propertyChanged("fpy_archive_logids", "5,6");
        runner.itemClick("fpy_add_cache");
        assertEquals("showSuccessNotification: 添加指定接收日志缓存成功", last());
        // New ids go after the existing 7, and 6 is taken off the exec list.
        assertEquals(Arrays.asList("7", "5", "6"), Arrays.asList(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list")));
        assertEquals(0, CacheHelper.getList(CacheDbEnum.EAFC, "request_task_exec_list").length);

        runner.propertyChanged("fpy_archive_logids", "BN8");
        // The batch number resolves to its log id 8, and the add-first flag puts that id at the
        // head.
        runner.propertyChanged("fpy_add_first", true);
        runner.itemClick("fpy_add_cache");
        assertEquals(Arrays.asList("8", "7", "5", "6"), Arrays.asList(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list")));

        // The key is built from log 8's fields: org number A1, book type number B1, the period as
        // 202403 and request type 1. That is how the cleaning step below finds it.
        CacheHelper.addToSet(CacheDbEnum.EAFC, "request_task_conflict_wait_set", "A1_B1_202403_1");
        runner.propertyChanged("fpy_cache_type", "all");
        runner.itemClick("fpy_view_all_cache");
        // Type 'all' shows five labelled caches joined by CRLF, each comma-separated, with empty
        // ones blank after their label.
        assertEquals("待执行列表:8,7,5,6\r\n待执行冲突列表:\r\n待执行冲突校验列表:A1_B1_202403_1\r\n执行中列表:\r\n执行中冲突校验列表:",
                runner.getModel().getValue("fpy_show_cache"));

        runner.propertyChanged("fpy_archive_logids", "8,5");
        // Cleaning ids 8 and 5 removes them from the wait list but leaves the conflict set alone
        // while the conflict flag is unset.
        runner.itemClick("fpy_clean_cache");
        assertEquals("showSuccessNotification: 清空指定接收日志缓存成功", last());
        assertEquals(Arrays.asList("7", "6"), Arrays.asList(CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list")));
        assertEquals(1, CacheHelper.getSetValues(CacheDbEnum.EAFC, "request_task_conflict_wait_set").length);
        runner.propertyChanged("fpy_archive_logids", "8");
        // With the flag set, cleaning log 8 also drops the conflict key built from its fields.
        runner.propertyChanged("fpy_clean_conflict_list", true);
        runner.itemClick("fpy_clean_cache");
        assertEquals(0, CacheHelper.getSetValues(CacheDbEnum.EAFC, "request_task_conflict_wait_set").length);

        runner.propertyChanged("fpy_cache_type", "request_task_wait_list");
        runner.itemClick("fpy_view_all_cache");
        // A single cache type shows the bare values with no label.
        assertEquals("7,6", runner.getModel().getValue("fpy_show_cache"));
        // Clear-all empties the wait list.
        runner.itemClick("fpy_clean_all_cache");
        assertEquals("showSuccessNotification: 清除归档请求缓存成功", last());
        assertEquals(0, CacheHelper.getList(CacheDbEnum.EAFC, "request_task_wait_list").length);
    }

    @Test
    void filesUnderABatchFolderMoveAndTheMoveIsLogged() throws Exception {
        // Slashes replace backslashes so a Windows temp path stays valid inside the JSON config
        // string, where a backslash starts an escape.
        String root = java.nio.file.Files.createTempDirectory("forms-move").toString().replace("\\", "/");
        FileService files = FileServiceFactory.getAttachmentFileService();
        // Xbrl file 1 sits under a batch folder and file 2 under 'SHORT'. File 3 is under a batch
        // folder but is never uploaded. Base bill 10 has one entry file under a batch folder.
        Main.run(JSON.parseObject("{'config': {'files.root': '" + root + "'}, 'data': {"
                + " 'eafc_xbrlfile': [{'id': 1, 'xbrlurl': '/a/b/BATCHNUMBER01/eafc/c/f.xml'}, {'id': 2, 'xbrlurl': '/a/b/SHORT/eafc/c/g.xml'},"
                + "  {'id': 3, 'xbrlurl': '/a/b/BATCHNUMBER03/eafc/c/gone.xml'}],"
                + " 'eafc_base_bill': [{'id': 10, 'eafc_data_stauts': '2', 'eafc_entryfile': [{'id': 101, 'eafc_fileurl': '/a/b/BATCHNUMBER02/eafc/d/g.pdf'}]}]}}"));
        // Each file is uploaded with its own path as content; gone.xml is not among them.
        for (String path : new String[]{"/a/b/BATCHNUMBER01/eafc/c/f.xml", "/a/b/SHORT/eafc/c/g.xml", "/a/b/BATCHNUMBER02/eafc/d/g.pdf"}) {
            files.upload(new kd.bos.fileservice.FileItem("f", path, new java.io.ByteArrayInputStream(path.getBytes())));
        }
        FormRunner runner = new FormRunner("form", "eafc_data_repair", DataRepairFormPlugin.class.getName(), null, null);
        runner.registerListener();
        // The move runs straight from the click, with no new-data event first.
        runner.itemClick("fpy_remove_file");
        // The batch folder and the folder after 'eafc' trade places, so
        // /a/b/BATCHNUMBER01/eafc/c/f.xml becomes /a/b/c/eafc/BATCHNUMBER01/f.xml. The 'SHORT'
        // path and the missing file 3 keep their urls.
        assertEquals(Arrays.asList("1,/a/b/c/eafc/BATCHNUMBER01/f.xml", "2,/a/b/SHORT/eafc/c/g.xml", "3,/a/b/BATCHNUMBER03/eafc/c/gone.xml"),
                rows("select fid, fxbrlurl from t_eafc_xbrlfile order by fid"));
        assertEquals(Collections.singletonList("101,/a/b/d/eafc/BATCHNUMBER02/g.pdf"), rows("select fentryid, fk_eafc_fileurl from tk_eafc_base_bill_e_entryfile"));
        // The stored file moves too: it exists at the new path and no longer at the old one.
        assertTrue(files.exists("/a/b/c/eafc/BATCHNUMBER01/f.xml"));
        assertFalse(files.exists("/a/b/BATCHNUMBER01/eafc/c/f.xml"));
        assertTrue(files.exists("/a/b/SHORT/eafc/c/g.xml"));
        // Only moved files are logged. Each row holds the batch folder, the owning id (xbrl id or
        // entry id) and both paths; file 3 gets no row.
        assertEquals(Arrays.asList("BATCHNUMBER01,1,/a/b/BATCHNUMBER01/eafc/c/f.xml,/a/b/c/eafc/BATCHNUMBER01/f.xml",
                "BATCHNUMBER02,101,/a/b/BATCHNUMBER02/eafc/d/g.pdf,/a/b/d/eafc/BATCHNUMBER02/g.pdf"),
                rows("select fk_batch_num, ffileid, fk_src_file_url, fk_dest_file_url from tk_fpy_remove_file_log order by ffileid"));
    }
}
