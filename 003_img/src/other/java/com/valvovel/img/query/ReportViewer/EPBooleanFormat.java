package com.valvovel.img.query.ReportViewer;

/**
 * This class represents the format of a boolean value.
 */

class EPBooleanFormat extends EP_Object
{
/**
 * Set format for the current field format
 */

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        // This needs a current field format on the page, set by a record that came earlier.
        rPage.getCurFieldFormat().setBooleanFormat(this);
        return true;
    }
}
