/*
 * Tests the period-type edit plugin: saving a new type, the times offered for each adjust type,
 * and locking the generation type. Every test starts from types 1, 2 and 4, with period 40 using
 * type 4. So id 3 is the free gap, and type 4 is the only type in use.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.servicehelper.QueryServiceHelper;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The period-type form: ids fill the first gap, and the times offered follow the adjust type. */
class FpyPeriodTypeEditTest {

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{'data': {'fpy_period_type': [{'id': 1}, {'id': 2}, {'id': 4, 'fpy_adjusttype': '2'}],"
                + " 'fpy_period': [{'id': 40, 'fpy_periodtype': 4}]}}"));
    }

    @Test
    void aNewTypeTakesTheFirstFreeIdAndTheParentIsTold() throws Exception {
        // parent names the list form that should receive the save notification.
        FormRunner runner = new FormRunner("bill", "fpy_period_type", FpyPeriodTypeEdit.class.getName(), null, null).parent("fpy_period_type_list");
        runner.registerListener();
        runner.afterCreateNewData();
        // Adjust type '1' sets times to '1'.
        runner.propertyChanged("fpy_adjusttype", "1");
        assertEquals("1", runner.getModel().getValue("fpy_times"));
        assertTrue(runner.invokeOperation("save").isSuccess());
        // The new type takes id 3, the first gap in 1, 2, 4.
        assertTrue(QueryServiceHelper.exists("fpy_period_type", 3L));
        List<String> seen = Host.recorded();
        // The success notice goes to the parent list before the form closes itself, so it is the
        // second-to-last recorded call.
        assertEquals("parent fpy_period_type_list showSuccessNotification: 保存成功。", seen.get(seen.size() - 2));
        assertEquals("close: fpy_period_type", seen.get(seen.size() - 1));
    }

    @Test
    void timesFollowTheAdjustTypeAndGeneratedPeriodsLockTheGenerationMethod() throws Exception {
        // Opens existing type 4, whose adjust type is '2' and which period 40 uses.
        FormRunner runner = new FormRunner("bill", "fpy_period_type", FpyPeriodTypeEdit.class.getName(), 4L, null);
        runner.registerListener();
        runner.afterBindData();
        // Binding offers the two choices of adjust type '2' and disables the generation type,
        // since a period already uses type 4.
        assertTrue(Host.recorded().contains("setComboItems: fpy_times [1=2季, 2=4季]"));
        assertTrue(Host.recorded().contains("setEnable: false [fpy_generatetype]"));

        runner.propertyChanged("fpy_adjusttype", "0");
        // Adjust type '0' resets times to '0' and offers only that one item.
        assertEquals("0", runner.getModel().getValue("fpy_times"));
        assertTrue(Host.recorded().contains("setComboItems: fpy_times [0=无]"));
        runner.propertyChanged("fpy_adjusttype", "1");
        assertTrue(Host.recorded().contains("setComboItems: fpy_times [1=1, 2=2, 3=3]"));

        // Clears the recorded calls so the check below sees only what binding type 2 records.
        Host.clear();
        FormRunner other = new FormRunner("bill", "fpy_period_type", FpyPeriodTypeEdit.class.getName(), 2L, null);
        other.registerListener();
        other.afterBindData();
        // Type 2 has no periods, so its generation type is not disabled.
        assertFalse(Host.recorded().contains("setEnable: false [fpy_generatetype]"));
    }
}
