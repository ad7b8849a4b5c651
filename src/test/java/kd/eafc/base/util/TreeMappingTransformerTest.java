/*
 * TreeMappingTransformer.transformByTreeMapping maps a JSON response through configuration rows
 * held in the "entryEntities" of an interface JSON. Rows form a tree through parententryid, with 0
 * as the root, and give a source name, target name, type, main-body flag, conversion rule and rule
 * parameter. The elements of the main-body array become a "data" list. Scalar fields that sit
 * beside that array or above it are copied into every element. When no mapping can be built, the
 * caller gets the very same response object back.
 */
package kd.eafc.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import standin.Main;

/** An interface response mapped through a tree of configuration rows. */
class TreeMappingTransformerTest {

    /**
     * The row type declares only the fields the transformer reads. Ids default to 0L and the
     * string fields default to null, so any column a test leaves out stays empty.
     */
    private static final DynamicObjectType ROW = new DynamicObjectType("cfg_row");

    static {
        ROW.addProperty(new DynamicProperty("id", Long.class, 0L));
        ROW.addProperty(new DynamicProperty("parententryid", Long.class, 0L));
        for (String name : new String[]{"eafc_res_ds_param_name", "eafc_res_param_name", "eafc_res_param_type",
                "arc_cfg_out_main_body", "arc_cfg_out_conver_rule", "arc_cfg_out_conver_para"}) {
            ROW.addProperty(new DynamicProperty(name, String.class, null));
        }
    }

    /**
     * The host is built once for the class because these tests only read configuration and never
     * write host data.
     */
    @BeforeAll
    static void freshHost() throws Exception {
        Main.run(new JSONObject());
    }

    /** Config rows: id, parent, source name, target name, type, main body, rule, rule parameter. */
    private static JSONObject config(Object[]... rows) {
        // The collection has no parent object, since the transformer reads it only as a list of
        // rows.
        DynamicObjectCollection entries = new DynamicObjectCollection(ROW, null);
        String[] keys = {"id", "parententryid", "eafc_res_ds_param_name", "eafc_res_param_name", "eafc_res_param_type",
                "arc_cfg_out_main_body", "arc_cfg_out_conver_rule", "arc_cfg_out_conver_para"};
        for (Object[] row : rows) {
            DynamicObject o = new DynamicObject(ROW);
            // A row shorter than the key list sets only its leading fields. For example, a
            // five-value row sets id through type and leaves main body, rule and parameter null.
            for (int i = 0; i < row.length; i++) {
                o.set(keys[i], row[i]);
            }
            entries.add(o);
        }
        JSONObject interfaceJson = new JSONObject();
        interfaceJson.put("entryEntities", entries);
        return interfaceJson;
    }

    private static JSONObject json(String text) {
        // Swapping single quotes lets JSON be written inside Java strings without escaping.
        return JSON.parseObject(text.replace('\'', '"'), Feature.OrderedField);
    }

    @Test
    void theMainBodyRowsBecomeDataAndItsSiblingsAreReadBesideIt() {
        // Trace: the list is the main body, so each element becomes a data row. For element a,
        // name becomes userName and state 1 becomes '启用' through the value map. The day value is
        // reformatted from yyyyMMdd to yyyy-MM-dd. For element b, state 2 is not in the map and
        // stays 2, and b has no day, so it gets no date key. Total sits beside the list and code
        // sits at the root, so both are copied into every row. The original keys stay in the
        // result next to data.
        JSONObject info = json("{'result': {'list': [{'name': 'a', 'state': 1, 'day': '20240105'}, {'name': 'b', 'state': 2}], 'total': 5}, 'code': 200}");
        JSONObject result = TreeMappingTransformer.transformByTreeMapping(info, config(
                new Object[]{1L, 0L, "result", null, "object"},
                new Object[]{2L, 1L, "list", null, "array", "1"},
                new Object[]{3L, 2L, "name", "userName", "string"},
                new Object[]{4L, 2L, "state", "status", "string", null, "value_transformation", "{'1': '启用'}".replace('\'', '"')},
                new Object[]{5L, 2L, "day", "date", "string", null, "date_transformation", "{'yyyyMMdd': 'yyyy-MM-dd'}".replace('\'', '"')},
                new Object[]{6L, 1L, "total", "cnt", "int"},
                new Object[]{7L, 0L, "code", "retCode", "int"}));
        assertEquals(json("{'data': [{'userName': 'a', 'status': '启用', 'date': '2024-01-05', 'cnt': 5, 'retCode': 200},"
                + " {'userName': 'b', 'status': 2, 'cnt': 5, 'retCode': 200}], 'result': {'list': [{'name': 'a', 'state': 1, 'day': '20240105'},"
                + " {'name': 'b', 'state': 2}], 'total': 5}, 'code': 200}"), result);
    }

    @Test
    void anArrayBridgeMapsEachElementAndTotalBecomesTotalElements() {
        // "true" is accepted as a main-body flag just like "1". The devices array maps element by
        // element into attr through the dotted target "attr.deviceName". A plain target under the
        // same array takes only the first element, d1. The string total '7' comes out as the
        // number 7 under totalElements.
        JSONObject info = json("{'data': [{'sn': 'X1', 'devices': [{'n': 'd1'}, {'n': 'd2'}]}], 'total': '7'}");
        JSONObject result = TreeMappingTransformer.transformByTreeMapping(info, config(
                new Object[]{1L, 0L, "data", null, "array", "true"},
                new Object[]{2L, 1L, "sn", "deviceSN", "string"},
                new Object[]{3L, 1L, "devices", "attr", "array"},
                new Object[]{4L, 3L, "n", "attr.deviceName", "string"},
                new Object[]{5L, 3L, "n", "firstName", "string"}));
        assertEquals(json("{'data': [{'deviceSN': 'X1', 'attr': [{'deviceName': 'd1'}, {'deviceName': 'd2'}], 'firstName': 'd1'}],"
                + " 'totalElements': 7}"), result);
    }

    @Test
    void withoutAMainBodyOrSourceRowsTheResponseIsReturnedAsItIs() {
        // The first config has no main-body row. The second has a main body but no rows beneath
        // it. The third has no entryEntities at all. All three return the same instance, as
        // assertSame checks.
        JSONObject info = json("{'result': {'list': []}}");
        assertSame(info, TreeMappingTransformer.transformByTreeMapping(info, config(new Object[]{1L, 0L, "result", null, "object"})));
        assertSame(info, TreeMappingTransformer.transformByTreeMapping(info, config(new Object[]{1L, 0L, "result", null, "object"},
                new Object[]{2L, 1L, "list", null, "array", "1"})));
        assertSame(info, TreeMappingTransformer.transformByTreeMapping(info, new JSONObject()));
    }
}
