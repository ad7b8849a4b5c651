/*
 * Tests the global-parameter form and list plug-ins against a host seeded with two parameter rows,
 * checking the shared cache entry for each key. Before each test, freshHost reruns Main with rows
 * k1 and k2 and confirms that both values can be read through ConfigHelper. The helper cached
 * reads the same distributed cache directly. The form test shows that an edit drops only its own
 * key, and the list test shows that a delete does the same.
 */
package kd.eafc.base.formplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.cache.CacheFactory;
import kd.eafc.common.helper.ConfigHelper;
import standin.FormRunner;
import standin.Host;
import standin.Main;

/** Global parameters: the form shows and drops the cached value, the list drops it before a delete. */
class GlobalConfigPluginsTest {

    @BeforeEach
    void freshHost() throws Exception {
        // Row 1 holds k1/v1 and row 2 holds k2/v2; the later assertions check that row 2's entry
        // survives whatever is done to row 1.
        Main.run(JSON.parseObject("{'data': {'eafc_global_params': [{'id': 1, 'eafc_configkey': 'k1', 'eafc_configvalue': 'v1'},"
                + " {'id': 2, 'eafc_configkey': 'k2', 'eafc_configvalue': 'v2'}]}}"));
        assertEquals("v1", ConfigHelper.getValue("k1"));
        assertEquals("v2", ConfigHelper.getValue("k2"));
    }

    private static Object cached(String key) {
        // Reads the entry straight from the eafc sessionless cache under the key prefix exactly as
        // spelled here, so eviction shows up as null.
        return CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc").get("CONGIF:CACHE:" + key);
    }

    @Test
    void formShowsTheCachedValueAndAnEditDropsIt() throws Exception {
        // Opens record 1, the k1 row, in bill mode; registerListener comes first so the plug-in
        // receives afterBindData and the item clicks.
        FormRunner runner = new FormRunner("bill", "eafc_global_params", GlobleConfigFormPlugin.class.getName(), 1L, null);
        runner.registerListener();
        runner.afterBindData();
        runner.itemClick("eafc_cache_search");
        List<String> seen = Host.recorded();
        assertEquals("showSuccessNotification: 缓存值为：v1", seen.get(seen.size() - 1));
        // Editing record 1's value evicts only k1, so the next search reports null instead of v9,
        // while k2 from row 2 stays cached.
        runner.propertyChanged("eafc_configvalue", "v9");
        assertNull(cached("k1"));
        assertEquals("v2", cached("k2"));
        runner.itemClick("eafc_cache_search");
        seen = Host.recorded();
        assertEquals("showSuccessNotification: 缓存值为：null", seen.get(seen.size() - 1));
    }

    @Test
    void listDropsTheCachedValueOfEachRowItDeletes() throws Exception {
        // A list has no single record, so the primary key is null; deleting selected row id 1 must
        // evict k1 and leave k2.
        FormRunner runner = new FormRunner("list", "eafc_global_params", GlobalConfigListPlugin.class.getName(), null, null);
        runner.registerListener();
        runner.setSelectedRows(1L);
        runner.invokeOperation("delete");
        assertNull(cached("k1"));
        assertEquals("v2", cached("k2"));
    }
}
