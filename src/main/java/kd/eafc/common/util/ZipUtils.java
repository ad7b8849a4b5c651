/*
 * Walks a directory tree into a sorted list first, then writes one zip entry per path in that
 * order, copying file bytes and writing directories as empty entries.
 */
package kd.eafc.common.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipUtils {

    /**
     * 把目录下的全部文件和子目录压缩为 zip，条目路径相对于该目录（不含目录本身），如 src/a/b.pdf 记为 a/b.pdf
     *
     * @param srcDir  要压缩的目录
     * @param zipPath 生成的 zip 文件路径
     */
    public static void zipFiles(String srcDir, String zipPath) throws IOException {
        Path srcPath = Paths.get(srcDir);
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(srcPath)) {
            // The root is dropped because it would relativize to an empty name; sorting fixes the
            // entry order and places each directory ahead of the paths it prefixes.
            paths = walk.filter(path -> !path.equals(srcPath)).sorted().collect(Collectors.toList());
        }
        try (OutputStream out = Files.newOutputStream(Paths.get(zipPath));
             ZipOutputStream zos = new ZipOutputStream(out)) {
            for (Path path : paths) {
                // Separators are normalised so entries written on Windows still use '/', as zip
                // entry names expect.
                String entryName = srcPath.relativize(path).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(path)) {
                    // The trailing '/' marks a directory entry; ZipEntry.isDirectory tests for it,
                    // which is how CompressHelper.decompress skips such entries.
                    zos.putNextEntry(new ZipEntry(entryName + "/"));
                } else {
                    zos.putNextEntry(new ZipEntry(entryName));
                    Files.copy(path, zos);
                }
                zos.closeEntry();
            }
        }
    }
}
