// Stand-in of the host API: the factory of the service that decodes stored file paths and contents.
package kd.bos.fileservice.path;

public class DecodeFileFactory {
    private static final DecodeFileService SERVICE = new DecodeFileService();

    public static DecodeFileService getDecodeService() {
        return SERVICE;
    }
}
