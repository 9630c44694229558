/*
 * JUnit tests that draw charts with hbarchart onto BufferedImages and then check single pixel
 * colors at coordinates worked out from the chart's layout. They also check the hbarchart string
 * helpers. chart builds one fixed two-row chart. boxes draws value boxes on a white canvas. The
 * rgb helpers strip alpha so pixels and colors compare as plain 24-bit values.
 * helpersDrawOnTheLastChart passes no image to the drawing helpers, yet it reads their pixels from
 * the image of the chart drawn just before, so that chart call must come first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class hbarchartTest {

    /**
     * Every element gets a distinct color, so a pixel's color tells which element drew it.
     */
    static final Color BACKGROUND = new Color(250, 250, 240);
    static final Color BAR = new Color(200, 40, 40);
    static final Color AXIS = new Color(0, 0, 160);
    static final Color LEGEND_FILL = new Color(255, 255, 200);
    static final Color LEGEND_FRAME = new Color(90, 90, 90);
    static final Color GRID_LINE = new Color(0, 150, 0);
    static final Font FONT = new Font("SansSerif", Font.PLAIN, 12);

    /**
     * Two rows of one series on a value axis from the minimum (-20 for most tests) in 4 steps of
     * 10: property[5] = 60, property[6] = 250, 50 px per step, so zero lies at x = 160. Row 0
     * holds 15, row 1 holds -10. A full grid line marks 15.
     */
    static BufferedImage chart(boolean threeD) {
        // A minimum of -20 puts the zero axis inside the plot, at x = 60 + 50 * 20 / 10 = 160.
        return chart(threeD, -20);
    }

    static BufferedImage chart(boolean threeD, double minimum) {
        BufferedImage image = new BufferedImage(400, 340, BufferedImage.TYPE_INT_RGB);
        int[] property = new int[16];
        property[0] = 2;    // rows
        property[1] = 4;    // grid steps
        property[2] = 50;   // px per step
        property[3] = 1;    // series
        property[4] = 10;   // bar thickness
        property[5] = 60;   // plot left
        property[6] = 250;  // plot bottom
        property[7] = 10;   // 3D raise
        property[11] = 12;  // lower tick-label row offset
        property[14] = 4;   // gap
        property[15] = 1;   // grid style
        // By the slot meanings in Example, this turns on 3D only when asked, plus grid, axis, axis
        // values and legend, with bar outlines and shading off.
        boolean[] show = {threeD, true, true, true, false, true, false, false};
        Color[] generalColor = new Color[25];
        // Black goes into every slot first, so no index is left null; the slots the tests check
        // are then overridden.
        Arrays.fill(generalColor, Color.BLACK);
        generalColor[13] = Color.LIGHT_GRAY;
        generalColor[14] = AXIS;
        generalColor[15] = new Color(230, 230, 255);
        generalColor[18] = BACKGROUND;
        generalColor[20] = LEGEND_FILL;
        generalColor[21] = LEGEND_FRAME;
        generalColor[24] = Color.WHITE;
        String[] heading = new String[19];
        heading[10] = "Sales";
        heading[11] = "";
        heading[12] = "";
        heading[16] = "";
        heading[17] = "";
        heading[18] = ",";
        // Every entry is a non-null zero pair; only heading 1 and the legend get real positions.
        int[][] headingPos = new int[14][2];
        headingPos[10] = new int[] {10, 20};
        headingPos[13] = new int[] {280, 20};
        Font[] headingFont = new Font[16];
        Arrays.fill(headingFont, FONT);
        Color[] gridColor = new Color[20];
        gridColor[0] = GRID_LINE;
        int[] gridStyle = new int[20];
        gridStyle[0] = 1;
        // Only slot 0 has a nonzero style, so only the line at 15 is drawn; the other 19 slots
        // stay off.
        double[][] gridValue = new double[20][1];
        gridValue[0][0] = 15;
        String[] gridLabel = new String[20];
        gridLabel[0] = "";
        // The headingFont array of 16 fonts also serves as the grid-line fonts.
        hbarchart.hbarchart(image, new double[][] {{15}, {-10}}, new String[] {"A", "B"},
                new int[0][2], new Image[0], minimum, 10, new Color[][] {{BAR}, {BAR}}, show, property,
                heading, headingPos, headingFont, generalColor, new String[] {"2026"}, null,
                new String[0], new Color[0], new Font[0], new int[0][2], gridColor, gridStyle,
                gridValue, gridLabel, headingFont);
        return image;
    }

    /**
     * On a TYPE_INT_RGB image getRGB reports alpha as 0xff, and the mask drops it.
     */
    static int rgb(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xffffff;
    }

    static int rgb(Color color) {
        return color.getRGB() & 0xffffff;
    }

    @Test
    public void chart2DMapsValuesFromTheMinimum() {
        BufferedImage image = chart(false);
        assertEquals(rgb(BACKGROUND), rgb(image, 2, 2));
        // 15 maps to 60 + 50 * (15 + 20) / 10 = 235; row 0's bar fills rows 236..245.
        assertEquals(rgb(BAR), rgb(image, 234, 240));
        assertNotEquals(rgb(BAR), rgb(image, 235, 240));
        // -10 runs from 110 up to the zero axis at 160; row 1's bar fills rows 218..227.
        assertEquals(rgb(BAR), rgb(image, 110, 222));
        assertEquals(rgb(BAR), rgb(image, 159, 222));
        assertNotEquals(rgb(BAR), rgb(image, 109, 222));
        // The zero axis is drawn in column 160, right after the negative bar's last column at 159.
        assertEquals(rgb(AXIS), rgb(image, 160, 222));
        // The grid line at 15 meets the bar's end, also when the axis starts at a positive 10.
        assertEquals(rgb(GRID_LINE), rgb(image, 235, 230));
        // With a minimum of 10, 15 maps to 60 + 50 * (15 - 10) / 10 = 85.
        assertEquals(rgb(GRID_LINE), rgb(chart(false, 10), 85, 230));
        // The legend's top-left at (280, 20) carries the frame, and 3 px inward lies the fill.
        assertEquals(rgb(LEGEND_FRAME), rgb(image, 280, 20));
        assertEquals(rgb(LEGEND_FILL), rgb(image, 283, 23));
    }

    @Test
    public void chart3DPutsTheSideFaceAtTheOuterEnd() {
        BufferedImage image = chart(true);
        // The side face is the bar color made brighter, so it can be told apart from the front
        // face.
        int side = rgb(BAR.brighter());
        // The raise of 10 gives a 7 px face: after the positive bar's end at 235, and after the
        // axis at 160 for the negative bar.
        assertEquals(side, rgb(image, 238, 238));
        // Column 163 falls inside the 7 px face that starts at the axis.
        assertEquals(side, rgb(image, 163, 218));
        // The front face of the negative bar still ends at 159, next to the axis.
        assertEquals(rgb(BAR), rgb(image, 159, 222));
    }

    @Test
    public void valueBoxesStackOneAboveTheOther() {
        double[][] value = {{12.5, 0, 7.25}, {0, 0, 0}, {0, 35, 0}};
        // Shown in the loop's order: [0][2], [0][0], [2][1].
        int[][] shown = {{0, 2}, {0, 0}, {2, 1}};
        BufferedImage all = boxes(value, shown, 300);
        // Boxes are spaced one font height plus 4 px apart.
        int step = all.getGraphics().getFontMetrics(FONT).getHeight() + 4;

        int height = step - 4;
        // In a column inside the boxes' left margin only the frames are black: four rows, one box
        // height apart, the first at the bottom of the lowest box.
        List<Integer> frameRows = new ArrayList<Integer>();
        for (int y = 0; y < all.getHeight(); y++) {
            if (rgb(all, 102, y) == 0) {
                // Inserting at index 0 reverses the scan, so the list runs from the lowest frame
                // upwards, as the expected list does.
                frameRows.add(0, y);
            }
        }
        // For a font height h, the rows are 300 - h, then one step higher each time.
        assertEquals(List.of(300 - height, 300 - height - step, 300 - height - 2 * step,
                300 - height - 3 * step), frameRows);
        // Between its frames each box holds what it shows when drawn alone, so no box covers the
        // one before.
        for (int k = 0; k < 3; k++) {
            // Starting box k alone k steps higher puts it where the stacked call draws its k-th
            // box.
            BufferedImage alone = boxes(value, new int[][] {shown[k]}, 300 - k * step);
            int baseline = 300 - (k + 1) * step;
            // The compared band runs from the box's top edge down to 3 px below its baseline.
            for (int y = baseline - height + 1; y <= baseline + 3; y++) {
                for (int x = 0; x < all.getWidth(); x++) {
                    assertEquals("box " + k + " at " + x + "," + y, rgb(alone, x, y), rgb(all, x, y));
                }
            }
        }
    }

    @Test
    public void doubleToStrGroupsThousandsAndFixesDecimals() {
        assertEquals("1,005,000.50", hbarchart.DoubleToStr(1005000.5, 2, ","));
        assertEquals("-1,005.25", hbarchart.DoubleToStr(-1005.25, 2, ","));
        assertEquals("-0.25", hbarchart.DoubleToStr(-0.25, 2, ","));
        // Rounding 999.6 to no decimals carries into a new thousands group.
        assertEquals("1,000", hbarchart.DoubleToStr(999.6, 0, ","));
        // Negative values round away from zero in the same way, and the sign is kept.
        assertEquals("-1,000", hbarchart.DoubleToStr(-999.7, 0, ","));
    }

    @Test
    public void formatStrPadsAndCutsByAlignment() {
        assertEquals("abc  ", hbarchart.FormatStr("abc", 5, 0));
        assertEquals("abc", hbarchart.FormatStr("abcdef", 3, 0));
        // Centering "ab" in 5 puts one space before and two after; cutting "abcde" to 2 keeps the
        // middle "bc".
        assertEquals(" ab  ", hbarchart.FormatStr("ab", 5, 1));
        assertEquals("bc", hbarchart.FormatStr("abcde", 2, 1));
        assertEquals("  ab", hbarchart.FormatStr("ab", 4, 2));
        assertEquals("def", hbarchart.FormatStr("abcdef", 3, 2));
    }

    @Test
    public void helpersDrawOnTheLastChart() {
        BufferedImage image = chart(false);
        int red = rgb(Color.RED);
        // Style 2 runs from x = 30 back to 10 and lights only the even columns.
        hbarchart.drawgridline(30, 300, 10, 300, Color.RED, 2);
        hbarchart.drawgridline(10, 310, 30, 310, Color.RED, 4);
        for (int x = 10; x <= 30; x++) {
            assertEquals("dot at " + x, x % 2 == 0, rgb(image, x, 300) == red);
            // With style 4 every fifth column from x = 10 is a gap, and the end point at 30 is
            // still drawn.
            assertEquals("dash at " + x, x == 30 || (x - 10) % 5 != 4, rgb(image, x, 310) == red);
        }

        hbarchart.DrawLabel("Total", FONT, Color.BLACK, 200, 330, 4);
        int right = -1;
        for (int y = 315; y < 340; y++) {
            for (int x = 150; x < 260; x++) {
                if (rgb(image, x, y) == 0) {
                    right = Math.max(right, x);
                }
            }
        }
        // Alignment 4 makes the text end just left of x = 200, within 5 px of it.
        assertTrue("text ends at " + right, right < 200 && right >= 195);

        // The assertions find the outline at x 310 and 350 and at y 310 and 320, so the width of
        // -40 runs the bar left from x = 350.
        hbarchart.DrawBar(10, -40, 350, 320, Color.RED, true, Color.BLACK, false);
        assertEquals(red, rgb(image, 330, 315));
        for (int[] p : new int[][] {{310, 315}, {350, 315}, {330, 310}, {330, 320}}) {
            assertEquals(0, rgb(image, p[0], p[1]));
        }
        // Nothing is drawn beyond the bar's right outline.
        assertEquals(rgb(BACKGROUND), rgb(image, 351, 315));
    }

    /**
     * Property slot 0 gives 3 rows, slot 3 gives 3 series and slot 8 gives 1 decimal. Font slot 16
     * is the box font, and color slots 17 and 23 are the text and the fill. With x = 100, column
     * 102 lies inside every box's left margin.
     */
    static BufferedImage boxes(double[][] value, int[][] shown, int y) {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        boolean[][] dataShow = new boolean[3][3];
        for (int[] s : shown) {
            dataShow[s[0]][s[1]] = true;
        }
        String[] valueText = new String[19];
        valueText[14] = "$";
        valueText[15] = "k";
        valueText[18] = ",";
        Font[] font = new Font[17];
        font[16] = FONT;
        Color[] color = new Color[24];
        color[17] = Color.BLACK;
        color[23] = new Color(255, 255, 180);
        hbarchart.hbarchart2(image, value, dataShow, new int[] {3, 0, 0, 3, 0, 0, 0, 0, 1},
                valueText, font, color, 100, y);
        return image;
    }
}
