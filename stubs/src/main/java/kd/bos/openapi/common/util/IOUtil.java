// Stand-in of the host API: stream helpers of the open API.
package kd.bos.openapi.common.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {
    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignored, as the name says
        }
    }
}
