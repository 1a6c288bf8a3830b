/*
 * Marks an area of a section that opens a subreport. After the base fields it reads a font colour
 * index, and it takes an instance id from the page. Drill-down tests use the base inside check.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EP_SubreportObjectInstance extends EP_ReportObjectInstance
{
	protected int				instanceId;

	protected EPFontColour		fontColour;
	
	protected String			tabText;

	protected ReportPage		page;

	public	EPFontColour getFontColour ()
	{ return (fontColour); }

	public boolean init (TSLVRecord inputRecord, ReportPage page)
	{
		this.page = page;
		if (!super.init (inputRecord, page))
			return (false);
		// The id is taken only after the base record loads, so a record that fails early uses no
		// id.
		instanceId = page.getNextOOPSubreportInstanceId ();
		try {
			fontColour = page.getNthFontColour (inputRecord.readCompressedShort ());
			} // try
		catch (IOException e)
			{
			return (false);
			} // catch
		return (true);
		} // EP_SubreportObjectInstance.init

	public boolean canDrillDownOnSubreport (int xOffset, int yOffset)
	{
		return (inside (xOffset, yOffset));
		} // EP_SubreportObjectInstance.canDrillDownOnSubreport

	public int getInstanceId ()
	{ return (instanceId); }

	public String getTabText ()
	{
		// With no tab text of its own it shows the subreport's report name, and this needs the
		// report object to be an EPSubreport.
		if (tabText == null || tabText.length () <= 0)
			return (((EPSubreport) reportObject).getReportName ());
		return (tabText);
		} // EP_SubreportObjectInstance.getTabText
	} // EP_SubreportObjectInstance
