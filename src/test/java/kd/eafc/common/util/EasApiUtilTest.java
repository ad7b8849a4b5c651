/*
 * Checks EasApiUtil's token handling against an HttpPeer playing the EAS side: a login built from
 * the eas_* global parameters, then data requests that carry the token. The login path gives a new
 * token per successful login (T1, T2 and so on), counted in logins, and it refuses a wrong
 * password or user. Other paths echo the token and the body, or report error 1000 while
 * expireTokens is set. Before each test the cache, the requests, the count and the flags are
 * reset.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.cache.CacheFactory;
import standin.Main;

/** EasApiUtil: login with the eas_* parameters, then data requests with the token, against a peer on 127.0.0.1. */
class EasApiUtilTest {
    private static HttpPeer eas;
    private static final AtomicInteger logins = new AtomicInteger();
    private static String password;
    private static boolean expireTokens;

    @BeforeAll
    static void freshHostAndEas() throws Exception {
        eas = new HttpPeer(request -> {
            if (request.path.equals("/easportal/openapi/login")) {
                // The user arrives form-encoded, so kd user appears in the query as kd+user.
                if (!request.query.contains("password=" + password) || !request.query.contains("user=kd+user")) {
                    return "{\"errCode\": \"0001\"}";
                }
                return "{\"data\": {\"token\": \"T" + logins.incrementAndGet() + "\"}}";
            }
            // The whole query is taken to be token=..., so whatever follows token= is echoed back
            // as the token.
            String token = request.query.replace("token=", "");
            return expireTokens ? "{\"errCode\": \"1000\", \"token\": \"" + token + "\"}"
                    : "{\"errCode\": \"0\", \"token\": \"" + token + "\", \"echo\": " + request.text() + "}";
        });
        StringBuilder params = new StringBuilder();
        String[][] values = {{"eas_url", eas.url()}, {"eas_user", "kd user"}, {"eas_password", "pw"}, {"eas_appid", "app"},
                {"eas_authPattern", "BaseDB"}, {"eas_dcName", "dc01"}, {"eas_isEncodePwd", "0"}, {"eas_language", "L2"}};
        for (String[] v : values) {
            // Builds the eafc_global_params rows as JSON objects, with a comma before every row
            // but the first.
            params.append(params.length() == 0 ? "" : ",").append("{\"eafc_configkey\": \"").append(v[0])
                    .append("\", \"eafc_configvalue\": \"").append(v[1]).append("\"}");
        }
        // The host runs with these parameters as its only data, and eas_url points at the peer.
        Main.run(JSON.parseObject("{\"data\": {\"eafc_global_params\": [" + params + "]}}"));
    }

    @BeforeEach
    void noTokenYet() {
        CacheFactory.getCommonCacheFactory().clear();
        eas.requests.clear();
        logins.set(0);
        password = "pw";
        expireTokens = false;
    }

    @AfterAll
    static void stopEas() {
        eas.stop();
    }

    @Test
    void dataRequestsCarryOneCachedLoginToken() {
        JSONObject data = new JSONObject();
        data.put("billNo", "V-001");
        JSONObject reply = EasApiUtil.getEasData(data);
        assertEquals("T1", reply.getString("token"));
        assertEquals("V-001", reply.getJSONObject("echo").getString("billNo"));
        // The second data request reuses the cached T1, so only one login is counted.
        assertEquals("T1", EasApiUtil.getEasData(data).getString("token"));
        assertEquals(1, logins.get());
        // Request 0 is the login, which carries dcName from the parameters. Request 1 is the data
        // call, sent as a POST.
        assertTrue(eas.requests.get(0).query.contains("dcName=dc01"));
        assertEquals("POST", eas.requests.get(1).method);
    }

    @Test
    void anExpiredTokenIsDroppedAndAFailedLoginSendsNoRequest() {
        expireTokens = true;
        // The error reply is returned as it stands and the token is dropped, so the next call logs
        // in again and gets T2.
        assertEquals("1000", EasApiUtil.getEasData(new JSONObject()).getString("errCode"));
        expireTokens = false;
        assertEquals("T2", EasApiUtil.getEasData(new JSONObject()).getString("token"));
        password = "changed";
        // With T2 still cached, getTokenCommon does not log in, so the changed password goes
        // unnoticed.
        assertEquals("T2", EasApiUtil.getTokenCommon());
        int sent = eas.requests.size();
        CacheFactory.getCommonCacheFactory().clear();
        // After the cache is cleared, the login is refused. getTokenCommon gives an empty string,
        // and getEasData returns null without a data request, so the two calls add just their two
        // login requests.
        assertEquals("", EasApiUtil.getTokenCommon());
        assertNull(EasApiUtil.getEasData(new JSONObject()));
        assertEquals(sent + 2, eas.requests.size());
    }
}
