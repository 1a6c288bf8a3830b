/*
 * Holds one paragraph of a text object: its horizontal alignment, its indents, the lines added to
 * it and its tab stops. init reads the paragraph settings and attaches the paragraph to the page's
 * current text object. Tab stop records then reach it through that text object's current
 * paragraph. getCurLine returns the line added most recently. getTabWidth uses the stored stops to
 * work out how far a tab advances from a given position.
 */
package com.valvovel.img.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPParagraphStart extends EP_Object
{
private int hAlignment, tFirstLineIndent, tLeftIndent, tRightIndent;

private Vector lines = new Vector(), tabStops = new Vector();

public static final int hDefaultAligned = 0, hLeftAligned = 1, hCentred = 2, hRightAligned = 3,
						hJustified = 4;
public int getHAlignment()
	{ return hAlignment; }
public int getFirstLineIndent()
	{ return tFirstLineIndent; }
public int getLeftIndent()
	{ return tLeftIndent; }
public int getRightIndent()
	{ return tRightIndent; }
public void addLine(EPLineStart line)
	{ lines.addElement(line); }
public EPLineStart getCurLine()
	{ return (EPLineStart)lines.lastElement(); }
public Enumeration getLines()
	{ return lines.elements(); }
public void addTabStop(EPTabStop tabStop)
	{ tabStops.addElement(tabStop); }
public Enumeration getTabStops()
	{ return tabStops.elements(); }

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		hAlignment = r.readCompressedShort();
		tFirstLineIndent = r.readCompressedInt();
		tLeftIndent = r.readCompressedInt();
		tRightIndent = r.readCompressedInt();
		}
	catch (IOException e) { return false; }
	// Only reached when all four reads succeed, so a truncated record is never attached to the
	// text object.
	p.getCurTextObject().addParagraph(this);
	return true;
	}

/**
 * Returns the gap in twips from x to the chosen stop, reduced by alignment and never negative.
 * Example: a centred stop at 1440 with x 1000 and tab text 200 wide gives 440 - 100 = 340.
 */
public int getTabWidth(Graphics g, int x, EP_TabUnit tabUnit)
	{
	// A value of 0 in nearest means no stop to the right has been found yet.
	int nearest = 0, type = EPTabStop.leftAligned;
	for (Enumeration e = getTabStops(); e.hasMoreElements(); )
		{
		EPTabStop tabStop = (EPTabStop)e.nextElement();
		int xOffsetInRuler = tabStop.getXOffset();
		if (xOffsetInRuler > x)
			{
			if (nearest == 0 || nearest > xOffsetInRuler)
				{
				nearest = xOffsetInRuler;
				type = tabStop.getTabType();
				}
			}
		}
	// no tab stop to the right: use the next default stop (every 360 twips)
	if (nearest == 0)
		nearest = (x + 360) / 360 * 360;
	// Example of the default: x 500 gives (860 / 360) * 360 = 720, a width of 220, while x 720
	// moves on to 1080.
	int width = nearest - x;
	switch (type)
		{
		case EPTabStop.centred:
			width -= tabUnit.getTextWidth() / 2;
			break;
		case EPTabStop.rightAligned:
			width -= tabUnit.getTextWidth();
			break;
		// Subtracts the widths of the elements before the first one containing a dot, plus that
		// element's text up to the dot, so the dot lands on the stop. If no element has a dot,
		// every element's width is subtracted.
		case EPTabStop.decimal:
			for (Enumeration e = tabUnit.getTextElements(); e.hasMoreElements(); )
				{
				EPTextElement element = (EPTextElement)e.nextElement();
				String text = element.getText();
				int index = text.indexOf('.');
				if (index >= 0)
					{
					EPFontColour fontColour = element.getFontColour();
					g.setFont(fontColour.getFont(g));
					FontMetrics fm = g.getFontMetrics();
					// The prefix is measured in pixels with the element's own font, then converted
					// back to twips.
					width -= Twip.fromNPixels(g, fm.stringWidth(text.substring(0, index)));
					break;
					}
				width -= element.getWidth();
				}
			break;
		}
	// Text wider than the gap gives a negative value, which is clamped so the tab never moves
	// backwards.
	if (width < 0)
		width = 0;
	return width;
	}
}
