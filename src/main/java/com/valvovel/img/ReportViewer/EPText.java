/*
 * Text report object whose only extra record data is an optional tooltip, with a default tooltip
 * used when none is given.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPText
        extends EP_ReportObject
{
    EPText()
    {
    }

    public String getTooltipText()
    {
        // The default string is written into the field, so later calls skip this check and return
        // the same text.
        if (tooltipText == null || tooltipText.length() == 0)
            tooltipText = viewerStrings.toolTipTextObject;
        return super.getTooltipText();
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        if (!super.init(rec, pg))
            return false;
        try
        {
            // A missing tooltip is tolerated: the exception is swallowed and init still returns
            // true.
            tooltipText = rec.readUTF8String();
        }
        catch (IOException ex)
        {}
        return true;
    }
}
