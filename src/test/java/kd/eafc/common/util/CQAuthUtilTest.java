/*
 * Checks CQAuthUtil.getAccessToken against an HttpPeer playing the ERP side. A first request
 * fetches an app token, a second logs in with it to get an access token, and the result is cached.
 * The handler is set once for the class. When the static up flag is false, the handler returns
 * null, which the tests treat as a failed call. Before each test the common cache and the recorded
 * requests are cleared and up is set, so every test starts with no cached token.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.cache.CacheFactory;
import standin.Main;

/** The ERP access token of CQAuthUtil: app token, then login, against an ERP peer on 127.0.0.1. */
class CQAuthUtilTest {
    private static HttpPeer erp;
    /**
     * Set by the tests and read by the handler. False makes the ERP side give no answer.
     */
    private static boolean up;

    @BeforeAll
    static void freshHostAndErp() throws Exception {
        Main.run(JSON.parseObject("{}"));
        erp = new HttpPeer(request -> {
            if (!up) {
                return null;
            }
            JSONObject body = JSON.parseObject(request.text());
            // The app token request succeeds only with the expected secret, and it returns APP-
            // followed by the appId.
            if (request.path.equals("/api/getAppToken.do")) {
                return "secret".equals(body.getString("appSecret"))
                        ? "{\"state\": \"success\", \"data\": {\"app_token\": \"APP-" + body.getString("appId") + "\"}}"
                        : "{\"state\": \"error\", \"message\": \"bad secret\"}";
            }
            // Login succeeds only with the app token of appId erp, and it returns ACC- followed by
            // the user.
            return ("APP-erp").equals(body.getString("apptoken"))
                    ? "{\"state\": \"success\", \"data\": {\"access_token\": \"ACC-" + body.getString("user") + "\"}}"
                    : "{\"state\": \"error\"}";
        });
    }

    @BeforeEach
    void noTokenYet() {
        // Without this clear, tokens would stay in the common cache from one test to the next.
        CacheFactory.getCommonCacheFactory().clear();
        erp.requests.clear();
        up = true;
    }

    @AfterAll
    static void stopErp() {
        erp.stop();
    }

    @Test
    void tokenComesFromLoginWithTheAppTokenAndIsCachedPerAccount() {
        assertEquals("ACC-u1", CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u1", "mobile", erp.url()));
        // Two requests are sent: the app token request, then the login, which is the second one
        // checked below.
        assertEquals(2, erp.requests.size());
        JSONObject login = JSON.parseObject(erp.requests.get(1).text());
        assertEquals("/api/login.do", erp.requests.get(1).path);
        assertEquals("mobile", login.getString("usertype"));
        assertEquals("zh_CN", login.getString("language"));
        assertEquals("a1", login.getString("accountId"));
        assertEquals("ACC-u1", CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u1", "mobile", erp.url()));
        // The same arguments a second time are served from the cache and send nothing.
        assertEquals(2, erp.requests.size());
    }

    @Test
    void refusedOrFailedCallsGiveNoTokenAndCacheNothing() {
        assertNull(CQAuthUtil.getAccessToken("t1", "a1", "erp", "wrong", "u1", "mobile", erp.url()));
        // A refused app token stops before login, so only one request is sent and no token is
        // cached.
        assertEquals(1, erp.requests.size());
        up = false;
        assertNull(CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u1", "mobile", erp.url()));
        up = true;
        assertEquals("ACC-u1", CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u1", "mobile", erp.url()));
        // The failures cached nothing, so this call sends both requests again: 1 + 1 + 2 = 4.
        assertEquals(4, erp.requests.size());
    }

    @Test
    void eachUserOfAnAccountGetsTheTokenOfItsOwnLogin() {
        assertEquals("ACC-u1", CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u1", "mobile", erp.url()));
        // The second user of the same account gets its own login, not the first user's cached
        // token.
        assertEquals("ACC-u2", CQAuthUtil.getAccessToken("t1", "a1", "erp", "secret", "u2", "mobile", erp.url()));
    }
}
