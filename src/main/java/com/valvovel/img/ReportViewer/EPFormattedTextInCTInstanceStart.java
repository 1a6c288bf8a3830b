/*
 * Reads a formatted-text instance start that carries row and column numbers before the usual
 * tooltip, hyperlink, offset and raw-value trailer.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPFormattedTextInCTInstanceStart extends EP_FormattedTextInstanceStart
{
    protected int rowN, colN;

    public boolean init(TSLVRecord r, ReportPage p)
    {
        if (!super.init(r, p)) return false;
        // A failure reading rowN or colN returns false. A failure anywhere in the trailer is
        // swallowed, keeping whatever was read, and still returns true.
        try {
            rowN = r.readCompressedShort();
            colN = r.readCompressedShort();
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
        catch (IOException ex) { }
        return false;
    }
}
