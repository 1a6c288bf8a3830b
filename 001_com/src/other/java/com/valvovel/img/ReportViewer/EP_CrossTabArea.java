/*
 * One rectangular area of a cross-tab, placed relative to its section and given an optional
 * background colour. init reads the geometry and colour and, only if every read succeeds, adds the
 * area to the page's current cross-tab. Callers then paint the background and a black outline at a
 * given offset, each converting twips to pixels edge by edge.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

class EP_CrossTabArea extends EP_Object
{
private int tXOffsetInSection, tYOffsetInSection, tWidth, tHeight;
private Color backColour;
/**
 * Starts false, and nothing in this class sets it.
 */
protected boolean grandTotal = false;

public int getXOffset()
	{ return tXOffsetInSection; }
public int getYOffset()
	{ return tYOffsetInSection; }
public int getWidth()
	{ return tWidth; }
public int getHeight()
	{ return tHeight; }
public boolean isGrandTotal()
	{ return grandTotal; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		tXOffsetInSection = r.readCompressedInt();
		tYOffsetInSection = r.readCompressedInt();
		tWidth = r.readCompressedInt();
		tHeight = r.readCompressedInt();
		backColour = r.readColour();
		}
	catch (IOException e) { return false; }
	p.getCurCrossTab().addArea(this);
	return true;
	}

/**
 * Does nothing when backColour is null.
 */
public void drawBackground(Graphics g, int xOffset, int yOffset)
	{
	if (backColour != null)
		{
		int nPixelsXa = Twip.toNPixels(g, xOffset + tXOffsetInSection);
		int nPixelsYa = Twip.toNPixels(g, yOffset + tYOffsetInSection);
		g.setColor(backColour);
		// The size is the difference of separately converted edges, so neighbouring areas meet on
		// the same rounded pixel.
		g.fillRect(nPixelsXa, nPixelsYa, Twip.toNPixels(g, xOffset + tXOffsetInSection + tWidth)
			- nPixelsXa, Twip.toNPixels(g, yOffset + tYOffsetInSection + tHeight) - nPixelsYa);
		}
	}

/**
 * Draws all four edges in black whether or not there is a background colour. The right and bottom
 * lines sit on the rounded far edge, inside the area's pixel span.
 */
public void drawGrid(Graphics g, int xOffset, int yOffset)
	{
	int nPixelsXa = Twip.toNPixels(g, xOffset + tXOffsetInSection);
	int nPixelsXb = Twip.toNPixels(g, xOffset + tXOffsetInSection + tWidth);
	int nPixelsYa = Twip.toNPixels(g, yOffset + tYOffsetInSection);
	int nPixelsYb = Twip.toNPixels(g, yOffset + tYOffsetInSection + tHeight);
	g.setColor(Color.black);
	g.drawLine(nPixelsXa, nPixelsYa, nPixelsXa, nPixelsYb);
	g.drawLine(nPixelsXb, nPixelsYa, nPixelsXb, nPixelsYb);
	g.drawLine(nPixelsXa, nPixelsYa, nPixelsXb, nPixelsYa);
	g.drawLine(nPixelsXa, nPixelsYb, nPixelsXb, nPixelsYb);
	}
}
