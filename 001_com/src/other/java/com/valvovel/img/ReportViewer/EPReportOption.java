/*
 * Reads report display options and passes them to the page's document.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPReportOption extends EP_Object
{

public boolean init(TSLVRecord m, ReportPage page)
	{
	int options;
	short zoomFactor;
	try
		{
		options = m.readUnsignedByte();
		zoomFactor = m.readShort();
		}
	catch (IOException ioe)
		{ return false; }
	// Only bit 0 of the options byte is used, to show or hide the group tree.
	page.getDocument().setShowGroupTree((options & 1) == 1);
	page.getDocument().setZoomFactor(zoomFactor);
	return true;
	}
}
