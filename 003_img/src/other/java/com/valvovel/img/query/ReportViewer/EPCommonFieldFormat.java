package com.valvovel.img.query.ReportViewer;

/**
 * This class represents some common attributes of a field object's format.
 */

class EPCommonFieldFormat extends EP_Object
{
/**
 * Set format for the current field format
 */

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        // Attaches to the current field format, which an earlier record must already have set.
        rPage.getCurFieldFormat().setCommonFieldFormat(this);
        return true;
    }
}
