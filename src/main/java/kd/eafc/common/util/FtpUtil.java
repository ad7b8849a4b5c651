/*
 * Uploads a local file to an FTP server, into a directory that is created if missing. uploadFile
 * connects, logs in, switches to passive binary mode, and calls createDirectories to create and
 * enter the target directory. It then stores the file under fileName there. Every failure is
 * logged and rethrown as a plain Exception carrying the stack text, and the input stream and
 * connection are closed whatever the outcome.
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
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtil {

    private static final Log log = LogFactory.getLog(FtpUtil.class);

    /**
     * 文件上传
     *
     * @param url      地址
     * @param port     端口(传-1 则默认21)
     * @param userName 用户名
     * @param passWord 密码
     * @param dirPath  目录路径
     * @param fileName 文件名称
     * @param objFile  上传文件
     */
    public static void uploadFile(String url, int port, String userName,
                                  String passWord, String dirPath, String fileName, File objFile)
            throws Exception {
        FTPClient ftp = new FTPClient();
        FileInputStream fis = null;

        try {
            // Timeouts are in milliseconds: two minutes for data and one minute for connecting.
            ftp.setDataTimeout(2 * 60 * 1000);
            ftp.setConnectTimeout(1 * 60 * 1000);

            // Any negative port, not only -1, connects on the client's default port.
            if (port > -1) {
                ftp.connect(url, port);
            } else {
                ftp.connect(url);
            }
            ftp.login(userName, passWord);

            // The reply code after login decides success; the boolean returned by login is not
            // read.
            int reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                log.error("FtpUtil uploadFile 登录失败");
                throw new KDBizException(ResManager.loadKDString("FtpUtil uploadFile 登录失败", "FtpUtil_0", "eafc-base"));
            }

            // Each name is turned into a string whose chars each carry one byte of its GBK
            // encoding.
            dirPath = new String(dirPath.getBytes("GBK"), "ISO-8859-1");
            fileName = new String(fileName.getBytes("GBK"), "ISO-8859-1");

            ftp.enterLocalPassiveMode();

            ftp.setControlEncoding("GBK");
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.setBufferSize(1024 * 1024);

            // On success the working directory is the target directory, so storeFile below takes
            // the bare file name.
            boolean dirResult = createDirectories(ftp, dirPath);
            if (!dirResult) {
                log.error("FtpUtil uploadFile 创建文件夹失败");
                throw new KDBizException(ResManager.loadKDString("FtpUtil uploadFile 创建文件夹失败", "FtpUtil_1", "eafc-base"));
            }

            fis = new FileInputStream(objFile);
            // A false upload result is logged and raised as an error.
            boolean uploadResult = ftp.storeFile(fileName, fis);
            log.info("FtpUtil uploadFile 上传结果={}", uploadResult);
            if (!uploadResult) {
                log.error("FtpUtil uploadFile 上传失败");
                throw new KDBizException(ResManager.loadKDString("FtpUtil uploadFile 上传失败", "FtpUtil_3", "eafc-base"));
            }

        } catch (Exception e) {
            // KDBizExceptions raised above land here too and are rethrown as Exception with the
            // stack text appended.
            log.error("FtpUtil uploadFile Exception", e);
            throw new Exception(ResManager.loadKDString("FTP上传异常：", "FtpUtil_2", "eafc-base")+EafcUtil.collectExceptionStackMsg(e));
        } finally {
            try {
                // fis stays null if the failure came before the file was opened, so only an opened
                // stream is closed.
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                log.error("FtpUtil uploadFile error", e);
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException e) {
                    log.error("FtpUtil uploadFile io error", e);
                }
            }
        }
    }

    /**
     * 创建不存在的文件夹并切换到该目录
     * @param ftp FTPClient
     * @param dirPath 文件夹完整路径
     */
    public static boolean createDirectories(FTPClient ftp, String dirPath) throws IOException {
        // The path is created one level at a time. Success is judged by each change of
        // directory, not by the result of makeDirectory.
        if(ftp.changeWorkingDirectory(dirPath)){
            return true;
        }
        // An absolute path is walked from the root; a relative one starts from the directory the
        // login left.
        if (dirPath.startsWith("/") && !ftp.changeWorkingDirectory("/")) {
            return false;
        }
        // Empty parts from a leading or doubled slash are skipped, so "/a//b" walks "a" then "b".
        // A part that exists is entered; otherwise it is made and then entered.
        for (String part : dirPath.split("/")) {
            if (part.isEmpty() || ftp.changeWorkingDirectory(part)) {
                continue;
            }
            boolean created =ftp.makeDirectory(part);
            log.info("createDirectories currentPath={}, created={}", part, created);
            boolean changed = ftp.changeWorkingDirectory(part);
            log.info("createDirectories currentPath={}, changed={}", part, changed);
            if (!changed) {
                // Failure to enter a part stops the walk, leaving the working directory at the
                // last part entered.
                return false;
            }
        }
        return true;
    }
}
