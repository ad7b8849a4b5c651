// Stand-in of the host's open-API web layer: a Jetty servlet container on a loopback port whose one adapter maps a path to an ICustomApiServlet.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.util.thread.ScheduledExecutorScheduler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.context.RequestContext;
import kd.bos.openapi.common.spi.ICustomApiServlet;

/**
 * The setting "api.&lt;path&gt;" names the ICustomApiServlet class that serves a path, as the host's API metadata
 * does. Each request gets a new instance of the class and runs with the request context of the session that sent it;
 * a path that no setting names answers 404, a failure of doAction answers 500 with the exception.
 */
public class WebHost {
    private static final String SESSION_HEADER = "X-Standin-Session";
    private static final Map<String, RequestContext> SESSIONS = new ConcurrentHashMap<>();
    private static Server server;
    private static int port;

    /** The port of the container on 127.0.0.1, started on first use. */
    private static synchronized int port() throws Exception {
        if (server == null) {
            QueuedThreadPool threads = new QueuedThreadPool();
            threads.setDaemon(true);
            Server s = new Server(threads);
            ServerConnector connector = new ServerConnector(s, null, new ScheduledExecutorScheduler("standin-web-scheduler", true),
                    null, -1, -1, new HttpConnectionFactory());
            connector.setHost("127.0.0.1");
            s.addConnector(connector);
            ServletContextHandler context = new ServletContextHandler();
            context.addServlet(new ServletHolder(new Adapter()), "/*");
            s.setHandler(context);
            s.start();
            port = connector.getLocalPort();
            server = s;
        }
        return port;
    }

    /**
     * POSTs the body (JSON text of an object or array, a string as it is) to the path with the current request
     * context; returns the reply, parsed when it is JSON.
     */
    public static Object post(String path, Object body) throws Exception {
        String text = body == null ? "" : body instanceof String ? (String) body : JSON.toJSONString(body);
        String session = UUID.randomUUID().toString();
        SESSIONS.put(session, RequestContext.get());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            c.setRequestProperty(SESSION_HEADER, session);
            try (OutputStream out = c.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            String reply = read(status < 400 ? c.getInputStream() : c.getErrorStream());
            if (status != 200) {
                throw new IllegalStateException("HTTP " + status + ": " + reply);
            }
            String type = c.getContentType();
            return type != null && type.startsWith("application/json") ? JSON.parse(reply, Feature.OrderedField) : reply;
        } finally {
            SESSIONS.remove(session);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The one servlet of the container: finds the ICustomApiServlet of the path and calls doAction. */
    private static class Adapter extends HttpServlet {
        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String className = Host.get("api." + request.getRequestURI(), null);
            if (className == null) {
                response.sendError(404, "no API at " + request.getRequestURI());
                return;
            }
            RequestContext.set(SESSIONS.get(String.valueOf(request.getHeader(SESSION_HEADER))));
            try {
                ICustomApiServlet api = (ICustomApiServlet) Class.forName(className).getDeclaredConstructor().newInstance();
                api.doAction(request, response);
            } catch (ReflectiveOperationException | RuntimeException e) {
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(500);
                    response.setContentType("text/plain;charset=UTF-8");
                    response.getOutputStream().write(String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                RequestContext.set(null);
            }
        }
    }
}
