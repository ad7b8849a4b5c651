/*
 * Runs VoucherVolumeBoxServiceImpl against hosts loaded from scenario files and checks its effects
 * with SQL over the host's tables. The boxing tests load volumes, files, invoices or vouchers into
 * box 900. They read back the box, the moved records, the scan rows, the order in the box, the
 * paper log and the box's serial. The unbinding tests take volumes out again until the box and its
 * serial are deleted, and the last two tests run the break-number check of volumes. A second
 * thread holding the box's distributed lock shows that boxing and unbinding fail at once rather
 * than wait.
 */
package kd.eafc.common.service.impl;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Boxing volumes, files and vouchers, unbinding volumes, and the break-number check of volumes. */
class VoucherVolumeBoxServiceImplTest {

    /**
     * One service instance serves all calls of a test; JUnit creates a new test instance per test
     * method, so nothing carries over between tests.
     */
    private final VoucherVolumeBoxServiceImpl service = new VoucherVolumeBoxServiceImpl();

    /** Starts a fresh host with the data of a scenario file; more rows may be added per entity. */
    private static void host(String file, String entity, String rowsJson) throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", file)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        // With an entity given, rowsJson is parsed as a JSON array and appended to that entity's
        // rows, creating the list when the scenario has none, so the scenario's own rows stay
        // ahead of the added ones.
        if (entity != null) {
            JSONArray rows = s.getJSONObject("data").getJSONArray(entity);
            if (rows == null) {
                rows = new JSONArray();
                s.getJSONObject("data").put(entity, rows);
            }
            rows.addAll(JSON.parseArray(rowsJson));
        }
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    /**
     * Varargs ids let a test load several volumes in one call for the checks across volumes.
     */
    private static DynamicObject[] load(String entity, Object... ids) {
        return BusinessDataServiceHelper.load(ids, EntityMetadataCache.getDataEntityType(entity));
    }

    @Test
    void boxingAVolumeFillsTheBoxFromItAndRecordsTheBoxNumber() throws Exception {
        host("core-box-volume.json", null, null);
        // The result is a map with success and, on refusal, message; a number clash or a held lock
        // throws instead.
        Map<String, Object> result = service.loadVolumeIntoBox(900L, new Object[]{101L});

        assertEquals(true, result.get("success"));
        // The box is filled from volume 101: one unit of capacity and one book, three bills and
        // twelve pages, the volume name Vol A as box name, and 记-1 and 记-3 as the lowest and
        // highest file codes.
        assertEquals(Arrays.asList("900,00001,7,TRUE"),
                rows("select fk_eafc_box, fk_eafc_boxnumber, fk_fpy_box_user, fk_fpy_box_serial > 0 from tk_eafc_volume"));
        assertEquals(Arrays.asList("1,1,10,2,3,Vol A,2,3,12,1,0001,记-1,记-3,1,00001"),
                rows("select fk_eafc_used_capacity, fk_eafc_org, fk_eafc_general_org, fk_eafc_storage_period, fk_eafc_month,"
                        + " fk_eafc_box_name, fk_eafc_box_status, fk_eafc_billcount, fk_eafc_pagecount, fk_eafc_book, fk_eafc_volume,"
                        + " fk_eafc_min_file_code, fk_eafc_max_file_code, fk_eafc_catalogue, fk_eafc_box_num from tk_eafc_voucher_soft_box"));
        // the volume's files follow it into the box
        assertEquals(Arrays.asList("1,900,00001,3", "2,900,00001,3", "3,900,00001,3"),
                rows("select fid, fk_eafc_box, fk_eafc_box_no, fk_eafc_box_status from tk_eafc_base_bill order by fid"));
        assertEquals(Arrays.asList("1,900,00001,Vol A,101,0001,1,7"),
                rows("select fk_eafc_organization_way, fk_eafc_box, fk_eafc_box_num, fk_eafc_box_title, fk_eafc_volume, fk_eafc_number,"
                        + " fk_eafc_paper_manage_mode, fk_eafc_operator from tk_eafc_paper_doc_log"));
        // The box number serial is keyed by a feature code built from the general number and the
        // archive, category and business codes, so 00001 is only taken within that combination.
        assertEquals(Arrays.asList("00001,eafc_voucher_soft_box,eafc_box_num,900,[generalNum:ORG10-][eafc_archive:D01-][eafc_category:D02-][eafc_business:D03-]"),
                rows("select fbillno, fk_eafc_form_type, fk_eafc_serial_field, fk_eafc_data_pk, fk_eafc_feature_code from tk_eafc_common_serial"));
    }

    @Test
    void boxingIsRefusedForAVolumeNotReadyAndForANumberAnotherBoxHolds() throws Exception {
        // Volume 102 has status 1, which the service refuses, so the whole request fails and
        // volume 101, though ready, is not boxed either.
        host("core-box-volume.json", "eafc_volume", "[{\"id\": 102, \"eafc_arcorg\": 10, \"eafc_eafc_volume\": \"0002\", \"eafc_volume_stauts\": \"1\"}]");
        Map<String, Object> refused = service.loadVolumeIntoBox(900L, new Object[]{101L, 102L});
        assertEquals(false, refused.get("success"));
        assertEquals("装盒失败，仅支持案卷状态为待归档或已归档的组卷装盒，请重新选择", refused.get("message"));
        assertEquals(Arrays.asList("101,0", "102,0"), rows("select fid, fk_eafc_box from tk_eafc_volume order by fid"));

        // another box already holds number 00001 under the same feature code
        host("core-box-volume.json", "eafc_common_serial", "[{\"billno\": \"00001\", \"eafc_form_type\": \"eafc_voucher_soft_box\","
                + " \"eafc_serial_field\": \"eafc_box_num\", \"eafc_data_pk\": 901, \"eafc_feature_md5\": \"2cdd8353d86699c2e57d1aff72191e37\"}]");
        KDBizException e = assertThrows(KDBizException.class, () -> service.loadVolumeIntoBox(900L, new Object[]{101L}));
        assertEquals("当前编号重复,请更换编号!", e.getMessage());
        // The exception leaves nothing behind: the volume has no box or number, and bill 1 and the
        // box stay at zero, so the writes made before the number clash are rolled back or never
        // made.
        assertEquals(Arrays.asList("101,0,"), rows("select fid, fk_eafc_box, fk_eafc_boxnumber from tk_eafc_volume"));
        assertEquals(Arrays.asList("0,0"), rows("select fk_eafc_box, fk_eafc_used_capacity from tk_eafc_base_bill, tk_eafc_voucher_soft_box"
                + " where tk_eafc_base_bill.fid = 1"));
    }

    @Test
    void aBoxThatAnotherEditHoldsIsNotWaitedFor() throws Exception {
        host("core-box-volume.json", null, null);
        // While the other thread holds box 900, boxing throws the busy message at once and writes
        // nothing; after the holder releases, the same call succeeds.
        whileAnotherEditHoldsBox900(() -> {
            KDBizException e = assertThrows(KDBizException.class, () -> service.loadVolumeIntoBox(900L, new Object[]{101L}));
            assertEquals("系统繁忙，请稍后再试", e.getMessage());
            assertEquals(Arrays.asList("0,0"), rows("select fk_eafc_box, fk_eafc_used_capacity from tk_eafc_volume, tk_eafc_voucher_soft_box"));
        });
        assertEquals(true, service.loadVolumeIntoBox(900L, new Object[]{101L}).get("success"));
    }

    @Test
    void boxingFilesNumbersThemInScanOrderAndLeavesBillsOfAnotherBox() throws Exception {
        host("core-box-files.json", null, null);
        assertEquals(true, service.loadFileIntoBox(900L, new Object[]{1L, 2L, 3L}, false, true).get("success"));

        // Bills 1 and 2 take box 900, number 00001, box status 3 and entity status 2; bill 3 keeps
        // box 901 and 00009 with no box status, yet the request as a whole reports success.
        assertEquals(Arrays.asList("1,900,00001,3,2", "2,900,00001,3,2", "3,901,00009,,2"),
                rows("select fid, fk_eafc_box, fk_eafc_box_no, fk_eafc_box_status, fk_eafc_entity_status from tk_eafc_base_bill order by fid"));
        // Only the scan rows of the boxed bills are updated, and each keeps its page id.
        assertEquals(Arrays.asList("1,900,3,P1X", "2,900,3,P2X"),
                rows("select fk_fpy_bill_id, fk_fpy_box, fk_fpy_box_status, fk_fpy_page_id from tk_fpy_scan_bill order by fk_fpy_bill_id"));
        // bill 3 stays in box 901 and counts only there
        assertEquals(Arrays.asList("2,2,2024-01-01 00:00:00,3,2024-03记,2"),
                rows("select fk_eafc_billcount, fk_eafc_used_capacity, fk_eafc_year, fk_eafc_month, fk_eafc_box_name, fk_eafc_storage_period from tk_eafc_voucher_soft_box"));
        // bill 2 was scanned before bill 1, so it comes first in the box
        assertEquals(Arrays.asList("2,U-2", "1,U-1"),
                rows("select fk_eafc_billid, fk_eafc_bill_uniid from tk_eafc_bill_box order by fk_eafc_box_serialno"));
        // sortInBox returns the given file ids in box serial order, here 2 before 1, as they were
        // scanned.
        assertArrayEquals(new Object[]{2L, 1L}, service.sortInBox(new Object[]{1L, 2L}, "file"));
        // each log row carries the bill's number in the box
        assertEquals(Arrays.asList("1,记-1,2,1", "2,记-2,2,1"),
                rows("select l.fk_eafc_base_bill, l.fk_eafc_number, l.fk_eafc_paper_manage_mode, count(*) from tk_eafc_paper_doc_log l"
                        + " join tk_eafc_bill_box b on b.fk_eafc_billid = l.fk_eafc_base_bill and b.fk_eafc_box_serialno = l.fk_eafc_box_serial"
                        + " group by l.fk_eafc_base_bill, l.fk_eafc_number, l.fk_eafc_paper_manage_mode order by l.fk_eafc_base_bill"));
    }

    @Test
    void boxingInvoicesStampsThemAndLinksThemToTheBox() throws Exception {
        host("core-box-files.json", "eafc_invoice", "[{'id': 91, 'serial_no': 'S91', 'eafc_arcorg': 10, 'eafc_book_type': 20,"
                + " 'eafc_business': 30, 'eafc_file_code': '发-1', 'eafc_data_stauts': '3'},"
                + " {'id': 92, 'serial_no': 'S92', 'eafc_arcorg': 10, 'eafc_book_type': 20, 'eafc_business': 30, 'eafc_file_code': '发-2',"
                + " 'eafc_data_stauts': '3'}]");
        assertEquals(true, service.loadFileIntoBox(900L, new Object[]{91L, 92L}, true, false).get("success"));

        assertEquals(Arrays.asList("91,900,00001,3,7", "92,900,00001,3,7"),
                rows("select fid, fk_eafc_box, fk_eafc_box_no, fk_eafc_box_status, fk_fpy_box_user from t_eafc_invoice order by fid"));
        // The bill-box rows take each invoice's serial_no as the unique id and number the invoices
        // 1 and 2 in id order.
        assertEquals(Arrays.asList("91,S91,1", "92,S92,2"),
                rows("select fk_eafc_billid, fk_eafc_bill_uniid, fk_eafc_box_serialno from tk_eafc_bill_box order by fk_eafc_box_serialno"));
    }

    @Test
    void boxingVouchersLogsTheirNumberInTheBox() throws Exception {
        // voucher 3 is in box 901 already and stays there
        host("core-box-vouchers.json", "eafc_voucher", "[{'id': 3, 'eafc_arcorg': 10, 'eafc_book_type': 20, 'eafc_business': 30,"
                + " 'eafc_uniqueid': 'V-3', 'eafc_file_code': '记-3', 'eafc_voucher_type': '记', 'eafc_box': 901, 'eafc_box_no': '00009'}]");
        // Voucher 3 is skipped, so box 900 counts two used units and two bills, for vouchers 1 and
        // 2 only.
        assertEquals(true, service.loadVoucherIntoBox(900L, new Object[]{1L, 2L, 3L}, true).get("success"));

        assertEquals(Arrays.asList("1,900,00001,3", "2,900,00001,3", "3,901,00009,"),
                rows("select fid, fk_eafc_box, fk_eafc_box_no, fk_eafc_box_status from tk_eafc_voucher order by fid"));
        assertEquals(Arrays.asList("2,2,2024-03-01 00:00:00,记"),
                rows("select fk_eafc_used_capacity, fk_eafc_billcount, fk_eafc_year, fk_eafc_box_name from tk_eafc_voucher_soft_box"));
        // Scan rows keep their page ids, and the paper log and the bill-box rows agree that
        // voucher 2 holds serial 1 and voucher 1 holds serial 2.
        assertEquals(Arrays.asList("1,P1X", "2,P2X"), rows("select fk_eafc_voucher_id, fk_eafc_page_id from tk_eafc_scan_voucher_box order by 1"));
        assertEquals(Arrays.asList("1,2", "2,1"), rows("select fk_eafc_base_bill, fk_eafc_box_serial from tk_eafc_paper_doc_log order by 1"));
        assertEquals(Arrays.asList("1,2", "2,1"), rows("select fk_eafc_billid, fk_eafc_box_serialno from tk_eafc_bill_box order by 1"));
    }

    @Test
    void unbindingVolumesShrinksTheBoxThenDeletesItWithItsNumber() throws Exception {
        host("core-unbind-volumes.json", null, null);
        // Unbinding 101 shrinks box 900 to one unit with the remaining volume's two bills, eight
        // pages and the range 0002-0002; 101 loses its box, number, user and serial.
        assertEquals(true, service.unbindVolumeBox(new Object[]{101L}).get("success"));
        assertEquals(Arrays.asList("1,2,8,1,0002-0002"),
                rows("select fk_eafc_used_capacity, fk_eafc_billcount, fk_eafc_pagecount, fk_eafc_book, fk_eafc_volume from tk_eafc_voucher_soft_box"));
        assertEquals(Arrays.asList("101,0,,0,0", "102,900,00001,0,0"),
                rows("select fid, fk_eafc_box, fk_eafc_boxnumber, fk_fpy_box_user, fk_fpy_box_serial from tk_eafc_volume order by fid"));
        // Bill 1 leaves the box with box status 1 and file status 3, while bill 2 stays in box 900
        // as before.
        assertEquals(Arrays.asList("1,0,,1,3", "2,900,00001,3,"),
                rows("select fid, fk_eafc_box, fk_eafc_box_no, fk_eafc_box_status, fk_eafc_file_status from tk_eafc_base_bill order by fid"));

        assertEquals(true, service.unbindVolumeBox(new Object[]{102L}).get("success"));
        // Removing the last volume deletes the box and its serial row, and each unbinding is
        // logged with organization way 2 under its own volume number.
        assertEquals(Arrays.asList("0", "0"), rows("select count(*) from tk_eafc_voucher_soft_box union all select count(*) from tk_eafc_common_serial"));
        assertEquals(Arrays.asList("101,2,900,0001", "102,2,900,0002"),
                rows("select fk_eafc_volume, fk_eafc_organization_way, fk_eafc_box, fk_eafc_number from tk_eafc_paper_doc_log order by 1"));
    }

    @Test
    void unbindingTakesOneBookPerVolumeAndFailsOnABoxThatAnotherEditHolds() throws Exception {
        host("core-unbind-volumes.json", null, null);
        // eafc_book_total counts the volumes of the volume's cycle, not its books in the box
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_volume set fk_eafc_book_total = 3", null);
        // With fk_eafc_book_total set to 3, the box still drops from two books to one after one
        // volume is removed.
        assertEquals(true, service.unbindVolumeBox(new Object[]{101L}).get("success"));
        assertEquals(Arrays.asList("1"), rows("select fk_eafc_book from tk_eafc_voucher_soft_box"));

        whileAnotherEditHoldsBox900(() -> {
            KDBizException e = assertThrows(KDBizException.class, () -> service.unbindVolumeBox(new Object[]{102L}));
            assertEquals("系统繁忙，请稍后再试", e.getMessage());
            assertEquals(Arrays.asList("900"), rows("select fk_eafc_box from tk_eafc_volume where fid = 102"));
        });
    }

    @Test
    void unbindingIsRefusedForUnboxedShelvedOrIssuedVolumes() throws Exception {
        // A shelf config row with id 5 is added so that volume 102 can point at an existing shelf
        // location.
        host("core-unbind-volumes.json", "eafc_shelf_config", "[{\"id\": 5, \"number\": \"S1\", \"name\": \"架1\"}]");
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_volume set fk_eafc_box = 0 where fid = 101", null);
        // The refusal names the unboxed volume by its volume number, and 102 is not unbound
        // either, as the next checks show it still boxed.
        assertEquals("案卷号为[0001]的案卷未装盒，不能执行解绑操作", service.unbindVolumeBox(new Object[]{101L, 102L}).get("message"));

        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_volume set fk_eafc_shelf_location_obj = 5 where fid = 102", null);
        assertEquals("案卷号为[0002]的案卷已上架，需要将对应的档案盒[00001]进行下架后，才可解绑盒号",
                service.unbindVolumeBox(new Object[]{102L}).get("message"));

        // Clearing the shelf and setting storage status 2 makes 102 issued; the refusal reports
        // success false and leaves the box's used capacity at 2.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_volume set fk_eafc_shelf_location_obj = 0, fk_fpy_storage_status = '2' where fid = 102", null);
        Map<String, Object> issued = service.unbindVolumeBox(new Object[]{102L});
        assertEquals(false, issued.get("success"));
        assertEquals("案卷号为[0002]的案卷已出库，不能执行解绑操作", issued.get("message"));
        assertEquals(Arrays.asList("2"), rows("select fk_eafc_used_capacity from tk_eafc_voucher_soft_box"));
    }

    @Test
    void volumeCheckFindsGapsAgainstArchivedVouchersOfTheSameGroup() throws Exception {
        host("core-broken-number.json", null, null);
        DynamicObject[] volumes = load("eafc_volume", 101L);
        // A gap is reported as the two numbers around it. The volume holds 记-2 and 记-5, so the
        // per-volume check gives 记-2 ~ 记-5, while checkBrokenNumber1 also counts archived 记-3 of
        // the same group and gives 记-3 ~ 记-5. It returns the text in errStr and writes it to each
        // volume's eafc_errmsg.
        JSONObject result = service.checkBrokenNumber1(volumes, null);
        assertEquals("{\"errStr\":\"登记归档_案卷内凭证存在断号：记-3 ~ 记-5\"}", result.toJSONString());
        assertEquals("登记归档_案卷内凭证存在断号：记-3 ~ 记-5", volumes[0].getString("eafc_errmsg"));
        // the per-volume check does not see the archived voucher 3
        assertEquals("登记归档_案卷内凭证存在断号：记-2 ~ 记-5", service.checkBrokenNumber(load("eafc_volume", 101L), null).getString("errStr"));

        // the same once the volume's own vouchers are archived; each volume's gaps are listed
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_voucher set fk_eafc_data_stauts = '5'", null);
        // With all vouchers at status 5, the combined check still reports exactly 记-3 ~ 记-5.
        assertEquals("登记归档_案卷内凭证存在断号：记-3 ~ 记-5", service.checkBrokenNumber1(load("eafc_volume", 101L), null).getString("errStr"));
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_eafc_volume) values (102, '0002')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_voucher (fid, fk_eafc_arcorg, fk_eafc_book_type, fk_eafc_business, fk_eafc_period,"
                + " fk_eafc_voucher_type, fk_eafc_vouchernum, fk_eafc_file_code, fk_eafc_volume_relationid) values"
                + " (5, 10, 20, 30, '2024-03-01', '收', '1', '收-1', 102), (6, 10, 20, 30, '2024-03-01', '收', '3', '收-3', 102)", null);
        // Across two volumes, the per-volume check joins the messages of the groups with a comma.
        assertEquals("登记归档_案卷内凭证存在断号：记-2 ~ 记-5,登记归档_案卷内凭证存在断号：收-1 ~ 收-3",
                service.checkBrokenNumber(load("eafc_volume", 101L, 102L), null).getString("errStr"));
        // each volume shows the gaps of its own groups (102 holds 记-3 of the 记 group); an old message goes
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_eafc_volume, fk_eafc_errmsg) values (103, '0003', '旧')", null);
        DynamicObject[] three = load("eafc_volume", 101L, 102L, 103L);
        service.checkBrokenNumber1(three, null);
        assertEquals("登记归档_案卷内凭证存在断号：记-3 ~ 记-5", three[0].getString("eafc_errmsg"));
        assertEquals(Arrays.asList("收-1 ~ 收-3", "记-3 ~ 记-5"), Arrays.stream(three[1].getString("eafc_errmsg")
                .replace("登记归档_案卷内凭证存在断号：", "").split(",")).sorted().collect(java.util.stream.Collectors.toList()));
        // Volume 103 holds no vouchers, so its old message is replaced by an empty string rather
        // than kept.
        assertEquals("", three[2].getString("eafc_errmsg"));

        // a configured voucher word (the file code before its number) is left out
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_global_params (fid, fk_eafc_configkey, fk_eafc_configvalue)"
                + " values (9, 'filter_voucher_word', '记-')", null);
        // With filter_voucher_word set to 记-, vouchers whose file code starts with that word are
        // left out, so 101 reports no gap and errStr is empty.
        assertEquals("", service.checkBrokenNumber1(load("eafc_volume", 101L), null).getString("errStr"));
    }

    @Test
    void volumeCheckListsTheGapsOfEachGroupAndReadsNumbersAsNumbers() throws Exception {
        StringBuilder vouchers = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // Iteration 11 uses number 12, so the vouchers are 收-1 to 收-10 and 收-12, which leaves
            // one gap with neighbours 10 and 12.
            int n = i == 11 ? 12 : i;
            vouchers.append(i == 1 ? "" : ",").append("{\"id\": ").append(100 + i).append(", \"eafc_arcorg\": 10, \"eafc_book_type\": 20,"
                    + " \"eafc_business\": 30, \"eafc_period\": \"2024-03-01\", \"eafc_voucher_type\": \"收\", \"eafc_vouchernum\": \"")
                    .append(n).append("\", \"eafc_file_code\": \"收-").append(n).append("\", \"eafc_volume_relationid\": 101}");
        }
        host("core-broken-number.json", "eafc_voucher", vouchers.append("]").toString());

        // 收-1 … 收-10 run on without a gap; 收-10 ~ 收-12 and 记-3 ~ 记-5 are gaps
        String all = service.checkBrokenNumber1(load("eafc_volume", 101L), null).getString("errStr");
        // Compared as text, 10 would sort before 2; the result shows no gap between 收-9 and 收-10,
        // so the numbers are compared as numbers.
        assertEquals(Arrays.asList("收-10 ~ 收-12", "记-3 ~ 记-5"),
                Arrays.stream(all.replace("登记归档_案卷内凭证存在断号：", "").split(",")).sorted().collect(java.util.stream.Collectors.toList()));
        // The per-volume result differs only in the 记 group, where the archived 记-3 is not seen.
        String perVolume = service.checkBrokenNumber(load("eafc_volume", 101L), null).getString("errStr");
        assertEquals(Arrays.asList("收-10 ~ 收-12", "记-2 ~ 记-5"),
                Arrays.stream(perVolume.replace("登记归档_案卷内凭证存在断号：", "").split(",")).sorted().collect(java.util.stream.Collectors.toList()));
    }

    /** Runs the check while another thread holds the edit lock of box 900. */
    private static void whileAnotherEditHoldsBox900(Runnable check) throws InterruptedException {
        // held makes the caller wait until the other thread owns the lock, and done keeps the lock
        // until the check has run; the finally block releases and joins the thread even when the
        // check fails, so a failing assertion cannot leave box 900 locked for later tests.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        Thread other = new Thread(() -> {
            // The key must be the one the service locks for edits of box 900, or the service would
            // not see this lock.
            try (DLock lock = DLock.create("eafc_volumn_box_edit:900")) {
                lock.lock();
                held.countDown();
                done.await();
                lock.unlock();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        other.start();
        held.await();
        try {
            check.run();
        } finally {
            done.countDown();
            other.join();
        }
    }
}
