/*
 * Holds a block index read as a compressed short; a failed read makes init return false.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPImageBlockStart extends EP_Object {
    protected int reportBlockIndex;

    /**
     * Reads the index of this block.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        try {
            reportBlockIndex = r.readCompressedShort();
        }
        catch (IOException ex) {
            return false;
        }
        return true;
    }
}
