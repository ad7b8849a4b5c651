/*
 * Adds a text watermark to a file. The constructor reads the text and style once from the json.
 * getWaterMarkStream buffers the file, picks WatermarkService's PDF or image call by the file
 * extension, and falls back to the original bytes when that call gives null.
 */
package kd.eafc.common.watermask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lowagie.text.DocumentException;

import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.io.IOUtils;

/**
 * 下载、打印时给文件加水印。
 * The watermark json gives the text under "text" and the style under the keys of WaterMarkExtInfo. PDFs and
 * images get the text repeated over each page; other files, and a json without text, come back unchanged.
 */
public class PrintWaterMarkHelper {

    private static final Log log = LogFactory.getLog(PrintWaterMarkHelper.class);

    private final WatermarkService watermarkService = new WatermarkService();

    /**
     * 水印文字
     */
    private final String text;

    /**
     * 水印样式
     */
    private final WaterMarkExtInfo extInfo;

    /**
     * @param watermarkJson 水印json数据
     */
    public PrintWaterMarkHelper(String watermarkJson) {
        // The json is parsed twice: once as a generic object to get the text, and once straight
        // into WaterMarkExtInfo for the style keys.
        JSONObject json = JSON.parseObject(watermarkJson);
        this.text = json.getString("text");
        this.extInfo = JSON.parseObject(watermarkJson, WaterMarkExtInfo.class);
    }

    /**
     * 给文件流加水印，读完并关闭源流
     * @param in 源文件流
     * @param name 文件名，按扩展名判断文件类型
     * @return 加水印后的文件流；不能加水印的文件返回原内容
     */
    public InputStream getWaterMarkStream(InputStream in, String name) throws IOException {
        // The whole stream is read into memory, and try-with-resources closes the source even if
        // reading fails. The bytes can then feed the service and still be returned untouched.
        byte[] bytes;
        try (InputStream src = in) {
            bytes = IOUtils.toByteArray(src);
        }
        // The extension is lower-cased, so PDF and pdf are treated alike.
        String ext = StringUtil.getFileExt(name).toLowerCase();
        InputStream watered = null;
        if ("pdf".equals(ext)) {
            try {
                watered = watermarkService.addWatermarkPdf(new ByteArrayInputStream(bytes), null, text,
                        WatermarkType.TEXT.ordinal(), null, extInfo);
            } catch (DocumentException e) {
                // The PDF library's checked DocumentException is wrapped, so the method declares
                // only IOException.
                throw new IOException(e);
            }
        } else if (FileUtils.isImage(ext)) {
            watered = watermarkService.addWatermarkImg(new ByteArrayInputStream(bytes), null, text,
                    WatermarkType.TEXT.ordinal(), null, extInfo);
        }
        if (watered == null) {
            log.info("文件未加水印:" + name);
            return new ByteArrayInputStream(bytes);
        }
        return watered;
    }
}
