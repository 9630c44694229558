import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Draws a chart of three regions over two years, with value boxes, into the PNG named by the
 * first argument. A second argument "3d" draws the 3D chart.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The plot spans 5 steps of 80 px, so it runs from x 90 to 490, left of the legend at x
        // 520; bottom 330 leaves room below for two rows of axis labels and the free label at y
        // 405.
        BufferedImage image = new BufferedImage(640, 420, BufferedImage.TYPE_INT_RGB);
        Font font = new Font("SansSerif", Font.PLAIN, 12);

        double[][] dataValue = {{120, 95}, {-40, 30}, {180, 150}};   // [row][series]
        String[] rowLabel = {"North", "East", "South"};              // one per row
        Color[][] color = {                                          // [row][series]; legend uses row 0
            {new Color(70, 130, 180), new Color(240, 160, 60)},
            {new Color(70, 130, 180), new Color(240, 160, 60)},
            {new Color(70, 130, 180), new Color(240, 160, 60)}};
        String[] legendText = {"2025", "2026"};                      // one per series

        // Sixteen slots so index 15 exists; 9 and 10 stay 0.
        int[] property = new int[16];
        property[0] = 3;    // rows
        // With the minimum -100 and step 60 passed below, five steps cover -100 to 200, so every
        // value from -40 to 180 fits.
        property[1] = 5;    // grid steps on the value axis
        // A value v lies at x = 90 + 80 * (v + 100) / 60, so zero falls near 223 and 180 near 463.
        property[2] = 80;   // px per grid step
        property[3] = 2;    // series per row
        property[4] = 18;   // bar thickness
        property[5] = 90;   // plot left x
        property[6] = 330;  // plot bottom y
        property[7] = 12;   // 3D depth
        property[8] = 0;    // decimals of axis and box values
        property[11] = 14;  // lower row of axis labels, px below the upper one
        property[12] = 1;   // free labels used
        property[13] = 0;   // pictures used
        property[14] = 6;   // gap between bars
        property[15] = 3;   // grid line style: 1 full, 2 short dot, 3 long dot, 4 dash

        boolean[] show = new boolean[8];
        // args[1] is read only when present.
        show[0] = args.length > 1 && args[1].equals("3d");  // 3D
        show[1] = true;     // grid
        show[2] = true;     // axis
        show[3] = true;     // axis values
        show[4] = true;     // bar outlines
        show[5] = true;     // legend
        show[7] = false;    // shaded bars

        // 25 slots so index 24 exists; only 10 to 24 are set.
        Color[] generalColor = new Color[25];
        generalColor[10] = Color.BLACK;                  // heading 1
        generalColor[11] = Color.DARK_GRAY;              // heading 2
        generalColor[12] = Color.GRAY;                   // heading 3 (vertical)
        generalColor[13] = new Color(190, 190, 190);     // grid lines
        generalColor[14] = Color.BLACK;                  // axis
        generalColor[15] = new Color(225, 225, 240);     // 3D axis wall
        generalColor[16] = Color.DARK_GRAY;              // bar outlines
        generalColor[17] = Color.BLACK;                  // row labels, axis values, box text
        generalColor[18] = Color.WHITE;                  // background
        generalColor[20] = new Color(250, 250, 235);     // legend fill
        generalColor[21] = Color.GRAY;                   // legend frame
        generalColor[22] = Color.BLACK;                  // legend text
        generalColor[23] = new Color(255, 255, 200);     // value box fill
        generalColor[24] = new Color(245, 248, 255);     // plot fill

        String[] heading = new String[19];
        heading[10] = "Sales by region";    // heading 1; "" for none
        heading[11] = "in thousands";       // heading 2; "" for none
        heading[12] = "Region";             // heading 3, vertical; "" for none
        heading[13] = "Year";               // legend heading; null for none
        heading[16] = "";                   // axis value prefix
        heading[17] = "k";                  // axis value suffix
        heading[18] = ",";                  // thousands separator
        int[][] headingPos = new int[14][];
        headingPos[10] = new int[] {20, 30};
        headingPos[11] = new int[] {20, 50};
        headingPos[12] = new int[] {8, 120};
        headingPos[13] = new int[] {520, 60};   // legend top-left
        // One more slot than heading positions, for index 16; the same array goes to both calls.
        Font[] headingFont = new Font[17];
        headingFont[10] = new Font("SansSerif", Font.BOLD, 18);   // heading 1
        headingFont[11] = font;                                   // heading 2
        headingFont[12] = font;                                   // heading 3
        headingFont[13] = font;                                   // axis values
        headingFont[14] = font;                                   // row labels
        headingFont[15] = font;                                   // legend
        headingFont[16] = font;                                   // value boxes (hbarchart2)

        // 20 grid-line slots; a style of 0 leaves a slot off. gridValue[i][0] is the line's value.
        Color[] gridColor = new Color[20];
        int[] gridStyle = new int[20];
        double[][] gridValue = new double[20][1];
        String[] gridLabel = new String[20];
        Font[] gridFont = new Font[20];
        gridColor[0] = Color.RED;
        gridStyle[0] = 4;
        // At x = 90 + 80 * 200 / 60, about 357, inside the axis range.
        gridValue[0][0] = 100;
        gridLabel[0] = "target";
        gridFont[0] = font;

        // Free labels, property[12] of them
        String[] labelText = {"Source: sales office"};
        // These arrays run parallel to labelText and each needs property[12] entries.
        Color[] labelColor = {Color.GRAY};
        Font[] labelFont = {font};
        int[][] labelPos = {{20, 405}};

        // Pictures, property[13] of them, drawn at position[i]; plotWndImage fills the plot
        Image[] picture = new Image[0];
        // Empty, matching property[13] = 0.
        int[][] position = new int[0][2];

        // The value axis starts at -100 and each grid step covers 60.
        hbarchart.hbarchart(image, dataValue, rowLabel, position, picture, -100, 60, color, show,
                property, heading, headingPos, headingFont, generalColor, legendText, null,
                labelText, labelColor, labelFont, labelPos, gridColor, gridStyle, gridValue,
                gridLabel, gridFont);

        // Value boxes for the shown values, stacked upwards from (520, 300).
        boolean[][] dataShow = {{true, false}, {false, false}, {true, true}};
        // Here prefix and suffix sit at 14 and 15, not at 16 and 17 as in heading.
        String[] valueText = new String[19];
        valueText[14] = "$";    // prefix
        valueText[15] = "k";    // suffix
        valueText[18] = ",";    // thousands separator
        // Runs after the chart, which fills its background, so the boxes stay on top; it takes the
        // rows, series and decimals from property, and dataShow must be sized [row][series] like
        // dataValue.
        hbarchart.hbarchart2(image, dataValue, dataShow, property, valueText, headingFont,
                generalColor, 520, 300);

        // The first argument names the output file and must be present.
        ImageIO.write(image, "png", new File(args[0]));
    }
}
