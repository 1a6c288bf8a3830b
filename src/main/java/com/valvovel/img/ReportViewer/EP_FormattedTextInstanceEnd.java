package com.valvovel.img.ReportViewer;

class EP_FormattedTextInstanceEnd extends EP_Object
{
	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		// Ends the current formatted text, so later paragraph records are not added to it.
		curPage.setCurFormattedText (null);
		return (true);
		} // EP_FormattedTextInstanceEnd.init
	} // EP_FormattedTextInstanceEnd
