/*
 * Splits a one-page scan, either a PDF or an image, into one PNG per OCR-detected region. Each
 * crop is uploaded to the attachment file service, and its URL, name and size are written back
 * into the matching OCR "data" entry. splitSingleFileByOcr validates the input and decides whether
 * cropping is needed. For a PDF it renders the page at a DPI chosen so the bitmap width equals the
 * OCR image width, then passes the bitmap to cropImage. cropImage calls convertJsonToCoordinate
 * and uploadImage once per entry. Entries are mutated in place, so callers read results from the
 * ocrResult they passed in.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.dto.pdf.ReceiptCoordinate;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfCutUtil{

    private static Log logger = LogFactory.getLog(PdfCutUtil.class);
    private static final FileService FILE_SERVICE = FileServiceFactory.getAttachmentFileService();
    /**
     * Prefix joined directly to each upload file name in uploadImage, with no separator added
     * between them.
     */
    private static final String IMAGE_SAVE_DIR = EafcUtil.getInvoiceDir("BANK_RECEIPT_CUT_IMG");
    private static final String IMAGE_FORMAT = "png";
    /**
     * Entries are lowercase to match the lowercased result of getFileExtension, so "SCAN.PNG"
     * counts as an image; only the name is checked, and unreadable content is caught by the null
     * check after ImageIO.read.
     */
    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp",
                    "tiff", "tif", "ico", "svg", "psd", "heic", "heif",
                    "apng", "avif"
            )
    );
    private static final String PDF_EXTENSIONS = "pdf";

    /**
     * 按OCR识别的坐标信息，分别切割单个文件对应的图片
     */
    public static void splitSingleFileByOcr(File inputFile, JSONObject ocrResult) throws Exception {
        // 1. 如果文件不存在，抛出异常
        if (!inputFile.exists()){
            throw new KDBizException("分割文件，当前页文件不存在");
        }

        // 2. 如OCR识别结果为空，抛出异常
        if (ocrResult == null || CollectionUtils.isEmpty(ocrResult.getJSONArray("data"))){
            throw new KDBizException("分割文件，当前页无识别结果");
        }

        // 3. 如果文件不是图片，也不是PDF，或OCR识别结果只有一个回单，则不切割
        JSONArray dataArray = ocrResult.getJSONArray("data");
        boolean isNotCrop = !isImage(inputFile) && !isPdf(inputFile);
        // On this path only entry 0 gets the original file's URL, name and size; if the file type
        // is unsupported and there are several entries, the rest get no item fields.
        if (dataArray.size() == 1 || isNotCrop){
            logger.info("分割文件，当前页只有1个回单或文件格式不支持分割，无需分割");
            JSONObject dataJSON = dataArray.getJSONObject(0);
            dataJSON.put("itemUrl",ocrResult.get("itemUrl"));
            dataJSON.put("itemFileName",ocrResult.get("itemFileName"));
            dataJSON.put("itemFileSize",ocrResult.get("itemFileSize"));
            return;
        }

        // 4. 获取OCR返回的页面宽度，用于计算DPI
        int ocrImageWidth = dataArray.getJSONObject(0)
                .getJSONObject("bbox")
                .getIntValue("imageWidth");
        // getIntValue yields 0 when the key is absent, and a zero width would make the DPI zero;
        // only the first entry's imageWidth is used for the whole page.
        if (ocrImageWidth == 0){
            throw new KDBizException("分割文件，OCR返回的坐标信息错误");
        }

        // 5. 读取PDF文档，使用try-with-resources确保资源关闭
        if (isPdf(inputFile)) {
            // PDF按页切割,默认PDF文件有且仅有一页
            try (PDDocument document = PDDocument.load(inputFile)) {
                int totalPages = document.getNumberOfPages();
                // Rendering and cropping assume one page, because every bbox refers to page index
                // 0.
                if (totalPages != 1) {
                    throw new IllegalArgumentException("分割文件，PDF必须只有1页！当前页数: " + totalPages);
                }
                // 获取页面尺寸
                PDRectangle mediaBox = document.getPage(0).getMediaBox();
                // Example: an A4 media box is 595 points wide, which is 8.26 inches; with an OCR
                // width of 1654 the DPI is about 200.2, so the rendered page is about 1654 pixels
                // wide and bbox values can be used directly as pixel offsets.
                double dpi = calculateDpi(mediaBox, ocrImageWidth);
                PDFRenderer renderer = new PDFRenderer(document);
                // 渲染当前页为完整图片
                BufferedImage fullImage = renderer.renderImageWithDPI(0, (float) dpi);

                // 按OCR识别的坐标信息，分别切割图片
                cropImage(fullImage, ocrImageWidth, dataArray, inputFile);
            }
        }else {
            // Images are not rescaled, so bbox values are used as native pixel positions and
            // ocrImageWidth is only logged.
            BufferedImage fullImage = ImageIO.read(inputFile);
            if (fullImage == null) {
                throw new IOException("分割文件，无法读取图片文件，可能不是支持的格式: " + inputFile.getPath());
            }
            // 按OCR识别的坐标信息，分别切割图片
            cropImage(fullImage, ocrImageWidth, dataArray, inputFile);
        }
    }

    /**
     * 按OCR识别的坐标信息，切割图片
     * @param fullImage 完整图片
     * @param ocrImageWidth OCR识别的图片宽度
     * @param dataArray OCR识别的坐标信息
     * @param inputFile 输入文件
     */
    public static void cropImage(BufferedImage fullImage, int ocrImageWidth, JSONArray dataArray, File inputFile) {

        // 当页的渲染尺寸
        int pageWidth = fullImage.getWidth();
        int pageHeight = fullImage.getHeight();
        logger.info("分割文件，原始页面图像尺寸：宽={}, 高={}，OCR返回页面宽={}",
                pageWidth, pageHeight, ocrImageWidth);

        // 逐个切割并记录切割与上传结果
        for (int i = 0; i < dataArray.size(); i++) {
            // The same JSONObject held by the caller's array, so the puts below update the
            // caller's ocrResult.
            JSONObject dataJSON = dataArray.getJSONObject(i);
            // 获取原始坐标
            ReceiptCoordinate coord = convertJsonToCoordinate(dataJSON);
            if (coord == null) {
                logger.error("分割文件，回单坐标无效，跳过");
                continue;
            }
            // 裁剪区域：边界防护
            int x2 = Math.min(coord.xmax, pageWidth);
            int y2 = Math.min(coord.ymax, pageHeight);
            int x1 = Math.max(0, coord.xmin);
            int y1 = Math.max(0, coord.ymin);
            int cropWidth = x2 - x1;
            int cropHeight = y2 - y1;
            if (cropWidth <= 0 || cropHeight <= 0){
                logger.error("分割文件，回单{}坐标无效，跳过:{} ", (i + 1), coord.toString());
                continue;
            }
            logger.info("分割文件，切割回单{}，x={}~{}，y={}~{}, 尺寸={}x{}",
                    (i + 1), x1, x2, y1, y2, cropWidth, cropHeight);
            // 裁剪图片
            BufferedImage croppedImage = fullImage.getSubimage(x1, y1, cropWidth, cropHeight);
            // Example: entry index 2 of "page1.pdf" becomes "page1_3.png"; the number follows the
            // array position, so skipped entries leave gaps in the numbering.
            String fileName = String.format("%s_%d.%s",
                    getFileNameWithoutExtension(inputFile.getName()),
                    (i + 1), IMAGE_FORMAT);
            Map<String, Object> uploadResult = uploadImage(croppedImage, fileName);
            // A failed upload leaves this entry without item fields, and the remaining entries are
            // still processed.
            if (uploadResult == null){
                logger.error("分割文件，上传图片失败");
            }else {
                dataJSON.put("itemUrl",uploadResult.get("fileUrl"));
                dataJSON.put("itemFileName",uploadResult.get("fileName"));
                dataJSON.put("itemFileSize",uploadResult.get("fileSize"));
            }
        }
    }

    /**
     * 将OCR识别的坐标信息转换为ReceiptCoordinate
     * @param dataJSON OCR识别的坐标信息
     * @return ReceiptCoordinate
     */
    public static ReceiptCoordinate convertJsonToCoordinate(JSONObject dataJSON) {
        if (dataJSON == null) {
            return null;
        }

        JSONObject bboxObj = dataJSON.getJSONObject("bbox");
        // A missing bbox makes cropImage skip the entry instead of failing the whole page.
        if (bboxObj == null) {
            return null;
        }

        // 提取坐标（直接调用getIntValue避免NullPointerException）
        int xmin = bboxObj.getIntValue("xmin");
        int ymin = bboxObj.getIntValue("ymin");
        int xmax = bboxObj.getIntValue("xmax");
        int ymax = bboxObj.getIntValue("ymax");
        // 尺寸信息
        int imageWidth = bboxObj.getIntValue("imageWidth");
        int imageHeight = bboxObj.getIntValue("imageHeight");

        return new ReceiptCoordinate(
                xmin, ymin, xmax, ymax,
                imageWidth, imageHeight
        );
    }

    /**
     * 计算用于渲染的DPI，以匹配OCR返回的页面宽度。
     * @param mediaBox PDF页面的媒体框，包含页面的原始尺寸（以点为单位）。
     * @param desiredImageWidth OCR返回的页面宽度（以像素为单位）。
     * @return 计算出的DPI值。
     */
    public static double calculateDpi(PDRectangle mediaBox, int desiredImageWidth) {
        double pageWidthInPoints = mediaBox.getWidth();
        // PDF user-space units are points, 72 per inch.
        double pageWidthInInches = pageWidthInPoints / 72.0;
        return desiredImageWidth / pageWidthInInches;
    }

    /**
     * Averages the DPI needed to hit the target width with the DPI needed to hit the target
     * height. Example: a 595x842-point page with a 1654x2339 target gives about 200.2 and 200.0,
     * returning about 200.1.
     */
    public static double calculateDpi(PDRectangle mediaBox, int desiredImageWidth, int desiredImageHeight) {
        double pageWidthInPoints = mediaBox.getWidth();
        double pageHeightInPoints = mediaBox.getHeight();

        // 转换为英寸 (1 inch = 72 points)
        double pageWidthInInches = pageWidthInPoints / 72.0;
        double pageHeightInInches = pageHeightInPoints / 72.0;

        // 计算宽度和高度分别需要的DPI
        double dpiWidth = desiredImageWidth / pageWidthInInches;
        double dpiHeight = desiredImageHeight / pageHeightInInches;

        // 直接返回这两个值的平均值作为最终DPI
        return (dpiWidth + dpiHeight) / 2.0;
    }

    /**
     * 上传图片
     * @param image 图片
     * @param fileName 文件名
     * @return 上传结果 {
     *                   "fileUrl": 文件url,
     *                   "fileName": 文件名称,
     *                   "fileSize": 文件大小,
     *                }
     */
    public static Map<String,Object> uploadImage(BufferedImage image, String fileName) {
        ByteArrayOutputStream imageOutputStream = null;
        InputStream imageInputStream = null;
        try {
            // 1. 写入文件
            imageOutputStream = new ByteArrayOutputStream();
            // ImageIO.write returns false when no writer exists for the format; the exception
            // thrown here is caught below, so the method returns null.
            boolean success = ImageIO.write(image, PdfCutUtil.IMAGE_FORMAT, imageOutputStream);
            if (!success) {
                // 抛出异常，让外层捕获
                throw new IOException("回单转图片，图片格式转换失败");
            }

            // 2. 获得图片大小（单位为Byte）
            byte[] imageBytes = imageOutputStream.toByteArray();
            // Size is taken from the encoded PNG bytes, not from the pixel dimensions.
            long imageSizeBytes = imageBytes.length;

            // 3. 上传
            // 3.1 数据转换
            imageInputStream = new ByteArrayInputStream(imageBytes);
            String attachmentUrl = PdfCutUtil.IMAGE_SAVE_DIR + fileName;
            // 3.2 构造文件项
            FileItem fileItem = new FileItem(fileName, attachmentUrl, imageInputStream);
            fileItem.setCreateNewFileWhenExists(true); // 如果存在同名文件，则创建新文件
            // 3.3 进行上传
            String fileUrl = PdfCutUtil.FILE_SERVICE.upload(fileItem);

            // 4. 返回结果
            return new HashMap<String, Object>() {{
                put("fileUrl", fileUrl);
                put("fileName", fileName);
                put("fileSize", imageSizeBytes);
            }};
        } catch (Exception e) {
            logger.error("PdfCutUtil uploadImage error", e);
        }finally {
            // 显式关闭资源
            closeQuietly(imageOutputStream);
            closeQuietly(imageInputStream);
        }
        return null;
    }

    /**
     * 关闭流资源
     * @param closeable 可关闭的资源
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Only the message is logged, so the stack trace of a close failure is lost.
                logger.error("关闭流时发生异常：{}", e.getMessage());
            }
        }
    }

    /**
     * 获取不带扩展名的文件名称
     * @param fileName 文件名称
     * @return 不带扩展名的文件名称
     */
    public static String getFileNameWithoutExtension(String fileName){
        if(StringUtil.isEmpty(fileName)){
            return "";
        }
        // Examples: "a.b.pdf" gives "a.b", ".env" has its dot at index 0 and is returned whole,
        // and "name" with no dot is returned unchanged.
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex != -1 && lastDotIndex != 0) {
            return fileName.substring(0, lastDotIndex);
        }
        return fileName;
    }

    /**
     * 判断文件是否是图片
     * @param file 文件
     * @return 是否是图片
     */
    public static boolean isImage(File file) {
        // Nonexistent files are never classified, so both checks return false for a path that has
        // not been written yet.
        if (file == null || !file.exists()) {
            return false;
        }
        String ext = getFileExtension(file);
        return IMAGE_EXTENSIONS.contains(ext);
    }

    /**
     * 判断文件是否是PDF
     * @param file 文件
     * @return 是否是PDF
     */
    public static boolean isPdf(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String ext = getFileExtension(file);
        return PDF_EXTENSIONS.equals(ext);
    }

    /**
     * 获取文件扩展名（返回小写格式）
     */
    public static String getFileExtension(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf(".");
        // Examples: "a.PDF" gives "pdf"; "file." gives "" because the dot is last; ".pdf" gives ""
        // because the dot is at index 0.
        if (lastDotIndex > 0 && lastDotIndex < fileName.length() - 1) {
            return fileName.substring(lastDotIndex + 1).toLowerCase();
        }
        return "";
    }
}
