/*
 * Instance start whose tooltip and hyperlink are both required: failing to read either makes init
 * return false.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPOLAPSectHeadInstanceStart extends EP_ReportObjectInstance {
    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p)) return false;
        try {
            tooltipText = r.readUTF8String();
            hyperlinkText = r.readUTF8String();
        }
        catch (IOException ex) {
            return false;
        }
        return true;
    }
}
