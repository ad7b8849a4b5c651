/*
 * Checks how ArchiveMgmtStatusServiceHelper keeps a management status for each file and each
 * volume, and how recalcVolumeStatus derives a volume's status from its files and from its own
 * borrow count. Before each test the core-mgmt-status scenario is run again, so counts and
 * statuses written by one test never reach the next. In the scenario, volume 101 holds files 1 and
 * 2. Each test calls the helper's write methods in sequence, then reads the result back through
 * getMgmtStatus and getArchiveStatus.
 */
package kd.eafc.common.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import standin.Main;

/** Management status of archived files (borrowed, destroyed, …) and the status a volume takes from its files. */
class ArchiveMgmtStatusServiceHelperTest {

    @BeforeEach
    void freshHost() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-mgmt-status.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        // Events and print are removed before Main.run, so the helper state changes only through
        // the calls made in the tests.
        s.remove("events");
        s.remove("print");
        Main.run(s);
    }

    @Test
    void borrowsAreCountedAndTheVolumeIsBorrowedWhileAFileIs() {
        ArchiveMgmtStatusServiceHelper.incrementBorrowCount(1L, "FILE");
        ArchiveMgmtStatusServiceHelper.incrementBorrowCount(1L, "FILE");
        // Two increments leave file 1 with a borrow count of 2. Recalculation then gives volume
        // 101 status "1". While borrowed, the file still counts as available for borrowing but
        // cannot be reverse-archived.
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        assertEquals("1", ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
        assertTrue(ArchiveMgmtStatusServiceHelper.isAvailableForBorrow(1L, "FILE"));
        assertFalse(ArchiveMgmtStatusServiceHelper.canReverseArchive(1L, "FILE"));

        ArchiveMgmtStatusServiceHelper.decrementBorrowCount(1L, "FILE");
        // Each decrement lowers the count by one, here from 2 to 1, so the file's status row
        // survives.
        assertEquals(1, ArchiveMgmtStatusServiceHelper.getArchiveStatus(1L, "FILE").getInt("eafc_borrow_count"));
        ArchiveMgmtStatusServiceHelper.decrementBorrowCount(1L, "FILE");
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        // At zero the file's status row is gone: getArchiveStatus returns null, not a row with
        // count 0. With no borrowed file left, the volume's status is null too.
        assertNull(ArchiveMgmtStatusServiceHelper.getArchiveStatus(1L, "FILE"));
        assertNull(ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
        assertTrue(ArchiveMgmtStatusServiceHelper.canReverseArchive(1L, "FILE"));
    }

    @Test
    void aBorrowedVolumeKeepsItsLoanAndItsOtherStatusThroughRecalculation() {
        // Here the volume itself is borrowed, not one of its files, and that loan alone gives it
        // status "1".
        ArchiveMgmtStatusServiceHelper.incrementBorrowCount(101L, "VOLUME");
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        assertEquals("1", ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
        assertFalse(ArchiveMgmtStatusServiceHelper.canReverseArchive(101L, "VOLUME"));

        ArchiveMgmtStatusServiceHelper.updateStatus(2L, "FILE", "2");
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        // Recalculating while the volume is on loan has to keep the loan and also record file 2's
        // "2". Once the loan is decremented, the volume reads "2" with no further recalculation.
        ArchiveMgmtStatusServiceHelper.decrementBorrowCount(101L, "VOLUME");
        assertEquals("2", ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
    }

    @Test
    void aVolumeIsDestroyedOnlyWhenAllItsFilesAre() {
        // Gives each bill the archive number 'A-' followed by its id, so the names of files 1 and
        // 2 come out as A-1 and A-2.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_base_bill set fk_eafc_archivenum = 'A-' || fid", null);
        ArchiveMgmtStatusServiceHelper.updateStatus(1L, "FILE", "3");
        ArchiveMgmtStatusServiceHelper.updateStatus(2L, "FILE", "2");
        // One file at "3" and the other at "2" give the volume "2". The second half of the test
        // shows the volume taking "3" once both files have it.
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        assertEquals("2", ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
        assertFalse(ArchiveMgmtStatusServiceHelper.isAvailableForBorrow(2L, "FILE"));
        // Both files, one at "3" and one at "2", are listed by their archive numbers as not
        // archived.
        assertEquals(Arrays.asList("A-1", "A-2"), ArchiveMgmtStatusServiceHelper.getNonArchivedFileNames(101L));

        ArchiveMgmtStatusServiceHelper.updateStatus(2L, "FILE", "3");
        ArchiveMgmtStatusServiceHelper.recalcVolumeStatus(101L);
        assertEquals("3", ArchiveMgmtStatusServiceHelper.getMgmtStatus(101L, "VOLUME"));
        // Even with every file at "3", isAllFilesArchived reports false for the volume.
        assertFalse(ArchiveMgmtStatusServiceHelper.isAllFilesArchived(101L));
    }
}
