/*
 * Reads a subreport object, its name after the base fields and an optional tooltip.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPSubreport extends EP_ReportObject
{
private String name;

public String getReportName()
	{ return name; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		name = r.readUTF8String();
 		// A missing name fails init; a missing tooltip does not.
 		try
			{
			tooltipText = r.readUTF8String();
			}
		catch (IOException e)
			{
			// does not have to be there
			}
		}
	catch (IOException e) { return false; }
	return true;
	}
public String getTooltipText()
	{
	// Without a stored tooltip, one is built from the viewer's subreport label, a colon and the
	// name, and is kept for later calls.
	if (tooltipText == null || tooltipText.length() == 0)
		tooltipText = new StringBuffer(String.valueOf(viewerStrings.toolTipSubreport)).append(": ").append(name).toString();
	return super.getTooltipText();
	}
}
