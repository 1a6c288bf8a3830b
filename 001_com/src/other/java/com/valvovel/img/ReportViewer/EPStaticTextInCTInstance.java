/*
 * Reads a static text instance that also carries a row and column number after the base fields,
 * followed by optional tooltip and hyperlink text.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStaticTextInCTInstance extends EP_StaticTextInstance
{
private int rowN, colN;

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	try
		{
		rowN = r.readCompressedShort();
		colN = r.readCompressedShort();
		// A failed row or column read returns false, but running out of data for the tooltip or
		// hyperlink still returns true.
		try
			{
			tooltipText = r.readUTF8String();
			hyperlinkText = r.readUTF8String();
			}
		catch (IOException e)
			{
			// may be no tipText left
			}
		}
	catch (IOException e) { return false; }
	return true;
	}
}
