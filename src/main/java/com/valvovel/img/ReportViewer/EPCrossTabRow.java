/*
 * Starts a cross-tab row, reading its row number and a flag byte whose lowest bit marks it as a
 * grand total, which the cross-tab start repaints last.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * Start a row.
 */
class EPCrossTabRow extends EP_CrossTabArea {
    protected int rowN;
    
    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;

        try {
            rowN = r.readCompressedShort();
            grandTotal = (r.readUnsignedByte() & 1) != 0;
        }
        catch (IOException e) {
            return false;
        }

        return true;

    }


};
