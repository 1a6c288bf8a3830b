/*
 * After the base fields, reads a trailer: tooltip, hyperlink, first-line offset and raw-value
 * flag.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPFormattedTextInstanceStart extends EP_FormattedTextInstanceStart
{
    public boolean init(TSLVRecord r, ReportPage p)
    {
        if (!super.init(r, p)) return false;
        // Any IOException in the trailer is ignored, so init succeeds whenever the base init does.
        try {
            tooltipText   = r.readUTF8String();
            hyperlinkText = r.readUTF8String();
            tFirstLineYOffset = r.readCompressedInt();
            hasRawValue = ((r.readUnsignedByte()&0x00000001) != 0);
            if (hasRawValue) EP_FieldInstance.ignoreRawValue(r, (EPField)getReportObject());
        }
        catch (IOException ex) {
        }
        return true;
    }
}
