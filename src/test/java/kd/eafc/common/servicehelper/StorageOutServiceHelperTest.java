/*
 * Checks that StorageOutServiceHelper.storageOut turns a StorageOutModel into a pending outbound
 * bill. Both the bill number and the batch are CK_, the current date and a four-digit serial. The
 * model comes from the first argument of the first event in the core-storage-out scenario.
 */
package kd.eafc.common.servicehelper;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.eafc.common.model.store.StorageOutModel;
import kd.eafc.common.util.DateUtils;
import standin.Main;

/** A request to take archives out of the store becomes a pending outbound bill with a numbered batch. */
class StorageOutServiceHelperTest {

    @Test
    void aRequestIsSavedAsAPendingBillOfTheDaysNextBatch() throws Exception {
        JSONObject s = JSON.parseObject(new String(Files.readAllBytes(Paths.get("scenarios", "core-storage-out.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        // The model has to be read before the events are removed from the scenario.
        StorageOutModel model = s.getJSONArray("events").getJSONObject(0).getJSONArray("args").getObject(0, StorageOutModel.class);
        s.remove("events");
        s.remove("print");
        Main.run(s);

        Map<String, Object> result = new StorageOutServiceHelper().storageOut(model);
        // "0000" is the error code the test requires of a successful call.
        assertEquals("0000", result.get("errcode"));
        String batch = "CK_" + DateUtils.getDate("yyyyMMdd");
        // Bill number and batch are both the day's batch with serial 0001, and the entry row
        // points at volume 101.
        assertEquals(Arrays.asList(batch + "0001," + batch + "0001,1,1,借出,10,JY-1"),
                rows("select fbillno, fk_fpy_batch_no, fbillstatus, fk_fpy_store_type, fk_fpy_store_reason, fk_eafc_arcorg, fk_fpy_apply_no"
                        + " from tk_fpy_storage_manage"));
        assertEquals(Arrays.asList("00001,A01-0001,3,5,101,1,1"),
                rows("select fk_fpy_box_no, fk_fpy_archivenum, fk_fpy_bill_amount, fk_fpy_shelf_location_obj, fk_fpy_related_id,"
                        + " fk_fpy_storage_status, fk_fpy_storage_out_flag from tk_fpy_storage_manage_e_entryentity"));
        // With 0001 used, getBatchNo gives 0002 as the day's next batch number.
        assertEquals(batch + "0002", StorageOutServiceHelper.getBatchNo());
    }
}
