/*
 * With host version 7.9.1, isNotXk and isVersionLessThan8 are true and isVersionGreaterOrEqual8 is
 * false. This shows that only the major part of the version is compared and that the two version
 * checks are opposites.
 */
package kd.eafc.base.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import standin.Main;

/** The edition and host version checks the licence plug-ins and the licence upgrade rest on. */
class BosUtilsTest {

    @Test
    void theMajorPartOfTheHostVersionDecides() throws Exception {
        Main.run(JSONObject.parseObject("{\"config\": {\"host.version\": \"7.9.1\"}}"));
        assertTrue(BosUtils.isNotXk());
        assertTrue(BosUtils.isVersionLessThan8());
        assertFalse(BosUtils.isVersionGreaterOrEqual8());
    }
}
