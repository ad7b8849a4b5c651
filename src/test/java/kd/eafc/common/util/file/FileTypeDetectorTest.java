/*
 * Checks how FileTypeDetector.getFileTypeFromUrl names the type of a remote file, using a local
 * HTTP server whose answers each test sets. Each test puts one {content type, body} pair under the
 * path /f and then asks the detector for that URL. The server answers HEAD with headers only, and
 * GET with the body. It refuses HEAD when no content type is stored, so the detector must then use
 * the body's first bytes. Failures come back as an empty string.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import kd.eafc.common.util.ofd.OfdSamples;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** The type of a remote file from its Content-Type, or from its first bytes when the server only says octet-stream. */
class FileTypeDetectorTest {

    /**
     * Created before each test on a port the system picks, then stopped after it, so tests never
     * share a listener or its files.
     */
    private HttpServer server;

    /** Path -> {content type, body}; a missing content type answers HEAD with 405. */
    private final Map<String, Object[]> files = new HashMap<>();

    @BeforeEach
    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Object[] file = files.get(exchange.getRequestURI().getPath());
            byte[] body = (byte[]) file[1];
            // HEAD on an entry with no content type gets 405, yet GET on the same entry still
            // serves the body as octet-stream; the last assertion of the first test depends on
            // this split.
            if (file[0] == null && "HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", file[0] == null ? "application/octet-stream" : (String) file[0]);
                boolean head = "HEAD".equals(exchange.getRequestMethod());
                // A length of -1 tells HttpServer there is no body, which HEAD needs; for GET the
                // exact length is declared before the bytes are written.
                exchange.sendResponseHeaders(200, head ? -1 : body.length);
                if (!head) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            }
            // Closing ends the exchange even on the 405 branch, where no response body was ever
            // opened.
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private String type(String contentType, byte[] body) {
        // Every call overwrites the single path /f, so each assertion sees only the file it just
        // stored.
        files.put("/f", new Object[]{contentType, body});
        return FileTypeDetector.getFileTypeFromUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/f");
    }

    @Test
    void headerTypeOrTheFirstBytesTellTheType() {
        // A specific Content-Type is returned as it stands, even with an empty body; only
        // octet-stream makes the detector look at the first bytes.
        assertEquals("application/pdf", type("application/pdf", new byte[0]));
        String octets = "application/octet-stream";
        assertEquals("image/png", type(octets, OfdSamples.png(2, 2, java.awt.Color.RED)));
        assertEquals("application/pdf", type(octets, "%PDF-1.4".getBytes()));
        assertEquals("image/jpeg", type(octets, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0}));
        // Bytes that match no known signature, and zero bytes, both give the empty string rather
        // than null.
        assertEquals("", type(octets, "plain text".getBytes()));
        assertEquals("", type(octets, new byte[0]));
        // a refused HEAD leaves the type to the first bytes
        assertEquals("application/pdf", type(null, "%PDF-1.4".getBytes()));
    }

    @Test
    void zipFilesAreToldApartByTheirFolders() {
        String octets = "application/octet-stream";
        // For zip bodies the result is a short extension, not a MIME type; entry names decide it,
        // e.g. word/document.xml gives docx, and a zip with none of the known folders stays zip.
        assertEquals("docx", type(octets, zip("[Content_Types].xml", "word/document.xml")));
        assertEquals("xlsx", type(octets, zip("xl/workbook.xml")));
        assertEquals("pptx", type(octets, zip("ppt/presentation.xml")));
        assertEquals("zip", type(octets, zip("a.txt")));
    }

    @Test
    void unreachableOrRefusingServersGiveNoType() {
        // Port 1 refuses the connection and the second string is not a URL; both failures come
        // back as the empty string, not as an exception.
        assertEquals("", FileTypeDetector.getFileTypeFromUrl("http://127.0.0.1:1/f"));
        assertEquals("", FileTypeDetector.getFileTypeFromUrl("not a url"));
    }

    /**
     * Each entry holds the one-character text x, because the detector only looks at the entry
     * names.
     */
    private static byte[] zip(String... names) {
        Map<String, Object> entries = new java.util.LinkedHashMap<>();
        for (String name : names) {
            entries.put(name, "x");
        }
        return OfdSamples.zip(entries);
    }
}
