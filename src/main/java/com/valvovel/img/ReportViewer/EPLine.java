/*
 * Line report object; after the base fields init reads one byte and discards it, failing if it is
 * missing.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPLine extends EP_ReportObject {

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r, p)) {
            return false;
        }
        try {
            r.readUnsignedByte();
            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }
}
