package com.valvovel.img.ReportViewer;

/**
* Object: cross-tab instance end.
*/
class EPCrossTabInstanceEnd extends EP_ReportObjectInstance {

    /**
     * Ends the cross-tab set current by the start record, so later areas are not attached to it.
     */
    public boolean init(TSLVRecord tSLVData, ReportPage page) {
        // set the cross-tab object as non-current
        page.setCurCrossTab(null);
        return true;
    }

}
