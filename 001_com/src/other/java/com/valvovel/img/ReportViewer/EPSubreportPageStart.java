/*
 * Reads a page start for a subreport page, which also carries a page index; init fails if that
 * read fails.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPSubreportPageStart extends EP_PageStart
{
private int subreportPageIndex;

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		subreportPageIndex = r.readCompressedShort();
		}
	catch (IOException e) { return false; }
	return true;
	}
}
