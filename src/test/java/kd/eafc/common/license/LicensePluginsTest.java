/*
 * With an empty host configuration no licence is present. The bill form on EafcArcOrgPlugin is
 * cancelled at preOpenForm with the licence message, and registering its listener afterwards
 * throws IllegalStateException. The list form on EafcCommonListPlugin is cancelled the same way.
 */
package kd.eafc.common.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.eafc.base.formplugin.EafcArcOrgPlugin;
import kd.eafc.base.formplugin.EafcCommonListPlugin;
import standin.FormRunner;
import standin.Main;

/** Forms and lists whose plug-ins carry the licence check do not open on a host without the licence. */
class LicensePluginsTest {

    @Test
    void licensedFormsAndListsDoNotOpenWithoutTheLicence() throws Exception {
        Main.run(new JSONObject());
        FormRunner form = new FormRunner("bill", "eafc_arc_org", EafcArcOrgPlugin.class.getName(), null, null);
        // preOpenForm reports the outcome as a map with cancel and message entries instead of
        // throwing.
        Map<String, Object> opened = form.preOpenForm();
        assertEquals(true, opened.get("cancel"));
        assertEquals("没有许可分组[EAFC]的许可", opened.get("message"));
        // After a cancelled open, the runner refuses to register the plug-in's listener.
        assertThrows(IllegalStateException.class, form::registerListener);

        FormRunner list = new FormRunner("list", "eafc_arc_org", EafcCommonListPlugin.class.getName(), null, null);
        assertEquals(true, list.preOpenForm().get("cancel"));
    }
}
