/*
 * Groups text elements that make up one tab-separated unit, kept in the order they were added. The
 * text width and tab width are set from outside and stay zero until then.
 */
package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

//--------------------------
//------ EP_TabUnit --------
//--------------------------

class EP_TabUnit
{
	private Vector			textElements;
	
	private	int				tTextWidth;

	private	int				tTabWidth;

	EP_TabUnit ()
	{
		textElements = new Vector ();
		} // EP_TabUnit.EP_TabUnit

	public void addTextElement (EPTextElement textElement)
	{ textElements.addElement (textElement); }

	public int getNTextElements ()
	{ return (textElements.size ()); }

	/**
	 * The enumeration walks the live list rather than a snapshot.
	 */
	public Enumeration getTextElements ()
	{ return (textElements.elements ()); }

	public int getTextWidth ()
	{ return (tTextWidth); }

	public void setTextWidth (int textWidth)
	{ tTextWidth = textWidth; }

	public int getTabWidth ()
	{ return (tTabWidth); }

	public void setTabWidth (int tabWidth)
	{ tTabWidth = tabWidth; }

	} // EP_TabUnit
