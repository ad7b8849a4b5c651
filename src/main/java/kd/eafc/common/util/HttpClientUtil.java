/*
 * Builds GET, JSON POST, file upload and SOAP requests with Apache HttpClient and sends them all
 * through execute. execute opens a client for each call with the proxy HttpUtil picks for the URL
 * and returns the body as text. Caller headers are applied first; what follows them depends on the
 * method, so a caller's Content-Type wins in doPostException but is replaced in doPostSoap.
 */
package kd.eafc.common.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * http 请求工具类：连接、超时与代理取自 HttpUtil。
 * 不带 Exception 后缀的方法在请求失败（异常或非 2xx 响应）时记录日志并返回 null；
 * 带 Exception 后缀的方法把失败抛给调用方。
 */
public class HttpClientUtil {

    private static final Log logger = LogFactory.getLog(HttpClientUtil.class);

    /**
     * POST json 请求体
     *
     * @param url     地址
     * @param body    json 请求体
     * @param charset 请求体与响应的编码
     * @return 响应内容，失败时为 null
     */
    public static String doPost(String url, String body, String charset) {
        try {
            HttpPost httpPost = new HttpPost(url);
            // The content type is set on the entity with the given charset, so the body is both
            // encoded and declared in it, e.g. application/json; charset=UTF-8.
            httpPost.setEntity(new StringEntity(body, ContentType.create("application/json", charset)));
            return execute(httpPost, charset);
        } catch (Exception e) {
            logger.error("post请求失败,url:" + StringUtils.substringBefore(url, "?"), e);
            return null;
        }
    }

    /**
     * POST 上传文件，文件内容作为请求体，Content-Type 等由 headers 给出
     *
     * @return 响应内容，失败时为 null
     */
    public static String postFile(String url, File file, Map<String, String> headers) {
        try {
            HttpPost httpPost = new HttpPost(url);
            setHeaders(httpPost, headers);
            // FileEntity is created without a content type, so only the headers map can declare
            // one. The response is read as UTF-8.
            httpPost.setEntity(new FileEntity(file));
            return execute(httpPost, "UTF-8");
        } catch (Exception e) {
            logger.error("上传文件失败,url:" + StringUtils.substringBefore(url, "?"), e);
            return null;
        }
    }

    /**
     * GET 请求（http 或 https）
     *
     * @return 响应内容，失败时为 null
     */
    public static String doHttpsGet(String url, String charset) {
        try {
            return execute(new HttpGet(url), charset);
        } catch (Exception e) {
            logger.error("get请求失败,url:" + StringUtils.substringBefore(url, "?"), e);
            return null;
        }
    }

    /**
     * POST json 请求体（http 或 https）
     *
     * @return 响应内容，失败时为 null
     */
    public static String doHttpsPost(String url, String body, String charset) {
        // Plain delegation: http and https take the same path through execute.
        return doPost(url, body, charset);
    }

    /**
     * GET 请求，失败时抛出异常
     */
    public static String doHttpsGetException(String url, Map<String, String> headers, String charset) throws Exception {
        HttpGet httpGet = new HttpGet(url);
        setHeaders(httpGet, headers);
        return execute(httpGet, charset);
    }

    /**
     * POST 请求，Content-Type 由 headers 给出（缺省为 json），失败时抛出异常
     */
    public static String doPostException(String url, String body, Map<String, String> headers, String charset) throws Exception {
        HttpPost httpPost = new HttpPost(url);
        setHeaders(httpPost, headers);
        StringEntity entity = new StringEntity(body, charset);
        // The check runs after setHeaders, so a Content-Type from the caller's map is kept and
        // JSON is only the fallback.
        if (!httpPost.containsHeader("Content-Type")) {
            entity.setContentType(ContentType.create("application/json", charset).toString());
        }
        httpPost.setEntity(entity);
        return execute(httpPost, charset);
    }

    /**
     * 发送 SOAP 请求，失败时抛出异常
     *
     * @param soapType   "1" 为 SOAP 1.1（text/xml 加 SOAPAction 头），其它为 SOAP 1.2（application/soap+xml，action 放在 Content-Type 中）
     * @param soapAction SOAPAction
     * @param method     调用的方法名，仅记录日志
     */
    public static String doPostSoap(String url, String xml, String soapType, String soapAction, String method,
                                    Map<String, String> headers) throws Exception {
        HttpPost httpPost = new HttpPost(url);
        setHeaders(httpPost, headers);
        if ("1".equals(soapType)) {
            // setHeader replaces a same-named header, so these SOAP headers override a
            // Content-Type the caller put in headers. The action is wrapped in double quotes, e.g.
            // "urn:Find".
            httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
            httpPost.setHeader("SOAPAction", "\"" + soapAction + "\"");
        } else {
            httpPost.setHeader("Content-Type", "application/soap+xml;charset=UTF-8;action=\"" + soapAction + "\"");
        }
        httpPost.setEntity(new StringEntity(xml, "UTF-8"));
        logger.info("soap请求,url:" + StringUtils.substringBefore(url, "?") + ",method:" + method);
        return execute(httpPost, "UTF-8");
    }

    private static void setHeaders(HttpRequestBase request, Map<String, String> headers) {
        if (headers != null) {
            // setHeader replaces instead of adding, so each name ends up with a single value. A
            // null map leaves the request unchanged.
            headers.forEach(request::setHeader);
        }
    }

    /**
     * 执行请求并按 charset 读取响应；非 2xx 响应抛出 IOException
     */
    private static String execute(HttpRequestBase request, String charset) throws IOException {
        try (CloseableHttpClient client = HttpUtil.getConnection(HttpUtil.getProxy(request.getURI().toString(), null));
             CloseableHttpResponse response = client.execute(request)) {
            HttpEntity entity = response.getEntity();
            // The body is read before the status check, inside the try block, so it is consumed
            // before both resources close. For a non-2xx status that body is discarded, and only
            // the URI path goes into the message.
            String result = entity == null ? null : EntityUtils.toString(entity, charset);
            int status = response.getStatusLine().getStatusCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + ": " + request.getURI().getPath());
            }
            return result;
        }
    }
}
