/*
 * Holds the box and margins that a report object shares with its instances, read from one record,
 * and adds the object to the page's current report. Instances find it by its position in that
 * report's list. They take its box when they carry none of their own.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EP_ReportObject extends EP_Object
{
	private	int				tXOffsetInSection;
	private	int				tYOffsetInSection;
	private	int				tWidth;
	private	int				tHeight;	
	private	int				tLeftMargin;	
	private	int				tTopMargin;	
	private	int				tRightMargin;	
	private	int				tBottomMargin;	
	
	protected ViewerStrings		viewerStrings;
	protected String			tooltipText; 
	
	public int getXOffset ()
	{ return (tXOffsetInSection); }

	public int getYOffset ()
	{ return (tYOffsetInSection); }

	public int getWidth ()
	{ return (tWidth); }

	public int getHeight ()
	{ return (tHeight); }

	/**
	 * Reads eight compressed ints in a fixed order: x, y, width, height, then the left, top, right
	 * and bottom margins. If any read fails, false comes back before the object is added, so
	 * report positions count only objects that loaded.
	 */
	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		this.viewerStrings = curPage.getReportViewer ().getViewerStrings (); 

		try {
			tXOffsetInSection = inputRecord.readCompressedInt ();
			tYOffsetInSection = inputRecord.readCompressedInt ();
			tWidth = inputRecord.readCompressedInt ();
			tHeight = inputRecord.readCompressedInt ();
			tLeftMargin = inputRecord.readCompressedInt ();
			tTopMargin = inputRecord.readCompressedInt ();
			tRightMargin = inputRecord.readCompressedInt ();
			tBottomMargin = inputRecord.readCompressedInt ();
			} // try
		catch (IOException e) {
			return (false);
			} // catch

		curPage.getCurReport ().addReportObject (this);

		return (true);
		} // EP_ReportObject.init
		
	public String getTooltipText ()
	{
		// An unset tooltip reads as an empty string, so callers never get null from here.
		if (tooltipText == null)
			return ("");
		return (tooltipText);
		} // EP_ReportObject.getTooltipText
	} // EP_ReportObject
