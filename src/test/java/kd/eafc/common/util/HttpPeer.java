/*
 * Starts a throwaway HTTP server on the loopback address for tests and records every request it
 * receives in arrival order. The constructor binds to a free port chosen by the system and then
 * starts serving. `url()` reads that port back, so callers should use it to build addresses rather
 * than a fixed port. The single context on "/" catches every path. For each exchange it reads the
 * whole body, stores a `Request` in `requests`, asks the test's handler for an answer, and writes
 * that answer back.
 */
package kd.eafc.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

/** An HTTP peer on 127.0.0.1 that keeps every request it gets and answers each with what the test's handler returns. */
public class HttpPeer {
    /** A request as the peer got it. */
    public static class Request {
        public final String method;
        public final String path;
        /**
         * Holds the raw query exactly as sent, so percent-escapes remain; the path, by contrast,
         * is decoded by `URI.getPath`.
         */
        public final String query;
        public final Headers headers;
        public final byte[] body;

        Request(String method, String path, String query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /**
         * Decodes the body as UTF-8 whatever charset the request header names; an empty body gives
         * "".
         */
        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /**
     * Written on the server's thread and read on the test's thread, which is why a copy-on-write
     * list is used.
     */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** The handler's answer is sent as a JSON body with status 200; a null answer gives status 500. */
    public HttpPeer(Function<Request, String> handler) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            // The request is stored before the handler runs, so the handler can already see it in
            // `requests`.
            requests.add(request);
            String answer = handler.apply(request);
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // With `HttpServer`, a length of -1 means no body, while 0 would start a chunked body.
            // An empty answer therefore gives 200 with no body, and null gives 500 with no body.
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // `read` returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
