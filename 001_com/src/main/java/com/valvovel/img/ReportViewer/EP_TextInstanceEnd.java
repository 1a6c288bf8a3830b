package com.valvovel.img.ReportViewer;

class EP_TextInstanceEnd extends EP_Object
{
	public boolean init (TSLVRecord inputRecord, ReportPage curPage)
	{
		// Ends the current text object, so later paragraph records are not added to it.
		curPage.setCurTextObject (null);
		return (true);
		} // EP_TextInstanceEnd.init
	} // EP_TextInstanceEnd
