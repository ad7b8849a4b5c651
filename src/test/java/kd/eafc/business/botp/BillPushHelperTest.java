/*
 * BillPushHelper.pushBill pushes the selected source rows into target bills by the conversion rule
 * the caller names. The host records the push as one line with the rule, the row count and an
 * automatic save.
 */
package kd.eafc.business.botp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.datamodel.ListSelectedRow;
import standin.Host;
import standin.Main;

/** A push of source rows into target bills by the rule the caller names. */
class BillPushHelperTest {

    @Test
    void thePushRunsByTheGivenRuleAndSavesTheTargets() throws Exception {
        Main.run(new JSONObject());
        // Two selected rows, with pk 1 and pk 2, show up as "2 rows" in the recorded line.
        BillPushHelper.pushBill("eafc_voucher", "eafc_base_bill", Arrays.asList(new ListSelectedRow(1L), new ListSelectedRow(2L)), "rule9");
        assertEquals(Collections.singletonList("push eafc_voucher -> eafc_base_bill by rule rule9: 2 rows, auto save"), Host.recorded());
    }
}
