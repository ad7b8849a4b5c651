/*
 * Each test starts a host, usually from a JSON scenario under "scenarios" with its events and
 * print parts removed. It then calls `VolumeUtil` and reads the affected tables back through
 * `rows`, which returns each row as comma-joined fields. The tests cover linking bills to a volume
 * and taking them out again, collecting a volume's related file ids, and working out the date span
 * a volume covers from its year, half year, quarter or month.
 */
package kd.eafc.common.util;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.archive.ArchiveRelationFileDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Files linked to and taken out of volumes, and the files related to a volume's vouchers. */
class VolumeUtilTest {

    /**
     * This is the id of the target volume in `core-link-volume.json`.
     */
    private static final Long VOLUME = 3000000001L;

    private static void host(String file) throws Exception {
        // `OrderedField` keeps the scenario's keys in file order when the host is started.
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", file)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    @Test
    void filesJoinAVolumeAndLeaveItWithTheirBox() throws Exception {
        host("core-link-volume.json");
        // Bill 1 already belongs to another volume in the scenario; bill 2 does not.
        assertTrue(VolumeUtil.relationFileAndVolume(Arrays.asList(1L, 2L), VOLUME));

        // bill 1 moves over from volume 0002; both volumes are saved as ready for archiving
        assertEquals(Arrays.asList("1,3000000001,0001,2,3,1", "2,3000000001,0001,2,3,"),
                rows("select fid, fk_eafc_volume_relationid, fk_eafc_volume, fk_eafc_volume_type, fk_eafc_data_stauts, fk_eafc_sign_status"
                        + " from tk_eafc_base_bill order by fid"));
        // The vouchers take the number of the volume they are now in, 0001.
        assertEquals(Arrays.asList("1,0001", "2,0001"), rows("select fid, fk_eafc_volume from tk_eafc_voucher order by fid"));
        assertEquals(Arrays.asList("3000000001,2", "3000000002,2"), rows("select fid, fk_eafc_volume_stauts from tk_eafc_volume order by fid"));
        // Each linked bill gets one behaviour record, with behaviour 4.
        assertEquals(Arrays.asList("1,4", "2,4"), rows("select fk_eafc_bill_relationid, fk_eafc_behavior from tk_fpy_behavior_log order by 1"));

        // boxed by volume ("1"), so taking bill 2 out also empties its box, the last item of box 900
        assertEquals(Arrays.asList((Object) 2L), VolumeUtil.splitFileAndBookNotSupport(Collections.singletonList(2L), "2", true));
        // Bill 2 is now unlinked. Its relation id is 0, its volume and box fields are empty, its
        // box status is 1 and its file status is 3. The call returns the ids it took out.
        assertEquals(Arrays.asList("2,0,,,2,0,,1,3"),
                rows("select fid, fk_eafc_volume_relationid, fk_eafc_volume, fk_eafc_volume_type, fk_eafc_data_stauts, fk_eafc_box,"
                        + " fk_eafc_box_no, fk_eafc_box_status, fk_eafc_file_status from tk_eafc_base_bill where fid = 2"));
        // `union all` yields two rows, so one count of 0 is expected for the soft box table and
        // one for the serial table.
        assertEquals(Arrays.asList("0", "0"),
                rows("select count(*) from tk_eafc_voucher_soft_box union all select count(*) from tk_eafc_common_serial"));
    }

    @Test
    void scannedFilesJoinAVolumeAsPaperWithoutABehaviourRecord() throws Exception {
        host("core-link-volume.json");
        // The third argument, true, links the bill as paper. Compared with the first test, the
        // volume type is 3 rather than 2, the entity status is 2, and no behaviour record is
        // written.
        assertTrue(VolumeUtil.relationFileAndVolume(Collections.singletonList(2L), VOLUME, true));

        assertEquals(Arrays.asList("2,3000000001,3,2,3,1"),
                rows("select fid, fk_eafc_volume_relationid, fk_eafc_volume_type, fk_eafc_entity_status, fk_eafc_data_stauts,"
                        + " fk_eafc_sign_status from tk_eafc_base_bill where fid = 2"));
        assertEquals(Arrays.asList("0"), rows("select count(*) from tk_fpy_behavior_log"));
    }

    @Test
    void aVolumesRelatedFilesAreFoundThroughItsVouchers() throws Exception {
        host("core-volume-files.json");
        ArchiveRelationFileDto files = VolumeUtil.getVolumeArchiveRelationFiles(101L);

        // Each result is copied into a list so the assertion checks order as well as content.
        assertEquals(Arrays.asList(1L, 2L, 3L), new ArrayList<>(files.getVoucherOrOtherIds()));
        assertEquals(Arrays.asList(2L), new ArrayList<>(files.getBillIds()));
        assertEquals(Arrays.asList(3L), new ArrayList<>(files.getBankIds()));
        assertEquals(Arrays.asList(4L), new ArrayList<>(files.getInvoiceIds()));
    }

    @Test
    void reportAndYearVolumesSpanTheirWholePeriods() throws Exception {
        // The parser accepts single quotes. Volumes 1 and 2 belong to business type BNB and carry
        // a half year; volume 3 belongs to JB and carries a quarter. Only the year is taken from
        // `eafc_year`.
        Main.run(JSON.parseObject("{'data': {'eafc_business_type': [{'id': 30, 'number': 'BNB'}, {'id': 31, 'number': 'JB'}],"
                + " 'eafc_volume': [{'id': 1, 'eafc_year': '2024-05-06', 'eafc_halfyear': '1', 'eafc_eafc_business': 30},"
                + " {'id': 2, 'eafc_year': '2024-05-06', 'eafc_halfyear': '2', 'eafc_eafc_business': 30},"
                + " {'id': 3, 'eafc_year': '2024-05-06', 'eafc_quarter': '2', 'eafc_eafc_business': 31}]}}"));
        // Half year 1 spans January to June, half year 2 spans July to December, and quarter 2
        // spans April to June. Each span ends at 23:59:59 on its last day.
        assertEquals("2024-01-01 00:00:00 - 2024-06-30 23:59:59", span(1L, "TYPE_BB"));
        assertEquals("2024-07-01 00:00:00 - 2024-12-31 23:59:59", span(2L, "TYPE_BB"));
        assertEquals("2024-04-01 00:00:00 - 2024-06-30 23:59:59", span(3L, "TYPE_BB"));
        // an ordinary volume without a month spans its whole year
        assertEquals("2024-01-01 00:00:00 - 2024-12-31 23:59:59", span(1L, "TYPE_PZ"));
    }

    private static String span(Long id, String formType) {
        // `get(0)` requires the id to exist; every id passed here is loaded by the test above.
        DynamicObject volume = QueryServiceHelper.query("eafc_volume", "eafc_year, eafc_month, eafc_quarter, eafc_halfyear,"
                + " eafc_eafc_business.number", new QFilter("id", "=", id).toArray()).get(0);
        Date[] span = VolumeUtil.getVolumeStartAndEnd(volume, formType);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(span[0]) + " - " + format.format(span[1]);
    }
}
