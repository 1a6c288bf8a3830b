/*
 * Ends a static text object by clearing the page's current text object; always succeeds.
 */
package com.valvovel.img.query.ReportViewer;

class EPStaticTextEnd extends EP_Object {
    

    public boolean init(TSLVRecord record, ReportPage reportPage) {
        reportPage.setCurTextObject(null);
        return true;
    }
}
