/*
 * Reads a chart's type and optional tooltip after the graphic fields, and falls back to the
 * viewer's default chart tooltip when none was stored.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
* Report object: chart
*/
class EPChart extends EPGraphic {

    private int chartType;
    /**
     * Bit flags: init keeps only these three bits of the stored byte.
     */
    public static final int groupChart = 0x01;
    public static final int crossTabChart = 0x02;
    public static final int detailChart = 0x04;

    /**
    * Returns the type of chart.
    * @return groupChart, crossTabChart or detailChart
    */
    public int getChartType() {
        return chartType;
    }

    // --- overrides EPGraphics ---

    /**
    * Initialises the report object.
    */
    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
            return false;

        try {

            // Masking with 0x07 drops other bits, so a stored byte of 0x0D yields 0x05, a combined
            // value that matches none of the single constants.
            chartType = tSLVData.readUnsignedByte() & (groupChart | crossTabChart | detailChart);
            try {
                tooltipText = tSLVData.readUTF8String();
            } catch (IOException e) {};

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public String getTooltipText() {
        // The default is written into the field itself, so later calls return it without checking
        // again.
        if (tooltipText == null || tooltipText.length() == 0) {
            tooltipText = viewerStrings.toolTipChart;
        }
        return super.getTooltipText();
    }

}
