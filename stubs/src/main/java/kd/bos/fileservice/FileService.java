// Stand-in of the host API: the attachment file service; files are kept under a local folder (setting "files.root").
package kd.bos.fileservice;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.Host;

/**
 * A path such as "/tenant/account/2024/a.pdf" is a file at that place under the folder of the setting "files.root"
 * (default: &lt;java.io.tmpdir&gt;/eafc-files). The path a file is stored at is its real path.
 */
public class FileService {
    private final FileServiceExt ext = new FileServiceExt();

    /** Stores the item's stream at its path and returns the path it is stored at. */
    public String upload(FileItem item) {
        String path = normalize(item.getPath());
        if (item.isCreateNewFileWhenExists()) {
            int dot = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.lastIndexOf('.') : path.length();
            String stored = path;
            for (int n = 1; file(stored).exists(); n++) {
                stored = path.substring(0, dot) + "(" + n + ")" + path.substring(dot);
            }
            path = stored;
        }
        File file = file(path);
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.copy(item.getInputStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }

    public InputStream getInputStream(String path) {
        try {
            return Files.newInputStream(file(path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean exists(String path) {
        return file(path).isFile();
    }

    public void delete(String path) {
        file(path).delete();
    }

    /** The largest file, in bytes, that the service takes (setting "files.maxUploadSize"). */
    public long maxUploadSize() {
        return Long.parseLong(Host.get("files.maxUploadSize", String.valueOf(100L * 1024 * 1024)));
    }

    public FileServiceExt getFileServiceExt() {
        return ext;
    }

    /** The local file of a path. */
    private File file(String path) {
        return new File(root(), normalize(path));
    }

    static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    private static File root() {
        return new File(Host.get("files.root", new File(System.getProperty("java.io.tmpdir"), "eafc-files").getPath()));
    }
}
