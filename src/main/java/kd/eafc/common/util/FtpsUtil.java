/*
 * Uploads a local file to an FTPS server over a TLS 1.2 session, and checks whether a remote path
 * lists any entries. upload runs its steps in a fixed order: timeouts and trust manager, connect,
 * login, reply check, passive binary mode, protected data channel, directory creation, then
 * storeFile. Every failure is rethrown as a plain Exception carrying the stack text, and the
 * stream and connection are released in finally. createDirectories hands directory work to
 * FtpUtil, so FTP and FTPS share one implementation.
 */
package kd.eafc.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.util.TrustManagerUtils;

/**
 * FTPS工具类.
 *
 */
public class FtpsUtil {
    private static final Log log = LogFactory.getLog(FtpsUtil.class);

    /**
     * 上传
     *
     * @param url      服务器地址
     * @param port     服务器ftp端口, 21
     * @param username 用户名
     * @param password 密码
     * @param dirPath  文件存放的目录
     * @param fileName 文件名
     * @param file     待上传的文件
     * @throws Exception 例外
     */
    public static void upload(String url, int port, String username, String password, String dirPath,
        String fileName, File file) throws Exception {
        // Passing only the protocol name creates an explicit-mode client: the session starts in
        // plain text and is upgraded to TLS 1.2 during connect.
        FTPSClient ftpsClient = new FTPSClient("TLSv1.2");
        FileInputStream in = null;
        try {
            // 设置上传文件需要的一些基本信息
            ftpsClient.setDataTimeout(120000);
            // The connect timeout takes effect only because it is set before connect; data
            // transfers wait up to 120 s.
            ftpsClient.setConnectTimeout(60000);
            ftpsClient.setTrustManager(TrustManagerUtils.getDefaultTrustManager(null));
            ftpsClient.connect(url, port);
            // 登录
            if (!ftpsClient.login(username, password)) {
                log.error("FtpsUtil upload 登录失败");
                throw new KDBizException(ResManager.loadKDString("FtpsUtil upload 登录失败", "FtpsUtil_0", "eafc-base"));
            }
            int replyCode = ftpsClient.getReplyCode();
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                ftpsClient.disconnect();
                log.error("FtpsUtil upload 连接失败,错误码={}", replyCode);
                throw new KDBizException(
                    ResManager.loadKDString("FtpsUtil upload 连接失败,错误码=", "FtpsUtil_1", "eafc-base") + replyCode);
            }
            // Passive mode makes the client open the data connection, and binary type sends the
            // file bytes unchanged; both apply to storeFile below.
            ftpsClient.enterLocalPassiveMode();
            ftpsClient.setFileType(FTP.BINARY_FILE_TYPE);
            //设置缓冲区
            ftpsClient.setBufferSize(1024 * 1024);
            //中文支持
            ftpsClient.setControlEncoding("GBK");
            // PBSZ 0 must come before PROT. PROT P then makes the data connection use TLS too, so
            // the file content is encrypted and not only the commands.
            ftpsClient.execPBSZ(0);
            // 设置使用安全数据通道进行加密传输
            ftpsClient.execPROT("P");
            // 转码
            dirPath = new String(dirPath.getBytes("GBK"), "ISO-8859-1");
            fileName = new String(fileName.getBytes("GBK"), "ISO-8859-1");
            // 创建目录
            boolean dirResult = createDirectories(ftpsClient, dirPath);
            if (!dirResult) {
                log.error("FtpsUtil upload 创建文件夹失败");
                throw new KDBizException(ResManager.loadKDString("FtpsUtil upload 创建文件夹失败", "FtpsUtil_2", "eafc-base"));
            }
            // 上传文件
            in = new FileInputStream(file);
            // fileName is relative, so the file lands in the working directory that
            // createDirectories leaves behind. A false result becomes a KDBizException, which the
            // catch below rewraps.
            boolean uploadResult = ftpsClient.storeFile(fileName, in);
            log.info("FtpsUtil upload 上传结果={}", uploadResult);
            if (!uploadResult) {
                throw new KDBizException(ResManager.loadKDString("FtpsUtil upload 上传失败", "FtpsUtil_4", "eafc-base"));
            }
        } catch (Exception e) {
            // Every exception is logged and replaced by a plain Exception whose message appends
            // the collected stack text, so callers see one exception type. This includes the
            // KDBizExceptions thrown above.
            log.error("FtpsUtil upload Exception", e);
            throw new Exception(
                ResManager.loadKDString("FTPS上传异常：", "FtpsUtil_3", "eafc-base") + EafcUtil.collectExceptionStackMsg(e));
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                log.error("FtpsUtil upload error", e);
            }
            // After the reply check has already disconnected, isConnected is false and this step
            // is skipped. Disconnect errors are only logged, so they cannot replace the exception
            // from the try block.
            if (ftpsClient.isConnected()) {
                try {
                    ftpsClient.disconnect();
                } catch (IOException e) {
                    log.error("FtpsUtil upload io error", e);
                }
            }
        }
    }

    /**
     * 创建FTPS服务器上的目录并切换到该目录。
     *
     * @param ftpsClient FTPSClient 对象
     * @param dirPath    要创建的目录路径
     * @return 如果目录已存在或创建后切换成功，返回true；否则返回false
     * @throws IOException IO异常
     */
    public static boolean createDirectories(FTPSClient ftpsClient, String dirPath) throws IOException {
        // 与 FTP 相同：逐级创建并切换目录
        return FtpUtil.createDirectories(ftpsClient, dirPath);
    }

    /**
     * 判断给定路径下是否存在子目录或文件。
     *
     * @param ftpsClient 已连接的FTPSClient实例
     * @param dirPath    要检查的父目录路径
     * @return 如果存在子目录或文件，返回true；否则返回false
     */
    public static boolean directoryExists(FTPSClient ftpsClient, String dirPath) {
        // An empty directory and a failed listing both give false, so they cannot be told apart.
        // Any exception is logged with the path and swallowed.
        try {
            FTPFile[] files = ftpsClient.listFiles(dirPath);
            boolean result = files.length > 0;
            log.info("directoryExists files size={}", files.length);
            return result;
        } catch (Exception e) {
            log.error("directoryExists error, dirPath={}", dirPath, e);
            return false;
        }

    }
}
