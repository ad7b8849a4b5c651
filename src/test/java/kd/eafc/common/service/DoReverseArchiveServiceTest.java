/*
 * Loads the host from the core-reverse-archive scenario file, runs
 * DoReverseArchiveService.doReverse on a voucher or a volume, waits for the pool tasks, and checks
 * every table it touches. The dimension passed to the constructor, VAR_2 for a file and VAR_1 for
 * a volume, is what the record row stores as fk_eafc_dimension, 2 and 1. The batch number is
 * generated, so it is read from the record row and then used to check the log rows.
 */
package kd.eafc.common.service;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import standin.Main;

/** Reversing archived files and volumes: data back to "ready to archive", with a record of the run. */
class DoReverseArchiveServiceTest {

    @BeforeEach
    void freshHost() throws Exception {
        // OrderedField keeps the scenario's key order; the events and print sections are removed
        // before the rest goes to Main.run.
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-reverse-archive.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
        // the business types of this host, not those a former host cached in this JVM
        BusinessTypeConfig.updateCache();
    }

    /**
     * Loads entities by id as DynamicObjects, the form doReverse takes.
     */
    private static DynamicObject[] load(String entity, Object... ids) {
        return BusinessDataServiceHelper.load(ids, EntityMetadataCache.getDataEntityType(entity));
    }

    @Test
    void reversingAVoucherReversesItsBillsAndFreesItsArchiveNumber() throws Exception {
        new DoReverseArchiveService(EafcRecordSaveConstant.Dimension.VAR_2).doReverse(load("eafc_voucher", 1L));
        // Waits for the tasks doReverse put on the pool before any row is read.
        ThreadPools.awaitTasks();

        // Both bills of the voucher go back to status 3 with archive number and register emptied,
        // and the serial table is left with no rows.
        assertEquals(Arrays.asList("1,3,,", "2,3,,"),
                rows("select fid, fk_eafc_data_stauts, fk_eafc_archivenum, fk_eafc_register from tk_eafc_base_bill order by fid"));
        assertEquals(Arrays.asList("1,3"), rows("select fid, fk_eafc_data_stauts from tk_eafc_voucher"));
        assertEquals(Arrays.asList("2,3"), rows("select fid, fk_eafc_data_stauts from tk_eafc_bill"));
        assertEquals(Arrays.asList("0"), rows("select count(*) from tk_eafc_common_serial"));
        // only the archiving records go, and only the file's intents
        assertEquals(Arrays.asList("1,4"), rows("select fk_eafc_bill_relationid, fk_eafc_behavior from tk_fpy_behavior_log"));
        assertEquals(Arrays.asList("101,VOLUME"), rows("select fk_eafc_archiveid, fk_eafc_archive_type from tk_eafc_archive_intent"));
        // the run is recorded as a finished reversal of one file; the difference report no longer counts it archived
        List<String> record = rows("select fbillno, fk_eafc_status, fk_eafc_dimension, fk_eafc_file_count, fk_eafc_format, fk_eafc_line_type,"
                + " fk_eafc_business, fk_eafc_arcorg, fk_eafc_record_user from tk_eafc_record_save");
        assertEquals(1, record.size());
        String batch = record.get(0).split(",")[0];
        // Status 5, dimension 2 and one file, then the format, line type, business 30, archive org
        // 10 and record user 7 columns.
        assertEquals(batch + ",5,2,1,1,1,30,10,7", record.get(0));
        assertEquals(Arrays.asList(batch + ",1,5"), rows("select fbillno, fk_eafc_pkid, fk_eafc_status from tk_eafc_arc_record_billog"));
        assertEquals(Arrays.asList("1"), rows("select e.fk_eafc_file_pkid from tk_eafc_record_save_e_file e"));
        assertEquals(Arrays.asList("0"), rows("select fk_eafc_archive_status from tk_eafc_diff_detail"));
    }

    @Test
    void reversingAVolumeReversesEveryFileInItAndItsRecordFields() throws Exception {
        new DoReverseArchiveService(EafcRecordSaveConstant.Dimension.VAR_1).doReverse(load("eafc_volume", 101L));
        ThreadPools.awaitTasks();

        // The volume's status becomes 2 and its archive number, record person and record number
        // are emptied.
        assertEquals(Arrays.asList("2,,,"),
                rows("select fk_eafc_volume_stauts, fk_eafc_archivenum, fk_eafc_record_person, fk_eafc_record_no from tk_eafc_volume"));
        assertEquals(Arrays.asList("1,3,", "2,3,"), rows("select fid, fk_eafc_data_stauts, fk_eafc_archivenum from tk_eafc_base_bill order by fid"));
        assertEquals(Arrays.asList("2,3"), rows("select fid, fk_eafc_data_stauts from tk_eafc_bill"));
        // Reversing the volume removes its own intent row, whereas in the voucher case the volume
        // intent 101 stays.
        assertEquals(Arrays.asList(), rows("select fk_eafc_archiveid from tk_eafc_archive_intent"));
        List<String> record = rows("select fbillno, fk_eafc_status, fk_eafc_dimension, fk_eafc_volume_count, fk_eafc_file_count from tk_eafc_record_save");
        String batch = record.get(0).split(",")[0];
        // Status 5, dimension 1, one volume and one file.
        assertEquals(Arrays.asList(batch + ",5,1,1,1"), record);
        assertEquals(Arrays.asList(batch + ",101,5"), rows("select fbillno, fk_eafc_pkid, fk_eafc_status from tk_eafc_arc_record_vollog"));
    }
}
