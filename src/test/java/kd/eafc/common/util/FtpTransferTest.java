package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.net.ftp.FTPSClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;

import standin.Main;

/** Uploads through FtpUtil (FTP) and FtpsUtil (explicit FTPS) to MINA FtpServer peers on 127.0.0.1. */
class FtpTransferTest {
    private static final byte[] CONTENT = "ledger 2024".getBytes(StandardCharsets.UTF_8);

    /**
     * Static, so one directory serves the whole class: both peer homes, the keystore and the local
     * file live in it.
     */
    @TempDir
    static Path dir;
    private static FtpPeer ftp;
    private static FtpPeer ftps;
    private static File file;

    @BeforeAll
    static void startPeers() throws Exception {
        Main.run(JSON.parseObject("{}"));
        File keystore = dir.resolve("ftps.p12").toFile();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ftps",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", "secret", "-keypass", "secret")
                .inheritIO().start();
        // Exit code 0 means the keystore was written. The FTPS peer needs it to start.
        assertEquals(0, keytool.waitFor());
        // The server's own keystore is also the trust store, so its certificate is trusted by TLS
        // clients in this JVM.
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Files.createDirectories(dir.resolve("ftp"));
        Files.createDirectories(dir.resolve("ftps"));
        ftp = FtpPeer.start(dir.resolve("ftp").toFile(), null, null);
        ftps = FtpPeer.start(dir.resolve("ftps").toFile(), keystore, "secret");
        file = dir.resolve("local.txt").toFile();
        Files.write(file.toPath(), CONTENT);
    }

    @AfterAll
    static void stopPeers() {
        ftp.stop();
        ftps.stop();
        // Clears the trust store properties so that later test classes in the same JVM do not
        // inherit them.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Test
    void ftpUploadCreatesTheDirectoryAndStoresTheFile() throws Exception {
        FtpUtil.uploadFile("127.0.0.1", ftp.port(), "arch", "pw", "/vouchers", "v1.txt", file);
        // The first upload creates /vouchers under the ftp home, and the second one finds the
        // folder already there.
        assertArrayEquals(CONTENT, Files.readAllBytes(dir.resolve("ftp/vouchers/v1.txt")));
        FtpUtil.uploadFile("127.0.0.1", ftp.port(), "arch", "pw", "/vouchers", "v2.txt", file);
        assertArrayEquals(CONTENT, Files.readAllBytes(dir.resolve("ftp/vouchers/v2.txt")));
        Exception e = assertThrows(Exception.class,
                () -> FtpUtil.uploadFile("127.0.0.1", ftp.port(), "arch", "bad", "/vouchers", "v3.txt", file));
        // A wrong password raises an exception whose message starts with FtpUtil's prefix and
        // contains its login failure text, and no file is stored.
        assertTrue(e.getMessage().startsWith("FTP上传异常："), e.getMessage());
        assertTrue(e.getMessage().contains("登录失败"), e.getMessage());
        assertFalse(Files.exists(dir.resolve("ftp/vouchers/v3.txt")));
    }

    @Test
    void ftpsUploadRunsOverTlsAndTheDirectoryCheckListsIt() throws Exception {
        FtpsUtil.upload("127.0.0.1", ftps.port(), "arch", "pw", "/boxes", "b1.txt", file);
        assertArrayEquals(CONTENT, Files.readAllBytes(dir.resolve("ftps/boxes/b1.txt")));
        Exception e = assertThrows(Exception.class,
                () -> FtpsUtil.upload("127.0.0.1", ftps.port(), "arch", "bad", "/boxes", "b2.txt", file));
        assertTrue(e.getMessage().startsWith("FTPS上传异常："), e.getMessage());

        // Builds by hand a client in the state directoryExists expects: logged in, in passive
        // mode, with a protected data channel (PBSZ 0, PROT P).
        FTPSClient client = new FTPSClient("TLSv1.2");
        client.connect("127.0.0.1", ftps.port());
        assertTrue(client.login("arch", "pw"));
        client.enterLocalPassiveMode();
        client.execPBSZ(0);
        client.execPROT("P");
        assertTrue(FtpsUtil.directoryExists(client, "/boxes"));
        // A folder that was never created reports false.
        assertFalse(FtpsUtil.directoryExists(client, "/empty"));
        client.disconnect();
    }

    @Test
    void ftpUploadCreatesEveryMissingLevelAndFailsWhenTheStoreIsRefused() throws Exception {
        // Every missing level of the nested path, archive, 2024 and 03, is created before the file
        // is stored.
        FtpUtil.uploadFile("127.0.0.1", ftp.port(), "arch", "pw", "/archive/2024/03", "v1.txt", file);
        assertArrayEquals(CONTENT, Files.readAllBytes(dir.resolve("ftp/archive/2024/03/v1.txt")));
        // a file of the name of a folder there is refused by the server
        Exception e = assertThrows(Exception.class,
                () -> FtpUtil.uploadFile("127.0.0.1", ftp.port(), "arch", "pw", "/archive/2024", "03", file));
        // The refused store comes back as an exception whose message contains the upload failure
        // text, rather than being passed over.
        assertTrue(e.getMessage().contains("上传失败"), e.getMessage());
    }

    @Test
    void ftpsUploadCreatesEveryMissingLevelAndFailsWhenTheStoreIsRefused() throws Exception {
        // The same nested creation runs over TLS in the ftps home, which is separate from the ftp
        // home, so nothing is shared with the plain test.
        FtpsUtil.upload("127.0.0.1", ftps.port(), "arch", "pw", "/archive/2024/03", "b1.txt", file);
        assertArrayEquals(CONTENT, Files.readAllBytes(dir.resolve("ftps/archive/2024/03/b1.txt")));
        // a file of the name of a folder there is refused by the server
        Exception e = assertThrows(Exception.class,
                () -> FtpsUtil.upload("127.0.0.1", ftps.port(), "arch", "pw", "/archive/2024", "03", file));
        // FtpsUtil reports a refused store the same way, as an exception containing the upload
        // failure text.
        assertTrue(e.getMessage().contains("上传失败"), e.getMessage());
    }
}
