/*
 * Starts a static text object. init makes this object's own text object the page's current one, so
 * the paragraph records that follow attach to it, then reads an optional tooltip.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStaticTextStart extends EP_ReportObject
{
private EP_TextObject textObject;

public EP_TextObject getTextObject()
	{ return textObject; }

EPStaticTextStart()
	{ super(); textObject = new EP_TextObject(); }

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	p.setCurTextObject(textObject);
	try
		{
		tooltipText = r.readUTF8String();
		}
	catch (IOException e)
		{
		// does not have to be there
		}
	return true;
	}
public String getTooltipText()
	{
	// A missing or empty tooltip is replaced, and kept, by the viewer's generic text object
	// tooltip.
	if (tooltipText == null || tooltipText.length() == 0)
		tooltipText = viewerStrings.toolTipTextObject;
	return super.getTooltipText();
	}
}
