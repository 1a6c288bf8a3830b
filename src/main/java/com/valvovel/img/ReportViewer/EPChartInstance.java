package com.valvovel.img.ReportViewer;

/**
 * EP chart instance.
 *
 * Represents an EPChart object.
 *
 */
class EPChartInstance extends EP_ImageInstance {

    // only group charts can be drilled down into (type 3), otherwise none (0)
    public int getDrillDownType(int x, int y) {
        int chartType = ((EPChart) getReportObject()).getChartType();
        // Drill-down type 3 is returned only for a point inside a group chart; every other case
        // returns 0.
        if (inside(x, y) && (chartType == EPChart.groupChart))
            return ReportPage.canDrillDownOnChart;
        return ReportPage.canDrillDownOnNothing;
    }
}
