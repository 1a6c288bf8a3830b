/*
 * Marker record: init reads nothing and always returns true.
 */
package com.valvovel.img.ReportViewer;

class EPOLAPSectHeadInstanceEnd extends EP_Object {
    public boolean init(TSLVRecord r, ReportPage p) {
        return true;
    }
}
