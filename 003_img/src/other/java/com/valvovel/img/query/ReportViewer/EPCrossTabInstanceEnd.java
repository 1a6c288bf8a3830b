package com.valvovel.img.query.ReportViewer;

/**
 * This class represents the end of an instance of EPCrossTab on a specific page.
 */

class EPCrossTabInstanceEnd extends EP_ReportObjectInstance
{
    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        // Clears the current crosstab so later area records no longer attach to this one.
        rPage.setCurCrossTab(null);

        return true;
    }
}
