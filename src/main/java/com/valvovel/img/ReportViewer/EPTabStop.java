/*
 * Tab stop read from the record stream and attached to the paragraph currently being built on the
 * page. It stores the horizontal offset in twips and one of the alignment constants.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTabStop
extends EP_Object
{
    public static final int leftAligned = 1;
    public static final int centred = 2;
    public static final int rightAligned = 3;
    public static final int decimal = 5;

    protected int tXOffsetInRuler; // twips
    protected int tabType; // one of EPTabStop.leftAligned, centred, rightAligned, or decimal

    EPTabStop()
    {
    }

    public int getTabType()
    {
        return tabType;
    }

    public int getXOffset()
    {
        return tXOffsetInRuler;
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        try
        {
            // The offset is read before the type; the reads must follow the record layout.
            tXOffsetInRuler = rec.readCompressedInt();
            tabType = rec.readCompressedShort();
        }
        catch (IOException ex)
        {
            return false;
        }
        // Registers only after both reads succeed, so a failed record adds no stop; a current
        // formatted text and paragraph must already exist on the page.
        pg.getCurFormattedText().getCurParagraph().addTabStop(this);
        return true;
    }
}
