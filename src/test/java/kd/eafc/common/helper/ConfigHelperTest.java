/*
 * Tests ConfigHelper's reads of eafc_global_params. A value found once is cached, so later table
 * changes do not show. An absent key gives null and is not cached, and getValueIfEmpty supplies a
 * default in its place. A key written as key:value returns its value part with no lookup.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import standin.Main;

/** Global parameters saved in eafc_global_params, read through ConfigHelper. */
class ConfigHelperTest {

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(JSON.parseObject("{\"data\": {\"eafc_global_params\": ["
                + "{\"eafc_configkey\": \"PARAMS_SHOW_VOLUME_TREE\", \"eafc_configvalue\": \"true\"}]}}"));
    }

    @Test
    void savedValueIsReadBackAndCached() {
        assertEquals("true", ConfigHelper.getValue("PARAMS_SHOW_VOLUME_TREE"));
        // Every row is deleted, yet the second read still returns true from the cache.
        DB.execute(DBRoute.of("fi.eafc"), "delete from tk_eafc_global_params", null);
        assertEquals("true", ConfigHelper.getValue("PARAMS_SHOW_VOLUME_TREE"));
    }

    @Test
    void absentKeyFallsBackToTheDefaultAndIsNotCached() {
        assertNull(ConfigHelper.getValue("PARAMS_PERM_DEBUG"));
        assertEquals("false", ConfigHelper.getValueIfEmpty("PARAMS_PERM_DEBUG", "false"));
        // The absent key was not cached as empty, so after this insert the lookup finds true
        // instead of the default.
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_global_params (fid, fk_eafc_configkey, fk_eafc_configvalue)"
                + " values (9, 'PARAMS_PERM_DEBUG', 'true')", null);
        assertEquals("true", ConfigHelper.getValueIfEmpty("PARAMS_PERM_DEBUG", "false"));
    }

    @Test
    void keyWithAValueAfterAColonNeedsNoLookup() {
        assertEquals("true", ConfigHelper.getValue("PARAMS_PERM_DEBUG:true"));
        // The value is the segment after the first colon up to the next one: a:b:c gives b.
        assertEquals("b", ConfigHelper.getValue("a:b:c"));
    }
}
