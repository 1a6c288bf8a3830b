package com.valvovel.img.ReportViewer;

/**
 * EP Chart.
 *
 * Object representing a chart in the report viewer.
 *
 */
class EPChart extends EP_ReportObject {
    protected int chartType;

    public static final int groupChart = 1;
    public static final int crossTabChart = 2;
    // olapGridChart shares the value of detailChart
    public static final int detailChart = 4;
    public static final int olapGridChart = 4;

    // simple access functions
    public int getChartType() {
        return chartType;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Returns the tooltip text specified for the EP object
    //
    public String getTooltipText() {
        if (tooltipText == null || tooltipText.length() == 0)
            tooltipText = viewerStrings.toolTipChart;
        return super.getTooltipText();
    }

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            short tempBooleans = (short) templFile.readUnsignedByte();
            // Only the low four bits hold the chart type. Because detailChart and olapGridChart
            // share the value 4, the type alone cannot distinguish them.
            chartType = tempBooleans & 15;
            // The trailing tooltip string is optional; if reading it fails, initialisation still
            // succeeds and the tooltip stays unset.
            try {
                tooltipText = templFile.readUTF8String();
            } catch (java.io.IOException e) {}
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }
}
