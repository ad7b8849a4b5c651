/*
 * Checks each file-store reader that FileSystemFactory returns against a real peer on the loopback
 * address: an FTP peer, an Apache SSHD server with SFTP, an S3 endpoint, a local directory read as
 * NFS, and the host's attachment service for the tenant store. All the peers share one temporary
 * root holding arch/2024/v1.pdf; they start once before the tests and stop after them. The first
 * FileSystem argument picks the reader: "1" FTP, "5" SFTP, "2" S3, "3" tenant, "4" NFS, and "9"
 * none. The helper read streams an object into memory, and each test reads, provokes a miss and
 * calls testConnect.
 */
package kd.eafc.base.service.integrate.fs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.eafc.common.util.FtpPeer;
import standin.Main;
import standin.S3Endpoint;

/** The readers of external file stores, each against a peer on 127.0.0.1. */
class FileSystemServicesTest {
    /**
     * Non-ASCII UTF-8 text, so a byte-exact comparison would catch any decoding or text-mode
     * transfer.
     */
    private static final byte[] CONTENT = "凭证 2024-01 第 1 号".getBytes(StandardCharsets.UTF_8);

    @TempDir
    static Path root;
    private static FtpPeer ftp;
    private static SshServer sftp;
    private static S3Endpoint s3;

    @BeforeAll
    static void startPeers() throws Exception {
        // Only the host's services are needed here, so Main runs with an empty configuration; the
        // file is written before the peers start.
        Main.run(JSON.parseObject("{}"));
        Files.createDirectories(root.resolve("arch/2024"));
        Files.write(root.resolve("arch/2024/v1.pdf"), CONTENT);
        ftp = FtpPeer.start(root.toFile(), null, null);
        sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port, which the tests read back through getPort.
        sftp.setPort(0);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolve("hostkey.ser")));
        // Only user arch with password pw can log in, so the tests' 'bad' password fails.
        sftp.setPasswordAuthenticator((user, password, session) -> "arch".equals(user) && "pw".equals(password));
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // SFTP sessions are rooted at the temporary directory, so their paths start with arch/.
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sftp.start();
        s3 = S3Endpoint.start(root.toFile());
    }

    @AfterAll
    static void stopPeers() throws Exception {
        ftp.stop();
        sftp.stop();
        s3.stop();
    }

    /**
     * The whole object is written to a byte buffer; any failure propagates as the exception the
     * tests expect.
     */
    private static byte[] read(FileSystemService service, String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        service.getObject(path, out);
        return out.toByteArray();
    }

    @Test
    void ftpReadsFromTheWorkDirectoryAlsoAfterTestingTheLogin() {
        // FTP is given the work directory /arch, so its paths are relative to it, while SFTP and
        // NFS paths start with arch/ and S3 uses arch as the bucket.
        FileSystem fs = new FileSystem("1", "127.0.0.1", ftp.port(), "arch", "pw", "/arch", null, null);
        FileSystemService service = FileSystemFactory.getFileSystemService(fs);
        assertTrue(service instanceof FTPServiceImpl);
        assertArrayEquals(CONTENT, read(service, "2024/v1.pdf"));
        assertThrows(KDBizException.class, () -> read(service, "2024/missing.pdf"));
        // testConnect logs in again, and the read after it shows the same reader still works.
        assertTrue(service.testConnect());
        assertArrayEquals(CONTENT, read(service, "2024/v1.pdf"));
        // A wrong password makes testConnect false and makes a read fail with KDBizException.
        FileSystem wrong = new FileSystem("1", "127.0.0.1", ftp.port(), "arch", "bad", "/arch", null, null);
        assertFalse(FileSystemFactory.getFileSystemService(wrong).testConnect());
        assertThrows(KDBizException.class, () -> read(FileSystemFactory.getFileSystemService(wrong), "2024/v1.pdf"));
    }

    @Test
    void sftpReadsAFileAlsoAfterTestingTheConnection() {
        FileSystem fs = new FileSystem("5", "127.0.0.1", sftp.getPort(), "arch", "pw", null, null, null);
        FileSystemService service = FileSystemFactory.getFileSystemService(fs);
        assertTrue(service instanceof SFTPServiceImpl);
        assertTrue(service.testConnect());
        assertArrayEquals(CONTENT, read(service, "arch/2024/v1.pdf"));
        // An SFTP miss is only required to be a RuntimeException, a broader check than the
        // KDBizException required for FTP and S3.
        assertThrows(RuntimeException.class, () -> read(service, "arch/2024/missing.pdf"));
        // close ends this reader before a second reader tries the bad password.
        service.close();
        FileSystem wrong = new FileSystem("5", "127.0.0.1", sftp.getPort(), "arch", "bad", null, null, null);
        assertFalse(FileSystemFactory.getFileSystemService(wrong).testConnect());
    }

    @Test
    void s3ReadsAnObjectAlsoAfterCheckingTheBucket() {
        FileSystem fs = new FileSystem("2", "127.0.0.1", s3.port(), "ak", "sk", null, "arch", null);
        FileSystemService service = FileSystemFactory.getFileSystemService(fs);
        assertTrue(service instanceof S3ServiceImpl);
        assertArrayEquals(CONTENT, read(service, "2024/v1.pdf"));
        assertThrows(KDBizException.class, () -> read(service, "2024/missing.pdf"));
        assertTrue(service.testConnect());
        assertArrayEquals(CONTENT, read(service, "2024/v1.pdf"));
        service.close();
        FileSystem http = new FileSystem("2", "http://127.0.0.1", s3.port(), "ak", "sk", null, "nobucket", null);
        assertFalse(FileSystemFactory.getFileSystemService(http).testConnect());
        FileSystem otherStore = new FileSystem("2", "127.0.0.1", s3.port(), "ak", "sk", null, "arch", null);
        // Built directly with 2 as the second argument, the same settings that read above fail
        // testConnect.
        assertFalse(new S3ServiceImpl(otherStore, 2).testConnect());
    }

    @Test
    void nfsReadsUnderItsMountAndOtherTypesHaveNoReader() {
        // NFS takes the mount path with a trailing separator and reads paths beneath it.
        FileSystem fs = new FileSystem("4", null, 0, null, null, null, null, root.toFile().getAbsolutePath() + File.separator);
        FileSystemService service = FileSystemFactory.getFileSystemService(fs);
        assertArrayEquals(CONTENT, read(service, "arch/2024/v1.pdf"));
        assertThrows(RuntimeException.class, () -> read(service, "arch/2024/missing.pdf"));
        // testConnect reports false for NFS even though reads succeed.
        assertFalse(service.testConnect());
        // Type "9" has no reader, so the factory returns null.
        assertNull(FileSystemFactory.getFileSystemService(new FileSystem("9", null, 0, null, null, null, null, null)));
    }

    @Test
    void theTenantStoreReadsFromTheHostsFileService() {
        // The read uses the path that upload returns, not the one requested, so the test follows
        // wherever the attachment service stored the file.
        String path = FileServiceFactory.getAttachmentFileService().upload(new FileItem("v2.pdf", "/tenant/2024/v2.pdf",
                new ByteArrayInputStream(CONTENT)));
        FileSystemService service = FileSystemFactory.getFileSystemService(new FileSystem("3", null, 0, null, null, null, null, null));
        assertTrue(service instanceof TenantServiceImpl);
        assertArrayEquals(CONTENT, read(service, path));
        assertThrows(RuntimeException.class, () -> read(service, "/tenant/2024/missing.pdf"));
    }
}
