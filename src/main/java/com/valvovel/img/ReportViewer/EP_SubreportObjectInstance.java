/*
 * A subreport placement that takes an instance id from the page and its own font and colour. It
 * reports a subreport drill-down when a point falls inside it.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EP_SubreportObjectInstance extends EP_ReportObjectInstance
{
	protected int			instanceId;
	protected ReportPage	page;
	protected EPFontColour	fontColour;
	protected String		tabText;

	public EP_SubreportObjectInstance ()
	{
	}

	public int getDrillDownType (int xOffset, int yOffset)
	{
		return inside(xOffset, yOffset) ? ReportPage.canDrillDownOnSubreport : ReportPage.canDrillDownOnNothing;
	}

	/**
	 * Returns the font and color attributes which are currently in effect for this subreport.
	 */
	public EPFontColour getFontColour ()
	{
		return fontColour;
	}

	public int getInstanceId ()
	{
		return instanceId;
	}

	public String getTabText ()
	{
		// A null or empty tab text falls back to the subreport's report name.
		return (tabText != null && tabText.length() > 0) ? tabText : ((EPSubreport) reportObject).getReportName();
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		page							= reportPage;
		if (!super.init(aRecord, reportPage))
		{
			return false;
		}
		// The id is requested only after the base fields have been read successfully.
		instanceId						= page.getNextOOPSubreportInstanceId();
		try {
			fontColour					= reportPage.getNthFontColour(aRecord.readCompressedShort());
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
