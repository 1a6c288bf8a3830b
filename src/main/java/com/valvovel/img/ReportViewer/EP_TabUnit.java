/*
 * Groups the text elements of one tab stop in insertion order, together with a text width and a
 * tab width that callers set; the class computes neither width itself.
 */
package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

class EP_TabUnit
{
	protected Vector	textElements	= new Vector(); 	// stores EPTextElement objects
	protected int		tTextWidth;
	protected int		tTabWidth;

	public void addTextElement (EPTextElement textElement)
	{
		textElements.addElement(textElement);
	}

	public int getNTextElements ()
	{
		return textElements.size();
	}

	public int getTabWidth ()
	{
		return tTabWidth;
	}

	public Enumeration getTextElements ()
	{
		// Each call starts a new enumeration from the first element.
		return textElements.elements();
	}

	public int getTextWidth ()
	{
		return tTextWidth;
	}

	public void setTabWidth (int newTabWidth)
	{
		tTabWidth						= newTabWidth;
	}

	public void setTextWidth (int newTextWidth)
	{
		tTextWidth						= newTextWidth;
	}
}
