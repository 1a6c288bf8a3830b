/*
 * Ends a static text block by clearing the page's current text object.
 */
package com.valvovel.img.ReportViewer;

class EPStaticTextEnd extends EP_Object
{

public boolean init(TSLVRecord r, ReportPage p)
	{ p.setCurTextObject(null); return true; }
}
