// Replacement of an outside service: an S3-style object endpoint on a loopback port, serving the files of a local folder.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.util.thread.ScheduledExecutorScheduler;

/**
 * Path-style requests, as an S3 client with path-style access sends them: a bucket is a folder of the root and an
 * object key a file path inside it. GET /{bucket}?acl answers the bucket's access control list (404 NoSuchBucket
 * when the folder is missing); GET /{bucket}/{key} answers the object with its MD5 as ETag (404 NoSuchKey when the
 * file is missing). Request signatures are not checked.
 */
public class S3Endpoint {
    private final Server server;
    private final int port;

    private S3Endpoint(Server server, int port) {
        this.server = server;
        this.port = port;
    }

    /** Starts an endpoint on 127.0.0.1 serving the buckets under the root folder. */
    public static S3Endpoint start(File root) throws Exception {
        QueuedThreadPool threads = new QueuedThreadPool();
        threads.setDaemon(true);
        Server server = new Server(threads);
        ServerConnector connector = new ServerConnector(server, null, new ScheduledExecutorScheduler("standin-s3-scheduler", true),
                null, -1, -1, new HttpConnectionFactory());
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new Objects(root)), "/*");
        server.setHandler(context);
        server.start();
        return new S3Endpoint(server, connector.getLocalPort());
    }

    public int port() {
        return port;
    }

    public void stop() throws Exception {
        server.stop();
    }

    private static class Objects extends HttpServlet {
        private final File root;

        Objects(File root) {
            this.root = root;
        }

        /**
         * Only GET is overridden, so PUT, DELETE and POST get HttpServlet's default error replies.
         * S3 accepts them as writes and deletes.
         */
        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
            int slash = path.indexOf('/', 1);
            String bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String key = slash < 0 ? "" : path.substring(slash + 1);
            File bucketDir = new File(root, bucket);
            if (!bucketDir.isDirectory()) {
                error(response, 404, "NoSuchBucket", bucket);
            } else if (key.isEmpty() && request.getParameter("acl") != null) {
                // Every bucket gets the same fixed policy here: one FULL_CONTROL grant to the
                // owner standin. S3 instead returns the grants that are actually set on the
                // bucket.
                response.setContentType("application/xml");
                response.getOutputStream().write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<AccessControlPolicy><Owner><ID>standin</ID><DisplayName>standin</DisplayName></Owner>"
                        + "<AccessControlList><Grant><Grantee xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                        + "xsi:type=\"CanonicalUser\"><ID>standin</ID><DisplayName>standin</DisplayName></Grantee>"
                        + "<Permission>FULL_CONTROL</Permission></Grant></AccessControlList></AccessControlPolicy>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (!new File(bucketDir, key).isFile()) {
                // A GET of the bucket itself without acl also ends here and answers NoSuchKey. S3
                // instead lists the bucket's objects.
                error(response, 404, "NoSuchKey", path);
            } else {
                byte[] content = Files.readAllBytes(new File(bucketDir, key).toPath());
                response.setContentType("application/octet-stream");
                response.setContentLength(content.length);
                response.setHeader("ETag", "\"" + DigestUtils.md5Hex(content) + "\"");
                response.getOutputStream().write(content);
            }
        }

        private static void error(HttpServletResponse response, int status, String code, String resource) throws IOException {
            response.setStatus(status);
            response.setContentType("application/xml");
            // The Message only repeats the code and the RequestId is fixed. S3 gives a readable
            // message and a distinct id for each request.
            response.getOutputStream().write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                    + "</Code><Message>" + code + "</Message><Resource>" + resource + "</Resource><RequestId>standin</RequestId></Error>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }
}
