/*
 * Start-of-page record for a subreport, which adds the subreport page index to the base page-start
 * data. EPSubreportInstance uses instances of this class to draw and search subreport content.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPSubreportPageStart
        extends EP_PageStart
{
    protected int subreportPageIndex;

    EPSubreportPageStart()
    {
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        if (!super.init(rec, pg))
            return false;
        try
        {
            // Any read failure, including one in the base init, makes the whole record fail.
            subreportPageIndex = rec.readCompressedShort();
        }
        catch (IOException ex)
        {
            return false;
        }
        return true;
    }
}
