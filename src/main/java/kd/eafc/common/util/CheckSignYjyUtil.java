/*
 * Produces HMAC-SHA256 request signatures for an API that uses X-Api-Nonce and X-Api-TimeStamp
 * headers. getApiSign makes a timestamp and a nonce and passes them as headers to sign. sign
 * builds a newline-separated canonical text and hashes it with the key. getApiSign returns the
 * parts as JSON, and getSign keeps that JSON in the EAFC cache for 120 seconds.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.enumz.CacheDbEnum;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description
 * 接口签名工具
 */
public class CheckSignYjyUtil {

    private static final Log logger = LogFactory.getLog(CheckSignYjyUtil.class);

    private static final String SIGN_CACHE = "yjy_sign";
    private static int CACHE_TIME_OUT = 120;

    public static String sign(String method, String url, TreeMap<String, String> params, TreeMap<String, String> headers, String key) throws Exception {
        // The canonical text has one part per line: the upper-case method, the URL-encoded url,
        // and the sorted params as k=v joined by &. Each header follows as a lower-case name, a
        // colon, and the trimmed value.
        String source = "";
        source += method.toUpperCase() + "\n";
        source += URLEncoder.encode(url, "utf-8") + "\n";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> map : params.entrySet()) {
            String curValue = map.getValue();
            String curKey = map.getKey();
            sb.append(URLEncoder.encode(curKey, "utf-8")).append('=').append(URLEncoder.encode(curValue, "utf-8")).append('&');
        }
        String paramsString = sb.toString();
        // Drops the trailing &. With no params the line is empty, but its newline is still
        // written.
        if (paramsString.length() > 0) {
            paramsString = paramsString.substring(0, paramsString.length() - 1);
            source += paramsString + '\n';
        } else {
            source += paramsString + '\n';
        }
        sb = new StringBuilder();
        // TreeMap sorts by the original header names, so X-Api-Nonce comes before X-Api-TimeStamp.
        for (String header : headers.keySet()) {
            sb.append(header.toLowerCase()).append(":").append(headers.get(header).trim()).append('\n');
        }

        source += sb.toString();
        return hmac(source, key);
    }

    /***
     * 二进制 转 16进制
     * @param hashInBytes
     * @return java.lang.String
     */
    private static String bytesToHex(byte[] hashInBytes) {
        StringBuilder sb = new StringBuilder();
        for (byte hashInByte : hashInBytes) {
            // Masking gives 0 to 255, so -1 prints as ff, and one-digit values get a leading zero,
            // so 10 prints as 0a.
            String hex = Integer.toHexString(hashInByte & 0xff);
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /***
     * 加密算法
     * @param source
     * @param key
     * @return java.lang.String
     */
    private static String hmac(String source, String key) throws Exception {
        // getBytes here uses the platform default charset.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(source.getBytes());
        // Encodes the lower-case hex text in Base64, not the raw MAC bytes: 32 bytes give 64 hex
        // characters and then 88 Base64 characters.
        return new Base64().encodeToString(bytesToHex(rawHmac).getBytes());
    }

    public static JSONObject getSign(String checkKey, String checkUrl, String checkClientId) {
        // The cache key is the fixed yjy_sign text plus the tenant prefix; none of the arguments
        // are part of it.
        String sign = CacheHelper.get(CacheDbEnum.EAFC, SIGN_CACHE);
        if (StringUtils.isNotEmpty(sign)) {
            return JSONObject.parseObject(sign);
        }
        JSONObject retJson = getApiSign(checkKey, checkUrl, checkClientId, "POST");
        if (retJson == null || retJson.isEmpty()) {
            return retJson;
        }
        CacheHelper.put(CacheDbEnum.EAFC, SIGN_CACHE, retJson.toJSONString(), CACHE_TIME_OUT);
        return retJson;
    }

    /***
     * @Description:
     * 获取签名
     */
    public static JSONObject getApiSign(String checkKey, String checkUrl, String checkClientId, String method) {
        JSONObject retJson = new JSONObject();
        String xApiTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String xApiNonce = getFplsh();
        // These two entries are the only headers that are signed.
        TreeMap<String, String> xApiSignHeaders = new TreeMap<String, String>() {{
            put("X-Api-Nonce", xApiNonce);
            put("X-Api-TimeStamp", xApiTimeStamp);
        }};
        TreeMap<String, String> paramMap = new TreeMap<>();

        String signature = "";
        try {
            // The encode, replace and decode steps, followed by the two strips, remove CR-LF
            // pairs, newlines and spaces while '+' and '/' survive the round trip. If an exception
            // is thrown, signature stays empty.
            signature = URLDecoder.decode(URLEncoder.encode(CheckSignYjyUtil.sign(method, checkUrl, paramMap, xApiSignHeaders, checkKey), "utf-8").replaceAll("%0D%0A", "%20"), "utf-8").replaceAll("\n", "").replaceAll(" ", "");
        } catch (Exception e) {
            logger.error("获取apiSign异常", e);
        }

        retJson.put("xApiTimeStamp", xApiTimeStamp);
        retJson.put("xApiNonce", xApiNonce);
        retJson.put("signature", signature);
        retJson.put("checkClientId", checkClientId);
        return retJson;
    }

    /**
     * 获取随机号（五位随机数+时间）
     */
    public static String getFplsh() {
        return randFiveData() + formatToTime();
    }

    public static String randFiveData() {
        SecureRandom random = new SecureRandom();
        // nextDouble lies in [0, 1), so the result ranges from 10000 to 99999 and always has five
        // digits.
        return String.valueOf((int) (random.nextDouble() * 90000 + 10000));
    }

    public static String formatToTime() {
        // Fourteen digits, so the nonce is 19 characters long.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }


}
