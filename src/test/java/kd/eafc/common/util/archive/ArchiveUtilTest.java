/*
 * Each test starts a host from `core-archive-log.json`, which has two batches: B1 with log id
 * 3000000011 and B2 with log id 3000000012. `taskUpdate` moves a batch's log to a progress and
 * status, and may move its files' detail logs too. `isStop` reads the stopped state of a batch
 * log. `updateVolumeLog` and `updateFilesLog` write record logs keyed by batch number and id.
 * `synToArchiveDiff` copies each bill's archived state onto the matching diff detail.
 */
package kd.eafc.common.util.archive;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import standin.Main;

/** Progress of an archiving batch kept in its log and in the logs of its files. */
class ArchiveUtilTest {

    @BeforeEach
    void freshHost() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-archive-log.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
    }

    @Test
    void aBatchMovesOnWithItsFilesUntilItIsStopped() {
        // Arguments are progress, status, batch number, and an optional list of bill ids.
        ArchiveUtil.taskUpdate("0%", "1", "B1", null);
        // the batch counts its files that were not refused
        assertEquals(Arrays.asList("B1,1,0%,2", "B2,11,40%,"),
                rows("select fk_eafc_batch_num, fk_eafc_status, fk_eafc_progress, fk_eafc_main_ok_count from tk_eafc_archive_log order by fid"));
        // The start moves bills 1 and 2 to status 1. Bill 3 keeps 3, and bill 4, checked with
        // batch B2 below, keeps 7.
        assertEquals(Arrays.asList("1,1", "2,1", "3,3", "4,7"), rows("select fk_eafc_billid, fk_eafc_status from tk_eafc_archive_detaillog order by 1"));

        // a step between start and end leaves the files; given files move alone, without the batch
        ArchiveUtil.taskUpdate("50%", "7", "B1", null);
        // When ids are given, only those bills move, to status 9. The batch row stays at 7 and
        // 50%.
        ArchiveUtil.taskUpdate("100%", "9", "B1", Collections.singletonList(2L));
        assertEquals(Arrays.asList("B1,7,50%"), rows("select fk_eafc_batch_num, fk_eafc_status, fk_eafc_progress from tk_eafc_archive_log where fid = 3000000011"));
        assertEquals(Arrays.asList("1,1", "2,9", "3,3"), rows("select fk_eafc_billid, fk_eafc_status from tk_eafc_archive_detaillog where fk_eafc_billid < 4 order by 1"));

        // B2 already has status 11 in the scenario. The update leaves its row at 11 and 40%, and
        // leaves its bill 4 at 7.
        ArchiveUtil.taskUpdate("100%", "9", "B2", null);
        assertEquals(Arrays.asList("11,40%"), rows("select fk_eafc_status, fk_eafc_progress from tk_eafc_archive_log where fid = 3000000012"));
        assertEquals(Arrays.asList("7"), rows("select fk_eafc_status from tk_eafc_archive_detaillog where fk_eafc_billid = 4"));
        // Only B2, whose status is 11, reads as stopped.
        assertFalse(ArchiveUtil.isStop(3000000011L));
        assertTrue(ArchiveUtil.isStop(3000000012L));
    }

    @Test
    void volumeAndFileLogsOfABatchAreWrittenOnceAndUpdated() {
        // Volume 101 holds bill 1; volume 102 has no bills.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_volume (fid, fk_eafc_eafc_volume) values (101, '0001'), (102, '0002')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_file_sign, fk_eafc_volume_relationid)"
                + " values (1, '记-1', 101)", null);
        // a volume's log takes its files along
        ArchiveUtil.updateVolumeLog("FG1", Arrays.asList(101L, 102L), "4");
        // The final true updates volume 101's existing row to 5 instead of adding another. Its
        // bill log follows the volume to 5.
        ArchiveUtil.updateVolumeLog("FG1", Collections.singletonList(101L), "5", true);
        assertEquals(Arrays.asList("FG1,101,0001,5", "FG1,102,0002,4"),
                rows("select fbillno, fk_eafc_pkid, fk_eafc_volume, fk_eafc_status from tk_eafc_arc_record_vollog order by fk_eafc_pkid"));
        // Bill 1 has a single record: written at 4 by the first call and then updated to 5.
        assertEquals(Arrays.asList("FG1,1,记-1,5"), rows("select fbillno, fk_eafc_pkid, fk_eafc_file_sign, fk_eafc_status from tk_eafc_arc_record_billog"));

        // With true, FG1's row for bill 1 is updated to 6. Without it, a new row is added for FG2,
        // so bill 1 has one record per batch.
        ArchiveUtil.updateFilesLog("FG1", Collections.singletonList(1L), "6", true);
        ArchiveUtil.updateFilesLog("FG2", Collections.singletonList(1L), "4");
        assertEquals(Arrays.asList("FG1,1,6", "FG2,1,4"), rows("select fbillno, fk_eafc_pkid, fk_eafc_status from tk_eafc_arc_record_billog order by 1"));
    }

    @Test
    void eachDiffDetailTakesTheArchivedStateOfItsOwnBill() {
        // Bill 1 has data status '3' and bill 2 has '5'. The diff details carry the same unique
        // ids, the same period month and the same org, book type and business.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_base_bill (fid, fk_eafc_uniqueid, fk_eafc_period, fk_eafc_arcorg,"
                + " fk_eafc_book_type, fk_eafc_business, fk_eafc_data_stauts) values (1, 'U1', '2024-03-01', 10, 20, 30, '3'),"
                + " (2, 'U2', '2024-03-01', 10, 20, 30, '5')", null);
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_diff_detail (fid, fk_eafc_file_id, fk_eafc_period, fk_eafc_arcorg,"
                + " fk_eafc_book_type, fk_eafc_business) values (1, 'U1', '2024-03', 10, 20, 30), (2, 'U2', '2024-03', 10, 20, 30)", null);
        ArchiveUtil.synToArchiveDiff(Arrays.asList(1L, 2L));
        // Status '3' is written as archive status 0 and status '5' as 1.
        assertEquals(Arrays.asList("U1,0", "U2,1"), rows("select fk_eafc_file_id, fk_eafc_archive_status from tk_eafc_diff_detail order by 1"));
    }
}
