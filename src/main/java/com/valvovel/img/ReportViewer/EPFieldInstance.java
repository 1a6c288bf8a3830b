/*
 * Reads a field instance's tooltip and hyperlink, then its raw value when hasRawValue is set. Once
 * the inherited init succeeds, a failure reading these never makes init fail.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * Represents a field instance.
 */
class EPFieldInstance extends EP_FieldInstance {

    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;
        
        try {
            tooltipText = r.readUTF8String();
            hyperlinkText = r.readUTF8String();

            if (this.hasRawValue) ignoreRawValue(r,(EPField)getReportObject());
        }
        catch (IOException e) {
        }
        
        return true;
    }

};
