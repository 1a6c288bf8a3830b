package com.valvovel.img.ReportViewer;

/**
 * Marks the end of an image block.
 */
class EPImageBlockEnd extends EP_Object {

    /**
     * Advances to the next image report.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        p.incrCurImageReportN();
        return true;
    }
}
