/*
 * Reads the start of a text instance followed by tooltip and hyperlink text; missing text does not
 * fail init.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTextInstanceStart extends EP_TextInstanceStart
{

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		tooltipText = r.readUTF8String();
		hyperlinkText = r.readUTF8String();
		}
	catch (IOException e)
		{
		// may be no tipText left
		}
	return true;
	}
}
