/*
 * Merges several PDF byte arrays into one PDF with PDFBox. Each non-empty entry is written to its
 * own temp file and registered as a merge source in list order. The merger then writes into an
 * in-memory stream using main memory only, and the temp files are deleted afterwards. Null or
 * empty entries are skipped. An empty array is returned both when nothing is left to merge and
 * when an I/O error occurs.
 */
package kd.eafc.common.util.pdf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

public class EafcPrintServiceHelper {

    private static final Log log = LogFactory.getLog(EafcPrintServiceHelper.class);

    public static byte[] mergeMultiPdfNew(List<byte[]> pdfPages) {
        PDFMergerUtility merger = new PDFMergerUtility();

        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            List<File> tempFiles = new ArrayList<>();
            try {

                for (int i = 0; i < pdfPages.size(); i++) {
                    // Index i still appears in the log message and the temp file prefix; skipping
                    // an entry leaves the order of the remaining pages unchanged.
                    if (pdfPages.get(i) == null || pdfPages.get(i).length == 0) {
                        log.info("跳过空的 PDF 字节数组，索引: " + i);
                        continue;
                    }

                    File tempFile = File.createTempFile("pdf_merge_" + i, ".pdf");
                    // Temp files are removed once the merge finishes.
                    tempFiles.add(tempFile);

                    try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                        fos.write(pdfPages.get(i));
                    }

                    merger.addSource(tempFile);
                }

                if (tempFiles.isEmpty()) {
                    log.info("没有有效的PDF文件可合并");
                    return new byte[0];
                }

                merger.setDestinationStream(os);
                merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
                // Returning here still runs the finally block, so the temp files are deleted only
                // after toByteArray has copied the merged output.
                return os.toByteArray();

            } catch (IOException e) {
                log.error("合并 PDF 过程中发生错误: " + e.getMessage(), e);
                return new byte[0];
            } finally {
                for (File tempFile : tempFiles) {
                    if (!tempFile.delete()) {
                        // If the file cannot be deleted now, it is marked for removal when the JVM
                        // exits instead.
                        tempFile.deleteOnExit();
                    }
                }
            }
        } catch (IOException e) {
            log.error("关闭输出流失败: " + e.getMessage());
            return new byte[0];
        }
    }


}
