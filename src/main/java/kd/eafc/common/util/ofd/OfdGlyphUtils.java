package kd.eafc.common.util.ofd;

import org.apache.batik.svggen.font.Glyph;
import org.apache.batik.svggen.font.Point;
import org.apache.commons.lang3.StringUtils;

/**
 * OFD字形转换工具类
 */
public class OfdGlyphUtils {
    
    // 单位转换常量
    private static final float MM_TO_PX = 3.7795277f;  // 毫米到像素的转换系数

    /**
     * 将字形转换为SVG路径
     * @param glyph 字形对象
     * @param boundaryX 字形的X坐标(毫米)
     * @param boundaryY 字形的Y坐标(毫米)
     * @param fontScale 当前字体缩放比例
     * @param fillColorStr 填充颜色
     * @param pathCtmStr 追加到路径元素上的变换属性
     * @return SVG的path元素，无轮廓时返回空字符串
     */
    public static String convertGlyphToPath(Glyph glyph, float boundaryX, float boundaryY, float fontScale,
                                            String fillColorStr, String pathCtmStr) {
        StringBuilder path = new StringBuilder();
        int contourStart = 0;

        // 将字体大小转换为像素单位
        fontScale = mmToPx(fontScale);

        // 遍历所有轮廓点
        for (int i = 0; i < glyph.getPointCount(); i++) {
            // A contour ends at the point flagged endOfContour. Points after the last flag are
            // never emitted.
            if (glyph.getPoint(i).endOfContour) {
                // 处理一个完整的轮廓
                StringBuilder currentBuilder = processContour(
                    glyph, contourStart, i, 
                    boundaryX, boundaryY, fontScale);
                // processContour returns null for a contour of fewer than two points, so that
                // contour is left out.
                if (currentBuilder != null && currentBuilder.length() > 0) {
                    path.append(currentBuilder);
                }
                contourStart = i + 1;
            }
        }

        // A glyph with no usable contour yields an empty string rather than an empty path element.
        if (path.length() > 0) {
            // Attributes use single quotes. fillColorStr and pathCtmStr are inserted verbatim, so
            // pathCtmStr must be complete attribute text.
            String pathStr = "<path d='" + path.toString().trim() + "' fill='" + fillColorStr + "' ";
            if (StringUtils.isNotEmpty(pathCtmStr)) {
                pathStr = pathStr + pathCtmStr;
            }

            pathStr = pathStr + " />";
            return pathStr;
        } else {
            return "";
        }
    }

    /**
     * 处理字形的一个轮廓
     */
    private static StringBuilder processContour(Glyph glyph, int start, int end, float boundaryX, float boundaryY, float fontScale) {
        // A one-point contour has no segment to draw.
        if (start >= end) return null;

        // 获取轮廓的所有点
        Point[] points = new Point[end - start + 1];
        for (int i = 0; i < points.length; i++) {
            points[i] = glyph.getPoint(start + i);
        }

        // 转换坐标
        float startX = convertX(boundaryX, points[0].x, fontScale);
        float startY = convertY(boundaryY, points[0].y, fontScale);

        StringBuilder path = new StringBuilder();
        
        // 移动到起点
        path.append("M ").append(startX).append(" ").append(startY);

        // 处理所有点
        for (int i = 1; i < points.length; i++) {
            Point prev = points[i-1];
            Point current = points[i];
            
            float currentX = convertX(boundaryX, current.x, fontScale);
            float currentY = convertY(boundaryY, current.y, fontScale);
            
            // An off-curve current point becomes the control point of a quadratic curve ending at
            // the next point, or at the implied midpoint when the next point is also off-curve.
            // An on-curve last point is joined by a straight line; an off-curve one curves back to the start.
            if (prev.onCurve && current.onCurve) {
                // 两个点都在曲线上，画直线
                path.append(" L ").append(currentX).append(" ").append(currentY);
            } else if (i + 1 < points.length) {
                Point next = points[i+1];
                float nextX = convertX(boundaryX, next.x, fontScale);
                float nextY = convertY(boundaryY, next.y, fontScale);
                
                if (!prev.onCurve && current.onCurve) {
                    // 当前点在曲线上，画直线
                    path.append(" L ").append(currentX).append(" ").append(currentY);
                } else {
                    // 使用当前点作为控制点，画二次贝塞尔曲线
                    boolean implied = !next.onCurve;
                    float endX = implied ? (currentX + nextX) / 2 : nextX;
                    float endY = implied ? (currentY + nextY) / 2 : nextY;
                    path.append(" Q ")
                        .append(currentX).append(" ").append(currentY).append(" ")
                        .append(endX).append(" ").append(endY);
                    // When the next point was used as the end of the curve, the loop resumes after
                    // it and that point becomes prev.
                    if (!implied) i++; // 跳过下一个点
                }
            } else if (!current.onCurve) {
                path.append(" Q ")
                    .append(currentX).append(" ").append(currentY).append(" ")
                    .append(startX).append(" ").append(startY);
            } else {
                // 最后一个点，画直线
                path.append(" L ").append(currentX).append(" ").append(currentY);
            }
        }

        // 闭合路径
        path.append(" Z");

        return path;
    }

    private static float convertX(float boundaryX, float glyphX, float fontScale) {
        return mmToPx(boundaryX) + glyphX * fontScale;
    }

    private static float convertY(float boundaryY, float glyphY, float fontScale) {
        // Subtracts because glyph y grows upward while SVG y grows downward. With boundaryY 10 mm
        // (37.8 px), glyph y 0.5 and fontScale 2, the result is 36.8 px.
        return mmToPx(boundaryY) - glyphY * fontScale;
    }

    /**
     * 96 px per inch over 25.4 mm per inch: 210 mm becomes about 793.7 px.
     */
    public static float mmToPx(float value){
        return value * MM_TO_PX;
    }
    
    public static float pxTomm(float value){
        return value / MM_TO_PX;
    }
}
