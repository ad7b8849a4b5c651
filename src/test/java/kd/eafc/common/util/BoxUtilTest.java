/*
 * Checks two BoxUtil updates of box 900 in the core-unbind-volumes scenario. The first is the
 * summary the box keeps of its volumes and file codes, recomputed when a volume is about to leave.
 * The second is the box's counts when bills are taken out. Each test runs its own host. The first
 * test adds volumes 103, 105, 107 and 108 to the box, so that the volume numbers have gaps.
 */
package kd.eafc.common.util;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import standin.Main;

/** A box's summary of its volumes, recomputed before one of them is taken away. */
class BoxUtilTest {

    @Test
    void theBoxListsItsRemainingVolumesAsRunsOfNumbers() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-unbind-volumes.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        // The volumes are added to the scenario's data before it is run, so they exist from the
        // start like the scenario's own.
        s.getJSONObject("data").getJSONArray("eafc_volume").addAll(JSON.parseArray("["
                + "{\"id\": 103, \"eafc_eafc_volume\": \"0003\", \"eafc_box\": 900, \"eafc_catalogue\": 1},"
                + "{\"id\": 105, \"eafc_eafc_volume\": \"0005\", \"eafc_box\": 900, \"eafc_catalogue\": 1},"
                + "{\"id\": 107, \"eafc_eafc_volume\": \"0007\", \"eafc_box\": 900, \"eafc_catalogue\": 1},"
                + "{\"id\": 108, \"eafc_eafc_volume\": \"0008\", \"eafc_box\": 900, \"eafc_catalogue\": 1}]"));
        Main.run(s);
        // Sets each bill's file code to 记- followed by its id, so the minimum and maximum codes
        // can be predicted.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_base_bill set fk_eafc_file_code = '记-' || fid", null);

        // 0001-0003 without 0002, then 0005, 0007-0008: at most three runs are listed
        BoxUtil.updateBoxBeforeVolumeDel(900L, 102L);
        assertEquals(Arrays.asList("5,0001、0003、0005,记-1,记-1"),
                rows("select fk_eafc_book, fk_eafc_volume, fk_eafc_min_file_code, fk_eafc_max_file_code from tk_eafc_voucher_soft_box"));
        // The first call did not take 0002 out of the box. Leaving out only 0005 now gives two
        // runs, 0001-0003 and 0007-0008, written as ranges, and the maximum file code becomes 记-2.
        BoxUtil.updateBoxBeforeVolumeDel(900L, 105L);
        assertEquals(Arrays.asList("5,0001-0003、0007-0008,记-1,记-2"),
                rows("select fk_eafc_book, fk_eafc_volume, fk_eafc_min_file_code, fk_eafc_max_file_code from tk_eafc_voucher_soft_box"));
    }

    @Test
    void aBoxLosesOneItemForEachBillTakenOutOfIt() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-unbind-volumes.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        s.remove("events");
        s.remove("print");
        Main.run(s);
        // Starts the box at a used capacity of 3, so the decrease can be seen.
        DB.execute(DBRoute.of("fi.eafc"), "update tk_eafc_voucher_soft_box set fk_eafc_used_capacity = 3", null);

        // two bills of box 900 are taken out at once
        BoxUtil.updateBoxNum(Arrays.asList(900L, 900L));
        // Each occurrence of the id takes one from used capacity, so 3 becomes 1, and the bill
        // count reads 3.
        assertEquals(Arrays.asList("1,3"), rows("select fk_eafc_used_capacity, fk_eafc_billcount from tk_eafc_voucher_soft_box"));
    }
}
