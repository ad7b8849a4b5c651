/*
 * Tests `HttpUtil` against one host that is started once for the whole class. `urlReplace` stores
 * a single `url_replace` row in the global params table and then clears the common cache, so the
 * next `replaceUrl` call reads those rules. The second test needs no stored state. It checks how a
 * query string is split, how values are percent-encoded, and which malformed addresses raise
 * `KDBizException`.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.cache.CacheFactory;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import standin.Main;

/** HttpUtil: the url_replace rules and the url parameter helpers. */
class HttpUtilTest {

    @BeforeAll
    static void freshHost() throws Exception {
        // The host starts empty. Each test writes any rows it needs itself.
        Main.run(JSON.parseObject("{}"));
    }

    /**
     * The old row is deleted first, so exactly one `url_replace` row ever exists. The cache is
     * cleared afterwards so the freshly written value is the one read.
     */
    private static void urlReplace(String rules) {
        DB.execute(DBRoute.of("fi.eafc"), "delete from tk_eafc_global_params where fk_eafc_configkey = ?", new Object[]{"url_replace"});
        DB.execute(DBRoute.of("fi.eafc"), "insert into tk_eafc_global_params (fid, fk_eafc_configkey, fk_eafc_configvalue) values (?, ?, ?)",
                new Object[]{1L, "url_replace", rules});
        CacheFactory.getCommonCacheFactory().clear();
    }

    @Test
    void replaceRulesRunInTurnOnTheUrl() {
        urlReplace("[{\"beReplaced\": [\"http://erp-out:8080\", \"http://erp-in\"], \"replaceTo\": \"http://127.0.0.1:8022\"},"
                + " {\"beReplaced\": \"/old/\", \"replaceTo\": \"/ierp/\"}]");
        assertEquals("http://127.0.0.1:8022/ierp/a.do", HttpUtil.replaceUrl("http://erp-in/old/a.do"));
        assertEquals("http://127.0.0.1:8022/x", HttpUtil.replaceUrl("http://erp-out:8080/x"));
        // A single JSON object is accepted in place of an array of rules.
        urlReplace("{\"beReplaced\": \"http://erp-in\", \"replaceTo\": \"http://127.0.0.1\"}");
        assertEquals("http://127.0.0.1/old/a.do", HttpUtil.replaceUrl("http://erp-in/old/a.do"));
        // A rule with no `replaceTo` leaves the address unchanged.
        urlReplace("{\"beReplaced\": \"http://erp-in\"}");
        assertEquals("http://erp-in/a.do", HttpUtil.replaceUrl("http://erp-in/a.do"));
    }

    @Test
    void parametersAreReadAndTheirValuesEncoded() throws Exception {
        Map<String, String> expected = new HashMap<>();
        expected.put("x", "1");
        expected.put("name", "凭证 1");
        // `getParams` returns values as written, spaces and Chinese characters included, with no
        // decoding.
        assertEquals(expected, HttpUtil.getParams("http://127.0.0.1/a?x=1&name=凭证 1"));
        // Only values are encoded. A space becomes %20 rather than "+", a literal "+" becomes %2B,
        // and the Chinese characters become percent-encoded UTF-8. Keys and the path stay as they
        // are.
        assertEquals("http://127.0.0.1/a?x=1&name=%E5%87%AD%E8%AF%81%201&q=a%2Bb",
                HttpUtil.encodeParams("http://127.0.0.1/a?x=1&name=凭证 1&q=a+b"));
        // A "$" in a key is left alone, while the value's spaces are encoded.
        assertEquals("http://127.0.0.1/odata/v?$top=10&$filter=no%20eq%201", HttpUtil.encodeParams("http://127.0.0.1/odata/v?$top=10&$filter=no eq 1"));
        expected.clear();
        expected.put("a", "1");
        expected.put("b", "x=y");
        // Each pair is split at its first "=", so "b=x=y" yields b mapped to "x=y". A pair with no
        // "=", such as "c", is dropped.
        assertEquals(expected, HttpUtil.extractParams("a=1&b=x=y&c"));
        assertEquals(0, HttpUtil.extractParams(null).size());
        // An address without a scheme, and one containing a raw space, are both refused with
        // `KDBizException`.
        assertThrows(KDBizException.class, () -> HttpUtil.getConnection("127.0.0.1"));
        assertThrows(KDBizException.class, () -> HttpUtil.getHttpGet("http://127.0.0.1/a b"));
    }
}
