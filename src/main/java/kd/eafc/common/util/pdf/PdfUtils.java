/*
 * Turns an SVG string holding one or more pages into PDF bytes, drawing each page's elements onto
 * a blank page of matching size, and also offers unit conversion, CTM point mapping and a page
 * count for PDF files on disk. convertToPdfList splits the SVG and sizes a blank page from the
 * root width and height in millimetres. It sorts the child elements into large images, paths,
 * text, small images and masks, then stamps them in that order. convertToPdf joins the resulting
 * one-page PDFs into one document.
 */
package kd.eafc.common.util.pdf;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.XmlUtil;
import kd.eafc.common.util.ofd.SVGConversionUtil;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

public class PdfUtils {

    private static Log log = LogFactory.getLog(PdfUtils.class);

    /**
     * Pages keep the order in which convertToPdfList returns them, which follows the order of the
     * split SVG pages.
     */
    public static byte[] convertToPdf(String svgStr, Map<String, Object> fontFamilyMap) throws Exception {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            List<byte[]> bytesList = convertToPdfList(svgStr, fontFamilyMap);
            Document doc = new Document();
            PdfCopy pdfCopy = new PdfCopy(doc, bos);
            pdfCopy.setFullCompression();
            doc.open();
            for (byte[] bytes : bytesList) {
                // Only page 1 is imported, since each generated PDF starts from a blank
                // single-page document.
                PdfImportedPage impPage = pdfCopy.getImportedPage(new PdfReader(bytes), 1);
                pdfCopy.addPage(impPage);
            }
            doc.close();
            return bos.toByteArray();
        }
    }

    /**
     * The three fonts are loaded on every call and handed to PdfWriteDataUtils as an array with
     * the Song font first.
     */
    public static List<byte[]> convertToPdfList(String svgStr, Map<String, Object> fontFamilyMap) throws Exception {
        // 创建常用字体对象
        BaseFont courierFont = BaseFont.createFont("fonts/cour.ttf", BaseFont.IDENTITY_H, false);
        BaseFont kaiFont = BaseFont.createFont("fonts/simkai.ttf", BaseFont.IDENTITY_H, false);
        BaseFont songFont = BaseFont.createFont("fonts/simsun.ttc,0", BaseFont.IDENTITY_H, false);
        BaseFont[] fonts = new BaseFont[]{songFont, courierFont, kaiFont};
        List<String> strList = SVGConversionUtil.svgSplit(svgStr);
        List<byte[]> bytesList = new ArrayList<>(strList.size());
        for (String svgDetailStr : strList) {
            try (ByteArrayOutputStream bao = new ByteArrayOutputStream();) {
                org.dom4j.Document document = XmlUtil.loadXml(svgDetailStr);
                // 获取 SVG 根元素
                Element rootElement = document.getRootElement();
                // Root width and height are millimetre strings turned into points, e.g. "210mm"
                // gives 210*72/25.4 ≈ 595.3; a missing attribute makes getFloatPxByStr throw a
                // NullPointerException.
                float width = getFloatPxByStr(rootElement.attributeValue("width"));
                float height = getFloatPxByStr(rootElement.attributeValue("height"));
                byte[] blankBytes = generateBlankPdf(width, height);
                PdfReader reader = new PdfReader(blankBytes);
                PdfStamper stamp = new PdfStamper(reader, bao);
                // getOverContent draws above the blank page's existing content, whatever the
                // variable is called.
                PdfContentByte under = stamp.getOverContent(1);
                List<Element> elements = rootElement.elements();
                Map<String, Image> maskImageMap = new HashMap<>();
                List<Element> largeImageList = new ArrayList<>(), smallImageList = new ArrayList<>(), textList = new ArrayList<>(), pathList = new ArrayList<>();
                float pageArea = width * height;
                // An image counts as large when its area exceeds a third of the page; for an A4
                // page of about 595.3 by 841.9 points the threshold is about 167,050, so a 300 by
                // 600 point image (180,000) is large.
                float areaThreshold = pageArea / 3;
                for (Element detailElement : elements) {
                    String name = detailElement.getName();
                    if ("text".equals(name)) {
                        textList.add(detailElement);
                    } else if ("path".equals(name)) {
                        pathList.add(detailElement);
                    } else if ("image".equals(name)) {
                        float imgWidth = getFloatPxByStr(detailElement.attributeValue("width"));
                        float imgHeight = getFloatPxByStr(detailElement.attributeValue("height"));
                        float imageArea = imgWidth * imgHeight;
                        if (imageArea > areaThreshold) {
                            largeImageList.add(detailElement);
                        } else {
                            smallImageList.add(detailElement);
                        }
                    } else if ("mask".equals(name)) {
                        setImageMask(detailElement, maskImageMap);
                    }
                }

                // 绘制大图
                if (!largeImageList.isEmpty()) {
                    for (Element detailElement : largeImageList) {
                        setImageValue(detailElement, maskImageMap, under, height);
                    }
                }

                if (!pathList.isEmpty()) {
                    for (Element detailElement : pathList) {
                        PdfWritePathUtils.setPathValue(detailElement, under, height);
                    }
                }

                if (!textList.isEmpty()) {
                    for (Element detailElement : textList) {
                        PdfWriteDataUtils.setTextValue(detailElement, height, under, fonts, fontFamilyMap);
                    }
                }

                //绘制小图
                if (!smallImageList.isEmpty()) {
                    for (Element detailElement : smallImageList) {
                        setImageValue(detailElement, maskImageMap, under, height);
                    }
                }

                // 扁平化表单
                if (stamp != null) {
                    // Closing the stamper is what writes the finished page into bao, so it has to
                    // happen before bao.toByteArray() below.
                    stamp.setFormFlattening(true);
                    stamp.close();
                }
                if (reader != null) {
                    reader.close();
                }
                bytesList.add(bao.toByteArray());
            }
        }

        return bytesList;
    }


    /**
     * Decodes the mask's embedded base64 PNG, turns it into an 8-bit grayscale image and stores it
     * under the mask's id. It needs a child image element with an href attribute.
     */
    private static void setImageMask(Element detailElement, Map<String, Image> maskImageMap) throws IOException, BadElementException {
        String id = detailElement.attributeValue("id");
        String imageDataStr = detailElement.element("image").attributeValue("href").replace("data:image/png;base64,", "");
        byte[] imageDataByte = Base64.getDecoder().decode(imageDataStr);
        BufferedImage originalImage = ImageIO.read(new ByteArrayInputStream(imageDataByte));
        BufferedImage grayImage = new BufferedImage(originalImage.getWidth(), originalImage.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        byte[] grayData = ((DataBufferByte) grayImage.getRaster().getDataBuffer()).getData();
        // 将彩色图像转换为灰度图像
        for (int y = 0; y < originalImage.getHeight(); y++) {
            for (int x = 0; x < originalImage.getWidth(); x++) {
                int rgb = originalImage.getRGB(x, y);
                // Uses luma weights 0.299, 0.587 and 0.114 on the red, green and blue channels and
                // ignores alpha; pure red (255,0,0) gives 76.
                int gray = (int) (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff));
                // The gray raster holds one byte per pixel with rows stored back to back, so the
                // pixel at (x, y) sits at y*width + x.
                grayData[y * grayImage.getWidth() + x] = (byte) gray;
            }
        }
        // 将灰度图像转换为PDF图像数据
        int w = grayImage.getWidth();
        int h = grayImage.getHeight();
        byte[] pdfImageData = new byte[w * h];
        System.arraycopy(grayData, 0, pdfImageData, 0, w * h);
        // 创建PDF图像对象
        com.lowagie.text.Image pdfImage = com.lowagie.text.Image.getInstance(w, h, 1, 8, pdfImageData);
        maskImageMap.put(id, pdfImage);
    }

    /**
     * Page size is given in points. The single-space paragraph gives the document content, so
     * closing it produces a real page for PdfStamper to draw on.
     */
    public static byte[] generateBlankPdf(float width, float height) throws IOException, DocumentException {
        try (ByteArrayOutputStream bao = new ByteArrayOutputStream();) {
            Document document = new Document(new Rectangle(width, height));
            PdfWriter writer = PdfWriter.getInstance(document, bao);
            document.open();
            document.add(new Paragraph(" "));
            document.close();
            writer.close();
            return bao.toByteArray();
        }
    }

    /**
     * Places a base64 PNG at its SVG position. SVG y grows downward and PDF y grows upward, so the
     * bottom edge is fileHeight minus svgY minus height; with a page of 841.9, y of 10mm (28.35)
     * and height 100, the image's bottom sits at 713.55.
     */
    private static void setImageValue(Element detailElement, Map<String, Image> maskImageMap, PdfContentByte under, float fileHeight)
            throws IOException, DocumentException {
        // 读取 <image> 元素
        float width = getFloatPxByStr(detailElement.attributeValue("width"));
        float height = getFloatPxByStr(detailElement.attributeValue("height"));
        float x = getFloatPxByStr(detailElement.attributeValue("x"));
        float y = fileHeight - getFloatPxByStr(detailElement.attributeValue("y")) - height;

        // Only the PNG data-URI prefix is removed before the Base64 decode.
        String imageData = detailElement.attributeValue("href").replace("data:image/png;base64,", "");
        com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(java.util.Base64.getDecoder().decode(imageData));
        image.setAbsolutePosition(x, y);
        image.scaleAbsolute(width, height);
        String maskInfo = detailElement.attributeValue("mask");
        if (StringUtils.isNotEmpty(maskInfo)) {
            // A reference such as "url(#m1)" becomes the map key "m1".
            maskInfo = maskInfo.replace("url(#", "").replace(")", "");
            if (maskImageMap.containsKey(maskInfo) && maskImageMap.get(maskInfo) != null) {
                com.lowagie.text.Image imageMask = maskImageMap.get(maskInfo);
                // The stored gray image is turned into a mask and attached, so darker mask pixels
                // hide more of the image.
                imageMask.makeMask();
                image.setImageMask(imageMask);
            }
        }
        under.addImage(image);
    }

    /**
     * Strips "mm" and parses the rest, so a bare number is also read as millimetres; "12.5mm"
     * gives about 35.43 points.
     */
    public static float getFloatPxByStr(String str) {
        float mm = Float.parseFloat(str.replace("mm", "").trim());
        return getPxByMm(mm);
    }

    /**
     * Converts at 25.4 millimetres and 72 points per inch.
     */
    public static float getPxByMm(float mmValue) {
        return (mmValue * 72) / 25.4f;
    }

    /**
     * SVG pixels are 96 per inch and points are 72 per inch, so 96 gives 72.
     */
    public static float getNormalPxBySvgPx(float pxValue) {
        return (pxValue * 72) / 96;
    }

    public static float getNormalPxBySvgStrPx(String pxValueStr) {
        return getNormalPxBySvgPx(Float.parseFloat(pxValueStr));
    }

    /**
     * Flips y into SVG space, applies the six CTM entries with the translations e and f converted
     * from SVG pixels to points, then flips back. With ctm {1,0,0,1,96,0}, x 10, y 800 and
     * fileHeight 842: y becomes 42, e is 72, newX is 82, and the returned y is 842-42=800.
     * ctmStrArr must hold at least six numeric strings.
     */
    public static float[] ctmCalPoint(float x, float y, float fileHeight, String[] ctmStrArr) {
        //将图纸坐标系中的点转换成SVG坐标系
        y = fileHeight - y;
        //ctm坐标系转换矩阵是:
//        |a~ c~ e|
//        |b~ d~ f|
//        |0~ 0~ 1|
//        等式:
//        |a c e|    |x|
//        |b d f|    |y|    =新坐标系的(x',y)
//        |0 0 1|    |1|
        //a
        float a = Float.parseFloat(ctmStrArr[0]);
        //b
        float b = Float.parseFloat(ctmStrArr[1]);
        //c
        float c = Float.parseFloat(ctmStrArr[2]);
        //d
        float d = Float.parseFloat(ctmStrArr[3]);
        //e = x坐标平移量
        float e = getNormalPxBySvgStrPx(ctmStrArr[4]) * 1f;
        //f = y坐标平移量
        float f = getNormalPxBySvgStrPx(ctmStrArr[5]) * 1f;

        //转换后的x坐标
        float newX = (a * x) + (c * y) + e;
        //转换后的y坐标
        float newY = (b * x) + (d * y) + f;
        // The first four entries come back unchanged; the last two are the mapped point in
        // bottom-up PDF coordinates.
        return new float[]{a, b, c, d, newX, fileHeight - newY};
    }


    /**
     * 获取 PDF 文件的页数
     * @param filePath PDF 文件路径
     * @return PDF 文件的页数
     * @throws Exception 如果文件不存在、无法读取或处理过程中出现错误
     */
    public static int getPageCount(String filePath) throws Exception {
        // 输入参数检查
        if (filePath == null || filePath.trim().isEmpty()) {
            log.error("文件路径不能为空");
            throw new Exception(ResManager.loadKDString("文件路径不能为空", "PdfUtils_3", "eafc-base", new Object[0]));
        }
        // 检查文件是否存在
        File pdfFile = new File(filePath);
        // The checks run in this order, empty path, then a missing file, then an unreadable file,
        // and each one logs before throwing.
        if (!pdfFile.exists()) {
            log.error("文件不存在: " + filePath);
            throw new Exception(ResManager.loadKDString("文件不存在: ", "PdfUtils_4", "eafc-base", new Object[0]) + filePath);
        }
        // 检查文件是否可读
        if (!pdfFile.canRead()) {
            log.error("无法读取文件: " + filePath);
            throw new Exception(ResManager.loadKDString("无法读取文件: ", "PdfUtils_5", "eafc-base", new Object[0]) + filePath);
        }
        // The reader is closed in finally on both success and failure. Every failure comes back as
        // a plain Exception whose text is the localized message followed by the cause's message.
        PdfReader reader = null;
        try {
            // 读取 PDF 文件
            reader = new PdfReader(filePath);
            // 获取总页码
            return reader.getNumberOfPages();
        } catch (IOException e) {
            // 读取文件时出现 IO 异常
            log.error("读取 PDF 文件时出错: " + e.getMessage());
            throw new Exception(ResManager.loadKDString("读取 PDF 文件时出错: ", "PdfUtils_6", "eafc-base", new Object[0]) + e.getMessage());
        } catch (Exception e) {
            // 其他异常
            log.error("处理 PDF 时发生意外错误: " + e.getMessage());
            throw new Exception(ResManager.loadKDString("处理 PDF 时发生意外错误: ", "PdfUtils_7", "eafc-base", new Object[0]) + e.getMessage());
        } finally {
            // 释放资源
            if (null != reader) {
                reader.close();
            }
        }
    }
}
