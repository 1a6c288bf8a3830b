package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;

/**
 * This class represents an instance of EPBox on a specific page.
 */

class EPBoxInstance extends EP_LineBoxInstance
{
    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            int tStyle = r.readUnsignedByte();

            // Bit 0 is top closed and bit 1 bottom closed; they are passed to drawBox, which leaves
            // an open side undrawn.
            topClosed = ((tStyle & (1 << 0)) != 0);
            bottomClosed = ((tStyle & (1 << 1)) != 0);
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }

    public void draw(Graphics g, int dX, int dY, Component observer, int currentPage, int totalPages, int pageWidth, int pageHeight)
    {
        // Without an adornment, nothing is drawn; position is the page offset plus the draw
        // origin.
        if (getAdornment() != null)
            getAdornment().drawBox(g, dX + getXOffsetInPage(), dY + getYOffsetInPage(), getWidth(), getHeight(), topClosed, bottomClosed, currentPage, totalPages, pageWidth, pageHeight);
    }

    private boolean topClosed;
    private boolean bottomClosed;
}
