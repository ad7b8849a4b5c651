/*
 * Checks IntentServiceHelper's record of the intents that bills hold on files and volumes, and the
 * conflict checks made against it. An intent is registered as pending, upgraded to approving for
 * one archive and bill, and removed by bill. In these tests a pending intent blocks nothing. Each
 * test reruns the core-intents scenario, where volume 101 holds file 1, so registrations never
 * carry over between tests.
 */
package kd.eafc.common.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.eafc.common.servicehelper.IntentServiceHelper.ConflictInfo;
import standin.Main;

/** Intents of bills on archives: a managing intent in approval blocks others on the volume and on its files. */
class IntentServiceHelperTest {

    @BeforeEach
    void freshHost() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-intents.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
    }

    /**
     * Folds a ConflictInfo into "isConflict:billNo", so "false:null" means no conflict and no bill
     * number.
     */
    private static String conflict(ConflictInfo info) {
        return info.isConflict() + ":" + info.getBillNo();
    }

    @Test
    void anApprovingIntentOnAFileBlocksTheVolumeUntilItsBillIsWithdrawn() {
        IntentServiceHelper.registerIntent(1L, "FILE", "MGMT", 500L, "DESTROY", "XH-1");
        // a pending intent blocks nothing
        assertEquals("false:null", conflict(IntentServiceHelper.checkIntentConflictForVolumeAndFiles(101L, "USE", 501L)));
        IntentServiceHelper.upgradeIntentToApproving(1L, "FILE", 500L);
        // Once approving, the managing intent on file 1 blocks a using intent from bill 501 on
        // volume 101, and the blocking intent's bill number XH-1 is reported.
        assertEquals("true:XH-1", conflict(IntentServiceHelper.checkIntentConflictForVolumeAndFiles(101L, "USE", 501L)));
        // the bill's own intent does not block it
        assertEquals("false:null", conflict(IntentServiceHelper.checkIntentConflict(1L, "FILE", "MGMT", 500L)));

        // Unregistering by bill removes every intent of bill 500 and leaves file 1 with none, so
        // even a managing intent on the volume is free.
        IntentServiceHelper.unregisterIntentsByBill(500L);
        assertEquals("false:null", conflict(IntentServiceHelper.checkIntentConflictForVolumeAndFiles(101L, "MGMT", 501L)));
        assertEquals(0, IntentServiceHelper.getIntents(1L, "FILE").size());
    }

    @Test
    void usingIntentsShareAnArchiveButAManagingOneConflictsWithThem() {
        IntentServiceHelper.registerIntent(101L, "VOLUME", "USE", 501L, "BORROW", "JY-1");
        // A second registration by the same bill on the same archive adds no intent. One intent
        // remains, and conflicts report the first bill number, JY-1.
        IntentServiceHelper.registerIntent(101L, "VOLUME", "USE", 501L, "BORROW", "JY-9");
        IntentServiceHelper.upgradeIntentToApproving(101L, "VOLUME", 501L);
        assertEquals(1, IntentServiceHelper.getIntents(101L, "VOLUME").size());
        assertTrue(IntentServiceHelper.hasApprovingIntent(101L, "VOLUME"));

        // Another using intent shares the volume. A managing intent conflicts with the approving
        // using intent, whether the volume is checked alone or together with its files.
        assertEquals("false:null", conflict(IntentServiceHelper.checkIntentConflict(101L, "VOLUME", "USE", 502L)));
        assertEquals("true:JY-1", conflict(IntentServiceHelper.checkIntentConflict(101L, "VOLUME", "MGMT", 502L)));
        assertEquals("true:JY-1", conflict(IntentServiceHelper.checkIntentConflictForVolumeAndFiles(101L, "MGMT", 502L)));
        // The volume's approving intent does not make its file count as having one.
        assertFalse(IntentServiceHelper.hasApprovingIntent(1L, "FILE"));
    }
}
