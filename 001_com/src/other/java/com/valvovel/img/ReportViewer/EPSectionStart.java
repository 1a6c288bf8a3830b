/*
 * Represents one section of a report page, with its position and size in the page, an optional
 * background colour and the report object instances placed in it. init reads the section record,
 * adds the section to the current page and makes it the page's current section, so object
 * instances read afterwards can be attached through addReportObjectInstance. Drawing, group
 * lookup, string search and hit testing all add the section's own offset to the caller's offset
 * before handing work to the contained instances, which keep their insertion order.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPSectionStart extends EP_Object
{
private int tXOffsetInPage, tYOffsetInPage, tWidth, tHeight;
private Color backColour;
private int sectionType;			// subset of section types
private boolean isUnderlay;
private EPTotallerNodeId totallerNodeId;
// section type constants, used at section level
public static final int
	other = 0, groupHeader = 1, groupFooter = 2, reportHeader = 4, reportFooter = 8,
	pageHeader = 16, pageFooter = 32, detail = 64, underlay = 128;	// added in bit-wise
private Vector reportObjectInstances = new Vector();
										// contains EP_ReportObjectInstance
public int getXOffset()
	{ return tXOffsetInPage; }
public int getYOffset()
	{ return tYOffsetInPage; }
public int getWidth()
	{ return tWidth; }
public int getHeight()
	{ return tHeight; }
public Color getBackColour()
	{ return backColour; }
public EPTotallerNodeId getTotallerNodeId()
	{ return totallerNodeId; }
	
/**
 * Takes a point in page twips; the right and bottom edges are exclusive, so a point at exactly x
 * offset + width is outside.
 */
public boolean inside(int xInPage, int yInPage)
	{
	int x = xInPage - tXOffsetInPage, y = yInPage - tYOffsetInPage;
	return (x >= 0 && x < tWidth && y >= 0 && y < tHeight);
	}

public int getSectionType()
	{ return sectionType; }
public void addReportObjectInstance(EP_ReportObjectInstance reportObjectInstance)
	{ reportObjectInstances.addElement(reportObjectInstance); }
public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		tXOffsetInPage = r.readCompressedInt();
		tYOffsetInPage = r.readCompressedInt();
		tWidth = r.readCompressedInt();
		tHeight = r.readCompressedInt();
		backColour = r.readColour();
		sectionType = r.readUnsignedByte();
		// The underlay bit is split off and cleared, leaving the base type. For example, 130 gives
		// isUnderlay true and sectionType 2, a group footer.
		isUnderlay = (sectionType & underlay) != 0;
		sectionType &= ~underlay;
		// Only group header and footer records carry an index into the current report's totaller
		// node ids. Other sections leave totallerNodeId null, and findGroup then returns null for
		// them.
		if (sectionType == groupHeader || sectionType == groupFooter)
			totallerNodeId = p.getCurReport().getNthTotallerNodeId(r.readCompressedShort());
		}
	catch (IOException e) { return false; }
	// Only reached when every read succeeds, so a failed record never becomes the current section.
	p.getCurPage().addSection(this);
	p.setCurSection(this);
	return true;
	}

public void draw(Graphics g, int xOffset, int yOffset, Component c, Rectangle rClip)
	{
	int xnew = xOffset + tXOffsetInPage;
	int ynew = yOffset + tYOffsetInPage;
	for (Enumeration en = reportObjectInstances.elements(); en.hasMoreElements(); )
		{
		EP_ReportObjectInstance roi = (EP_ReportObjectInstance)en.nextElement();
		// An instance is drawn only when it overlaps the clip and both it and its object format
		// are visible.
		if (roi.canBeSeen(g, xnew, ynew, rClip) && roi.isVisible() && roi.getObjectFormat().isVisible())
			roi.draw(g, xnew, ynew, c, rClip);
		}
	}

public void drawBackground(Graphics g, int xOffset, int yOffset)
	{
	if (backColour != null)
		{
		int nPixelsXa = Twip.toNPixels(g, xOffset + tXOffsetInPage);
		int nPixelsYa = Twip.toNPixels(g, yOffset + tYOffsetInPage);
		g.setColor(backColour);
		// Both corners are converted to pixels separately and the size is taken as their
		// difference, so the filled size follows the rounded edges rather than a separately
		// rounded width.
		g.fillRect(nPixelsXa, nPixelsYa, Twip.toNPixels(g, xOffset + tXOffsetInPage + tWidth)
			- nPixelsXa, Twip.toNPixels(g, yOffset + tYOffsetInPage + tHeight) - nPixelsYa);
		}
	}

public Rectangle findGroup(ReportGroup group, int xOffset, int yOffset, boolean precise)
	{
	// With precise set, only a group header can match. Otherwise a header or footer whose group
	// path compares equal to the requested group matches.
	if (totallerNodeId == null || (precise && sectionType != groupHeader)
			|| group.compareTo(totallerNodeId.getGroupPath()) != 0)
		return null;
	int xnew = xOffset + tXOffsetInPage;
	int ynew = yOffset + tYOffsetInPage;
	for (Enumeration en = reportObjectInstances.elements(); en.hasMoreElements(); )
		{
		EP_ReportObjectInstance roi = (EP_ReportObjectInstance)en.nextElement();
		Rectangle rFound = roi.findGroup(group, xnew, ynew);
		if (rFound != null)
			return rFound;
		}
	// When no contained instance locates the group more closely, the whole section rectangle at
	// the offset position is returned.
	return new Rectangle(xnew, ynew, tWidth, tHeight);
	}

/**
 * instanceN[0] holds how many more matches to skip and is shared across calls. Each match found
 * while it is above zero decrements it, so a starting value of 2 returns the third match.
 */
public Rectangle findString(String string, int[] instanceN, int xOffset, int yOffset)
	{
	int xnew = xOffset + tXOffsetInPage;
	int ynew = yOffset + tYOffsetInPage;
	for (Enumeration en = reportObjectInstances.elements(); en.hasMoreElements(); )
		{
		EP_ReportObjectInstance roi = (EP_ReportObjectInstance)en.nextElement();
		Rectangle rFound = roi.findString(string, instanceN, xnew, ynew);
		if (rFound != null)
			{
			if (instanceN[0] == 0)
				return rFound;
			else
				instanceN[0]--;
			}
		}
	return null;
	}

public EP_ReportObjectInstance findReportObjectInstance(int xInPage, int yInPage)
	{
	if (!inside(xInPage, yInPage))
		return null;
	// Converts the point to section-relative coordinates; the first instance in insertion order
	// that contains it wins.
	int x = xInPage - tXOffsetInPage, y = yInPage - tYOffsetInPage;
	for (Enumeration e = reportObjectInstances.elements(); e.hasMoreElements(); )
		{
		EP_ReportObjectInstance reportObjectInstance = (EP_ReportObjectInstance)e.nextElement();
		if (reportObjectInstance.inside(x, y))
			return reportObjectInstance;
		}
	return null;
	}
}
