package com.valvovel.img.ReportViewer;

/**
 * EP box.
 */
class EPBox extends EP_ReportObject {

    ///////////////////////////////////////////////////////////////////////////
    // Initialises from the template record; the flags byte is read and ignored.
    //
    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            // The byte must still be consumed so the next read starts at the correct position.
            templFile.readUnsignedByte();
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }
}
