/*
 * Marks the current field format as carrying a time format; it reads no data from the record.
 */
package com.valvovel.img.ReportViewer;

class EPTimeFormat
extends EP_Object
{
    EPTimeFormat()
    {
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        // A current field format must already exist on the page when this record is processed.
        pg.getCurFieldFormat().setTimeFormat(this);
        return true;
    }
}
