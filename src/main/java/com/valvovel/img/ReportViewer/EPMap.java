/*
 * Map report object: init keeps the low four bits of a byte as the map type, then reads an
 * optional tooltip.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPMap extends EP_ReportObject {
    protected int mapType;
    public static final int groupMap = 1;
    public static final int crossTabMap = 2;
    public static final int detailMap = 4;
    public static final int olapGridMap = 4;

    public int getMapType() {
        return mapType;
    }
    
    /**
     * A null or empty tooltip is replaced by the viewer's default map text and stored in the field
     * before the base getter runs.
     */
    public String getTooltipText() {
        if (tooltipText == null || tooltipText.length() == 0) tooltipText = viewerStrings.toolTipMap;
        return super.getTooltipText();
    }
    
    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r, p)) {
            return false;
        }
        try {
            mapType = r.readUnsignedByte() & 0x0F;

            try {
                tooltipText = r.readUTF8String();
            }
            catch (IOException ex) {
            }
            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }
}
