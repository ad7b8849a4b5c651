/*
 * Reads files through the platform's attachment file service, with the file path used as the key.
 * It has no connection of its own, so close does nothing.
 */
package kd.eafc.base.service.integrate.fs;

import java.io.InputStream;
import java.io.OutputStream;

import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.io.IOUtils;

public class TenantServiceImpl implements FileSystemService {
    private static final Log log = LogFactory.getLog(TenantServiceImpl.class);

    @Override
    public void getObject(String filePath, OutputStream out) {
        // try-with-resources closes the service's input stream after the copy, while the caller's
        // output stream is left open.
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(filePath)) {
            IOUtils.copy(in, out);
        } catch (Exception e) {
            log.error("下载文件{}异常:{}", filePath, e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean testConnect() {
        // Returns false without contacting the file service.
        return false;
    }

    @Override
    public void close() {

    }
}
