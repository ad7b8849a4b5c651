/*
 * Starts one HTTP peer that answers the auth routes, seeds four integration systems on its port
 * and one auth data source per system, then calls ConnectorAuthTokenService.getAuthVariables and
 * refreshAuthVariables. The peer, its recorded requests and the host are shared by all tests;
 * nothingCached empties the common cache and the request list before each test, so every asserted
 * request count is per test. Each route echoes part of what it was sent, so a returned variable
 * shows which fields and values the service put in its request.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.cache.CacheFactory;
import kd.eafc.common.util.HttpPeer;
import standin.Main;

/** Authorization variables of an integration system, fetched from its auth endpoint (a peer on 127.0.0.1) and cached. */
class ConnectorAuthTokenServiceTest {
    /**
     * The eafc_im_dstype written into every data source of the seed through the AUTH placeholder.
     */
    private static final long AUTH = 1788458386451334144L;
    /**
     * Shared by all tests and stopped in stopSystem; tests read its requests list by index, first
     * request at 0.
     */
    private static HttpPeer system;

    @BeforeAll
    static void freshHostAndSystem() throws Exception {
        // The token route answers "TK-" + appKey + "-" + cred.secret from the JSON body, the
        // ticket route prefixes the posted accessToken with "TI-", the OAuth route returns the raw
        // query, and any other path is taken as the SOAP call, echoing the SOAPAction header and
        // whether the body holds <user>kd</user>.
        system = new HttpPeer(request -> {
            switch (request.path) {
                case "/auth/token":
                    JSONObject body = JSON.parseObject(request.text());
                    return "{\"data\": {\"token\": \"TK-" + body.getString("appKey") + "-" + body.getJSONObject("cred").getString("secret")
                            + "\", \"expires\": 3600}}";
                case "/auth/ticket":
                    return "{\"data\": {\"ticket\": \"TI-" + JSON.parseObject(request.text()).getString("accessToken") + "\"}}";
                case "/oauth":
                    return "{\"access_token\": \"OA-" + request.query + "\"}";
                default:
                    return "<ok>" + request.headers.getFirst("SOAPAction") + "|" + request.text().contains("<user>kd</user>") + "</ok>";
            }
        });
        // The port is the text after the last colon of the peer url; it replaces every PORT
        // placeholder in the seed below.
        String port = system.url().substring(system.url().lastIndexOf(':') + 1);
        // System 10 uses a custom token followed by a second ticket call, 11 uses OAuth2 with a
        // signature, 12 a SOAP login, and 13 has no address and the auth method none. In system
        // 10, row 102 names 101 as req_parententryid, so secret is sent nested inside cred.
        Main.run(JSON.parseObject(("{\"data\": {"
                + "\"eafc_im_system\": [{\"id\": 10, \"eafc_http_protocol\": \"1\", \"eafc_ip\": \"127.0.0.1\", \"eafc_port\": PORT},"
                + "  {\"id\": 11, \"eafc_http_protocol\": \"1\", \"eafc_ip\": \"127.0.0.1\", \"eafc_port\": PORT},"
                + "  {\"id\": 12, \"eafc_http_protocol\": \"1\", \"eafc_ip\": \"127.0.0.1\", \"eafc_port\": PORT},"
                + "  {\"id\": 13}],"
                + "\"eafc_im_ds\": ["
                + " {\"group\": 10, \"eafc_im_dstype\": AUTH, \"eafc_interface_type\": \"1\", \"protocol_type_radio_group\": \"rest/json\","
                + "  \"auth_method_radio_group\": \"customToken\", \"cus_token_interface\": \"auth/token\", \"cus_token_second_auth\": true,"
                + "  \"token_second_interface\": \"/auth/ticket\","
                + "  \"eafc_entryentity_in\": [{\"id\": 103, \"eafc_req_param_name\": \"appKey\", \"eafc_req_ds_param_name\": \"{{ak}}\","
                + "      \"eafc_default_value\": \"{{ak}}\"},"
                + "    {\"id\": 101, \"eafc_req_param_name\": \"cred\"},"
                + "    {\"id\": 102, \"eafc_req_param_name\": \"secret\", \"eafc_default_value\": \"s{{n}}\", \"req_parententryid\": 101}],"
                + "  \"rule_extracte_entryentity\": [{\"rule_extracted_transform\": \"$.data.token\", \"rule_extracted_variable\": \"{{token}}\"},"
                + "    {\"rule_extracted_transform\": \"$.data.expires\", \"rule_extracted_variable\": \"expires\"}],"
                + "  \"second_treeentryentity\": [{\"id\": 201, \"second_parameter_name\": \"accessToken\", \"second_default_value\": \"{{token}}\"}],"
                + "  \"rule_extracte_entryentit2\": [{\"rule_extracted_transform2\": \"$.data.ticket\", \"rule_extracted_variable2\": \"ticket\"}]},"
                + " {\"group\": 11, \"eafc_im_dstype\": AUTH, \"eafc_interface_type\": \"1\", \"auth_method_radio_group\": \"oAuth2\","
                + "  \"eafc_request_type\": \"1\", \"eafc_request_url\": \"http://127.0.0.1:PORT/oauth\", \"grant_type\": \"client_credentials\","
                + "  \"startup_signature\": true, \"signature_algorithm\": \"SHA256\", \"signature_key\": \"{{sign}}\","
                + "  \"signature_entryentity\": [{\"signature_variable_name\": \"abc\", \"signature_enable\": true},"
                + "    {\"signature_variable_name\": \"xyz\", \"signature_enable\": false},"
                + "    {\"signature_variable_name\": \"def\", \"signature_enable\": true}],"
                + "  \"eafc_entryentity_in\": [{\"id\": 111, \"eafc_req_param_name\": \"sig\", \"eafc_default_value\": \"{{sign}}\"},"
                + "    {\"id\": 112, \"eafc_req_param_name\": \"sig2\", \"eafc_req_ds_param_name\": \"signature\", \"eafc_default_value\": \"{{sign}}\"}],"
                + "  \"rule_extracte_entryentity\": [{\"rule_extracted_transform\": \"$.access_token\", \"rule_extracted_variable\": \"token\"}]},"
                + " {\"group\": 12, \"eafc_im_dstype\": AUTH, \"eafc_interface_type\": \"2\", \"auth_method_radio_group\": \"customToken\","
                + "  \"cus_token_interface\": \"/ws/login\", \"eafc_soap_type\": \"1\", \"eafc_ws_namespace\": \"urn:auth/\", \"eafc_ws_method\": \"Login\","
                + "  \"eafc_entryentity_in\": [{\"id\": 121, \"eafc_req_param_name\": \"user\", \"eafc_default_value\": \"kd\"}],"
                + "  \"rule_extracte_entryentity\": [{\"rule_extracted_transform\": \"$.x\", \"rule_extracted_variable\": \"reply\"}]},"
                + " {\"group\": 13, \"eafc_im_dstype\": AUTH, \"auth_method_radio_group\": \"none\", \"eafc_request_url\": \"http://127.0.0.1:PORT/x\"}"
                + "]}}").replace("PORT", port).replace("AUTH", String.valueOf(AUTH))));
    }

    @BeforeEach
    void nothingCached() {
        // Clearing the cache makes each test start with a fetch; without it the counts asserted
        // below would depend on the order the tests run in.
        CacheFactory.getCommonCacheFactory().clear();
        system.requests.clear();
    }

    @AfterAll
    static void stopSystem() {
        system.stop();
    }

    @Test
    void customTokenThenTicketAreFetchedOnceAndRefreshedOnDemand() {
        Map<String, String> vars = ConnectorAuthTokenService.getInstance().getAuthVariables(10L, Collections.singletonMap("ak", "K1"));
        // Parsed with OrderedField so keySet keeps the body's order: appKey then cred, the order
        // of the top-level rows as listed, not their id order.
        JSONObject first = JSON.parseObject(system.requests.get(0).text(), com.alibaba.fastjson.parser.Feature.OrderedField);
        assertEquals("[appKey, cred]", first.keySet().toString());
        // The {{n}} in secret's default value has no variable to fill it and is sent as typed, and
        // the variable extracted as {{token}} is stored under the bare key token.
        assertEquals("TK-K1-s{{n}}", vars.get("token"));
        assertEquals("3600", vars.get("expires"));
        // The second call posts the first token as accessToken, so the ticket holds the whole
        // token.
        assertEquals("TI-TK-K1-s{{n}}", vars.get("ticket"));
        assertEquals(2, system.requests.size());
        // A second get with a different ak is served from the cache: the same map, still built
        // from K1, and no new request.
        assertEquals(vars, ConnectorAuthTokenService.getInstance().getAuthVariables(10L, Collections.singletonMap("ak", "K2")));
        assertEquals(2, system.requests.size());
        // Refresh skips the cache, fetches token and ticket again with K2 and stores the new map,
        // which a later get with null params returns without a request, for 4 requests in total.
        Map<String, String> fresh = ConnectorAuthTokenService.getInstance().refreshAuthVariables(10L, Collections.singletonMap("ak", "K2"));
        assertEquals("TI-TK-K2-s{{n}}", fresh.get("ticket"));
        assertEquals(fresh, ConnectorAuthTokenService.getInstance().getAuthVariables(10L, null));
        assertEquals(4, system.requests.size());
    }

    @Test
    void oauthGetCarriesTheGrantTypeAndTheSignatureOfTheEnabledVariables() {
        // The OAuth2 source sends a GET, so all its parameters, the signature included, travel in
        // the query string the peer echoes.
        Map<String, String> vars = ConnectorAuthTokenService.getInstance().getAuthVariables(11L, null);
        String query = system.requests.get(0).query;
        assertEquals("GET", system.requests.get(0).method);
        assertEquals("OA-" + query, vars.get("token"));
        // {{sign}} becomes the SHA-256 hex of the enabled signature variable names joined in list
        // order, abc + def; xyz is disabled and left out.
        assertTrue(query.contains("sig=" + DigestUtils.sha256Hex("abcdef")), query);
        // a row keyed by its data-source field is signed under that key
        assertTrue(query.contains("signature=" + DigestUtils.sha256Hex("abcdef")), query);
        assertTrue(query.contains("grant_type=client_credentials"), query);
    }

    @Test
    void soapRepliesThatAreNotJsonAreTakenWholeAndNoAuthSendsNothing() {
        Map<String, String> vars = ConnectorAuthTokenService.getInstance().getAuthVariables(12L, null);
        // The SOAPAction is the quoted namespace plus method; the reply is not JSON, so the $.x
        // rule cannot apply and the whole body becomes reply.
        assertEquals("<ok>\"urn:auth/Login\"|true</ok>", vars.get("reply"));
        // Auth method none and the unknown system 99 both give an empty map, so the single request
        // counted is the SOAP call.
        assertTrue(ConnectorAuthTokenService.getInstance().getAuthVariables(13L, null).isEmpty());
        assertTrue(ConnectorAuthTokenService.getInstance().getAuthVariables(99L, null).isEmpty());
        assertEquals(1, system.requests.size());
    }
}
