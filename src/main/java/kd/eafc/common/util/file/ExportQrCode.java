/*
 * Turns raw image bytes into Base64 text. Bytes with suffix "jb2" are decoded with the JBIG2
 * reader and re-encoded as PNG, and all other suffixes go through OfdConvertUtil.imageToPng. If a
 * conversion throws, the failure is only logged and the unconverted bytes are encoded instead.
 * Null is returned when the bytes to encode are null or empty.
 */
package kd.eafc.common.util.file;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.OfdConvertUtil;
import kd.eafc.common.util.ofd.OfdErrorType;

import org.apache.pdfbox.jbig2.JBIG2ImageReader;
import org.apache.pdfbox.jbig2.JBIG2ImageReaderSpi;
import org.apache.pdfbox.jbig2.io.DefaultInputStreamFactory;

public class ExportQrCode {
    private static Log LOGGER = LogFactory.getLog(ExportQrCode.class);

    private static final String SUFFIX_JB2 = "jb2";

    public static String getImageBase64(byte[] imageByte,String fileSuffix) {
        // The suffix comparison is case-sensitive, so "JB2" takes the other branch.
        if (SUFFIX_JB2.equals(fileSuffix)) {
            try (InputStream inputStream = new ByteArrayInputStream(imageByte);
                            ImageInputStream imageInputStream = new DefaultInputStreamFactory().getInputStream(inputStream);
                            ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                ImageReader imageReader = new JBIG2ImageReader(new JBIG2ImageReaderSpi());
                imageReader.setInput(imageInputStream);
                // Only the first image, index 0, is read from the stream.
                BufferedImage bufferedImage = imageReader.read(0, imageReader.getDefaultReadParam());
                ImageIO.write(bufferedImage, "PNG", out);
                // The bytes are replaced only after the PNG write completes, so any earlier
                // exception leaves the input bytes in place.
                imageByte = out.toByteArray();
            } catch (Exception e) {
                LOGGER.info(OfdErrorType.CREATE_QR_CODE_ERROR.getDescription() + e.getMessage());
            }
        } else {
            try {
                imageByte = OfdConvertUtil.imageToPng(imageByte);
            } catch (IOException e) {
                LOGGER.info(OfdErrorType.CREATE_QR_CODE_ERROR.getDescription() + e.getMessage());
            }
        }
        if (imageByte != null && imageByte.length > 0) {
            return Base64.getEncoder().encodeToString(imageByte);
        }
        return null;
    }
}
