/*
 * Draws a subreport placeholder inside a report page and delegates drawing and text search to the
 * subreport's start page once that page is loaded. Both draw and findString look up the page entry
 * one past subreportPageIndex and use it only if it exists and reports itself ready. Until then,
 * draw paints a light-grey frame with the viewer's loading text, and findString finds nothing.
 * init reads the page index and then three optional strings from the record.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPSubreportInstance
extends EP_SubreportObjectInstance
{
    /**
     * Read by init; the entry at this index plus one is treated as the subreport's start page.
     */
    protected int subreportPageIndex;

    EPSubreportInstance()
    {
    }

    public void draw(
            Graphics g,
            int xOffset,
            int yOffset,
            Component c,
            Rectangle rUrgent)
    {
        // The base drawing runs first, so the subreport page or the loading frame is painted on
        // top of it.
        super.draw(g, xOffset, yOffset, c, rUrgent);

        ReportViewer applet = ReportViewer.getApplet(c);
        ViewerStrings viewerStrings = applet.getViewerStrings();

        if (subreportPageIndex + 1 < page.getNPages())
        {
            // The entry at that index must be an EPSubreportPageStart, or the cast throws
            // ClassCastException.
            EPSubreportPageStart subreportPage = (EPSubreportPageStart)
                    page.getNthPage(subreportPageIndex + 1);
            if (subreportPage != null && subreportPage.isPageReady())
            {
                // The subreport page is offset by this object's position, so it draws inside the
                // placeholder's area.
                subreportPage.draw(g, xOffset + getXOffset(), yOffset + getYOffset(),
                        c, rUrgent);
                return;
            }
        }

        // The frame size is the difference of the converted end and start points, so its edges
        // land where the object's own edges convert to.
        int xStart = Twip.toNPixels(g, xOffset + getXOffset());
        int yStart = Twip.toNPixels(g, yOffset + getYOffset());
        g.setColor(Color.lightGray);
        g.drawRect(xStart, yStart,
                Twip.toNPixels(g, xOffset + getXOffset() + getWidth()) - xStart,
                Twip.toNPixels(g, yOffset + getYOffset() + getHeight()) - yStart);
        g.setFont(new Font("Dialog", Font.ITALIC, 10));
        g.drawString(viewerStrings.loading, xStart + 5, yStart + 15);
    }

    public Rectangle findString(
            String text,
            int skipCount[],
            int xOffset,
            int yOffset)
    {
        if (subreportPageIndex + 1 < page.getNPages())
        {
            EPSubreportPageStart subreportPage = (EPSubreportPageStart)
                    page.getNthPage(subreportPageIndex + 1);
            // An unready or missing page yields null, the same result as no match.
            if (subreportPage != null && subreportPage.isPageReady())
                return subreportPage.findString(
                        text,
                        skipCount,
                        xOffset + getXOffset(),
                        yOffset + getYOffset());
        }
        return null;
    }

    public int getDrillDownType(int x, int y)
    {
        return inside(x, y) ? ReportPage.canDrillDownOnSubreport : ReportPage.canDrillDownOnNothing;
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        if (!super.init(rec, pg))
            return false;
        try
        {
            // A failure reading the index makes init fail; only the optional strings after it may
            // be missing.
            subreportPageIndex = rec.readCompressedShort();

            try
            {
                // If the record ends early, the remaining strings keep their prior values and init
                // still succeeds.
                tooltipText = rec.readUTF8String();
                hyperlinkText = rec.readUTF8String();
                tabText = rec.readUTF8String();
            }
            catch (IOException ex)
            {}
        }
        catch (IOException ex)
        {
            return false;
        }
        return true;
    }
}
