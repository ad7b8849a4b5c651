/*
 * Downloads files from an FTP server described by a FileSystem and checks whether that server can
 * be reached. Each getObject or testConnect call builds a new connection through getFtpClient,
 * stores it in ftpClient and tears it down in close within the same call. No connection outlives
 * one call. All failures in getObject surface as KDBizException.
 */
package kd.eafc.base.service.integrate.fs;

import java.io.IOException;
import java.io.OutputStream;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPServiceImpl implements FileSystemService {
    private static final Log log = LogFactory.getLog(FTPServiceImpl.class);
    /**
     * Holds the connection opened by the latest getFtpClient call so that close can log it out and
     * disconnect it.
     */
    private FTPClient ftpClient = null;
    private FileSystem fileSystem;

    public FTPServiceImpl(FileSystem fs) {
        this.fileSystem = fs;
    }

    @Override
    public void getObject(String filePath, OutputStream out) {
        try {
            // retrieveFile returns false when the server refuses the transfer. That case is turned
            // into an exception, which the catch below wraps again with the path.
            if (!this.getFtpClient().retrieveFile(filePath, out)) {
                throw new KDBizException("下载文件失败:" + filePath);
            }
        } catch (Exception e) {
            log.error("下载文件{}异常:{}", filePath, e);
            throw new KDBizException("下载文件" + filePath + "异常:" + e.getMessage());
        } finally {
            // Runs on both success and failure, so every download connects, logs in and logs out
            // again.
            close();
        }
    }

    @Override
    public boolean testConnect() {
        try {
            // A successful connect and login counts as reachable. Any exception, including a
            // rejected login, gives false.
            this.getFtpClient();
        } catch (Exception e) {
            return false;
        } finally {
            close();
        }
        return true;
    }

    @Override
    public void close() {
        // Logs out first and disconnects in the finally block, so the socket is closed even when
        // logout fails. Errors are logged and never thrown.
        try {
            if (null != ftpClient) {
                ftpClient.logout();
            }
        } catch (Exception e) {
            log.error("关闭失败", e);
        } finally {
            if (null != ftpClient) {
                try {
                    ftpClient.disconnect();
                } catch (IOException e) {
                    log.error("关闭失败", e);
                }
            }
        }
    }

    private FTPClient getFtpClient() throws Exception {
        // A new client is created on every call, and any earlier instance is dropped rather than
        // reused.
        ftpClient = new FTPClient();
        ftpClient.connect(fileSystem.getIp(), fileSystem.getPort());
        // Connect and default timeouts are 30000 ms, that is 30 seconds. The data timeout comes
        // from the "eafc_ftp_datatimeout" setting and defaults to 600000 ms, which is 10 minutes.
        // A non-numeric setting makes parseInt throw.
        ftpClient.setConnectTimeout(30000);
        ftpClient.setDefaultTimeout(30000);

        String ftpDataTimeOut = ConfigHelper.getValueIfEmpty("eafc_ftp_datatimeout", "600000");
        ftpClient.setDataTimeout(Integer.parseInt(ftpDataTimeOut));
        ftpClient.login(fileSystem.getUser(), fileSystem.getPassword());
        // The reply code of the login command decides success, and a non-positive reply
        // disconnects before throwing.
        if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
            log.error("用户名或密码错误");
            ftpClient.disconnect();
            throw new KDBizException(ResManager.loadKDString("用户名或密码错误", "FTPServiceImpl_0", "eafc-collect"));
        }
        log.info("FTP连接成功");
        // 二进制文件,防止.rar等文件字符变换
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        // 被动模式
        ftpClient.enterLocalPassiveMode();

        String localCharset = "GBK";
        // Switches the control encoding to UTF-8 only when the server accepts "OPTS UTF8 ON", and
        // otherwise keeps GBK. The encoding affects how non-ASCII file paths are sent.
        if (FTPReply.isPositiveCompletion(ftpClient.sendCommand("OPTS UTF8", "ON"))) {
            // 开启了服务器对UTF-8的支持
            localCharset = "UTF-8";
        }
        ftpClient.setControlEncoding(localCharset);
        ftpClient.setRemoteVerificationEnabled(false);
        // Starts in the configured working directory, or "/" when none is set, so relative file
        // paths resolve from there.
        ftpClient.changeWorkingDirectory(StringUtil.defaultString(fileSystem.getWorkDir(), "/"));
        return ftpClient;
    }
}
