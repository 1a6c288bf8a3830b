/*
 * Reads a cross-tab column's index and a flags byte whose lowest bit marks the column as a grand
 * total, which the cross-tab start instance checks when painting grand-total backgrounds.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
* Report object: cross-tab column.
*/
class EPCrossTabColumn extends EP_CrossTabArea { 

    private int colN;

    // --- overrides EP_Object ---

    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
            return false;

        try {

            colN = tSLVData.readCompressedShort();
            int flags = tSLVData.readUnsignedByte();
            grandTotal = (flags & 0x01) != 0;

        } catch (IOException e) {
            return false;
        }

        return true;
    }

}
