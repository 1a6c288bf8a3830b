package com.valvovel.img.ReportViewer;

/**
* Object: chart instance
*/
class EPChartInstance extends EP_ImageInstance {

    /**
    * Checks whether a drilldown can be carried out on this chart at (x, y).
    * Only group charts can be drilled down on.
    * @param x,y local coordinates
    * @return true if drilldown can be carried out, false otherwise
    */
    public boolean canDrillDownOnChart(int x, int y) {

        // we can drill down only group charts
        int chartType = ((EPChart)getReportObject()).getChartType();

        // chartType must equal groupChart exactly; a value with other bits set as well does not
        // allow drilldown.
        if (inside(x, y) && chartType == EPChart.groupChart) {
            return true;
        } else {
            return false;
        }
    }

}
