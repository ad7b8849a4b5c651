/*
 * Draws one SVG path element onto a PDF page. Batik parses the d string into a Java2D shape, and a
 * single affine transform carries it from SVG pixels to PDF points. Each segment is then replayed
 * as a PDF path operator, and one fill or stroke operator paints the result. saveState and
 * restoreState bracket the drawing so its colours and line width do not leak to later elements.
 */
package kd.eafc.common.util.pdf;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.io.IOException;
import java.io.StringReader;

import com.lowagie.text.pdf.PdfContentByte;

import org.apache.batik.parser.AWTPathProducer;
import org.apache.batik.parser.AWTTransformProducer;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * 把 SVG 的 path 元素画到 PDF 页面上。d 与 stroke-width 为像素（96dpi），换算为点（72dpi），y 轴翻转。
 */
public class PdfWritePathUtils {

    /**
     * 绘制路径：支持 d 的全部 SVG 命令、transform（translate、matrix 等）、fill（缺省黑色，none 不填充）、
     * fill-rule、stroke（缺省不描边）与 stroke-width
     *
     * @param pathElement path 元素
     * @param under       页面内容
     * @param fileHeight  页面高度（点）
     */
    public static void setPathValue(Element pathElement, PdfContentByte under, float fileHeight) throws IOException {
        boolean evenOdd = "evenodd".equals(pathElement.attributeValue("fill-rule"));
        Shape shape = AWTPathProducer.createShape(new StringReader(pathElement.attributeValue(PDFConstants.D_STR)),
                evenOdd ? PathIterator.WIND_EVEN_ODD : PathIterator.WIND_NON_ZERO);
        float scale = PdfUtils.getNormalPxBySvgPx(1f);
        // Maps (x, y) to (scale*x, fileHeight - scale*y), flipping the y axis against the page
        // height. Concatenating the SVG transform afterwards makes it apply to the path first,
        // matching SVG nesting.
        AffineTransform toPdf = new AffineTransform(scale, 0, 0, -scale, 0, fileHeight);
        String transform = pathElement.attributeValue(PDFConstants.TRANSFORM_STR);
        if (StringUtils.isNotBlank(transform)) {
            toPdf.concatenate(AWTTransformProducer.createAffineTransform(transform));
        }

        String fill = pathElement.attributeValue(PDFConstants.FILL_STR);
        String stroke = pathElement.attributeValue("stroke");
        // An absent fill still fills in black, as in SVG, but stroking needs an explicit colour
        // other than none.
        boolean doFill = !"none".equals(fill);
        boolean doStroke = StringUtils.isNotBlank(stroke) && !"none".equals(stroke);
        // When there is nothing to paint, the method returns before saveState, so the state stack
        // stays balanced.
        if (!doFill && !doStroke) {
            return;
        }
        under.saveState();
        if (doFill) {
            under.setColorFill(StringUtils.isBlank(fill) ? Color.BLACK : Color.decode(fill));
        }
        if (doStroke) {
            under.setColorStroke(Color.decode(stroke));
            String strokeWidth = pathElement.attributeValue("stroke-width");
            float width = StringUtils.isBlank(strokeWidth) ? 1f : Float.parseFloat(strokeWidth.replace("px", ""));
            // 线宽随坐标变换一同缩放
            under.setLineWidth(width * (float) Math.sqrt(Math.abs(toPdf.getDeterminant())));
        }

        float[] coords = new float[6];
        // PathIterator reports only control and end points, so the current point is tracked here
        // for the quadratic conversion.
        float lastX = 0;
        float lastY = 0;
        for (PathIterator iterator = shape.getPathIterator(toPdf); !iterator.isDone(); iterator.next()) {
            switch (iterator.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    under.moveTo(coords[0], coords[1]);
                    lastX = coords[0];
                    lastY = coords[1];
                    break;
                case PathIterator.SEG_LINETO:
                    under.lineTo(coords[0], coords[1]);
                    lastX = coords[0];
                    lastY = coords[1];
                    break;
                // The cubic control points lie two thirds of the way from each end toward the
                // quadratic control point: a curve from (0,0) via (3,3) to (6,0) gives (2,2) and
                // (4,2).
                case PathIterator.SEG_QUADTO:
                    // 二次曲线升阶为三次曲线
                    under.curveTo(lastX + 2f / 3 * (coords[0] - lastX), lastY + 2f / 3 * (coords[1] - lastY),
                            coords[2] + 2f / 3 * (coords[0] - coords[2]), coords[3] + 2f / 3 * (coords[1] - coords[3]),
                            coords[2], coords[3]);
                    lastX = coords[2];
                    lastY = coords[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    under.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                    lastX = coords[4];
                    lastY = coords[5];
                    break;
                // The only remaining segment type is SEG_CLOSE, which carries no coordinates.
                default:
                    under.closePath();
                    break;
            }
        }
        // The even-odd rule selects the eo operators, and fill plus stroke is done in a single
        // operator.
        if (doFill && doStroke) {
            if (evenOdd) {
                under.eoFillStroke();
            } else {
                under.fillStroke();
            }
        } else if (doFill) {
            if (evenOdd) {
                under.eoFill();
            } else {
                under.fill();
            }
        } else {
            under.stroke();
        }
        under.restoreState();
    }
}
