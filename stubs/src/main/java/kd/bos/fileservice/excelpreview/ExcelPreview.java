// Stand-in of the host API: the Excel preview service; a watermark set on a preview is recorded.
package kd.bos.fileservice.excelpreview;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import standin.Host;

public class ExcelPreview {
    /** Sets the watermark image shown over the preview with this id. */
    public void addWartermarkData(String id, InputStream image) throws IOException {
        Host.record("excel preview " + id + ": watermark image of " + IOUtils.toByteArray(image).length + " bytes");
    }
}
