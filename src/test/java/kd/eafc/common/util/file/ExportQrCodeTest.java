/*
 * `getImageBase64` takes image bytes and a format name and hands the image back as base64,
 * re-encoded so that a GIF returns in the same form as a PNG. Bytes it cannot read are returned
 * base64-encoded as they are, and an empty array gives null. `decode` reads a result back with
 * `ImageIO` so size and colour can be checked.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import kd.eafc.common.util.ofd.OfdSamples;

import org.junit.jupiter.api.Test;

/** Images (QR codes, seals) handed out as base64 PNG. */
class ExportQrCodeTest {

    @Test
    void imagesComeBackAsBase64Png() throws IOException {
        BufferedImage fromPng = decode(ExportQrCode.getImageBase64(OfdSamples.png(20, 10, Color.RED), "png"));
        assertEquals(20, fromPng.getWidth());
        // Pixel (5, 5) must keep the sample's red through the round trip.
        assertEquals(Color.RED.getRGB(), fromPng.getRGB(5, 5));

        // This is a 7 by 3 indexed-colour image written as a GIF.
        BufferedImage gif = new BufferedImage(7, 3, BufferedImage.TYPE_BYTE_INDEXED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(gif, "gif", out);
        String base64 = ExportQrCode.getImageBase64(out.toByteArray(), "gif");
        // The prefix is the same one a PNG result has, so the GIF has been re-encoded. It still
        // decodes to a width of 7.
        assertEquals("iVBORw0KGgo", base64.substring(0, 11));
        assertEquals(7, decode(base64).getWidth());
    }

    @Test
    void unreadableImagesAreHandedOutUnchangedAndNothingGivesNull() {
        // The format name is not trusted: unreadable bytes come back merely encoded, whether "jb2"
        // or "png" is given.
        assertEquals("Z2FyYmFnZQ==", ExportQrCode.getImageBase64("garbage".getBytes(), "jb2"));
        assertEquals("Z2FyYmFnZQ==", ExportQrCode.getImageBase64("garbage".getBytes(), "png"));
        assertNull(ExportQrCode.getImageBase64(new byte[0], "png"));
    }

    private static BufferedImage decode(String base64) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }
}
