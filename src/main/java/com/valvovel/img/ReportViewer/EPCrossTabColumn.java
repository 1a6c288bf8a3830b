/*
 * Reads a cross tab column's number and grand-total flag from the template, after the base cross
 * tab area fields.
 */
package com.valvovel.img.ReportViewer;

/**
 * EP cross tab column.
 */
class EPCrossTabColumn extends EP_CrossTabArea {
    protected int colN;

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            colN = templFile.readCompressedShort();
            // Only bit 0 of this flags byte is used; it sets the inherited grandTotal flag.
            short tempBooleans = (short) templFile.readUnsignedByte();
            grandTotal = ((tempBooleans & (1 << 0)) != 0);
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }
}
