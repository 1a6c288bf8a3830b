/*
 * Reads nothing; init attaches itself as the page's current numeric format.
 */
package com.valvovel.img.ReportViewer;

class EPNumericFormat extends EP_Object {

    public boolean init(TSLVRecord r, ReportPage p) {
        p.getCurFieldFormat().setNumericFormat(this);
        return true;
    }
}
