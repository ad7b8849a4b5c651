/*
 * Renders SVG markup into raster images with Batik. svgSplit breaks a wrapper document into
 * standalone svg fragments. convertSvgBytes2MulImage sizes each fragment from its millimetre width
 * and height, scaled by the zoom, and sends it through convert2Image. convert2Image picks the
 * transcoder, applies size and white background hints, and returns the encoded bytes.
 * convertSvgBytes2Image is the single-image path, where the caller gives pixel sizes directly.
 * Failures are logged and rethrown as ConvertException carrying an OfdErrorType.
 */
package kd.eafc.common.util.ofd;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.Base64Util;
import kd.eafc.common.util.file.XmlUtil;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.JPEGTranscoder;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.transcoder.image.TIFFTranscoder;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @className: SVGConversionUtil
 * @description: Svg转化工具类
 */
public class SVGConversionUtil {
    private static Log LOGGER = LogFactory.getLog(SVGConversionUtil.class);

    // 当svg中存在 多个svg标签时（如ofd中包含多张图片数据)
    public static List<String> svgSplit(String svgStr) throws Exception {
        Document svgDocument = XmlUtil.loadXml(svgStr);
        Element rootElement = svgDocument.getRootElement();
        // Only direct children of the root named svg are taken; deeper ones are ignored, and a
        // root with no such children yields an empty list.
        List<Element> elementList = rootElement.elements("svg");
        List<String> strList = new ArrayList<>(elementList.size());

        for (int i = 0; i < elementList.size(); i++) {
            Element elementI = elementList.get(i);
            // Namespace and version attributes are added so that each fragment, once serialised
            // alone by asXML, parses and renders as a standalone SVG document.
            elementI.addAttribute("xmlns", "http://www.w3.org/2000/svg");
            elementI.addAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
            elementI.addAttribute("version", "1.1");
            strList.add(elementI.asXML());
        }
        return strList;
    }

    // svg转为图片,按strFlag返回图片base64字符串或字节数组
    public static List<Object> convertSvgBytes2MulImage(String svgStr, float zoomScale, boolean strFlag, int imageType) {
        try {
            List<Object> imageList = new ArrayList<>();
            List<String> svgList = svgSplit(svgStr);
            for (int i = 0; i < svgList.size(); i++) {
                String svgElementStr = svgList.get(i);
                Document document = DocumentHelper.parseText(svgElementStr);
                // Width and height must be present as a number with an optional mm suffix; a
                // missing attribute or a non-numeric value ends in the outer catch. For width
                // 210mm and zoomScale 1.5, 315 is passed to SvgUtil.getPxByMM.
                String widthStr = document.getRootElement().attributeValue("width").replace("mm", "");
                String heightStr = document.getRootElement().attributeValue("height").replace("mm", "");
                float width = SvgUtil.getPxByMM(Float.parseFloat(widthStr) * zoomScale);
                float height = SvgUtil.getPxByMM(Float.parseFloat(heightStr) * zoomScale);
                byte[] svgIBytes = XmlUtil.toByteArray(document);
                try (InputStream in = new ByteArrayInputStream(svgIBytes);
                     ByteArrayOutputStream outPut = new ByteArrayOutputStream()) {
                    byte[] bytes = convert2Image(in, outPut, width, height, imageType);
                    // strFlag selects the element type: a Base64 String when true and the raw
                    // byte[] otherwise, so callers must cast each entry to match.
                    if (strFlag) {
                        imageList.add(Base64Util.base64encoder(bytes));
                    } else {
                        imageList.add(bytes);
                    }
                } catch (ConvertException e) {
                    throw new ConvertException(e.getErrorType());
                } catch (Exception e) {
                    LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
                    throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
                }
            }
            return imageList;

        } catch (Exception e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }

    }

    /**
     * 获取图像转换器
     */
    private static Transcoder getTranscoderByType(int imageType) {
        Transcoder transcoder;
        switch (imageType) {
            // Type 2 gives JPEG and 3 gives TIFF; any other value, including 0 or a negative,
            // falls back to PNG.
            case 2:
                transcoder = new JPEGTranscoder();
                break;
            case 3:
                transcoder = new TIFFTranscoder();
                break;
            default:
                transcoder = new PNGTranscoder();
                break;
        }
        return transcoder;
    }

    /**
     * Renders one SVG at the given pixel size, with no splitting or millimetre conversion; both
     * streams are opened and closed here.
     */
    public static byte[] convertSvgBytes2Image(byte[] svgBytes, float width, float height, int imageType) {

        try (InputStream in = new ByteArrayInputStream(svgBytes);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] result = convert2Image(in, out, width, height, imageType);
            return result;
        } catch (ConvertException e) {
            e.printStackTrace();
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(e.getErrorType());
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }

    }

    public static byte[] convert2Image(InputStream in, ByteArrayOutputStream out, float width, float height, int imageType) throws TranscoderException {

        Transcoder transcoder = getTranscoderByType(imageType);
        TranscoderInput input = new TranscoderInput(in);
        TranscoderOutput output = new TranscoderOutput(out);
        // The limit is tested on the undoubled width and height as a float product. For 50000 by
        // 50000 px, 2.5e9 exceeds Integer.MAX_VALUE, so conversion stops before any rendering
        // starts.
        float size = width * height;
        if (size > Integer.MAX_VALUE) {
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // The Batik size and background keys are defined on shared transcoder base classes, so
        // these hints also apply to JPEG and TIFF. The image is rendered at twice the requested
        // pixel size; for example, 800 by 600 becomes 1600 by 1200.
        transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, width * 2.0f);
        transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, height * 2.0f);
        transcoder.addTranscodingHint(PNGTranscoder.KEY_BACKGROUND_COLOR, Color.WHITE);
        try {
            transcoder.transcode(input, output);
        } catch (OutOfMemoryError e) {
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // The result is everything written to out, so each caller passes a fresh, empty stream for
        // each image.
        return out.toByteArray();
    }

}
