/*
 * Rectangular area of a cross-tab, placed in twips relative to its section, with an optional
 * background colour. init reads the geometry and colour and then adds the area to the page's
 * current cross-tab. drawBackground fills the area and drawGrid outlines it, both converting twip
 * positions to pixels at the edges.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

class EP_CrossTabArea
extends EP_Object
{
    protected Color backColour;
    /**
     * init does not read this flag, so it keeps its false default here.
     */
    protected boolean grandTotal=false;
    protected int tHeight; // twips
    protected int tWidth;  // twips
    protected int tXOffsetInSection; // twips
    protected int tYOffsetInSection; // twips

    EP_CrossTabArea()
    {
    }


    public void drawBackground(Graphics g, int xOffset, int yOffset)
    {
        // A null colour means no fill; the grid can still be drawn.
        if (backColour != null)
        {
            int xStart = Twip.toNPixels(g, xOffset + tXOffsetInSection);
            int yStart = Twip.toNPixels(g, yOffset + tYOffsetInSection);
            g.setColor(backColour);
            // The width and height in pixels are taken as differences of converted edges, so an
            // area starting where this one ends shares its pixel edge instead of leaving a
            // rounding gap.
            g.fillRect(xStart, yStart,
                       Twip.toNPixels(g, xOffset + tXOffsetInSection + tWidth) - xStart,
                       Twip.toNPixels(g, yOffset + tYOffsetInSection + tHeight) - yStart);
        }
    }

    public void drawGrid(Graphics g, int xOffset, int yOffset)
    {
        int xLeft = xOffset + tXOffsetInSection;
        int xLeftInPixels = Twip.toNPixels(g, xLeft);
        int xRightInPixels = Twip.toNPixels(g, xLeft + tWidth);
        int yTop = yOffset + tYOffsetInSection;
        int yTopInPixels = Twip.toNPixels(g, yTop);
        int yBottomInPixels = Twip.toNPixels(g, yTop + tHeight);

        // Draws the four sides in black, whatever the background colour is.
        g.setColor(Color.black);
        g.drawLine(xLeftInPixels, yTopInPixels, xLeftInPixels, yBottomInPixels);
        g.drawLine(xRightInPixels, yTopInPixels, xRightInPixels, yBottomInPixels);
        g.drawLine(xLeftInPixels, yTopInPixels, xRightInPixels, yTopInPixels);
        g.drawLine(xLeftInPixels, yBottomInPixels, xRightInPixels, yBottomInPixels);
    }

    public int getHeight()
    {
        return tHeight;
    }

    public int getWidth()
    {
        return tWidth;
    }

    public int getXOffset()
    {
        return tXOffsetInSection;
    }

    public int getYOffset()
    {
        return tYOffsetInSection;
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        try
        {
            tXOffsetInSection = rec.readCompressedInt();
            tYOffsetInSection = rec.readCompressedInt();
            tWidth = rec.readCompressedInt();
            tHeight = rec.readCompressedInt();
            // The fields are read in the order x, y, width, height, colour, which must match the
            // record layout.
            backColour = rec.readColour();
        }
        catch (IOException ex)
        {
            return false;
        }
        // The area is added only on success; a current cross-tab must exist on the page.
        pg.getCurCrossTab().addArea(this);
        return true;
    }

    public boolean isGrandTotal()
    {
        return grandTotal;
    }
}
