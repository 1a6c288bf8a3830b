package com.valvovel.img.query.ReportViewer;

/**
 * This class represents an instance of EPChart on a specific page.
 */

class EPChartInstance extends EP_ImageInstance
{
    public boolean canDrillDownOnChart(int x, int y)
    {
        int chartType = ((EPChart)getReportObject()).getChartType();

        // Drill-down works only inside the chart and only for group charts; the other types are
        // never drill targets.
        return (inside(x, y) && (chartType == EPChart.groupChart));
    }
}
