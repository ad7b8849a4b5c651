/*
 * Drives the developer form that writes a Java constants class for an entity's fields. Clicking
 * eafc_create checks, in order, the entity, the local project path and the app name, and shows a
 * message for the first one missing. With all three set it writes
 * <path>/eafc-<app>/src/main/java/kd/eafc/<app>/common/constant/<Class>.java and shows that path.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import standin.FormRunner;
import standin.Host;
import standin.Main;

/** The developer tool that writes a constants class of an entity's fields. */
class CreateConstantFormPluginTest {

    /**
     * Latest host call; throws when nothing has been recorded.
     */
    private static String last() {
        List<String> seen = Host.recorded();
        return seen.get(seen.size() - 1);
    }

    @Test
    void writesOneConstantPerFieldIntoTheAppsConstantPackage() throws Exception {
        // Started with an empty JSON object because the test needs no seeded records.
        Main.run(new JSONObject());
        // A fresh temporary directory acts as the local project root, so no real project is
        // written to.
        Path dir = Files.createTempDirectory("forms-constant");
        FormRunner runner = new FormRunner("form", "eafc_create_constant", CreateConstantFormPlugin.class.getName(), null, null);
        runner.registerListener();
        runner.afterCreateNewData();
        runner.itemClick("eafc_create");
        assertEquals("showMessage: 请选择实体", last());
        runner.propertyChanged("eafc_entity", "fpy_period_type");
        runner.itemClick("eafc_create");
        assertEquals("showMessage: 请输入本地工程路径", last());
        runner.propertyChanged("eafc_localpath", dir.toString());
        runner.itemClick("eafc_create");
        assertEquals("showMessage: 请输入应用名", last());

        runner.propertyChanged("eafc_appname", "base");
        runner.itemClick("eafc_create");
        // The entity key fpy_period_type becomes class FpyPeriodType, and app "base" gives both
        // module eafc-base and package kd.eafc.base.
        File file = dir.resolve("eafc-base/src/main/java/kd/eafc/base/common/constant/FpyPeriodType.java").toFile();
        // Backslashes are swapped for slashes, so the expected message matches the forward-slash
        // path shown on any platform.
        assertEquals("showMessage: " + dir.toString().replace("\\", "/") + "/eafc-base/src/main/java/kd/eafc/base/common/constant/FpyPeriodType.java", last());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("package kd.eafc.base.common.constant;\n\npublic class FpyPeriodType {\n"), text);
        // Each field key becomes a tab-indented upper-case constant holding the key itself, e.g.
        // fpy_adjusttype → FPY_ADJUSTTYPE.
        assertTrue(text.contains("\tpublic static final String FPY_ADJUSTTYPE = \"fpy_adjusttype\";\n"), text);
        assertTrue(text.endsWith("}"), text);
    }
}
