/*
 * Holds a report object's geometry in its section as read from a record, and adds the object to
 * the current report so that instances can later fetch it by index.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EP_ReportObject extends EP_Object
{
	protected ViewerStrings	viewerStrings;
	protected int			tXOffsetInSection;
	protected int			tYOffsetInSection;
	protected int			tWidth;
	protected int			tHeight;
	protected int			tLeftMargin;
	protected int			tTopMargin;
	protected int			tRightMargin;
	protected int			tBottomMargin;
	/**
	 * Stays null unless set elsewhere; getTooltipText turns null into an empty string, so callers
	 * never get null from it.
	 */
	protected String		tooltipText			= null;

	public int getHeight ()
	{
		return tHeight;
	}

	public String getTooltipText ()
	{
		return tooltipText == null ? "" : tooltipText;
	}

	public int getWidth ()
	{
		return tWidth;
	}

	public int getXOffset ()
	{
		return tXOffsetInSection;
	}

	public int getYOffset ()
	{
		return tYOffsetInSection;
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		viewerStrings	= reportPage.getReportViewer().getViewerStrings();
		// Eight values are read in a fixed order: position, size, then the left, top, right and
		// bottom margins. A failed read returns false before the object is added to the report.
		try {
			tXOffsetInSection		= aRecord.readCompressedInt();
			tYOffsetInSection		= aRecord.readCompressedInt();
			tWidth					= aRecord.readCompressedInt();
			tHeight					= aRecord.readCompressedInt();
			tLeftMargin				= aRecord.readCompressedInt();
			tTopMargin				= aRecord.readCompressedInt();
			tRightMargin			= aRecord.readCompressedInt();
			tBottomMargin			= aRecord.readCompressedInt();
		} catch (IOException e) {
			return false;
		}
		reportPage.getCurReport().addReportObject(this);
		return true;
	}
}
