/*
 * Graphic report object whose tooltip string after the base fields is optional; init succeeds even
 * without it.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPGraphic extends EP_ReportObject {

    public boolean init(TSLVRecord r, ReportPage page) {
        if (!super.init(r,page)) return false;

        try {
            tooltipText = r.readUTF8String();
        }
        catch(IOException ex) {
        }
        return true;
    }
}
