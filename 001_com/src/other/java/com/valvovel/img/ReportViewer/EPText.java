/*
 * Reads a text object with an optional tooltip. When asked for, an empty tooltip falls back to the
 * viewer's generic text object tooltip, and that value is stored in tooltipText.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPText extends EP_ReportObject
{

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		tooltipText = r.readUTF8String();
		}
	catch (IOException e)
		{
		// tooltip may be optional
		}
	return true;
	}
public String getTooltipText()
	{
	if (tooltipText == null || tooltipText.length() == 0)
		tooltipText = viewerStrings.toolTipTextObject;
	return super.getTooltipText();
	}
}
