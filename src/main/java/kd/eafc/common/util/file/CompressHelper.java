/*
 * Unzips a whole archive into a map of entry name to bytes in memory, turning any I/O failure into
 * a ReadException so callers need no checked exception handling.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.io.IOUtils;

/**
 * 压缩包（如OFD）解压工具类
 */
public class CompressHelper {

    private static final Log LOGGER = LogFactory.getLog(CompressHelper.class);

    /**
     * 解压zip流到内存，key为包内条目路径（如 Doc_0/Document.xml），目录条目跳过。
     * 流读完不关闭，由调用方关闭。
     */
    public static Map<String, byte[]> decompress(InputStream inputStream) {
        Map<String, byte[]> fileMap = new HashMap<>();
        try {
            // The wrapper is not closed, because closing it would also close the caller's stream.
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    // ZipInputStream reports end-of-stream at the end of each entry, so this reads
                    // exactly the current entry; a repeated entry name keeps only the last entry's
                    // bytes.
                    fileMap.put(entry.getName(), IOUtils.toByteArray(zipInputStream));
                }
            }
        } catch (IOException e) {
            // The IOException is logged with its cause and then replaced by a ReadException
            // carrying LOAD_ERROR.
            LOGGER.error(OfdErrorType.LOAD_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.LOAD_ERROR);
        }
        return fileMap;
    }

    /**
     * Byte-array form used by OfdConvertUtil.convertToSvg; a ByteArrayInputStream needs no
     * closing.
     */
    public static Map<String, byte[]> decompress(byte[] bytes) {
        return decompress(new ByteArrayInputStream(bytes));
    }
}
