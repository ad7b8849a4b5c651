/*
 * Obtains an access token for a remote API in two HTTP POST steps. The first step gets an app
 * token from appId and appSecret. The second is a login call that exchanges that token, plus the
 * user details, for the access token. Tokens are kept in the EAFC distributed cache for 3600
 * seconds, so repeated calls within that time send no requests.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.enumz.CacheDbEnum;

/**
 * 生财api相关
 */
public class CQAuthUtil {

    private static Log LOGGER = LogFactory.getLog(CQAuthUtil.class);

    public static final String APP_TOKEN_URL = "/api/getAppToken.do";
    public static final String LOGIN_URL = "/api/login.do";
    /**
     * 生财access_token缓存
     */
    public static final String TOKEN_CACHE = "cq_access_token_%s_%s";

    /**
     * This value, in seconds, is passed as the timeout when an access token is put into the cache.
     */
    private static int CACHE_TIME_OUT = 3600;

    /**
     * The key holds tenant, account, user and usertype. CacheHelper also puts the current
     * request's tenant and account prefix in front of it, so the full key names both tenant pairs.
     */
    public static String getAccessToken(String tenantid, String accountId, String appId, String appSecret, String user, String usertype, String erpUrl) {
        //从缓存获取
        String tokenKey = String.format(TOKEN_CACHE, tenantid, accountId) + "_" + user + "_" + usertype;
        // The cache key holds tenant, account, user and usertype, so a cached token is returned
        // only for the same user and usertype.
        String token = CacheHelper.get(CacheDbEnum.EAFC, tokenKey);
        if (StringUtil.isNotEmpty(token)) {
            return token;
        }

        // 获取app_token
        String appToken = getAppToken(tenantid, accountId, appId, appSecret, erpUrl);
        // Any failure returns null and caches nothing. Failures include an empty app token, an
        // empty reply, or a state other than success.
        if (StringUtil.isNotEmpty(appToken)) {
            JSONObject param = new JSONObject();
            param.put("user", user);
            param.put("apptoken", appToken);
            param.put("tenantid", tenantid);
            param.put("accountId", accountId);
            param.put("usertype", usertype);
            param.put("language", "zh_CN");
            LOGGER.info("getAccessToken url :{}", erpUrl + LOGIN_URL);
            String result = HttpClientUtil.doPost(erpUrl + LOGIN_URL, param.toJSONString(), "utf-8");
            // Logs only whether a reply arrived, not its body.
            LOGGER.info("getAccessToken result received :{}", result != null);
            if (StringUtil.isNotEmpty(result)) {
                JSONObject resultObj = JSONObject.parseObject(result);
                // The reply must carry state "success" and a data object; the token is read from
                // data.access_token.
                if ("success".equals(resultObj.getString("state")) && null != resultObj.getJSONObject("data")) {
                    token = resultObj.getJSONObject("data").getString("access_token");
                    CacheHelper.put(CacheDbEnum.EAFC, tokenKey, token, CACHE_TIME_OUT);
                    return token;
                }
            }
        }

        return null;
    }

    /**
     * 获取app_token
     *
     * @param appId
     * @param appSecret
     * @return
     */
    private static String getAppToken(String tenantid, String accountId, String appId, String appSecret, String erpUrl) {
        // The request body carries the app credentials with tenant and account. The app token is
        // read from data.app_token of a success reply; otherwise the method returns null.
        JSONObject param = new JSONObject();
        param.put("appId", appId);
        param.put("appSecret", appSecret);
        param.put("tenantid", tenantid);
        param.put("accountId", accountId);
        LOGGER.info("getAppToken url :{}", erpUrl + APP_TOKEN_URL);
        String result = HttpClientUtil.doPost(erpUrl + APP_TOKEN_URL, param.toJSONString(), "utf-8");
        LOGGER.info("getAppToken result received :{}", result != null);
        if (StringUtil.isNotEmpty(result)) {
            JSONObject resultObj = JSONObject.parseObject(result);
            if ("success".equals(resultObj.getString("state")) && null != resultObj.getJSONObject("data")) {
                return resultObj.getJSONObject("data").getString("app_token");
            }
        }
        return null;
    }
}
