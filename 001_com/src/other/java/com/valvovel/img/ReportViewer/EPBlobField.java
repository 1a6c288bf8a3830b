/*
 * Reads a blob field's name and optional tooltip after the graphic fields that the superclass
 * reads, and supplies the viewer's default blob-field tooltip when none was stored.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
* Report object: blob field
*/
class EPBlobField extends EPGraphic {

    private String name;

    // --- overrides EP_Object ---

    public boolean init(TSLVRecord tSLVData, ReportPage page) {

        if (! super.init(tSLVData, page))
            return false;

        try {

            name = tSLVData.readUTF8String();
            // The tooltip has its own catch, so a record that ends right after the name still
            // initialises successfully.
            try {
                tooltipText = tSLVData.readUTF8String();
            } catch (IOException e) {}

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public String getTooltipText() {
        if (tooltipText == null || tooltipText.length() == 0) {
            tooltipText = viewerStrings.toolTipBlobField;
        }
        return super.getTooltipText();
    }

}
