/*
 * Saves bills built from JSON maps through DynamicObjectMockerHelper and reads the stored rows
 * back with SQL inside the callback that each save takes. The no-base-data variant stores the bill
 * with its reference pointing at the base data record the host already holds, and it leaves that
 * record as it was. The full variant saves nested base data too, and the test checks that a
 * reference inside a reference ends up joined in the tables.
 */
package kd.eafc.common.mock;

import static standin.Rows.rows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import standin.Main;

/** Bills saved from data maps, with their base data left as the stored records. */
class DynamicObjectMockerHelperTest {

    @Test
    void withoutBaseDataTheBillPointsAtTheStoredBaseData() throws Exception {
        Main.run(JSON.parseObject("{'data': {'eafc_book_type': [{'id': 20, 'number': 'B01', 'name': '总账'}]}}".replace('\'', '"')));
        Map<String, Object> bill = JSON.parseObject("{'id': 7, 'eafc_vouchernum': '0001', 'eafc_book_type': {'id': 20, 'number': 'B01'}}"
                .replace('\'', '"'));
        List<String> seen = new ArrayList<>();
        // The rows are read inside the callback, so they show the tables at the moment the helper
        // hands over the saved bill.
        DynamicObjectMockerHelper.createAndSaveDynamicObjectNoBaseData("eafc_voucher", Collections.singletonList(bill),
                saved -> seen.addAll(rows("select fk_eafc_vouchernum, fk_eafc_book_type from tk_eafc_voucher")));
        assertEquals(Arrays.asList("0001,20"), seen);
        assertEquals(Arrays.asList("20,B01"), rows("select fid, fnumber from tk_eafc_book_type"));
    }

    @Test
    void baseDataInsideBaseDataIsSavedBeforeWhatPointsAtIt() throws Exception {
        Main.run(new JSONObject());
        // OrderedField keeps the keys in written order, so eafc_basedatafield with id 40 comes
        // before eafc_business, whose own eafc_category is that same record 40.
        Map<String, Object> bill = JSON.parseObject(("{'id': 7, 'eafc_vouchernum': '0002', 'eafc_basedatafield': {'id': 40, 'number': 'PZL'},"
                + " 'eafc_business': {'id': 30, 'number': 'PZ', 'eafc_category': {'id': 40, 'number': 'PZL'}}}").replace('\'', '"'), Feature.OrderedField);
        List<String> seen = new ArrayList<>();
        DynamicObjectMockerHelper.createAndSaveDynamicObject("eafc_voucher", Collections.singletonList(bill), false, null,
                saved -> seen.addAll(rows("select c.fnumber from tk_eafc_business_type b join tk_eafc_category c on c.fid = b.fk_eafc_category")));
        assertEquals(Arrays.asList("PZL"), seen);
    }
}
