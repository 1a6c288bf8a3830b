/*
 * Represents a subreport shown as a text link. init reads the base fields, takes a sequential id
 * from the page, and then reads the link text and the tab text. draw writes the link text aligned
 * within the object's width.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;

class EPOOPSubreportInstance extends EP_SubreportObjectInstance
{
	protected int	instanceId;		// sequential ID assigned by the report page
	protected String
					displayString;	// text to be displayed in link
	protected String
					tabText;		// text to be put in tab

	public boolean init(TSLVRecord r, ReportPage rp)
	{
		if (!super.init(r, rp))
			return false;

		// The id is taken before the strings are read, so it is taken even when reading fails.
		instanceId = rp.getNextOOPSubreportInstanceId();

		try
		{
			displayString = r.readUTF8String();
			tabText = r.readUTF8String();
		}
		catch (IOException e)
		{
			return false;
		}

		return true;
	}

	public int getInstanceId()
	{
		return instanceId;
	}

	public String getTabText()
	{
		return tabText;
	}

	public boolean canDrillDownOnSubreport(int x, int y)
	{
		return inside(x, y);
	}

	public void draw(
		Graphics	g,
		int			x,
		int			y,
		Component	observer,
		int			clipX,
		int			clipY,
		int			clipWidth,
		int			clipHeight)
	{
		super.draw(g, x, y, observer, clipX, clipY, clipWidth, clipHeight);
		// These are added after the base draw, so the text lands at this object's position within
		// its section.
		x += getXOffsetInSection();
		y += getYOffsetInSection();
		FontMetrics	m = g.getFontMetrics(fontColour.getFont(g));
		int	dx
			= Twip.fromNPixels(
				g,
				m.stringWidth(displayString));
		int	alignmentOffset = 0;

		// For example, with width 1440 and text width 480 twips, a centred link is offset 480 and
		// a right-aligned one 960.
		switch (getObjectFormat().getHAlignment())
		{
			case EPObjectFormat.hLeftAligned:
			default:
				break;

			case EPObjectFormat.hDefaultAligned:	// default alignment is centred
			case EPObjectFormat.hCentred:
				alignmentOffset = (getWidth() - dx) / 2;
				break;

			case EPObjectFormat.hRightAligned:
				alignmentOffset = getWidth() - dx;
				break;
		}

		// The y passed is the object's top plus one font height in twips.
		fontColour.drawString(
			g,
			displayString,
			x + alignmentOffset,
			y + Twip.fromNPixels(g, m.getHeight()));
	}
}
