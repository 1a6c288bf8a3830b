/*
 * Reads a crosstab column area: the superclass init runs first and can fail the record, then a
 * compressed short column number is read.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * This class represents a column area in a crosstab.
 */

class EPCrossTabColumn extends EP_CrossTabArea
{
    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            colN = r.readCompressedShort();
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }

    private int colN;
}
