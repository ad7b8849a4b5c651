/*
 * A minimal contract for fetching one file into a stream, checking the connection and releasing
 * it.
 */
package kd.eafc.base.service.integrate.fs;

import java.io.OutputStream;

public interface FileSystemService {
    void getObject(String filePath, OutputStream out);
    public boolean testConnect();
    void close();

}
