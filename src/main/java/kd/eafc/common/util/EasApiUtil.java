/*
 * Calls the EAS open API over HTTPS using a token held in the EAFC cache. getTokenCommon returns
 * the cached token, or logs in with parameters read from ConfigHelper and caches the result.
 * getEasData gets a token that way and posts a JSON body to the API path with the token in the
 * query string. When the reply's errCode is "1000", it drops the cached token so the next call
 * logs in again.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description: Eas 接口调用工具类
 * @ClassName EasApiUtil
 */
public class EasApiUtil {

    private static Log logger = LogFactory.getLog(EasApiUtil.class);
    private static final String TOKEN_URL = "/easportal/openapi/login";
    private static final String API_URL = "/easportal/openapi/api";
    /**
     * Shared cache key for the token; it is read, written and removed only through this key.
     */
    public static final String TOKEN_CACHE = "eas_access_token"; //缓存Key
    /**
     * Used as the cache time when eas_token_time is empty.
     */
    private static int CACHE_TIME_OUT = 3600; //缓存有效时间
    /**
     * 获取Eas Token
     * @return
     */
    public static String getTokenCommon() {
        String token = CacheHelper.get(CacheDbEnum.EAFC, TOKEN_CACHE);
        if (StringUtil.isNotEmpty(token)) {
            return token;
        }

        //从配置中读取参数
        String authPattern = ConfigHelper.getValue("eas_authPattern");
        String dcName = ConfigHelper.getValue("eas_dcName");
        String isEncodePwd = ConfigHelper.getValue("eas_isEncodePwd");
        String language = ConfigHelper.getValue("eas_language");
        String password = ConfigHelper.getValue("eas_password");
        String user = ConfigHelper.getValue("eas_user");
        String appid = ConfigHelper.getValue("eas_appid");
        String tokenTimeOut = ConfigHelper.getValue("eas_token_time");
        int cacheTimeOut = CACHE_TIME_OUT;
        // A non-numeric eas_token_time makes Integer.parseInt throw NumberFormatException before
        // any request is sent.
        if(StringUtil.isNotEmpty(tokenTimeOut)){
            cacheTimeOut = Integer.parseInt(tokenTimeOut);
        }

        Map<String,String> paramsMap = new HashedMap();
        paramsMap.put("authPattern",authPattern);
        paramsMap.put("dcName",dcName);
        paramsMap.put("isEncodePwd",isEncodePwd);
        paramsMap.put("language",language);
        paramsMap.put("password",password);
        paramsMap.put("user",user);
        paramsMap.put("appid",appid);

        // 请求参数合并
        String url = ConfigHelper.getValue("eas_url");
        // Login parameters go in the query string of a GET request, built by createLinkUrl.
        String requestUrl = url + TOKEN_URL+"?"+createLinkUrl(paramsMap);
        logger.info("getEasToken url :{}",url + TOKEN_URL);
        String result = HttpClientUtil.doHttpsGet(requestUrl,StandardCharsets.UTF_8.name());
        logger.info("getEasToken result empty :{}",StringUtils.isEmpty(result));
        if( !StringUtils.isEmpty(result)){
            // The token is taken from data.token of the reply; with an empty reply or no data
            // object, "" is returned and nothing is cached.
            JSONObject resultDate = JSONObject.parseObject(result).getJSONObject("data");
            if(null != resultDate){
                CacheHelper.put(CacheDbEnum.EAFC, TOKEN_CACHE, resultDate.getString("token"),cacheTimeOut);
                return  resultDate.getString("token");
            }
        }
        return "";
    }
    // 参数拼接
    private static String createLinkUrl(Map<String, String> paramsMap) {
        StringBuilder urlSb = new StringBuilder();
        // Keys and values are URL-encoded as UTF-8 and joined with &, in the map's iteration
        // order. A null value makes URLEncoder.encode throw NullPointerException.
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (urlSb.length() > 0) {
                urlSb.append("&");
            }
            try {
                urlSb.append( URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8.name())  ).append("=")
                        .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return urlSb.toString();
    }

    /**
     * 通过api请求EAS 数据
     * @param data 请求参数
     * @return
     */
    public static JSONObject getEasData(JSONObject data){

        // Returns null, without sending a request, when no token could be got.
        String token = getTokenCommon();
        if(StringUtils.isEmpty(token)){
            logger.error("获取Eas token失败");
            return null;
        }

        String url = ConfigHelper.getValue("eas_url");
        String requestUrl = url + API_URL+"?token="+token;
        logger.info("getEasData url :{}, params :{}",url + API_URL,data);
        // data must be non-null; its JSON text is the POST body.
        String result = HttpClientUtil.doHttpsPost(requestUrl,data.toString(),StandardCharsets.UTF_8.name());
        logger.info("getEasData result :{}",result);
        if( StringUtils.isEmpty(result)){
            logger.error("获取Eas数据失败");
            return null;
        }
        JSONObject resultJson = JSONObject.parseObject(result);
        // Only errCode "1000" clears the cached token; the parsed reply is returned to the caller
        // in every case, including that one.
        if( (null != resultJson) && (null != resultJson.getString("errCode")) &&  "1000".equals(resultJson.getString("errCode"))  ){
            CacheHelper.remove(CacheDbEnum.EAFC, TOKEN_CACHE);
        }

        return resultJson;
    }

}
