package com.valvovel.img.ReportViewer;

/**
 * EP blob field - represents a blob field, either an OLE or bitmap blob field.
 */
class EPBlobField extends EP_ReportObject {
    protected String name;

    ///////////////////////////////////////////////////////////////////////////
    // Returns the tooltip text specified for the blob field
    //
    public String getTooltipText() {
        // An empty or absent tooltip is replaced by the generic blob-field text before the
        // superclass formats it.
        if (tooltipText == null || tooltipText.length() == 0)
            tooltipText = viewerStrings.toolTipBlobField;
        return super.getTooltipText();
    }

    public boolean init(TSLVRecord templFile, ReportPage templPage) {
        if (!super.init(templFile, templPage)) return false;
        try
        {
            name = templFile.readUTF8String();
            // The tooltip string is optional; if reading it fails, the record still initialises
            // successfully.
            try {
                tooltipText = templFile.readUTF8String();
            } catch (java.io.IOException e) {}
            return true;
        } catch (java.io.IOException e) {
        }
        return false;
    }
}
