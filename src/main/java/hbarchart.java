/*
 * Paints a horizontal bar chart onto an AWT Image from parallel arrays of data, colors, fonts and
 * layout numbers, and separately paints stacks of value boxes. hbarchart takes the image's
 * Graphics into a static field and paints in a fixed order: background, grid, axis, headings, row
 * and axis labels, legend, bars, extra grid lines, pictures and free labels, so each later layer
 * covers the earlier ones. The grid, axis, bar, label, text-box and grid-line helpers all paint
 * through that shared static Graphics, so hbarchart or hbarchart2 must run first to set it. A
 * value v lands at x = property[5] + property[2]·(v − minorMaxValue)/rangeMinorToMax, so
 * rangeMinorToMax is the value spanned by one grid step of property[2] pixels. Rows stack upward
 * from the baseline property[6].
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Holds no instance state: every member is static, and the drawing methods share the static fields
 * below.
 */
public class hbarchart {

    /**
     * Target of every drawing helper. Only hbarchart and hbarchart2 assign it, so a helper paints
     * onto whichever image was set last.
     */
    private static Graphics graphics;
    /**
     * Loop counters shared by the chart loops. Each loop resets them in its own initializer, so
     * values left from an earlier call do not matter.
     */
    private static int index = 0;
    private static int series = 0;
    private static int barLength = 0;
    /**
     * Pixel x of the value axis. The extra grid-line pass also reuses it as the x of each line,
     * which is why axisX2 keeps the axis position separately.
     */
    private static int axisX = 0;
    private static int barY = 0;
    private static int gridY = 0;
    private static int axisX2 = 0;
    /**
     * Holds the step width as a double, so the scaling products below are done in floating point
     * before rounding.
     */
    private static double workValue = 0;
    private static String label;
    /**
     * Never assigned, so every image call passes a null observer and gets no load-progress
     * callbacks.
     */
    private static ImageObserver imageObserver = null;
    /**
     * Vertex buffers that each 3D helper allocates afresh and fills before every fill or outline.
     */
    private static int[] polyX = null;
    private static int[] polyY = null;
    private static int[] polyX2 = null;
    private static int[] polyY2 = null;



    /**
     * Paints the whole chart. property supplies [0] rows, [1] grid steps, [2] step width in px,
     * [3] series per row, [4] bar thickness, [5] and [6] the plot's left x and bottom y, [7] 3D
     * depth, [8] decimal places, [11] the offset of the second axis-label row, [12] the label
     * count, [13] the picture count, [14] the gap between bars, and [15] the grid style.
     */
    public static final void hbarchart(
            Image image,
            double[][] dataValue,
            String[] rowLabel,
            int[][] position,
            Image[] picture,
            double minorMaxValue,
            double rangeMinorToMax,
            Color[][] color,
            boolean[] show,
            int[] property,
            String[] heading,
            int[][] headingPos,
            Font[] headingFont,
            Color[] generalColor,
            String[] legendText,
            Image plotWndImage,
            String[] labelText,
            Color[] labelColor,
            Font[] labelFont,
            int[][] labelPos,
            Color[] gridColor,
            int[] gridStyle,
            double[][] gridValue,
            String[] gridLabel,
            Font[] gridFont){

        // Each series bar adds its thickness plus one gap, and one more gap closes the row. With
        // thickness 10, gap 4 and 3 series that is 14·3+4 = 46 px.
        int rowHeight = (property[4]+property[14])*property[3]+property[14];


        graphics = image.getGraphics();

        graphics.setColor(generalColor[18]);
        // Clears the full image to the background color before anything else is drawn.
        graphics.fillRect(0,0,image.getWidth(imageObserver),image.getHeight(imageObserver));

        // Grid
        if (show[1]) {
            // show[0] picks the 3D variant here, and the same flag decides it for the axis and the
            // bars.
            if (show[0]) {
                Draw3Dgrid2(
                        generalColor[13],
                        generalColor[24],
                        plotWndImage,
                        rowHeight,
                        property[2],
                        property[5],
                        property[6],
                        property[0],
                        property[1],
                        property[7],
                        property[15]);
            } else {
                Draw2Dgrid(
                        generalColor[13],
                        generalColor[24],
                        plotWndImage,
                        rowHeight,
                        property[2],
                        property[5],
                        property[6],
                        property[0],
                        property[1],
                        property[15]);
            }
        }


        // Axis
        if (show[2]) {
            // The axis goes where the value zero falls when the scale starts below zero. Otherwise
            // it sits at the plot's left edge.
            workValue = new Double(property[2]);
            if (minorMaxValue < 0) {
                // Example: left x 50, step 40 px, minimum −20, 10 per step gives 50 −
                // round(40·−20/10) = 130.
                axisX = property[5] - (int) Math.round((workValue * (minorMaxValue)) / rangeMinorToMax);
            }
            else {
                axisX = property[5];
            }
            if (show[0]) {
                // The arguments are the distance from the axis to the plot's right end, the full
                // plot height, and the distance back to the plot's left edge.
                Draw3Daxis2(
                        generalColor[14],
                        axisX,
                        property[6],
                        (property[5] + (property[2] * property[1]) - axisX),
                        property[0] * rowHeight,
                        (0 - property[5] + axisX),
                        property[7],
                        generalColor[15]);
            } else {
                DrawAxis2(
                        generalColor[14],
                        axisX,
                        property[6],
                        (property[5] + (property[2] * property[1]) - axisX),
                        property[0] * rowHeight,
                        (0 - property[5] + axisX));
            }
        }

        // Heading1
        if (heading[10] != "") {
            // Headings 10 and 11 are drawn left-aligned at their baseline, while heading 12 uses
            // mode 1 and runs downward one character per line.
            DrawLabel(heading[10], headingFont[10], generalColor[10], headingPos[10][0], headingPos[10][1], 0);
        }
        // Heading2
        if (heading[11] != "") {
            DrawLabel(heading[11], headingFont[11], generalColor[11], headingPos[11][0], headingPos[11][1], 0);
        }
        // Heading3
        if (heading[12] != "") {
            DrawLabel(heading[12], headingFont[12], generalColor[12],headingPos[12][0], headingPos[12][1], 1);
        }

        // Row Labels
        for (index=0; index < property[0]; index++){
            if (rowLabel[index] != ""){
                // Mode 8 right-aligns the label 5 px left of the plot and centers it on row index,
                // counting rows upward from the baseline.
                DrawLabel(rowLabel[index], headingFont[14], generalColor[17], property[5]-5, property[6]-(index*rowHeight)-rowHeight/2, 8);
            }
        }

        boolean setLabel = false;
        if (show[3]){
            graphics.setFont(headingFont[13]);
            FontMetrics fontMetrics = graphics.getFontMetrics();
            // One label per grid line, so steps + 1 of them. Label i shows minorMaxValue +
            // i·rangeMinorToMax, e.g. −20, −10, 0 for minimum −20 and 10 per step.
            for (index=0; index <property[1]+1; index++){
                workValue = new Double(index);
                workValue = minorMaxValue + workValue*rangeMinorToMax;
                label = DoubleToStr(workValue,property[8],heading[18]);
                label = heading[16]+label+heading[17];
                // With width −1 the width becomes the string's own length, so right alignment
                // leaves the label as it was.
                label = FormatStr(label, -1, 2);
                int y;
                // alternate between two label rows so neighbouring values don't overlap
                if (setLabel){
                    y = property[6] + fontMetrics.getHeight() + 5 + property[11];
                    setLabel = false;
                }else{
                    y = property[6] + fontMetrics.getHeight() + 5;
                    setLabel = true;
                }
                // Centered on the grid line's x.
                DrawLabel(label, headingFont[13], generalColor[17], property[5]+index*property[2], y, 7);
                graphics.setColor(generalColor[17]);
                // Tick from the top of the label's text box up to one pixel below the baseline.
                graphics.drawLine(property[5]+index*property[2], y-fontMetrics.getHeight(), property[5]+index*property[2], property[6]+1);
            }
        }

        // Legend
        if (show[5]) {
            // The legend's top-left corner.
            int x = headingPos[13][0];
            int y = headingPos[13][1];
            graphics.setFont(headingFont[15]);
            FontMetrics fontMetrics = graphics.getFontMetrics();
            int legendWidth = 0;
            int legendHeight = 0;

            int maxWidth = 0;
            // The title takes part in the width test, so a title longer than every entry widens
            // the box.
            if (heading[13] != null) {
                maxWidth = fontMetrics.stringWidth(heading[13]);
            }
            for (index=0; index<property[3]; index++) {
                if (legendText[index] != null) {
                    if (fontMetrics.stringWidth(legendText[index])>maxWidth) {
                        maxWidth = fontMetrics.stringWidth(legendText[index]);
                    }
                }
            }
            // 10 px margin, 15 px marker and 10 px gap put the text at x+35, and 10 px closes the
            // right side: 35 + text + 10.
            legendWidth = maxWidth+45;

            // Each entry row is at least as tall as the 15 px marker, and taller if the font is.
            int markerHeight = 15;
            if (fontMetrics.getHeight() > markerHeight) {
                markerHeight = fontMetrics.getHeight();
            }

            // 10 px top and bottom margins plus entry height and a 10 px gap per series. With 3
            // series and 15 px rows that is 20 + 25·3 = 95.
            legendHeight = 10 + 10 + (markerHeight+10)*property[3];
            if (heading[13] != null) {
                legendHeight += 10 + fontMetrics.getHeight();
            }
            graphics.setColor(generalColor[20]);
            graphics.fillRect(x, y, legendWidth, legendHeight);
            graphics.setColor(generalColor[21]);
            graphics.drawRect(x, y, legendWidth, legendHeight);
            y += 10;
            if (heading[13] != null) {
                y += fontMetrics.getHeight();
                graphics.setColor(generalColor[22]);
                graphics.drawString(heading[13], x + legendWidth/2 - fontMetrics.stringWidth(heading[13])/2, y);
                y += 10;
            }

            // Series are listed from last to first, because within each row the last series is the
            // top bar, so the legend reads in the same order as the bars.
            for (index=property[3]-1; index>-1; index--){
                // y is the entry's text baseline, and the 15 px marker is drawn with its bottom
                // edge on it.
                y += markerHeight;
                if (legendText[index] != null) {
                    graphics.setColor(generalColor[22]);
                    graphics.drawString(legendText[index], x+35, y);
                }
                // Marker colors come from row 0, so the legend matches the bars only while every
                // row uses the same series colors.
                graphics.setColor(color[0][index]);
                graphics.fillRect(x+10, y-15, 15, 15);
                graphics.setColor(generalColor[21]);
                graphics.drawRect(x+10, y-15, 15, 15);
                y += 10;
            }

        }

        // Bars
        workValue = new Double(property[2]);
        if (minorMaxValue < 0) {
            axisX = property[5] - (int) Math.round((workValue * (minorMaxValue)) / rangeMinorToMax);
        }
        else {
            axisX = property[5];
        }

        for (index=0; index<property[0]; index++){
            for (series=0; series<property[3]; series++){
                // Pixel distance from the scale's minimum to the value. Example with left x 50,
                // step 40, 10 per step, minimum −20 and value 5: round(40·25/10) = 100.
                barLength =  (int) Math.round( (workValue * (dataValue[index][series] - minorMaxValue)) / rangeMinorToMax );
                // Rebases the length onto the axis. Continuing the example, 100 + 50 − 130 = 20 px
                // to the right of the axis at 130, while −10 gives 40 − 80 = −40, a bar extending
                // left to 90.
                barLength += property[5] - axisX;
                // Bars stack upwards: bar (index, series) is the index*property[3]+series-th bar from
                // the bottom. Each bar adds a height and a gap, and each row adds one more gap.
                // The y is the bar's bottom edge.
                barY = (property[6] - property[14])-(index*property[3]+series)*(property[4]+property[14])-(index*property[14]);
                if (show[0]) {
                    Draw3Dbar(
                            property[4],
                            barLength,
                            axisX,
                            barY,
                            property[7],
                            color[index][series],
                            show[4],
                            generalColor[16],
                            show[7]
                            );
                } else {
                    DrawBar(
                            property[4],
                            barLength,
                            axisX,
                            barY,
                            color[index][series],
                            show[4],
                            generalColor[16],
                            show[7]
                            );
                }
            }
        }

        // Grid Lines
        if (minorMaxValue < 0){
            // Saved separately because axisX is overwritten inside the loop below.
            axisX2 = property[5] - (int) Math.round( (workValue * (minorMaxValue)) / rangeMinorToMax );
        }
        else{
            axisX2 = property[5];
        }
        // Up to 20 extra vertical lines, and only slots whose style is above zero are drawn.
        for (index=0; index<20; index++){
            if (gridStyle[index] > 0){
                barY = property[6];
                // The line runs from the baseline to 10 px above the plot's top, leaving room for
                // its label.
                gridY = property[6] - (property[0]*rowHeight) - 10;
                // axisX2 stands for zero, or for the minimum when that is positive, so the grid
                // value is measured from there and the line lands at that value on the axis scale.
                axisX = axisX2 + (int)Math.round( (workValue * (gridValue[index][0] - Math.max(minorMaxValue, 0))) / rangeMinorToMax );
                drawgridline(axisX, barY, axisX, gridY, gridColor[index], gridStyle[index]);
                // The label sits just right of the line, 5 px above its top end.
                DrawLabel(gridLabel[index], gridFont[index], gridColor[index], axisX+2, gridY-5, 0);
            }
        }
        // Pictures
        for (index=0; index<property[13]; index++){
            // Null entries are skipped, so picture slots may be left empty.
            if (picture[index] != null){
                graphics.drawImage(picture[index], position[index][0], position[index][1], imageObserver);
            }
        }

        // Labels
        for (index=0; index<property[12]; index++){
            // Free labels are drawn last so they stay on top of pictures and bars.
            if (labelText[index] != ""){
                DrawLabel(labelText[index], labelFont[index], labelColor[index], labelPos[index][0], labelPos[index][1], 0);
            }
        }



    }



    /**
     * Draws value boxes at one fixed x. y moves up by one box height (font[16]'s height + 4 px)
     * for each shown value, and it goes in reverse series order within each row. dataShow has to
     * be as large as dataValue.
     */
    public static final void hbarchart2(
            Image image,
            double[][] dataValue,
            boolean[][] dataShow,
            int[] property,
            String[] valueText,
            Font[] font,
            Color[] color,
            int x,
            int y){

        // Takes its own Graphics, so it can run without hbarchart having been called for this
        // image first.
        graphics = image.getGraphics();
        // The boxes are drawn in font[16], so its height sets the step between them.
        FontMetrics fontMetrics = graphics.getFontMetrics(font[16]);

        // y accumulates across all rows, so the boxes of every row form one continuous stack
        // upward from the y passed in.
        for (index=0; index < property[0]; index++){
            for (series=property[3]-1; series>-1; series--){
                if (dataShow[index][series]){
                    // Prefix valueText[14], the number with property[8] decimals and separator
                    // valueText[18], then suffix valueText[15].
                    label = valueText[14] + DoubleToStr(dataValue[index][series], property[8], valueText[18]) + valueText[15];
                    label = FormatStr(label, -1, 2);
                    // Moves up one box height before drawing. Because a box spans from y − height
                    // to y + 4, consecutive boxes touch exactly; with a 15 px font the first box
                    // spans y−34 to y−15.
                    y = y - (fontMetrics.getHeight() + 4);
                    // DrawTextBox paints only the background and border, so the text is drawn over
                    // it next, 4 px inside the box's left edge.
                    DrawTextBox(label, font[16], color[17], color[23], x+4, y);
                    DrawLabel(label, font[16], color[17], x+4, y, 0);
                }
            }
        }
    }


    /**
     * Formats value with decPlaces decimals and groups the integer part in threes with groupSep.
     */
    public static final String DoubleToStr(double value, int decPlaces, String groupSep){

        // A negative decimal count is treated as zero.
        decPlaces = Math.max(0,decPlaces);
        // Small whole numbers skip grouping. The rounded value is tested, so 999.6 still gets its
        // separator, as "1,000".
        if (decPlaces == 0 && Math.round(value) < 1000 && Math.round(value) > -1000){
            return Math.round(value)+"";
        }
        long factor = (long)Math.pow(10,decPlaces);
        // The value is scaled to an integer count of the smallest decimal unit, e.g. 3.05 with 2
        // decimals becomes 305.
        long longValue =  Math.round(value * factor);
        // Adding factor gives the fractional digits a leading 1, so dropping that character keeps
        // leading zeros: 305 gives 5 + 100 = 105, which becomes "05".
        long remainder = Math.abs(longValue)%factor + factor;
        String remainderString = "";
        if (decPlaces>0){
            remainderString = (remainder+"").substring(1);
            remainderString = "." + remainderString;
        }
        // Integer part, truncated toward zero, so 305 becomes 3 and −12345 (for −1234.5 with one
        // decimal) becomes −1234.
        longValue = longValue/factor;
        if (longValue == 0){
            // The integer part 0 has no sign, so the sign is taken from value, e.g. −0.25 gives
            // "-0.25".
            if (value < 0){
                return "-0"+remainderString;
            }
            else{
                return "0"+remainderString;
            }
        }
        else{
                String resultString = remainderString;
                if (longValue > 0){
                    // Peels three digits per pass from the right. For a positive number
                    // last3Digits is at least 1000, so only longValue decides whether a full
                    // padded group is emitted.
                    while (longValue >= 1){
                        long last3Digits = longValue%1000 + 1000;
                        if (last3Digits >= 1000 && longValue >= 1000){
                            // Drops the helper 1 to keep the group's zeros, e.g. 1234568 first
                            // emits ",568", then ",234", and finally the leading "1" gives
                            // "1,234,568".
                            resultString = (last3Digits+"").substring(1)+resultString;
                            resultString = groupSep + resultString;
                        }
                        else{
                            resultString = (longValue%1000)+resultString;
                        }
                        longValue = longValue/1000;
                    }
                }
                if (longValue < 0){
                    while (longValue <= -1){
                        // In Java the remainder of a negative number is zero or negative, so
                        // subtracting 1000 gives a string like "-1234" whose first two characters
                        // are dropped, leaving the padded group "234".
                        long last3Digits = longValue%1000 - 1000;
                        if (last3Digits <= -1000 && longValue <= -1000){
                            resultString = (last3Digits+"").substring(2)+resultString;
                            resultString = groupSep + resultString;
                        }
                        else{
                            // The leading group keeps its minus sign, e.g. −1234.5 with one
                            // decimal ends as "-1,234.5".
                            resultString = (longValue%1000)+resultString;
                        }
                        longValue = longValue/1000;
                    }
                }
                return resultString;
        }
    }


    /**
     * Fits str to numOfChars characters. Alignment 1 centers, 2 right-aligns and any other value
     * left-aligns, truncating or padding with spaces as needed.
     */
    public static final String FormatStr(String str, int numOfChars, int alignment){

        String resultString = "";
        int currentLength = str.length();
        if (numOfChars < 0) {
            // A negative width means the string's own length, so nothing is cut or padded.
            numOfChars = currentLength;
        }
        if (alignment != 1 && alignment != 2) {
            if (currentLength>numOfChars) {
                resultString = str.substring(0, numOfChars);
            } else {
                resultString = str;
                for (int i = currentLength; i<numOfChars; i++) {
                    resultString += " ";
                }
            }
        } else if (alignment == 1) {
            if (currentLength>numOfChars) {
                // Cuts equally from both ends, e.g. "abcdef" to 3 starts at (6−3)/2 = 1 and gives
                // "bcd".
                int start = (currentLength - numOfChars)/2;
                resultString = str.substring(start, start + numOfChars);
            } else {
                // Odd padding puts the extra blank on the right, e.g. "ab" to width 5 gives " ab
                // ".
                int numOfBlanksFront = (numOfChars -currentLength)/2;
                for (int i = 0; i<numOfBlanksFront; i++) {
                    resultString += " ";
                }
                resultString += str;
                for (int i = 0; i<numOfChars-currentLength-numOfBlanksFront; i++) {
                    resultString += " ";
                }
            }
        } else if (alignment == 2) {
            if (currentLength>numOfChars) {
                // Right alignment keeps the last characters, e.g. "abcdef" to 3 gives "def".
                resultString = str.substring(currentLength-numOfChars);
            } else {
                for (int i = currentLength; i<numOfChars; i++) {
                    resultString += " ";
                }
                resultString += str;
            }
        }
        return resultString;
    }


    /**
     * x and y are the bottom-left corner of the plot. The increments turn cell counts into line
     * counts.
     */
    public static final void Draw2Dgrid(Color color1, Color color2, Image plotWndImage, int rowHeight, int stepWidth, int x, int y, int numOfRows, int numOfSteps, int gridStyle){

        // Sizes are computed before the increments, which turn cell counts into line counts.
        int height = rowHeight*numOfRows;
        int width = stepWidth*numOfSteps;
        numOfRows++;
        numOfSteps++;

        graphics.setColor(color2);
        // color2 fills the plot area and color1 is used for its lines.
        graphics.fillRect(x, y-height, width, height);

        if (plotWndImage != null){
            // The background picture is drawn unscaled from the plot's top-left corner.
            graphics.drawImage(plotWndImage, x, y - height, imageObserver);
        }

        for (int i=0; i<numOfSteps; i++){
            drawgridline(x+(i*stepWidth), y, x+(i*stepWidth), y-height, color1, gridStyle);
        }

        for (int i=0; i<numOfRows; i++){
            drawgridline(x, y-(i*rowHeight), x+width, y-(i*rowHeight), color1, gridStyle);
        }
    }


    public static final void Draw3Dgrid2(Color color1, Color color2, Image plotWndImage, int rowHeight, int stepWidth, int x, int y, int numOfRows, int numOfSteps, int gridRaise, int gridStyle){

        // The depth offset is 70% of the raise in integer arithmetic, e.g. 10 gives 7 px up and
        // right. The bars and axis use the same ratio, so their faces line up with this grid.
        int gridRaise2 = (gridRaise*7)/10;
        int height = rowHeight*numOfRows;
        int width = stepWidth*numOfSteps;
        numOfRows++;
        numOfSteps++;

        graphics.setColor(color2);
        polyX = new int[6];
		polyY = new int[6];
        // Six-point outline: the floor strip from the front baseline up to the back wall, then the
        // back wall itself, filled as one shape.
        polyX[0] = x;
        polyY[0] = y;
        polyX[1] = x+gridRaise2;
        polyY[1] = y-gridRaise2;
        polyX[2] = x+gridRaise2;
        polyY[2] = y-gridRaise2-height;
        polyX[3] = x+gridRaise2+width;
        polyY[3] = y-gridRaise2-height;
        polyX[4] = x+gridRaise2+width;
        polyY[4] = y-gridRaise2;
        polyX[5] = x+width;
        polyY[5] = y;
        graphics.fillPolygon(polyX, polyY, 6);

        if (plotWndImage != null){
            // The picture fills from the back wall's top-left corner.
            graphics.drawImage(plotWndImage, x+gridRaise2, y - height - gridRaise2, imageObserver);
        }
        graphics.setColor(color1);
        for (int i=0; i<numOfSteps; i++){
            drawgridline(x+gridRaise2+(i*stepWidth), y-gridRaise2, x+gridRaise2+(i*stepWidth), y-gridRaise2-height, color1, gridStyle);
            // Each vertical grid line also gets a diagonal across the floor, from the front
            // baseline back to the wall.
            graphics.drawLine(x+(i*stepWidth), y, x+gridRaise2+(i*stepWidth), y-gridRaise2);
        }
        for (int i=0; i<numOfRows; i++){
            drawgridline(x+gridRaise2, y-gridRaise2-(i*rowHeight), x+gridRaise2+width, y-gridRaise2-(i*rowHeight), color1, gridStyle);
        }
    }


    /**
     * Draws name at x and y in one of ten layouts chosen by mode, and any other mode draws it
     * left-aligned.
     */
    public static final void DrawLabel(String name, Font labelFont, Color labelColor, int x, int y, int mode){

        graphics.setColor(labelColor);
        graphics.setFont(labelFont);
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int h = 0;
        int lineHeight = 0;
        String str;

        int length = name.length();

        switch (mode){
            case 0: // left
                    graphics.drawString(name, x, y);
                    break;
            case 1: // vertical, top to bottom
                    // The first character's baseline is at y + lineHeight and each next one is
                    // lower. With a 15 px font lineHeight is 12, so "AB" lands at y+12 and y+24.
                    lineHeight = (8*fontMetrics.getHeight())/10;
                    int startY = y+(length+1)*lineHeight;
                    for (int i=0; i<length; i++){
                        str = name.substring(i, i+1);
                        graphics.drawString(str, x, startY-(lineHeight*(length-i)));
                    }
                    break;
            case 2: // Up
                    lineHeight = fontMetrics.getHeight()/3;
                    // Characters rise by a third of the font height each while moving right, with
                    // each step adding the character's width plus 1 px, so the text ends near x.
                    int startY2 = y + fontMetrics.getHeight() + (lineHeight*length);
                    int startX2 = x - fontMetrics.stringWidth(name) - length;
                    for (int i=0; i<length; i++){
                        str = name.substring(i, i+1);
                        graphics.drawString(str, startX2, startY2-(i*lineHeight));
                        startX2 = startX2 + fontMetrics.stringWidth(str) + 1;
                    }
                    break;
            case 3: // vertical, bottom to top
                    lineHeight = (8*fontMetrics.getHeight())/10;
                    // The first character is lowest, at y + length·lineHeight, and the last is one
                    // line below y.
                    int startY3 = y+(length*lineHeight);
                    for (int i=0; i<length; i++){
                        str = name.substring(i, i+1);
                        graphics.drawString(str, x, startY3-(lineHeight*i));
                    }
                    break;
            case 4: // Right
                    graphics.drawString(name, x - fontMetrics.stringWidth(name), y);
                    break;
            case 5: // Down
                    lineHeight = fontMetrics.getHeight()/3;
                    int startY5 = y + fontMetrics.getHeight();
                    for (int i=0; i<length; i++){
                        str = name.substring(i, i+1);
                        graphics.drawString(str, x, startY5+(i*lineHeight));
                        x = x + fontMetrics.stringWidth(str) + 1;
                    }
                    break;
            case 6: // vertical, top to bottom, ending above y
                    // The characters read downward, and the last one's baseline is one line above
                    // y.
                    lineHeight = (4*fontMetrics.getHeight())/5;
                    for (int i=0; i<length; i++){
                        str = name.substring(i, i+1);
                        graphics.drawString(str, x, y-(lineHeight*(length-i)));
                    }
                    break;
            case 7: // Center
                    graphics.drawString(name, x -fontMetrics.stringWidth(name)/2, y);
                    break;
            case 8: // Right Center
                    h = fontMetrics.getHeight()/2;
                    // Moving the baseline down by half the font height roughly centers the text on
                    // y, as the row labels need.
                    graphics.drawString(name, x - fontMetrics.stringWidth(name), y+h);
                    break;
            case 9: // Left Center
                    h = fontMetrics.getHeight()/2;
                    graphics.drawString(name, x, y+h);
                    break;
            default: // left
                    graphics.drawString(name, x, y);
                    break;
        }
    }

    /**
     * Paints only the background and a border in textColor around where text at x and y would sit,
     * and the caller draws the text afterwards.
     */
    public static final void DrawTextBox(String text, Font font, Color textColor, Color backColor, int x, int y){

        graphics.setFont(font);
        FontMetrics fontMetrics = graphics.getFontMetrics();
        graphics.setColor(backColor);
        // The box reaches 4 px left of x, 4 px past the text on the right, and from one font
        // height above the baseline to 4 px below it.
        graphics.fillRect(x-4, y-fontMetrics.getHeight(), fontMetrics.stringWidth(text)+8, fontMetrics.getHeight()+4);
        graphics.setColor(textColor);
        graphics.drawRect(x-4, y-fontMetrics.getHeight(), fontMetrics.stringWidth(text)+8, fontMetrics.getHeight()+4);
    }


    /**
     * barLength runs to the right of x, or to the left when it is negative, and barWidth is the
     * thickness upward from y.
     */
    public static final void DrawBar(int barWidth, int barLength, int x, int y, Color color, boolean outline, Color outlineColor, boolean shadow){

        // The gradient runs from the color's brighter variant down to its darker one.
        int blueLow = 0;
        int greenLow = 0;
        int redLow = 0;
        int blueHigh = 0;
        int greenHigh = 0;
        int redHigh = 0;
        if (shadow) {
            blueLow = color.darker().getBlue();
            redLow = color.darker().getRed();
            greenLow = color.darker().getGreen();
            blueHigh = color.brighter().getBlue();
            redHigh = color.brighter().getRed();
            greenHigh = color.brighter().getGreen();
        }

        if (shadow){
            Color graduateColor;
            // With shadow on, each pixel row is one line, from brightest at the bottom edge to
            // darkest at the top, so barWidth must be positive because each step divides by it.
            for (int i=0; i<=barWidth; i++){
                // Multiplication comes before division. With a brighter red of 200, a darker red
                // of 100 and barWidth 10, row 5 gets 200 − 5·100/10 = 150.
                graduateColor = new Color((redHigh-(i*(redHigh-redLow)/barWidth)),(greenHigh-(i*(greenHigh-greenLow)/barWidth)),(blueHigh-(i*(blueHigh-blueLow)/barWidth)));
                graphics.setColor(graduateColor);
                graphics.drawLine(x, y-i, x+barLength, y-i);
            }
        }
        else{
            graphics.setColor(color);
            // A rectangle needs a non-negative width, so a leftward bar starts at its far end.
            if (barLength < 0) {
                graphics.fillRect(x+barLength, y-barWidth, -barLength, barWidth);
            }else{
                graphics.fillRect(x, y-barWidth, barLength, barWidth);
            }
        }

        if (outline){
            graphics.setColor(outlineColor);
            if (barLength < 0) {
                graphics.drawRect(x+barLength, y-barWidth, -barLength, barWidth);
            }else{
                graphics.drawRect(x, y-barWidth, barLength, barWidth);
            }
        }
	}


    /**
     * Like DrawBar, with a lit side face and a shaded top face added barRaise2 px up and to the
     * right.
     */
    public static final void Draw3Dbar(int barWidth, int barLength, int x, int y, int barRaise, Color color, boolean outline, Color outlineColor, boolean shadow){

        int blueLow = 0;
        int greenLow = 0;
        int redLow = 0;
        int blueHigh = 0;
        int greenHigh = 0;
        int redHigh = 0;
        if (shadow) {
            blueLow = color.darker().getBlue();
            redLow = color.darker().getRed();
            greenLow = color.darker().getGreen();
            blueHigh = color.brighter().getBlue();
            redHigh = color.brighter().getRed();
            greenHigh = color.brighter().getGreen();
        }

        polyX = new int[4];
        polyY = new int[4];
        polyX2 = new int[4];
        polyY2 = new int[4];
        int barRaise2 = (barRaise*7)/10;
        // For negative bars the side face sits at the axis end. The top face is still built from x
        // to x+barLength.
        if (barLength < 0){
            polyX[0] = x;
            polyY[0] = y;
            polyX[1] = x+barRaise2;
            polyY[1] = y-barRaise2;
            polyX[2] = x+barRaise2;
            polyY[2] = y-barWidth-barRaise2;
            polyX[3] = x;
            polyY[3] = y-barWidth;
        }
        else {
            // A rightward bar shows its side face at the far end, x + barLength.
            polyX[0] = x+barLength;
            polyY[0] = y;
            polyX[1] = x+barLength;
            polyY[1] = y-barWidth;
            polyX[2] = x+barLength+barRaise2;
            polyY[2] = y-barWidth-barRaise2;
            polyX[3] = x+barLength+barRaise2;
            polyY[3] = y-barRaise2;
        }
        // The top face: the front top edge, shifted back by the depth.
        polyX2[0] = x;
        polyY2[0] = y-barWidth;
        polyX2[1] = x+barRaise2;
        polyY2[1] = y-barWidth-barRaise2;
        polyX2[2] = x+barLength+barRaise2;
        polyY2[2] = y-barWidth-barRaise2;
        polyX2[3] = x+barLength;
        polyY2[3] = y-barWidth;

        // The side and top faces are painted first, so the front face drawn next covers where they
        // overlap it.
        graphics.setColor(color.brighter());
        graphics.fillPolygon(polyX, polyY, 4);
        graphics.setColor(color.darker());
		graphics.fillPolygon(polyX2, polyY2, 4);

        if (shadow){
            Color graduateColor;
            for (int i=0; i<=barWidth; i++){
                graduateColor = new Color((redHigh-(i*(redHigh-redLow)/barWidth)),(greenHigh-(i*(greenHigh-greenLow)/barWidth)),(blueHigh-(i*(blueHigh-blueLow)/barWidth)));
                graphics.setColor(graduateColor);
                graphics.drawLine(x, y-i, x+barLength, y-i);
            }
        }
        else{
            graphics.setColor(color);
            if (barLength < 0) {
                graphics.fillRect(x+barLength, y-barWidth, -barLength, barWidth);
            }else{
                graphics.fillRect(x, y-barWidth, barLength, barWidth);
            }
        }

        // With outline on, both faces and the front rectangle are outlined.
        if (outline){
            graphics.setColor(outlineColor);
			graphics.drawPolygon(polyX, polyY, 4);
			graphics.drawPolygon(polyX2, polyY2, 4);
            if (barLength < 0) {
                graphics.drawRect(x+barLength, y-barWidth, -barLength, barWidth);
            }else{
                graphics.drawRect(x, y-barWidth, barLength, barWidth);
            }
        }
	}

    /**
     * Draws a horizontal line posWidth right and negWidth left of the axis point, and a vertical
     * line posHeight up.
     */
    public static final void DrawAxis2(Color color, int x, int y, int posWidth, int posHeight, int negWidth){
        graphics.setColor(color);
        graphics.drawLine(x, y, x+posWidth, y);
        graphics.drawLine(x, y, x-negWidth, y);
        graphics.drawLine(x, y, x, y-posHeight);
    }


    public static final void Draw3Daxis2(Color color, int x, int y, int posWidth, int posHeight, int negWidth, int raise, Color color2){
        // Uses the same 70% depth as the grid and bars.
        int raise2 = (raise*7)/10;

        polyX = new int[4];
        polyY = new int[4];

        // The axis wall: a parallelogram from the vertical axis line back to its copy shifted by
        // the depth, filled with color2.
        polyX[0] = x;
        polyY[0] = y;
        polyX[1] = x;
        polyY[1] = y-posHeight;
        polyX[2] = x+raise2;
        polyY[2] = y-raise2-posHeight;
        polyX[3] = x+raise2;
        polyY[3] = y-raise2;
		graphics.setColor(color2);
        graphics.fillPolygon(polyX, polyY, 4);

        graphics.setColor(color);
        graphics.drawLine(x, y, x+posWidth, y);
        graphics.drawLine(x, y, x-negWidth, y);
        graphics.drawLine(x, y, x, y-posHeight);

        // The back copy of the three axis lines.
        graphics.drawLine(x+raise2, y-raise2, x+raise2+posWidth, y-raise2);
        graphics.drawLine(x+raise2, y-raise2, x+raise2-negWidth, y-raise2);
        graphics.drawLine(x+raise2, y-raise2, x+raise2, y-posHeight-raise2);

        // Diagonals join the front and back lines at the origin, the top, and both horizontal
        // ends.
        graphics.drawLine(x, y, x+raise2, y-raise2);
        graphics.drawLine(x, y-posHeight, x+raise2, y-posHeight-raise2);
        graphics.drawLine(x-negWidth, y, x+raise2-negWidth, y-raise2);
        graphics.drawLine(x+posWidth, y, x+raise2+posWidth, y-raise2);
    }


    /**
     * Draws one straight line in gridStyle: 1 full, 2 short dots, 3 long dots, 4 dashes, and any
     * other value full.
     */
    public static final void drawgridline(int x1, int y1, int x2, int y2, Color color, int gridStyle){

        graphics.setColor(color);
        // Sorting the ends lets the pattern loops always step forward from the smaller coordinate.
        if (y2<y1) {
            int z=y1;
            y1=y2;
            y2=z;
        }
        if (x2<x1) {
            int z=x1;
            x1=x2;
            x2=z;
        }
        switch (gridStyle){
            case 1: // full
                    graphics.drawLine(x1,y1,x2,y2);
                    break;
            case 2: // short dot
                    // Only lines with equal x are treated as vertical, and any other line is
                    // patterned horizontally along y1.
                    if (x1 == x2){
                        // One pixel every 2 px, then the end pixel is drawn separately. A 10 px
                        // line sets y1, y1+2, …, y1+8 and y1+10.
                        for (int i=0; i<Math.abs(y1-y2)/2; i++){
                            graphics.drawLine(x1,y1+(i*2),x1,y1+(i*2));
                        }
                        graphics.drawLine(x1,y2,x1,y2);
                    }
                    else{
                        for (int i=0; i<Math.abs(x1-x2)/2; i++){
                            graphics.drawLine(x1+(i*2),y1,x1+(i*2),y1);
                        }
                        graphics.drawLine(x2,y1,x2,y1);
                    }
                    break;
            case 3: // long dot
                    if (x1 == x2){
                        // A 2 px segment every 3 px.
                        for (int i=0; i<Math.abs(y1-y2)/3; i++){
                            graphics.drawLine(x1,y1+(i*3),x1,y1+(i*3)+1);
                        }
                        graphics.drawLine(x1,y2,x1,y2);
                    }
                    else{
                        for (int i=0; i<Math.abs(x1-x2)/3; i++){
                            graphics.drawLine(x1+(i*3),y1,x1+(i*3)+1,y1);
                        }
                        graphics.drawLine(x2,y1,x2,y1);
                    }
                    break;
            case 4: // dash
                    if (x1 == x2){
                        // A 4 px segment every 5 px, since drawLine includes both ends.
                        for (int i=0; i<Math.abs(y1-y2)/5; i++){
                            graphics.drawLine(x1,y1+(i*5),x1,y1+(i*5)+3);
                        }
                        graphics.drawLine(x1,y2,x1,y2);
                    }
                    else{
                        for (int i=0; i<Math.abs(x1-x2)/5; i++){
                            graphics.drawLine(x1+(i*5),y1,x1+(i*5)+3,y1);
                        }
                        graphics.drawLine(x2,y1,x2,y1);
                    }
                    break;
            default: // full
                    graphics.drawLine(x1,y1,x2,y2);
                    break;
        }
    }
}
