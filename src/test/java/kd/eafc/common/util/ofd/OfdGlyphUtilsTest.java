/*
 * Checks OfdGlyphUtils.convertGlyphToPath, which turns TrueType-style glyph contours into one SVG
 * path element. Font units are multiplied by the scale to get millimetres, then converted at 96
 * dpi (one mm is 3.7795277 px). Y is flipped so outlines point upwards from the origin, which is
 * also given in mm. The glyph helper builds simple glyphs from contour end indices, points and
 * on-curve flags.
 */
package kd.eafc.common.util.ofd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.batik.svggen.font.Glyph;
import org.apache.batik.svggen.font.table.GlyphDescription;
import org.junit.jupiter.api.Test;

/** Glyph outlines (font units) turned into SVG paths in pixels at a position given in mm. */
class OfdGlyphUtilsTest {

    @Test
    void squareContourBecomesAClosedPathFlippedUpwards() {
        Glyph square = glyph(new int[]{3}, new int[][]{{0, 0}, {100, 0}, {100, 100}, {0, 100}}, new boolean[]{true, true, true, true});
        // At scale 0.01, 100 units is 1 mm, or 3.7795277 px; the origin (10, 10) mm is 37.795277
        // px, so x grows to 41.574806 and y falls to 34.015747.
        assertEquals("<path d='M 37.795277 37.795277 L 41.574806 37.795277 L 41.574806 34.015747 L 37.795277 34.015747 Z' "
                + "fill='#000000' transform='rotate(0)' />",
                OfdGlyphUtils.convertGlyphToPath(square, 10, 10, 0.01f, "#000000", "transform='rotate(0)'"));
    }

    @Test
    void offCurvePointsBecomeQuadraticCurvesAndEmptyGlyphsNothing() {
        // Two contours: an arch whose top is off the curve, then a triangle.
        Glyph glyph = glyph(new int[]{2, 5}, new int[][]{{0, 0}, {50, 100}, {100, 0}, {0, 0}, {10, 0}, {0, 10}},
                new boolean[]{true, false, true, true, true, true});
        // The off-curve top (50, 100) becomes a Q control point between the arch's ends; each
        // contour closes with Z. A null transform leaves two spaces before the closing slash.
        assertEquals("<path d='M 0.0 0.0 Q 1.8897638 -3.7795277 3.7795277 0.0 ZM 0.0 0.0 L 0.37795275 0.0 L 0.0 -0.37795275 Z' "
                + "fill='red'  />", OfdGlyphUtils.convertGlyphToPath(glyph, 0, 0, 0.01f, "red", null));
        // A glyph with no contours gives the empty string, not an empty path element.
        assertEquals("", OfdGlyphUtils.convertGlyphToPath(glyph(new int[0], new int[0][], new boolean[0]), 0, 0, 1, "red", null));
    }

    @Test
    void twoOffCurvePointsMeetHalfwayAndAnOffCurveLastPointCurvesBackToTheStart() {
        Glyph glyph = glyph(new int[]{4}, new int[][]{{0, 0}, {0, 100}, {100, 100}, {100, 0}, {50, -50}},
                new boolean[]{true, false, false, true, false});
        // The two off-curve points (0, 100) and (100, 100) imply an on-curve midpoint at (50,
        // 100); the last point (50, -50) is off-curve, so the contour curves back to (0, 0).
        assertEquals("<path d='M 0.0 0.0 Q 0.0 -3.7795277 1.8897638 -3.7795277 Q 3.7795277 -3.7795277 3.7795277 0.0"
                + " Q 1.8897638 1.8897638 0.0 0.0 Z' fill='red'  />", OfdGlyphUtils.convertGlyphToPath(glyph, 0, 0, 0.01f, "red", null));
    }

    /** A simple glyph; Batik adds its two phantom points, each a one-point contour. */
    private static Glyph glyph(int[] endPoints, int[][] points, boolean[] onCurve) {
        // The bounding box is fixed at 0..100 whatever the points are; only the contours, flags
        // and coordinates vary between tests.
        GlyphDescription description = new GlyphDescription() {
            public int getEndPtOfContours(int i) {
                return endPoints[i];
            }

            // Bit 0 of the flags marks a point as on the curve; every other bit stays zero.
            public byte getFlags(int i) {
                return (byte) (onCurve[i] ? 1 : 0);
            }

            public short getXCoordinate(int i) {
                return (short) points[i][0];
            }

            public short getYCoordinate(int i) {
                return (short) points[i][1];
            }

            public short getXMaximum() {
                return 100;
            }

            public short getXMinimum() {
                return 0;
            }

            public short getYMaximum() {
                return 100;
            }

            public short getYMinimum() {
                return 0;
            }

            public boolean isComposite() {
                return false;
            }

            public int getPointCount() {
                return points.length;
            }

            public int getContourCount() {
                return endPoints.length;
            }
        };
        return new Glyph(description, (short) 0, 100);
    }
}
