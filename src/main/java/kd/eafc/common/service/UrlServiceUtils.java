/*
 * Builds preview and download URLs for stored attachments, plus the option map a page uses to pick
 * a preview mode. A path that already starts with http is passed through; any other path is
 * decoded and turned into a platform attachment URL, often tagged with a Base64 session-and-time
 * parameter. Every such URL gets a kd_cs_ticket value read from the current session. The preview
 * type comes from getPreviewType, and for some types the built URL is fetched so that the "url"
 * field of its JSON reply replaces it. Every public method needs a current RequestContext for the
 * session id and account id.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.fileservice.path.DecodeFileFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.session.SessionDAO;
import kd.bos.session.SessionDAOFactory;
import kd.bos.url.UrlService;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.MD5;

import org.apache.commons.lang3.tuple.Pair;

/**
 * All members are static helpers. The public getAttachmentPreviewUrl(String) hides the inherited
 * static method of the same signature, so internal calls name UrlService explicitly to reach the
 * parent's version rather than this one.
 */
public class UrlServiceUtils extends UrlService{


    private static final Log LOGGER = LogFactory.getLog(UrlServiceUtils.class);
    /**
     * Session attribute read by getCsrfToken; its value becomes the kd_cs_ticket query parameter
     * added by getCsPath.
     */
    private static final String KD_CSRF_TOKEN_KEY = "kdCsrfToken";

    /**
     * @Description 获取附件文件的预览路径及类型
     * @param  path 附件路径
     * @param  formId 表单标识，非空时拼接到预览地址
     * @return Map<String, String> 文件的URL及预览类型previewType
     */
    public static Map<String, String> getAttachmentPreviewUrlAndType(String path, String formId) {

        // The map must exist before getPreviewType runs, because that call may put "customjs" into
        // it.
        Map<String , String> map = new HashMap<>(16);
        // When the file server setting is "3" and an address is configured, this call also stores
        // a "customjs" script address in the map.
        String previewType = getPreviewType(map);
        // The result carries the kdedcba and kd_cs_ticket parameters for non-http paths, plus fId
        // when formId is not blank.
        String previewUrl = getPreviewUrl(path, formId);
        map.put("previewType", previewType);
        // For a non-empty path the download URL already has a query string from getCsPath, so
        // accountId is joined with "&".
        map.put("downloadUrl", getDownloadUrl(path) + "&accountId=" + RequestContext.get().getAccountId());
        // Only when the configured type is "0" and the path (or its real path, when the path has
        // no extension) is xls or xlsx: the preview URL is fetched, its JSON "url" is used
        // instead, and the reported type becomes "2".
        if("0".equals(previewType) && isExcel(path)){
            previewUrl = getExcelPreviewUrl(previewUrl);
            map.put("previewType","2");
        }
        // Tests the map value, so an Excel file upgraded from "0" to "2" also gets replaceurl.
        if(!"0".equals(map.get("previewType"))){
            String url = ConfigHelper.getValue("preview_replaceurl");
            if(!StringUtils.isEmpty(url)){
                map.put("replaceurl",url);
            }
            // Tests the local variable, not the map, so an Excel file upgraded from "0" gets no
            // wps_* entries and no accountId entry here; only a configured type of "2" does.
            if ("2".equals(previewType)){
                String wpsDomain = ConfigHelper.getValue("wps_domain");
                if (StringUtils.isNotEmpty(wpsDomain)){
                    map.put("wpsDomain",wpsDomain);
                }
                String wpsAppId = ConfigHelper.getValue("wps_appid");
                if (StringUtils.isNotEmpty(wpsAppId)){
                    map.put("wpsAppId",wpsAppId);
                }
                String wpsTokenType = ConfigHelper.getValue("wps_tokentype");
                if (StringUtils.isNotEmpty(wpsTokenType)){
                    map.put("wpsTokenType",wpsTokenType);
                }
                map.put("accountId", RequestContext.get().getAccountId());
            }
        }
        // Account id is appended to whichever URL resulted, including a URL taken from the Excel
        // JSON reply.
        map.put("url",previewUrl + "&accountId=" + RequestContext.get().getAccountId() );
        map.put("contextPath", RequestContext.get().getClientFullContextPath());
        LOGGER.info("附件预览类型{}",map.get("previewType"));
        return map;
    }

    /**
     * Lighter variant: it uses the private getPreviewUrl(path), which adds neither the kdedcba
     * parameter nor fId. An Excel file only has its type changed to "2", with no fetch of a
     * replacement URL and no config-derived entries.
     */
    public static Map<String, String> getAttachmentPreviewUrlAndType(String path) {

        Map<String , String> map = new HashMap<>(2);
        String previewType = getPreviewType(map);
        String previewUrl = getPreviewUrl(path);
        map.put("url",previewUrl + "&accountId=" + RequestContext.get().getAccountId());
        map.put("previewType", previewType);
        map.put("downloadUrl", getDownloadUrl(path) + "&accountId=" + RequestContext.get().getAccountId());
        if("0".equals(previewType) && isExcel(path)){
            map.put("previewType","2");
        }
        map.put("contextPath", RequestContext.get().getClientFullContextPath());
        LOGGER.info("附件预览类型{}",map.get("previewType"));
        return map;
    }



    /**
     * @Description 获取附件文件的预览路径及类型，并补充文件类型、文件名和文档类型
     * @return Map<String, String> 文件的URL及预览类型previewType
     */
    public static Map<String, String> getAttachmentPreviewUrlAndType(String path, String fileType, String fileName, String waterFormId) {

        // waterFormId is passed as formId, so it ends up as the fId parameter of the preview URL.
        Map<String, String> map = getAttachmentPreviewUrlAndType(path, waterFormId);
        // With no path there is nothing to derive a file type or key from, so only the base
        // entries are returned.
        if (StringUtils.isEmpty(path)) {
            return map;
        }
        // 使用path获取类型
        String fileTypeCode = FileUtils.getFileTypeByPath(path);


        //如果获取不到类型则通过其他两个参数去取
        if (StringUtils.isEmpty(fileTypeCode)) {
            // Fallback only when the path itself yields no type, for example a path without an
            // extension.
            fileTypeCode = getFileTypeCode(fileType, fileName);
        }

        //图片在预览类型为3时改为0，并去掉customjs
        if (FileUtils.isImage(fileTypeCode)&&"3".equals(map.get("previewType"))) {
            // The change to "0" goes together with removing the script address that getPreviewType
            // added for type "3".
            map.put("previewType", "0");
            map.remove("customjs");
        }

        LOGGER.info("预览文件{},{},{},{}", path, fileType, fileName, fileTypeCode);
        //文件类型
        map.put("fileType", fileTypeCode);
        //文件名
        map.put("fileKey", MD5.md5Hex(path));
        map.put("fileName", map.get("fileKey") + "." + map.get("fileType"));
        //文档类型
        map.put("fileDocumentType",getDocumentType(fileTypeCode));
        return map;
    }


    /**
     * The extension of fileName wins and is lowercased, so "Scan.PDF" gives "pdf" whatever
     * fileType says. Otherwise fileType is matched either as a numeric code or as a type name, so
     * "4" or "OFD" gives "ofd".
     */
    private static String getFileTypeCode(String fileType, String fileName) {
        if (StringUtils.isEmpty(fileType) && StringUtils.isEmpty(fileName)) {
            return "";
        }
        String type = FileUtils.getFileType(fileName);
        if (!StringUtils.isEmpty(type)) {
            return StringUtils.lowerCase(type);
        }
        if ("1".equals(fileType) || "pdf".equalsIgnoreCase(fileType)) {
            return "pdf";
        }
        if ("2".equals(fileType) || FileUtils.isImage(type)) {
            return "jpg";
        }
        if ("4".equals(fileType) || "ofd".equalsIgnoreCase(fileType)) {
            return "ofd";
        }
        if ("8".equals(fileType) || "txt".equalsIgnoreCase(fileType)) {
            return "txt";
        }
        if ("9".equals(fileType) || "xml".equalsIgnoreCase(fileType)) {
            return "xml";
        }
        if ("10".equals(fileType) || "zip".equalsIgnoreCase(fileType)) {
            return "zip";
        }
        // Any unmatched code gives an empty type, the same as when both inputs are empty.
        return "";
    }


    /**
     * Groups an extension into "word", "cell" or "slide" by checking the lists in order. "xml"
     * appears in both of the first two lists, so it maps to "word" because that list is checked
     * first.
     */
    private static String getDocumentType(String fileType) {
        if ("doc".equals(fileType) || "docm".equals(fileType) || "docx".equals(fileType) || "dot".equals(fileType) || "dotm".equals(fileType) || "dotx".equals(fileType) || "epub".equals(fileType)
                || "fb2".equals(fileType) || "fodt".equals(fileType) || "htm".equals(fileType) || "html".equals(fileType) || "mht".equals(fileType) || "mhtml".equals(fileType) || "odt".equals(fileType)
                || "ott".equals(fileType) || "rtf".equals(fileType) || "stw".equals(fileType) || "sxw".equals(fileType) || "txt".equals(fileType) || "wps".equals(fileType) || "wpt".equals(fileType) || "xml".equals(fileType)
                || "pdf".equals(fileType)) {
            return "word";
        }
        if ("csv".equals(fileType) || "et".equals(fileType) || "ett".equals(fileType) || "fods".equals(fileType) || "ods".equals(fileType) || "ots".equals(fileType) || "sxc".equals(fileType) || "xls".equals(fileType)
                || "xlsb".equals(fileType) || "xlsm".equals(fileType) || "xlsx".equals(fileType) || "xlt".equals(fileType) || "xltm".equals(fileType) || "xltx".equals(fileType) || "xml".equals(fileType)) {
            return "cell";
        }
        if ("doc".equals(fileType) || "docx".equals(fileType)) {
            return "word";
        }
        if ("dps".equals(fileType) || "dpt".equals(fileType) || "fodp".equals(fileType) || "odp".equals(fileType) || "otp".equals(fileType) || "pot".equals(fileType) || "potm".equals(fileType) || "potx".equals(fileType)
                || "pps".equals(fileType) || "ppsm".equals(fileType) || "ppsx".equals(fileType) || "ppt".equals(fileType) || "pptm".equals(fileType) || "pptx".equals(fileType) || "sxi".equals(fileType)) {
            return "slide";
        }
        // Types in no list are returned unchanged, so "jpg" stays "jpg" and an empty string stays
        // empty.
        return fileType;
    }

    /**
     * @Description 将外部url转化为本地存储的附件地址
     *
     * @param outterUrl
     * @return java.lang.String
     */
    public static String uploadOutterUrl(String outterUrl, String fileName, String storePath){
        // Null or empty input is returned unchanged.
        if (StringUtils.isEmpty(outterUrl)) {
            return outterUrl;
        }
        // Only http and https addresses are downloaded; anything else is treated as an existing
        // attachment path and returned as is.
        if (!outterUrl.startsWith("http:") &&  !outterUrl.startsWith("https:")) {
              return outterUrl;
        }
        // http协议获取文件内容转换成附件地址
        try {
            // The remote content is fetched with GET and stored under storePath with fileName, and
            // the attachment path returned by the upload replaces the external URL.
            FileItem fileItem = new FileItem(fileName, storePath, FileUtils.getInputStreamByGet(outterUrl));
            return FileServiceFactory.getAttachmentFileService().upload(fileItem);
        } catch (IOException e) {
            LOGGER.info("外部文件地址转为本地档案地址出错",e);
            // On a read or upload failure the caller gets the external URL back, just as for
            // non-http input.
            return outterUrl;
        }
    }



    /**
     * Case-insensitive. "report.XLSX" is true and "a.pdf" is false without any lookup. Only a path
     * with no extension, such as "abc", triggers the FileUtils.getRealPath lookup, and then the
     * extension of the real path decides.
     */
    private static boolean isExcel( String path) {
        if (path == null) {
            return false;
        }
        String ext = getFileExtension(path);
        if ("xls".equalsIgnoreCase(ext) || "xlsx".equalsIgnoreCase(ext)) {
            return true;
        }
        if (!ext.isEmpty()) {
            return false;
        }
        String realPath = FileUtils.getRealPath(path);
        ext = getFileExtension(realPath);
        return "xls".equalsIgnoreCase(ext) || "xlsx".equalsIgnoreCase(ext);
    }



    /**
     * Takes the text after the last dot: "a.b.xls" gives "xls", while "name." and "name" give "".
     */
    private static String getFileExtension(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        int lastDotIndex = path.lastIndexOf('.');
        if (lastDotIndex == -1 || lastDotIndex == path.length() - 1) {
            return "";
        }
        return path.substring(lastDotIndex + 1);
    }
    /**
     * 文件下载地址
     */
    public static String getDownloadUrl(String path) {
        // An http path only gets the kd_cs_ticket parameter. Any other path is decoded, and if the
        // result is still not http it becomes a full attachment URL carrying kdedcba and then
        // kd_cs_ticket.
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")){
                return getCsPath(path);
            }
            // The session id read here is both encoded into kdedcba and, through getCsPath, used
            // to look up the CSRF token.
            String token = RequestContext.get().getGlobalSessionId();
            //解密路径
            String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
            if (arfterDecodePath.startsWith("http")){
                return getCsPath(arfterDecodePath);
            }
            try {
                String previewUrl = UrlService.getAttachmentFullUrl(arfterDecodePath);
                // encryptAcessToken runs first so that getCsPath sees a URL that already has "?"
                // and joins its ticket with "&".
                return getCsPath(encryptAcessToken(previewUrl, token));
            } catch (UnsupportedEncodingException e) {
                LOGGER.info("附件获取转换地址失败",e);
                throw new KDBizException(ResManager.loadKDString("excel地址转换失败，无法预览，请检查域名是否准确","UrlServiceUtils_0","eafc-base"));
            }
        }
        return path;
    }
    /**
     * 获取文件预览的路径
     */
    public static String getPreviewUrl(String path, String formId) {

        // Follows the same steps as getDownloadUrl but asks the parent class for a preview URL
        // instead of a full download URL.
        String dealPath = path;
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")){
                dealPath =  getCsPath(path);
            }else {
                //解密路径
                String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
                if (arfterDecodePath.startsWith("http")){
                    // This early return skips the fId step below, so a path that decodes to an
                    // http address never gets fId, while a path that starts with http does.
                    return getCsPath(arfterDecodePath);
                }
                try {
                    String token = RequestContext.get().getGlobalSessionId();
                    String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
                    dealPath = getCsPath(encryptAcessToken(previewUrl, token));
                } catch (UnsupportedEncodingException e) {
                    LOGGER.info("附件获取转换地址失败",e);
                    throw new KDBizException(ResManager.loadKDString("excel地址转换失败，无法预览，请检查域名是否准确","UrlServiceUtils_0","eafc-base"));
                }
            }
            if(StringUtils.isNotBlank(formId)){
                // Joined with "&" because every branch that reaches here has already added a query
                // string through getCsPath.
                dealPath += "&fId="+formId;
            }
        }

        return dealPath;
    }

    /**
     * Unlike the public overload, the preview URL gets only kd_cs_ticket, with no kdedcba session
     * parameter and no fId.
     */
    private static String getPreviewUrl(String path) {

        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")){
                return getCsPath(path);
            }
            //解密路径
            String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
            if (arfterDecodePath.startsWith("http")){
                return getCsPath(arfterDecodePath);
            }
            String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
            return getCsPath(previewUrl);
        }
        return path;
    }

    /**
     * 获取文件预览的路径
     */
    public static String getAttachmentPreviewUrl(String path){
        LOGGER.info("解密前的地址："+path);
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")){
                return getCsPath(path);
            }
            String returnUrl = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
            LOGGER.info("解密后的地址："+returnUrl);
            if (returnUrl.startsWith("http")){
                return getCsPath(returnUrl) ;
            }
            // A null map is passed, so no script address is gathered here.
            String previewType = getPreviewType(null);

            if("0".equals(previewType)){
                // The undecoded path is passed along so the default route can tell whether it has
                // an extension.
                return getPreviewUrlDefault(path, returnUrl);
            }
            else{
                return getPreviewUrlOther(path, returnUrl);
            }
        }
        return path;
    }

    /**
     * realPath only decides whether the file counts as Excel; the URL actually returned is always
     * built from previewUrl.
     */
    private static String getPreviewUrlDefault(String path, String arfterDecodePath) {
        String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
        //根据path实时获取path真实的地址
        String realPath = previewUrl;

        // A path without a dot carries no extension, so the real path is looked up; an empty
        // lookup falls back to the preview URL itself.
        if (!path.contains(".")){
            realPath = FileUtils.getRealPath(path);
            LOGGER.info("附件的真实地址为：{}",realPath);
            if (StringUtils.isEmpty(realPath)){
                realPath = previewUrl;
            }
        }
        // A case-sensitive suffix test, unlike isExcel, so "X.XLSX" takes the non-Excel route.
        if (realPath.endsWith("xls") || realPath.endsWith("xlsx")) {
            String token = RequestContext.get().getGlobalSessionId();
            try {
                String url = getCsPath(encryptAcessToken(previewUrl, token));
                LOGGER.info("excel预览地址1:{}",previewUrl);
                // The tagged URL is requested, and the reply body is expected to be JSON whose
                // "url" field is the page to show.
                Pair<String, byte[]> pair = FileUtils.getFileContent(url, Boolean.FALSE);
                // Checked only when the JVM runs with assertions enabled.
                assert pair != null;
                String returnUrlStr = new String(pair.getRight(), StandardCharsets.UTF_8);
                // With an empty reply the untagged previewUrl is returned, without kdedcba or
                // kd_cs_ticket.
                if (StringUtils.isNotEmpty(returnUrlStr)) {
                    LOGGER.info("excel预览地址{}", returnUrlStr);
                    JSONObject returnUrlJson = JSONObject.parseObject(returnUrlStr);
                    previewUrl = returnUrlJson.getString("url");
                }
                // The URL taken from the reply is returned as given, without getCsPath.
                return previewUrl;
            } catch (UnsupportedEncodingException e) {
                LOGGER.info("excel获取转换地址失败",e);
                throw new KDBizException(ResManager.loadKDString("excel地址转换失败，无法预览，请检查域名是否准确","UrlServiceUtils_0","eafc-base"));
            }
        }
        // A non-Excel file gets only kd_cs_ticket, no kdedcba.
        return getCsPath(previewUrl);
    }

    /**
     * Expects an already tagged preview URL. Any exception, an empty reply, a reply without the
     * text "url", or an empty "url" field all give the input back unchanged, so the caller always
     * gets some URL.
     */
    private static String getExcelPreviewUrl(String path) {
        try {
            Pair<String, byte[]> pair = FileUtils.getFileContent(path, Boolean.FALSE);
            String returnUrlStr = new String(pair.getRight(), StandardCharsets.UTF_8);
            if (StringUtils.isNotEmpty(returnUrlStr) && returnUrlStr.contains("url")) {
                LOGGER.info("excel预览地址{}", returnUrlStr);
                JSONObject returnUrlJson = JSONObject.parseObject(returnUrlStr);
                String tempUrl = returnUrlJson.getString("url");
                if (StringUtils.isNotEmpty(tempUrl)) {
                    return tempUrl;
                }
            }
        } catch (Exception e) {
            LOGGER.error("获取excel预览地址失败，原地址={}",path);
        }
        return path;
    }

    /**
     * Same fetch-and-replace steps as the Excel branch of getPreviewUrlDefault, but applied to
     * every file. The elapsed milliseconds since start are logged together with the reply.
     */
    private static String getPreviewUrlOther(String path, String arfterDecodePath) {
        long start = System.currentTimeMillis();
        String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
        String token = RequestContext.get().getGlobalSessionId();
        try {
            String url = getCsPath(encryptAcessToken(previewUrl, token));
            LOGGER.info("附件预览地址1:{}",previewUrl);
            Pair<String, byte[]> pair = FileUtils.getFileContent(url, Boolean.FALSE);
            assert pair != null;
            String returnUrlStr = new String(pair.getRight(), StandardCharsets.UTF_8);
            if (StringUtils.isNotEmpty(returnUrlStr)) {
                LOGGER.info("附件预览地址{},{}", System.currentTimeMillis() - start, returnUrlStr);
                JSONObject returnUrlJson = JSONObject.parseObject(returnUrlStr);
                previewUrl = returnUrlJson.getString("url");
            }
            return previewUrl;
        } catch (UnsupportedEncodingException e) {
            LOGGER.info("附件获取转换地址失败",e);
            throw new KDBizException(ResManager.loadKDString("excel地址转换失败，无法预览，请检查域名是否准确","UrlServiceUtils_0","eafc-base"));
        }
    }

    /**
     * 通过URL拼接含token加密的串
     *
     * @param url
     * @param accessToken
     * @return
     */
    private static String encryptAcessToken(String url, String accessToken) throws UnsupportedEncodingException {
        String value = accessToken + "~~" + System.currentTimeMillis();
        Base64.Encoder encoder = Base64.getEncoder();
        String encodeValue = encoder.encodeToString(value.getBytes("UTF-8"));
        String flag = "&";
        if (url != null && url.indexOf(63) == -1) {
            //url中没有'?'，说明不存在参数，将连接符改为'?'
            flag = "?";
        }
        //用URLEncoder将加密串转化为可用串
        return url + flag + "kdedcba=" + URLEncoder.encode(encodeValue, "UTF-8");
    }

    /**
     * 获取解密后的流
     *
     * @param fileInputStream
     * @return
     */
    public  static InputStream getAttachmentDecodedStream(InputStream fileInputStream) {
            // A null stream is returned as null. available() is only an estimate of the readable
            // bytes and is used just for logging. If it throws, the caller receives the stream
            // originally passed in.
            try {
                if (fileInputStream == null) {
                    return fileInputStream;
                }
                //解密前的流文件
                LOGGER.info("解密前的流文件：" + fileInputStream.available());
                InputStream decodedStream = null;
                // 解密后的流
                decodedStream = DecodeFileFactory.getDecodeService().getDecodeFileStream(fileInputStream);
                //解密后的流文件
                LOGGER.info("解密后的流文件：" + decodedStream.available());
                return decodedStream;
            } catch (IOException e) {
                LOGGER.error("获取流文件大小失败",e);
                return fileInputStream;
            }
    }

    /**
     * 获取动态路径
     *
     * @param path
     * @return
     */
    public static String getCsPath(String path) {

        // Adds the ticket at most once, since a path already containing kd_cs_ticket is left
        // alone. "x?a=1" becomes "x?a=1&kd_cs_ticket=T" and "x" becomes "x?kd_cs_ticket=T". Null
        // or empty input is returned unchanged.
        if (StringUtils.isNotEmpty(path)&&!path.contains("kd_cs_ticket")) {
            String csTicketSuffix = getCsTicketSuffix();
            if (path.contains("?")) {
                path = path + "&" + csTicketSuffix;
            } else {
                path = path + "?" + csTicketSuffix;
            }
            return path;
        }
        return path;

    }

    /**
     * Reads the token of the current session; with no session id the token is "", which gives
     * "kd_cs_ticket=".
     */
    public static String getCsTicketSuffix() {
        //获取ticket
        String kdCsTicket = getCsrfToken(RequestContext.get().getGlobalSessionId());
        String kdCsTicketSuffix = "kd_cs_ticket=" + kdCsTicket;
        return kdCsTicketSuffix;
    }


    /**
     * Returns "" for an empty session id or when the session yields no attributes; otherwise it
     * returns the value stored under kdCsrfToken.
     */
    public static String getCsrfToken(String sessionId) {
        String returnValue = "";
        if (StringUtils.isNotEmpty(sessionId)) {
            // 根据session id获取session内容
            SessionDAO sessionDAO = SessionDAOFactory.getSessionDAO(sessionId);
            Map<String, String> sessionInfo = sessionDAO.getAttributesAsMap(new String[]{KD_CSRF_TOKEN_KEY});
            if (sessionInfo != null && sessionInfo.size() > 0) {
                returnValue = sessionInfo.get(KD_CSRF_TOKEN_KEY);
            }
        }
        return returnValue;
    }


    /**
     * Tries three sources in order. A non-empty "previewtype" config value is returned as is. Next
     * comes the "previewbuttongroup" value of the bos_fileserverconfig parameters, and last the
     * "previewtype" field of the "previewconfig" JSON, where only "1" or "2" is accepted. If
     * nothing applies, the result is "0".
     */
    public static String getPreviewType(Map<String,String> map) {
        //获取预览类型
        String previewtype = "0";

        try {
            String previewStr = ConfigHelper.getValue("previewtype");
            if (StringUtils.isNotEmpty(previewStr)) {
                return previewStr;
            }
            else {
                try {
                    // 获取反射中的类
                    Class clazz = SystemParamServiceHelper.class;
                    // 获取方法
                    Method method = clazz.getMethod("loadPublicParametersFromCache", String.class);
                    Map<String, Object> setting = (Map<String, Object>) method.invoke(clazz.newInstance(), "bos_fileserverconfig");
                    if (!ObjectUtils.isEmpty(setting)) {
                        String preview = (String) setting.get("previewbuttongroup");
                        if (StringUtils.isNotBlank(preview)) {
                            // Only for value "3" and a non-null map: address 1 is preferred over
                            // address 2. The script path is stored only when one of the addresses
                            // is non-empty, and "3" is returned either way.
                            if (map != null && "3".equals(preview)) {
                                String onlyofficeserviceaddress = (String) setting.get("onlyofficeserviceaddress1");
                                if (StringUtils.isEmpty(onlyofficeserviceaddress)) {
                                    onlyofficeserviceaddress = (String) setting.get("onlyofficeserviceaddress2");
                                }
                                if (StringUtils.isNotEmpty(onlyofficeserviceaddress)) {
                                    map.put("customjs", onlyofficeserviceaddress + "/web-apps/apps/api/documents/api.js");
                                    return preview;
                                }
                            }
                            return preview;
                        }
                    }
                }
                catch (Throwable e) {
                    LOGGER.error("获取6.0预览类型错误" + e.getMessage());
                }
            }

            // Reached only when the first two sources gave nothing or the reflective call failed.
            Object setStr = SystemParamServiceHelper.loadPublicParameterFromCache("previewconfig");
            if (!ObjectUtils.isEmpty(setStr)) {
                Map<String, Object> setting = (Map<String, Object>) SerializationUtils.fromJsonString(setStr.toString(), Map.class);
                if ("1".equals(setting.get("previewtype"))) {
                    previewtype = "1";
                }
                if ("2".equals(setting.get("previewtype"))) {
                    previewtype = "2";
                }
            }
        } catch(Throwable e){
            LOGGER.error("获取预览类型错误" + e.getMessage());
        }
        return previewtype;
    }


}
