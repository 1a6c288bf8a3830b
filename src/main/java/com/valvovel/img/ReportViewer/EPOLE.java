/*
 * OLE object with an optional tooltip read in init. When none is present, getTooltipText stores
 * and returns the viewer's default OLE text.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPOLE extends EP_ReportObject {

    public String getTooltipText() {
        if (tooltipText == null || tooltipText.length() == 0) tooltipText = viewerStrings.toolTipOLEObject;
        return super.getTooltipText();
    }

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p)) return false;
        try {
            tooltipText = r.readUTF8String();
        }
        catch (IOException ex) {
        }
        return true;
    }
}
