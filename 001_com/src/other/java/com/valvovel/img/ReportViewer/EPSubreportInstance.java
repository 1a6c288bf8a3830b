/*
 * Places a subreport on a page. init reads the subreport's page index plus optional tooltip,
 * hyperlink and tab text. Drawing and string search look up the page held just after that index on
 * the owning page. When that page exists and is ready, it is drawn or searched at this instance's
 * offset. Otherwise draw shows a light grey outline holding the viewer's loading text, and
 * findString returns null.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPSubreportInstance extends EP_SubreportObjectInstance
{
protected int subreportPageIndex;

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		// A failed index read fails init, while the three text reads after it may stop early
		// without failing it.
		subreportPageIndex = r.readCompressedShort();
		try
			{
			tooltipText = r.readUTF8String();
			hyperlinkText = r.readUTF8String();
			tabText = r.readUTF8String();
			}
		catch (IOException e)
			{
			// tooltip, hyperlink, tab text may be optional
			}
		}
	catch (IOException e) { return false; }
	return true;
	}

public void draw(Graphics g, int xOffset, int yOffset, Component c, Rectangle rClip)
	{
	super.draw(g, xOffset, yOffset, c, rClip);
	ViewerStrings vs = ReportViewer.getApplet(c).getViewerStrings();
	EPSubreportPageStart subreportPageStart = null;
  	// The page is fetched at subreportPageIndex + 1 (index 0 reads page 1), and the bound check
  	// keeps that within getNPages.
  	if (subreportPageIndex + 1 < page.getNPages() &&
		(subreportPageStart = (EPSubreportPageStart)page.getNthPage(subreportPageIndex + 1)) != null
		&& subreportPageStart.isPageReady())
		subreportPageStart.draw(g, xOffset + getXOffset(), yOffset + getYOffset(), c, rClip);
	else
		{
		int nPixelsXa = Twip.toNPixels(g, xOffset + getXOffset());
		int nPixelsYa = Twip.toNPixels(g, yOffset + getYOffset());
		g.setColor(Color.lightGray);
		// The corners are converted separately, so the outline follows the rounded pixel edges of
		// the area.
		g.drawRect(nPixelsXa, nPixelsYa, Twip.toNPixels(g, xOffset + getXOffset() + getWidth())
			- nPixelsXa, Twip.toNPixels(g, yOffset + getYOffset() + getHeight()) - nPixelsYa);
		g.setFont(new Font("Dialog", Font.ITALIC, 10));
		// The loading text sits 5 pixels right of and 15 pixels below the outline's top left
		// corner.
		g.drawString(vs.loading, nPixelsXa + 5, nPixelsYa + 15);
		}
	}
	
public Rectangle findString(String string, int[] instanceN, int xOffset, int yOffset)
	{
	EPSubreportPageStart subreportPageStart = null;
  	if (subreportPageIndex + 1 < page.getNPages()
		&& (subreportPageStart = (EPSubreportPageStart)page.getNthPage(subreportPageIndex + 1)) != null
		&& subreportPageStart.isPageReady())
		return subreportPageStart.findString(string, instanceN, xOffset + getXOffset(),
				yOffset + getYOffset());
	else
		return null;
	}
}
