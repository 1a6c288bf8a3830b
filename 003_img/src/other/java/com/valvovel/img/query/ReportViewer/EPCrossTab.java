package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.io.IOException;

/**
 * This class represents a CrossTab object.
 */

class EPCrossTab extends EP_ReportObject
{
/**
 * True if grid lines are drawn around label areas
 */

    public boolean drawingLabelGrid()
    {
        return drawLabelGrid;
    }

/**
 * True if grid lines are drawn around data areas
 */

    public boolean drawingCellGrid()
    {
        return drawCellGrid;
    }

    public boolean init(TSLVRecord r, ReportPage rPage)
    {
        if (!super.init(r, rPage))
            return false;

        try
        {
            int flags = r.readUnsignedByte();

            // Bit 0 enables grids around label areas and bit 1 grids around cell areas.
            drawLabelGrid = ((flags & (1 << 0)) != 0);
            drawCellGrid = ((flags & (1 << 1)) != 0);
            // The colour and group counts follow the flag byte in this fixed order.
            gridColour = r.readColour();
            nRowGroups = r.readCompressedShort();
            nColGroups = r.readCompressedShort();
        }
        catch (IOException e)
        {
            return false;
        }

        return true;
    }

    private boolean drawLabelGrid;
    private boolean drawCellGrid;
    private Color gridColour;
    private int nRowGroups;
    private int nColGroups;
}
