package kd.eafc.common.util;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/** An FTP peer on 127.0.0.1 (Apache MINA FtpServer): one user "arch" / "pw" with write access to a home folder. */
public class FtpPeer {
    private final FtpServer server;
    private final int port;

    private FtpPeer(FtpServer server, int port) {
        this.server = server;
        this.port = port;
    }

    /** Plain FTP, or explicit FTPS (AUTH TLS) with the key of the PKCS12 keystore when one is given. */
    public static FtpPeer start(File home, File keystore, String storePassword) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system pick a free port, which is read back from the default listener
        // after start.
        listener.setPort(0);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassiveExternalAddress("127.0.0.1");
        if (keystore != null) {
            SslConfigurationFactory ssl = new SslConfigurationFactory();
            ssl.setKeystoreFile(keystore);
            ssl.setKeystoreType("PKCS12");
            ssl.setKeystorePassword(storePassword);
            // The keystore and the key share one password, which matches the keystore the tests
            // create.
            ssl.setKeyPassword(storePassword);
            listener.setSslConfiguration(ssl.createSslConfiguration());
            // Not implicit, so clients connect in plain text and then upgrade with AUTH TLS.
            listener.setImplicitSsl(false);
            // The data channel gets its own TLS configuration from the same keystore, so transfers
            // after PROT P are encrypted too.
            data.setSslConfiguration(ssl.createSslConfiguration());
        }
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("arch");
        user.setPassword("pw");
        user.setHomeDirectory(home.getAbsolutePath());
        // Without WritePermission the user could log in but could not create folders or store
        // files.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        // The port is read after start, once the listener has bound. The cast assumes createServer
        // returned a DefaultFtpServer.
        return new FtpPeer(server, ((DefaultFtpServer) server).getListener("default").getPort());
    }

    public int port() {
        return port;
    }

    public void stop() {
        server.stop();
    }
}
