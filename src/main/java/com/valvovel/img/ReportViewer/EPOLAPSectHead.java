/*
 * OLAP section head; its tooltip after the base fields is optional and may be missing.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPOLAPSectHead extends EP_ReportObject {

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p)) return false;
        try {
            tooltipText = r.readUTF8String();
        }
        catch (IOException ex) { }
        return true;
    }
}
