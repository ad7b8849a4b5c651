/*
 * Reads files from a mounted path by joining the configured NFS path with the requested file path.
 * No connection is held, so close has nothing to release.
 */
package kd.eafc.base.service.integrate.fs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.io.IOUtils;

public class NFSServiceImpl implements FileSystemService {
    private static final Log log = LogFactory.getLog(NFSServiceImpl.class);
    private FileSystem fileSystem;

    public NFSServiceImpl(FileSystem fs) {
        this.fileSystem = fs;
    }

    @Override
    public void getObject(String filePath, OutputStream out) {
        // The two strings are joined with no separator, so "/mnt/a/" and "x.pdf" give
        // "/mnt/a/x.pdf". One of them must supply the slash.
        try (InputStream in = new FileInputStream(fileSystem.getNfsPath()+filePath)) {
            IOUtils.copy(in, out);
        } catch (Exception e) {
            log.error("下载文件{}异常:{}", filePath, e);
            // Wraps any read or copy failure together with the path and keeps the original
            // exception as its cause.
            throw new RuntimeException("下载文件" + filePath + "异常", e);
        }
    }

    @Override
    public boolean testConnect() {
        // Returns false without touching the file system.
        return false;
    }

    @Override
    public void close() {
        return;
    }

}
