/*
 * Small HTTP helpers built on Apache HttpClient and fastjson: building GET requests, choosing a
 * proxy, rewriting URLs with configured rules, creating clients with timeouts and an optional
 * proxy, and reading or encoding query parameters. The client factories fall back to the
 * class-wide 20 s connect and 60 s read timeouts. getConnection expects its proxy argument in
 * host:port form. replaceUrl reads its rules from the url_replace configuration value on each
 * call.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;

/**
 * http工具类。
 * 
 * 
 */
public class HttpUtil {

    private static final Log logger = LogFactory.getLog(HttpUtil.class);

    /**
     * 连接超时-毫秒
     */
    public static final int connectTimeout = 20000;
    /**
     * socket读取结果超时-毫秒
     */
    public static final int socketTimeout = 60000;

    /**
     * Parsing through URIBuilder turns a malformed address into a KDBizException that quotes the
     * url, instead of a checked URISyntaxException.
     */
    public static HttpGet getHttpGet(String url) {

        URIBuilder bulider = null;
        HttpGet httpGet = null;
        try {
            bulider = new URIBuilder(url);
            httpGet = new HttpGet(bulider.build());
            return httpGet;
        } catch (URISyntaxException e) {
            throw new KDBizException(String.format(ResManager.loadKDString("url错误:%1$s", "HttpUtil_0", "eafc-base"), url));
        }

    }

    /**
     * 获取url代理配置
     * 
     * @param url
     *            url
     * @param proxy
     *            代理
     * @return String
     */
    public static String getProxy(String url, String proxy) {
        // 1、检查迁移过来是否配置了
        if (!StringUtils.isEmpty(proxy)) {
            // A proxy passed in wins; the host and port lookup below runs only when it is null or
            // empty.
            return proxy;
        }
        // 2、检查配置文件是否配置了代理
        try {
            // URI.getPort gives -1 when the URL names no port. Any failure here is logged at info
            // level, and the incoming proxy value is returned.
            URI uri = new URI(url);
            String domain = uri.getHost();
            int port = uri.getPort();
            proxy = getProxy(domain, port);
        } catch (Exception e) {
            logger.info("获取代理地址失败", e);
        }
        return proxy;
    }

    /**
     * 获取域名代理配置信息
     *
     * @param domain
     *            域名
     * @return 带端口的代理地址
     */
    public static String getProxy(String domain, int port) {
        String proxy = null;
        return proxy;
    }

    /**
     * 替换模块上的url配置
     *
     * @param fileUrl
     *            fileUrl
     * @return 替换后的url地址
     */
    public static String replaceUrl(String fileUrl) {
        // The url_replace value is either one rule object or a JSON array of them, and array rules
        // run in order, each on the previous result. For example,
        // {"beReplaced":["hostA","hostB"],"replaceTo":"hostC"} turns "hostB/f.pdf" into
        // "hostC/f.pdf".
        String urlReplace = ConfigHelper.getValue("url_replace");
        if (StringUtils.isNotEmpty(urlReplace)) {
            try {
                // The value is parsed once just to learn its shape; a List result means a JSON
                // array, and it is then reparsed as one.
                Object obj = JSONObject.parse(urlReplace);
                // 判断是否是数组
                if (obj instanceof List) {
                    JSONArray array = JSONArray.parseArray(urlReplace);
                    for (int i = 0; i < array.size(); i++) {
                        fileUrl = replaceUrl(fileUrl, array.getJSONObject(i));
                    }
                } else {
                    fileUrl = replaceUrl(fileUrl, JSONObject.parseObject(urlReplace));
                }
            } catch (Exception e) {
                // A parse failure is only logged. fileUrl keeps whatever replacements were already
                // applied and is returned.
                logger.error("替换url错误{}:{}", urlReplace, fileUrl);
            }
        }
        return fileUrl;
    }

    /**
     *
     * @param fileUrl
     *            fileUrl
     * @return 替换后的url地址
     */
    private static String replaceUrl(String fileUrl, JSONObject config) {
        try {
            // 被替换内容
            String replaceTo = config.getString("replaceTo");
            // beReplaced may be one string or an array, and every occurrence of each target is
            // replaced. A rule without beReplaced leaves the URL unchanged. A missing replaceTo
            // makes String.replace throw, and the catch then returns the URL as it stood.
            Object beReplaced = config.get("beReplaced");
            if (beReplaced instanceof List) {
                JSONArray array = config.getJSONArray("beReplaced");
                for (int i = 0; i < array.size(); i++) {
                    fileUrl = fileUrl.replace(array.getString(i), replaceTo);
                }
            } else if (beReplaced != null) {
                fileUrl = fileUrl.replace(beReplaced.toString(), replaceTo);
            }
        } catch (Exception e) {
            logger.error("替换url错误{}:{}", config, fileUrl);
        }
        return fileUrl;
    }

    public static CloseableHttpClient getConnection(String proxy, boolean redirectsEnabled) {
        return getConnection(proxy, redirectsEnabled, HttpUtil.connectTimeout, HttpUtil.socketTimeout);
    }

    public static CloseableHttpClient getConnection(String proxy) {
        return getConnection(proxy, true, HttpUtil.connectTimeout, HttpUtil.socketTimeout);
    }

    public static CloseableHttpClient getConnection(String proxy, boolean redirectsEnabled, int connectTime,
            int readTime) {
        // 请求超时时间
        int connectionRequestTimeout = 1200000;
        // 1200000 ms is 20 minutes of waiting for a connection from the pool. Connect and read
        // timeouts come from the caller, and redirectsEnabled decides whether redirects are
        // followed automatically.
        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
                .setConnectTimeout(connectTime).setSocketTimeout(readTime).setRedirectsEnabled(redirectsEnabled)
                .build();
        HttpClientBuilder httpClientBuilder = HttpClients.custom().setDefaultRequestConfig(requestConfig);
        if (StringUtils.isNotEmpty(proxy)) {
            // The proxy must be host:port; "proxyhost:8080" gives HttpHost(proxyhost, 8080). Fewer
            // than two parts throws KDBizException, a non-numeric port throws
            // NumberFormatException, and parts after the second are ignored.
            String[] values = proxy.trim().split(":");
            if (values.length < 2) {
                throw new KDBizException(ResManager.loadKDString("代理配置格式错误", "HttpUtil_1", "eafc-base"));
            }
            HttpHost httpHost = new HttpHost(values[0], Integer.parseInt(values[1]));
            httpClientBuilder.setProxy(httpHost);
        }
        CloseableHttpClient httpClient = httpClientBuilder.build();
        return httpClient;
    }

    /**
     * URL参数的正则
     */
    private static final Pattern URL_PARAM_PATTERN = Pattern.compile("[\\?&]([^=]+)=([^&]+)");

    /**
     * The pattern takes a name up to '=' after each '?' or '&', and a value up to the next '&', so
     * "p?x=1&y=2" gives {x=1, y=2}. A parameter with an empty value is skipped, and a repeated
     * name keeps its last value. Because a name may contain '&', "?a&b=1" gives the key "a&b".
     */
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = Maps.newHashMap();
        Matcher matcher = URL_PARAM_PATTERN.matcher(url);
        while (matcher.find()) {
            params.put(matcher.group(1), matcher.group(2));
        }
        return params;
    }

    /**
     * URL参数特殊字符转义的正则
     */
    private static final Pattern URL_PARAM_ENCODE_PATTERN = Pattern.compile("([\\?&][^=]+=)([^&]+)");

    public static String encodeParams(String url) throws Exception {
        // Only values are encoded; group 1 keeps "?name=" or "&name=" as is. Form encoding turns
        // spaces into '+', which is then changed to %20, so "?q=a b&p=x/y" becomes
        // "?q=a%20b&p=x%2Fy". A value that is already percent-encoded is encoded again, with '%'
        // becoming %25. quoteReplacement stops a '$' or '\' in the text from being read as a group
        // reference.
        Matcher matcher = URL_PARAM_ENCODE_PATTERN.matcher(url);
        StringBuffer encodeUrl = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(encodeUrl, Matcher.quoteReplacement(matcher.group(1) + URLEncoder
                .encode(matcher.group(2), StandardCharsets.UTF_8.displayName()).replace("+", "%20")));
        }
        matcher.appendTail(encodeUrl);
        logger.info("URL特殊字符转义,url:{},encodeUrl:{}", url, encodeUrl.toString());
        return encodeUrl.toString();
    }

    /**
     * 从URL中提取所有参数的名称和值，并组装到一个Map对象中。
     * 
     * @param downloadUrl
     *            URL字符串。
     * @return 包含URL中所有参数的名称和值的Map对象。
     */
    public static Map<String, String> extractParams(String downloadUrl) {
        Map<String, String> paramMap = new HashMap<>(8);
        try {
            // 使用&符号分割字符串获取所有参数
            String[] parts = downloadUrl.split("&");
            for (String part : parts) {
                if (!part.isEmpty() && part.contains("=")) {
                    // 获取参数名称和值并存储到Map对象中
                    int equalsIndex = part.indexOf('=');
                    String key = part.substring(0, equalsIndex);
                    String value = part.substring(equalsIndex + 1);
                    paramMap.put(key, value);
                }
            }
        } catch (Exception e) {
            logger.error("URL参数解析异常", e);
        }
        return paramMap;
    }
}
