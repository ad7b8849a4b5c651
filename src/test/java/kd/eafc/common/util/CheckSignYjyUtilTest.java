/*
 * Checks CheckSignYjyUtil.sign against a signature computed here, and checks the bundle that
 * getSign returns: signature, nonce, timestamp and client id. The text to sign is the method, the
 * URL-encoded URL, the sorted form-encoded parameters and the lower-cased, trimmed headers, each
 * on its own line ending in a newline. The HMAC-SHA256 hex digest of that text is Base64-encoded.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.TreeMap;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import standin.Main;

/** CheckSignYjyUtil: the HMAC-SHA256 request signature and the signed headers handed to callers. */
class CheckSignYjyUtilTest {

    @BeforeAll
    static void freshHost() throws Exception {
        Main.run(JSON.parseObject("{}"));
    }

    private static String expected(String source, String key) {
        // The digest is turned into lower-case hex text, and that text, not the raw digest bytes,
        // is Base64-encoded.
        String hex = new HmacUtils(HmacAlgorithms.HMAC_SHA_256, key.getBytes(StandardCharsets.UTF_8)).hmacHex(source);
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void theSignedTextIsMethodUrlSortedParametersAndHeaders() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("b", "2 3");
        params.put("a", "1");
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("X-Api-TimeStamp", " 17 ");
        headers.put("X-Api-Nonce", "n1");
        // The method is upper-cased, the URL is percent-encoded and the space in b becomes +.
        // Header names are lower-cased and their values trimmed, so " 17 " is signed as 17.
        assertEquals(expected("POST\nhttp%3A%2F%2F127.0.0.1%2Fcheck\na=1&b=2+3\nx-api-nonce:n1\nx-api-timestamp:17\n", "k1"),
                CheckSignYjyUtil.sign("post", "http://127.0.0.1/check", params, headers, "k1"));
        // With no parameters and no headers, the parameter line is empty and nothing follows it.
        assertEquals(expected("GET\nu\n\n", "k1"), CheckSignYjyUtil.sign("get", "u", new TreeMap<>(), new TreeMap<>(), "k1"));
    }

    @Test
    void signedHeadersAreReusedForTwoMinutes() throws Exception {
        JSONObject sign = CheckSignYjyUtil.getSign("k1", "http://127.0.0.1/check", "c1");
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("X-Api-Nonce", sign.getString("xApiNonce"));
        headers.put("X-Api-TimeStamp", sign.getString("xApiTimeStamp"));
        // Signing the returned nonce and timestamp as the headers of a POST with no parameters
        // gives back the returned signature.
        assertEquals(CheckSignYjyUtil.sign("POST", "http://127.0.0.1/check", new TreeMap<>(), headers, "k1"), sign.getString("signature"));
        assertEquals(19, sign.getString("xApiNonce").length());
        assertEquals("c1", sign.getString("checkClientId"));
        // A second call returns an equal object, so the signed values are reused rather than made
        // anew.
        assertEquals(sign, CheckSignYjyUtil.getSign("k1", "http://127.0.0.1/check", "c1"));
    }
}
