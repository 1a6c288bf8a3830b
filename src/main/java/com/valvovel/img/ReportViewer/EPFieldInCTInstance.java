/*
 * Reads a field instance placed in a cross-tab cell. The row and column numbers are required. The
 * tooltip, hyperlink and raw value that follow are optional, and a failure reading them still lets
 * init succeed.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * Represents a field in a cross-tab cell, with its row and column.
 */
class EPFieldInCTInstance extends EP_FieldInstance {

    protected int rowN;
    protected int colN;

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;
        
        try {
            rowN = r.readCompressedShort();
            colN = r.readCompressedShort();

            try {
                tooltipText = r.readUTF8String();
                hyperlinkText = r.readUTF8String();

                if (this.hasRawValue) ignoreRawValue(r,(EPField)getReportObject());
            }
            catch (IOException e) {
            }
        }
        catch (IOException e) {
            return false;
        }
        
        return true;
    }

};
