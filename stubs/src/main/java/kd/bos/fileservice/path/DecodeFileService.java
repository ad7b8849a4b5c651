// Stand-in of the host API: decodes stored file paths and contents; the stand-in file service stores both unencoded.
package kd.bos.fileservice.path;

import java.io.InputStream;

public class DecodeFileService {
    /** The plain path of a stored path; stand-in paths are stored plain. */
    public String getDecodeFilePath(String path) {
        return path;
    }

    /** The plain content of a stored file; stand-in files are stored plain. */
    public InputStream getDecodeFileStream(InputStream in) {
        return in;
    }
}
