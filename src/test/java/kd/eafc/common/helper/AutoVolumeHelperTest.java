/*
 * Runs AutoVolumeHelper against the data of scenarios/core-auto-volume.json and reads the outcome
 * back from the tables through SQL. host() loads the scenario, lets a test edit its data, starts
 * the host and reloads the business-type cache. autoVolume() then groups every bill with id above
 * 0. Bills of one scheme-field value and month share a volume, numbered 0001 upward. Each bill
 * gets the volume link, status 3, a serial number inside its volume and a behaviour record, and
 * the voucher row mirrors the link. Later tests add bills or change the scheme rule, the
 * category's aggregation level and the box-packing flag.
 */
package kd.eafc.common.helper;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Automatic volumes: bills of a business grouped by the fields of the enabled volume scheme. */
class AutoVolumeHelperTest {

    /** The data of scenarios/core-auto-volume.json, changed by the given edit before the host starts. */
    private static void host(java.util.function.Consumer<JSONObject> edit) throws Exception {
        // OrderedField keeps the scenario's object keys in file order when the parsed object is
        // handed to Main.run.
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-auto-volume.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        // The scenario's events and print sections are dropped, so only its remaining sections
        // reach Main.run.
        s.remove("events");
        s.remove("print");
        // edit gets the data object itself, not a copy, so its changes are what the host starts
        // with.
        edit.accept(s.getJSONObject("data"));
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    private static JSONObject schemeRule(JSONObject data) {
        // The first rule row of the first automatic-volume scheme; the condition tests edit its
        // condition and sub-entries.
        return data.getJSONArray("eafc_autovolume_scheme").getJSONObject(0).getJSONArray("eafc_entryentity").getJSONObject(0);
    }

    private static void autoVolume() {
        // The ids 10 and 20 match the arcorg and book type of the bills the tests insert. The
        // filter id > 0 takes every bill.
        new AutoVolumeHelper(10L, 20L, "PZ", "B1", "1").autoVolume(new QFilter("id", ">", 0L));
    }

    @Test
    void billsAreGroupedByTheSchemeFieldIntoNumberedVolumes() throws Exception {
        host(data -> { });
        autoVolume();

        // Bills 1 and 2 (记-1, 记-2) fall into one group and bill 3 (收-1) into another. So volume
        // 0001 holds 2 files with a page count of 5 and the range 记-1 - 记-2, and volume 0002 holds
        // 1 file of 1 page.
        assertEquals(Arrays.asList("0001,档案组织2024年3月-记账凭证,2,1,2,5,记-1 - 记-2,1",
                        "0002,档案组织2024年3月-记账凭证,2,1,1,1,收-1,2"),
                rows("select fk_eafc_eafc_volume, fk_eafc_volume_name, fk_eafc_volume_stauts, fk_fpy_volume_mode, fk_eafc_filecount,"
                        + " fk_eafc_pagecount, fk_eafc_billnumrange, fk_eafc_book from tk_eafc_volume order by fk_eafc_eafc_volume"));
        // Serial numbers restart in each volume: bills 1 and 2 take 1 and 2 in 0001, and bill 3
        // takes 1 in 0002. All three end with data status 3.
        assertEquals(Arrays.asList("1,0001,3,1,2", "2,0001,3,2,2", "3,0002,3,1,2"),
                rows("select b.fid, v.fk_eafc_eafc_volume, b.fk_eafc_data_stauts, b.fk_eafc_volume_serial_no, b.fk_eafc_sign_status"
                        + " from tk_eafc_base_bill b join tk_eafc_volume v on v.fid = b.fk_eafc_volume_relationid order by b.fid"));
        // the voucher form gets the same link, and each bill a behaviour record
        assertEquals(Arrays.asList("1,0001,3", "2,0001,3", "3,0002,3"),
                rows("select fid, fk_eafc_volume, fk_eafc_data_stauts from tk_eafc_voucher order by fid"));
        // One behaviour record per volumed bill: three bills give 3 rows with behaviour 4.
        assertEquals(Arrays.asList("3"), rows("select count(*) from tk_fpy_behavior_log where fk_eafc_behavior = '4'"));
        // Without the box-packing flag, no box rows are written.
        assertEquals(Collections.emptyList(), rows("select fid from tk_eafc_voucher_soft_box"));
    }

    @Test
    void aLaterBillJoinsTheOpenVolumeOfItsGroup() throws Exception {
        host(data -> { });
        autoVolume();
        // Bill 4 matches bills 1 and 2 in org, book type, business, period and the 记 type. It has
        // status 2 and 4 pages, and is written to both the base bill and voucher tables as the
        // helper reads both.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_arcorg, fk_eafc_book_type, fk_eafc_business,"
                + " fk_eafc_period, fk_eafc_file_code, fk_eafc_data_stauts, fk_eafc_entity_status, fk_eafc_pagecount)"
                + " values (4, 10, 20, 30, '2024-03-01', '记-3', '2', '1', 4)", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_voucher (fid, fk_eafc_arcorg, fk_eafc_book_type, fk_eafc_business,"
                + " fk_eafc_period, fk_eafc_voucher_type, fk_eafc_vouchernum, fk_eafc_file_code, fk_eafc_data_stauts, fk_eafc_entity_status,"
                + " fk_eafc_pagecount) values (4, 10, 20, 30, '2024-03-01', '记', '3', '记-3', '2', '1', 4)", null);
        // The second run puts bill 4 into the open volume 0001 rather than a new one. The totals
        // become 3 files and 5 + 4 = 9 pages, the range extends to 记-3, and bill 4 takes serial 3.
        autoVolume();

        assertEquals(Arrays.asList("0001,3,9,记-1 - 记-3", "0002,1,1,收-1"),
                rows("select fk_eafc_eafc_volume, fk_eafc_filecount, fk_eafc_pagecount, fk_eafc_billnumrange from tk_eafc_volume"
                        + " order by fk_eafc_eafc_volume"));
        assertEquals(Arrays.asList("4,0001,3"), rows("select fid, fk_eafc_volume, fk_eafc_volume_serial_no from tk_eafc_base_bill where fid = 4"));
    }

    @Test
    void aBillOfALaterMonthGetsAVolumeOfItsOwnMonth() throws Exception {
        host(data -> { });
        autoVolume();
        // The same bill as in the test above, but in April, so it differs from the existing
        // volumes only by month.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_arcorg, fk_eafc_book_type, fk_eafc_business,"
                + " fk_eafc_period, fk_eafc_file_code, fk_eafc_data_stauts, fk_eafc_entity_status, fk_eafc_pagecount)"
                + " values (4, 10, 20, 30, '2024-04-01', '记-3', '2', '1', 4)", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_voucher (fid, fk_eafc_arcorg, fk_eafc_book_type, fk_eafc_business,"
                + " fk_eafc_period, fk_eafc_voucher_type, fk_eafc_vouchernum, fk_eafc_file_code, fk_eafc_data_stauts, fk_eafc_entity_status,"
                + " fk_eafc_pagecount) values (4, 10, 20, 30, '2024-04-01', '记', '3', '记-3', '2', '1', 4)", null);
        autoVolume();

        // Bills 1–3 stay in March volumes and bill 4 gets a volume of month 4, so three volumes
        // exist in all rather than two.
        assertEquals(Arrays.asList("1,3", "2,3", "3,3", "4,4"),
                rows("select b.fid, v.fk_eafc_month from tk_eafc_base_bill b join tk_eafc_volume v on v.fid = b.fk_eafc_volume_relationid order by b.fid"));
        assertEquals(Arrays.asList("3"), rows("select count(*) from tk_eafc_volume"));
    }

    @Test
    void theSchemeConditionKeepsOrLeavesOutTheGroupsOfItsValues() throws Exception {
        // A condition sub-entry that names the text value 记 through the eafc_auto_text field.
        String only = "[{\"eafc_auto_use_field\": \"eafc_auto_text\", \"eafc_auto_text\": \"记\"}]";
        host(data -> {
            // Condition 2 volumes only the listed values: bills 1 and 2 (记) reach status 3, and
            // bill 3 (收) stays at 2.
            schemeRule(data).put("eafc_arch_condition", "2");
            schemeRule(data).put("eafc_subentryentity", JSON.parseArray(only));
        });
        autoVolume();
        assertEquals(Arrays.asList("1,3", "2,3", "3,2"), rows("select fid, fk_eafc_data_stauts from tk_eafc_base_bill order by fid"));

        // host() restarts from the scenario, so this run starts with every bill at status 2 again;
        // condition 3 leaves out the listed value and gives the opposite result.
        host(data -> {
            schemeRule(data).put("eafc_arch_condition", "3");
            schemeRule(data).put("eafc_subentryentity", JSON.parseArray(only));
        });
        autoVolume();
        assertEquals(Arrays.asList("1,2", "2,2", "3,3"), rows("select fid, fk_eafc_data_stauts from tk_eafc_base_bill order by fid"));

        // archiving by file, or a scheme not for automatic volumes, makes no volume
        host(data -> data.getJSONArray("eafc_category_manager").getJSONObject(0).getJSONArray("eafc_treeentryentity").getJSONObject(2).put("eafc_aggregation_level", "2"));
        autoVolume();
        // A fresh host again: the volume count below sees only this run with the scheme's
        // automatic flag off.
        host(data -> data.getJSONArray("eafc_autovolume_scheme").getJSONObject(0).put("eafc_is_auto_pack_vol", false));
        autoVolume();
        assertEquals(Arrays.asList("0"), rows("select count(*) from tk_eafc_volume"));
    }

    @Test
    void aSchemeThatPacksBoxesPutsEachNewVolumeInANewBox() throws Exception {
        // With box packing on, each new volume also gets a box.
        host(data -> data.getJSONArray("eafc_autovolume_scheme").getJSONObject(0).put("eafc_is_pack_box_vol", true));
        autoVolume();

        // Each volume sits in its own box: 0001 in 00001 and 0002 in 00002. Each box has a used
        // capacity of 1 and points back at its volume number.
        assertEquals(Arrays.asList("0001,00001,00001,1,0001", "0002,00002,00002,1,0002"),
                rows("select v.fk_eafc_eafc_volume, v.fk_eafc_boxnumber, x.fk_eafc_box_num, x.fk_eafc_used_capacity, x.fk_eafc_volume"
                        + " from tk_eafc_volume v join tk_eafc_voucher_soft_box x on x.fid = v.fk_eafc_box order by 1"));
        // Box numbers are drawn from the common serial table under the form type
        // eafc_voucher_soft_box, one entry per box.
        assertEquals(Arrays.asList("00001", "00002"),
                rows("select fbillno from tk_eafc_common_serial where fk_eafc_form_type = 'eafc_voucher_soft_box' order by 1"));
    }
}
