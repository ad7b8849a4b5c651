/*
 * Downloads files over SFTP with JSch, using the FileSystem's host, port, user and password.
 * getChannelSftp opens a session and an sftp channel once and caches them. getObject reuses them
 * and leaves them open. close disconnects both, and testConnect always calls close afterwards.
 */
package kd.eafc.base.service.integrate.fs;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.OutputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class SFTPServiceImpl implements FileSystemService {
    private static final Log log = LogFactory.getLog(SFTPServiceImpl.class);

    private ChannelSftp channelSftp;
    private Session session;

    private FileSystem fileSystem;


    public SFTPServiceImpl(FileSystem fs) {
        this.fileSystem = fs;
    }

    @Override
    public void getObject(String filePath, OutputStream out) {
        try {
            // Writes the remote file straight into the caller's stream and leaves the channel open
            // for later calls.
            this.getChannelSftp().get(filePath, out);
        } catch (Exception e) {
            log.error("下载文件{}异常:{}", filePath, e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean testConnect() {
        try {
            this.getChannelSftp();
        } catch (Exception e) {
            return false;
        } finally {
            close();
        }
        return true;
    }

    @Override
    public void close() {
        // Clearing channelSftp makes the next getChannelSftp call open a new session and channel.
        if (null != channelSftp) {
            channelSftp.disconnect();
            channelSftp = null;
        }
        if (null != session) {
            session.disconnect();
        }
    }


    private ChannelSftp getChannelSftp() throws Exception {
        // The session is created and connected before the channel is opened on it, and the channel
        // needs that live session.
        if (null == channelSftp) {
            JSch jSch = new JSch();
            this.session = jSch.getSession(fileSystem.getUser(), fileSystem.getIp(), fileSystem.getPort());
            session.setConfig("StrictHostKeyChecking", "no");
            session.setPassword(fileSystem.getPassword());
            session.connect();
            this.channelSftp = (ChannelSftp) session.openChannel("sftp");
            channelSftp.connect();
        }
        return channelSftp;
    }

}
