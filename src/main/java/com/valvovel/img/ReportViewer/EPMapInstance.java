package com.valvovel.img.ReportViewer;

/**
 * A placed instance of a map.
 */
class EPMapInstance extends EP_ImageInstance {

    /* Only group maps offer a drill down link. */
    public int getDrillDownType(int sx,int sy) {
        int maptype = ((EPMap)getReportObject()).getMapType();
        // Drill-down type 4 applies only to group maps under the given point.
        if (inside(sx,sy)  &&  maptype == EPMap.groupMap)
            return ReportPage.canDrillDownOnMap;
        else return ReportPage.canDrillDownOnNothing;
    }
}
