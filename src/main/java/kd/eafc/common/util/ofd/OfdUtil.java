/*
 * Converts OFD bytes to PDF bytes by rendering every page to SVG and then drawing that SVG into a
 * PDF. Any failure in either step is logged with its cause and rethrown as a ConvertException
 * carrying CONVERT_PDF_ERROR.
 */
package kd.eafc.common.util.ofd;

import java.util.HashMap;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.exception.ConvertException;
import kd.eafc.common.util.pdf.PdfUtils;

/**
 * OFD工具类
 */
public class OfdUtil {

    private static final Log LOGGER = LogFactory.getLog(OfdUtil.class);

    /**
     * OFD转PDF：全部页面经SVG逐页写成PDF后合并。需要类路径下的字体资源（见 PDFConstants.FONT_RES_*）。
     *
     * @param ofdBytes OFD文件字节
     * @return PDF字节
     */
    public static byte[] convertToPdfNew(byte[] ofdBytes) {
        try {
            // One map is shared by both calls, so whatever font names the SVG step puts in it
            // reach the PDF step's font choice.
            Map<String, Object> fontFamilyMap = new HashMap<>();
            String svg = OfdConvertUtil.convertToSvg(ofdBytes, OfdConstants.PAGE_NO_ALL, fontFamilyMap);
            return PdfUtils.convertToPdf(svg, fontFamilyMap);
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PDF_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PDF_ERROR);
        }
    }
}
