/*
 * Starts a static text object: once the base record loads, its own text object becomes the page's
 * current one, so later records fill it.
 */
package com.valvovel.img.query.ReportViewer;

class EPStaticTextStart extends EP_ReportObject {
    private EP_TextObject textObject = new EP_TextObject();
    
    public EP_TextObject getTextObject() {
        return (textObject);
    }

    public boolean init(TSLVRecord record, ReportPage reportPage) {        
        if (!super.init(record, reportPage))
            return false;
        
        reportPage.setCurTextObject(textObject);
        return true;
    }
}
