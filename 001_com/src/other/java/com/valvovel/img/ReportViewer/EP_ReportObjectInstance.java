/*
 * Places one use of a shared report object within a section, reading its flags, format, adornment
 * and optional box from a record. The record names its report object by index into the current
 * report, so that object must already have been read. A loaded instance joins the current section,
 * where inside hit-tests it and draw paints its adornment. Text, search and drill-down are left to
 * subclasses, and here they answer false or null.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_ReportObjectInstance extends EP_Object
{
	private	boolean				splitAtTop;

	private	boolean				splitAtBottom;

	private	boolean				visible;
	
	private	EPObjectFormat		objectFormat;

	private	EPAdornment			adornment;

	protected EP_ReportObject	reportObject;

	private	int					tXOffsetInSection; 

	private	int					tYOffsetInSection; 

	private	int					tWidth;

	private	int					tHeight;

	protected String			tooltipText;

	protected String			hyperlinkText;

	public boolean isVisible ()
	{ return (visible); }

	public EPObjectFormat getObjectFormat ()
	{ return (objectFormat); }

	public EPAdornment getAdornment ()
	{ return (adornment); }

	public EP_ReportObject getReportObject ()
	{ return (reportObject); }

	public int getXOffset ()
	{ return (tXOffsetInSection); }

	public int getYOffset ()
	{ return (tYOffsetInSection); }

	public int getWidth ()
	{ return (tWidth); }

	public int getHeight ()
	{ return (tHeight); }

	/**
	 * Tests a section point against a half-open box. With an x offset of 10 and a width of 5, x
	 * values 10 to 14 hit and 15 misses, and the same rule holds vertically.
	 */
	public boolean inside (int xOffsetInSection, int yOffsetInSection)
	{
		int xOffset;
		int yOffset;

		xOffset = xOffsetInSection - tXOffsetInSection;
		yOffset = yOffsetInSection - tYOffsetInSection;
		if (xOffset >= 0 && xOffset < tWidth && yOffset >= 0 && yOffset < tHeight) {
			return (true);
			} // if
		return (false);
		} // EP_ReportObjectInstance.inside

	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		try {
			// Flag bits: 1 means split at top, 2 split at bottom, 4 a box follows in the record,
			// and 8 visible.
			int flags = inputRecord.readUnsignedByte ();
			splitAtTop = ((flags & 1) != 0);
			splitAtBottom = ((flags & 2) != 0);
			boolean hasGeometry = ((flags & 4) != 0);
			visible = ((flags & 8) != 0);
			// Format and adornment are looked up from their read indexes before the report object
			// index is checked.
			objectFormat = curPage.getNthObjectFormat (inputRecord.readCompressedShort ());
			adornment = curPage.getNthAdornment (inputRecord.readCompressedShort ());
			int reportObjectIndex = inputRecord.readCompressedShort ();
			// An index outside the current report's object list fails the record before any box is
			// read.
			if (reportObjectIndex < 0 || reportObjectIndex >= curPage.getCurReport ().getNReportObjects ()) {
				return (false);
				} // if
			reportObject = curPage.getCurReport ().getNthReportObject (reportObjectIndex);
			if (hasGeometry) {
				tXOffsetInSection = inputRecord.readCompressedInt ();
				tYOffsetInSection = inputRecord.readCompressedInt ();
				tWidth = inputRecord.readCompressedInt ();
				tHeight = inputRecord.readCompressedInt ();
				} // if
			else
				{
				// Without flag bit 4, the box is copied from the shared report object.
				tXOffsetInSection = reportObject.getXOffset ();
				tYOffsetInSection = reportObject.getYOffset ();
				tWidth = reportObject.getWidth ();
				tHeight = reportObject.getHeight ();
				} // else
			}
		catch (IOException e)
			{
			return (false);
			} // catch
		// This runs only after every read has succeeded, so a failed record adds nothing to the
		// section.
		curPage.getCurSection ().addReportObjectInstance (this);
		return (true);
		} // EP_ReportObjectInstance.init

	public String getTooltipText ()
	{
		// A null or empty tooltip of its own falls back to the shared object's tooltip, which is
		// itself empty when unset.
		if (tooltipText == null || tooltipText.length () <= 0)
			return (reportObject.getTooltipText ());
		return (tooltipText);
		} // EP_ReportObjectInstance.getTooltipText

	public String getHyperlinkText ()
	{
		return (hyperlinkText);
		} // EP_ReportObjectInstance.getHyperlinkText

	public void draw (Graphics graphicsContext, int xSectionOrigin, int ySectionOrigin, Component selectHandler, Rectangle boundsOfWindowToDraw)
	{
		// Only the adornment is drawn here, offset from the section origin. With no adornment
		// nothing is painted, and subclasses draw their own content after calling this.
		if (adornment != null)
			adornment.drawReportObject (graphicsContext, xSectionOrigin + tXOffsetInSection, ySectionOrigin + tYOffsetInSection, tWidth, tHeight);
		} // EP_ReportObjectInstance.draw

	public boolean canBeSeen (Graphics graphicsContext, int xSectionOrigin, int ySectionOrigin, Rectangle boundsOfWindowToDraw)
	{
		// With an adornment, that adornment judges whether this instance's box can be seen;
		// without one, the base rule decides.
		if (adornment == null)
			return (super.canBeSeen (graphicsContext, xSectionOrigin, ySectionOrigin, boundsOfWindowToDraw));
		else
			return (adornment.canBeSeen (graphicsContext, xSectionOrigin + tXOffsetInSection, ySectionOrigin + tYOffsetInSection, tWidth, tHeight, boundsOfWindowToDraw));
		} // EP_ReportObjectInstance.canBeSeen

	public Rectangle findGroup (ReportGroup groupToFind, int xSectionOrigin, int ySectionOrigin)
	{
		return (null);
		} // EP_ReportObjectInstance.findGroup

	public Rectangle findString (String s, int[] instancesToSkip, int xSectionOrigin, int ySectionOrigin)
	{
		return (null);
		} // EP_ReportObjectInstance.findString
		
	public boolean canDrillDownOnChart (int xOffsetInSection, int yOffsetInSection)
	{ return (false); }

	public boolean canDrillDownOnMap (int xOffsetInSection, int yOffsetInSection)
	{ return (false); }

	public boolean canDrillDownOnGroup (int xOffsetInSection, int yOffsetInSection)
	{ return (false); }

	public boolean canDrillDownOnSubreport (int xOffsetInSection, int yOffsetInSection)
	{ return (false); }
	
	} // EP_ReportObjectInstance
