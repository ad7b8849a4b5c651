/*
 * File helpers that delete a directory (optionally only inside a given root), hash and read
 * streams, and find lowercase extensions with a fallback to the file service's real path. Other
 * helpers save an XML attachment again as .txt and fetch URLs over HTTP. getInputStreamByGet and
 * getFileContent both go through doGet, which reads the whole body into memory and closes the
 * connection before returning.
 */
package kd.eafc.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 文件工具类
 */
public class FileUtils {

    private static final Log logger = LogFactory.getLog(FileUtils.class);

    /**
     * 图片类型
     */
    private static final Set<String> IMAGE_TYPES = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "bmp", "gif",
            "tif", "tiff", "webp"));

    /**
     * 取文件对象，只建对象不建文件，目录与文件由调用方创建
     */
    public static File createNewFile(String path) {
        return new File(path);
    }

    /**
     * 删除目录及其下全部内容。safeHome 不为空时，目录必须位于 safeHome 之下，否则不删除
     *
     * @param safeHome 允许删除的根目录，可为 null
     * @param dir      要删除的目录
     */
    public static void removeChildrenSafe(String safeHome, File dir) throws IOException {
        if (StringUtils.isNotBlank(safeHome)) {
            // Both paths are made canonical, so .. segments and symbolic links are resolved before
            // comparing. With safeHome /data/tmp, the dir /data/tmp/../etc becomes /data/etc and
            // is skipped.
            Path homePath = new File(safeHome).getCanonicalFile().toPath();
            Path dirPath = dir.getCanonicalFile().toPath();
            // Path.startsWith compares whole name elements, so /data/tmp2 is not inside /data/tmp.
            // The root itself is refused as well, so it is never deleted.
            if (!dirPath.startsWith(homePath) || dirPath.equals(homePath)) {
                logger.warn("删除目录不在安全目录内,跳过:" + dirPath);
                return;
            }
        }
        org.apache.commons.io.FileUtils.deleteDirectory(dir);
    }

    /**
     * 计算流的 sha256（小写十六进制），并关闭该流
     */
    public static String getSha256(InputStream inputStream) throws IOException {
        // The try block closes the caller's stream even when reading fails.
        try (InputStream in = inputStream) {
            return DigestUtils.sha256Hex(in);
        }
    }

    /**
     * 读取流的剩余内容，不关闭流（可用于读取 zip 的当前条目）
     */
    public static byte[] getByte(InputStream inputStream) throws IOException {
        return IOUtils.toByteArray(inputStream);
    }

    /**
     * 附件地址在文件服务中的真实路径
     */
    public static String getRealPath(String url) {
        return FileServiceFactory.getAttachmentFileService().getFileServiceExt().getRealPath(url);
    }

    /**
     * 文件类型（小写扩展名），路径本身没有扩展名时取其真实路径的扩展名
     */
    public static String getFileTypeByPath(String path) {
        // For a URL without an extension, such as a stored key, the extension of its real path in
        // the file service is used instead.
        String type = getFileType(path);
        if (StringUtils.isEmpty(type)) {
            type = getFileType(getRealPath(path));
        }
        return type;
    }

    /**
     * 文件名的小写扩展名，没有扩展名时为空串
     */
    public static String getFileType(String fileName) {
        return StringUtils.lowerCase(FilenameUtils.getExtension(fileName));
    }

    /**
     * 是否图片类型（jpg、png 等，大小写不限）
     */
    public static boolean isImage(String fileType) {
        // Null gives false.
        return fileType != null && IMAGE_TYPES.contains(fileType.toLowerCase());
    }

    /**
     * 把 xml 附件另存一份 .txt 附件用于预览，返回 txt 的地址；txt 已存在时直接返回，另存失败时返回原地址
     */
    public static String getXmlToTxtUrl(String xmlUrl) {
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        String realPath = getRealPath(xmlUrl);
        String txtPath = FilenameUtils.removeExtension(realPath) + ".txt";
        if (fileService.exists(txtPath)) {
            return txtPath;
        }
        try (InputStream in = fileService.getInputStream(realPath)) {
            FileItem fileItem = new FileItem(FilenameUtils.getName(txtPath), txtPath, in);
            return fileService.upload(fileItem);
        } catch (IOException e) {
            logger.error("xml转txt失败:" + xmlUrl, e);
            return xmlUrl;
        }
    }

    /**
     * GET 方式读取网络文件，内容读完后连接即关闭，返回内存中的流
     */
    public static InputStream getInputStreamByGet(String url) throws IOException {
        // The body is already fully in memory, so closing the returned stream frees no connection.
        return new ByteArrayInputStream(doGet(url).getRight());
    }

    /**
     * GET 方式读取网络文件，返回 (Content-Type, 内容)
     *
     * @param url     地址
     * @param isThrow 失败时是否抛出异常；否则记录日志并返回 null
     */
    public static Pair<String, byte[]> getFileContent(String url, Boolean isThrow) {
        try {
            return doGet(url);
        } catch (IOException e) {
            // Only the part before ? is logged, so query parameters stay out of the log. A null
            // isThrow counts as false.
            logger.error("读取文件失败:" + StringUtils.substringBefore(url, "?"), e);
            if (Boolean.TRUE.equals(isThrow)) {
                throw new KDBizException(e.getMessage());
            }
            return null;
        }
    }

    private static Pair<String, byte[]> doGet(String url) throws IOException {
        HttpGet httpGet = HttpUtil.getHttpGet(url);
        try (CloseableHttpClient client = HttpUtil.getConnection(HttpUtil.getProxy(url, null));
             CloseableHttpResponse response = client.execute(httpGet)) {
            int status = response.getStatusLine().getStatusCode();
            // The status is checked before the body is read. A non-2xx response throws IOException
            // carrying only the URI path, and the try block closes both client and response.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + ": " + httpGet.getURI().getPath());
            }
            HttpEntity entity = response.getEntity();
            // A response without an entity yields an empty array and a null content type.
            byte[] content = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
            String contentType = entity == null || entity.getContentType() == null ? null : entity.getContentType().getValue();
            return Pair.of(contentType, content);
        }
    }
}
