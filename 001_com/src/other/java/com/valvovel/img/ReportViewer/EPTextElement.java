/*
 * A run of text in a paragraph, with a font and colour from the base class and a width in twips
 * set through setWidth. getTabWidth subtracts that width when aligning on a decimal tab.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTextElement extends EP_ParagraphElement
{	
private String text;
private int tWidth;

public EPTextElement()
	{ super(); }
public EPTextElement(String text, EPFontColour fontColour)
	{ super(fontColour); this.text = text; }

public String getText()
	{ return text; }
public int getWidth()
	{ return tWidth; }
public void setWidth(int tWidth)
	{ this.tWidth = tWidth; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	if (!super.init(r, p))
		return false;
	// Unlike the optional tooltips elsewhere, a missing text string fails init.
	try
		{
		text = r.readUTF8String();
		}
	catch (IOException e) { return false; }
	return true;
	}
}
