/*
 * Checks SVGConversionUtil, which turns SVG pages sized in mm into raster images.
 * convertSvgBytes2MulImage takes a root element holding several svg pages and returns one image
 * per page. Each image is byte[], or a Base64 string when asked. Output is twice the 96 dpi size
 * times the zoom. convertSvgBytes2Image renders one svg at a given pixel size.
 */
package kd.eafc.common.util.ofd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import kd.eafc.common.util.ofd.exception.ConvertException;

import org.junit.jupiter.api.Test;

/** SVG pages (sizes in mm) rendered to images at twice their 96 dpi size. */
class SVGConversionUtilTest {

    /**
     * 40 x 20 mm is about 151 x 76 px; the blue rectangle covers x 0..151 and y 0..38, the top
     * half.
     */
    private static final String PAGE = "<svg width='40mm' height='20mm'><path d='M 0 0 L 151 0 L 151 38 L 0 38 Z' fill='#0000FF'/></svg>";

    /**
     * The second page is 20 mm wide, so it comes out half as wide as the first.
     */
    private static final String TWO_PAGES = "<root xmlns='http://www.w3.org/2000/svg'>" + PAGE + PAGE.replace("40mm", "20mm") + "</root>";

    @Test
    void eachPageBecomesOneImage() throws IOException {
        List<Object> images = SVGConversionUtil.convertSvgBytes2MulImage(TWO_PAGES, 1f, false, OfdConstants.IMAGE_TYPE_PNG);
        assertEquals(2, images.size());
        BufferedImage first = ImageIO.read(new ByteArrayInputStream((byte[]) images.get(0)));
        // 40 x 20 mm is 151 x 76 pixels, drawn at twice the size; the path fills the top half in blue.
        assertEquals(302, first.getWidth(), 1);
        assertEquals(151, first.getHeight(), 1);
        // At double size the blue reaches y 76, so row 30 is blue and row 120 is the white
        // background.
        assertEquals(Color.BLUE.getRGB(), first.getRGB(150, 30));
        assertEquals(Color.WHITE.getRGB(), first.getRGB(150, 120));
        BufferedImage second = ImageIO.read(new ByteArrayInputStream((byte[]) images.get(1)));
        assertEquals(151, second.getWidth(), 1);

        // Zoom 2 doubles again to 604 px; the true flag returns Base64 text, here JPEG bytes
        // starting with 0xFF.
        List<Object> zoomed = SVGConversionUtil.convertSvgBytes2MulImage(TWO_PAGES, 2f, true, OfdConstants.IMAGE_TYPE_JPEG);
        byte[] jpeg = Base64.getDecoder().decode((String) zoomed.get(0));
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals(604, ImageIO.read(new ByteArrayInputStream(jpeg)).getWidth(), 1);

        // A width of 50 comes out as 100 pixels, again doubled.
        byte[] direct = SVGConversionUtil.convertSvgBytes2Image(
                PAGE.replace("<svg ", "<svg xmlns='http://www.w3.org/2000/svg' ").getBytes(StandardCharsets.UTF_8), 50, 25, 1);
        assertEquals(100, ImageIO.read(new ByteArrayInputStream(direct)).getWidth());
    }

    @Test
    void pagesWithoutTheSvgNamespaceCannotBeDrawn() {
        // Without the SVG namespace the pages fail as ConvertException with CONVERT_PNG_ERROR; a
        // truncated document fails the same way.
        ConvertException e = assertThrows(ConvertException.class,
                () -> SVGConversionUtil.convertSvgBytes2MulImage("<root>" + PAGE + "</root>", 1f, false, 1));
        assertEquals(OfdErrorType.CONVERT_PNG_ERROR, e.getErrorType());
        assertThrows(ConvertException.class, () -> SVGConversionUtil.convertSvgBytes2Image("<svg".getBytes(), 10, 10, 1));
    }
}
