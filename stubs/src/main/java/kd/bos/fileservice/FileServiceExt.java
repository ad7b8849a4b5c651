// Stand-in of the host API: the file service's extension for paths.
package kd.bos.fileservice;

public class FileServiceExt {
    /** The path a file is stored at; the stand-in stores each file at the path it is given. */
    public String getRealPath(String path) {
        return FileService.normalize(path);
    }
}
