/*
 * Runs the pop-up code list the way an opener would, passing a type, the opener's current row and
 * a JSON array of rows as form parameters. afterCreateNewData fills eafc_formatentry from that
 * array, one entry per element. The return button, or a double-click on a row, sends the chosen
 * row back to the parent and closes the form.
 */
package kd.eafc.base.formplugin.dyui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The pop-up code list: rows come from the opener, the chosen row goes back to it. */
class BaseCodeListDyUiFormPluginTest {

    @Test
    void rowsComeFromTheOpenerAndTheChosenRowGoesBack() throws Exception {
        Main.run(new JSONObject());
        Map<String, Object> params = new HashMap<>();
        params.put("CUS_TYPE", "x");
        // CUS_TYPE and CUS_CURRENT_ROW come back unchanged in every returned payload, next to the
        // chosen row's name and number.
        params.put("CUS_CURRENT_ROW", 3);
        params.put("CUS_TYPE_1", JSON.parseArray("[{'displayName': 'A', 'number': 'a', 'desc': 'd1'}, {'displayName': 'B', 'number': 'b', 'desc': 'd2'}]"));
        FormRunner runner = new FormRunner("form", "eafc_base_code_list", BaseCodeListDyUiFormPlugin.class.getName(), null, params);
        runner.registerListener();
        runner.afterCreateNewData();
        assertEquals(2, runner.getModel().getEntryEntity("eafc_formatentry").size());
        assertEquals("d2", runner.getModel().getValue("eafc_desc", 1));

        // No row is selected yet, so the button only shows a tip and returns nothing.
        runner.click("eafc_btnreturndata");
        List<String> seen = Host.recorded();
        assertEquals("showTipNotification: 请选择行", seen.get(seen.size() - 1));

        runner.selectRows("eafc_formatentry", 0);
        runner.click("eafc_btnreturndata");
        seen = Host.recorded();
        // displayName is returned as name and number as number, while desc is left out; the
        // second-to-last record is checked because the close call follows it.
        assertEquals("returnDataToParent: {\"number\":\"a\",\"CUS_CURRENT_ROW\":3,\"name\":\"A\",\"CUS_TYPE\":\"x\"}", seen.get(seen.size() - 2));
        assertEquals("close: eafc_base_code_list", seen.get(seen.size() - 1));

        // A double-click on row 1 returns row B without a prior selection.
        runner.entryRowDoubleClick("eafc_formatentry", 1);
        seen = Host.recorded();
        assertEquals("returnDataToParent: {\"number\":\"b\",\"CUS_CURRENT_ROW\":3,\"name\":\"B\",\"CUS_TYPE\":\"x\"}", seen.get(seen.size() - 2));
    }
}
