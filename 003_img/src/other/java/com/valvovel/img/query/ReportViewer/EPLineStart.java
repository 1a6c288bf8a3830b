package com.valvovel.img.query.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Collects one line's text as units split at tab elements, in order.
 */
class EPLineStart extends EP_Object
{
	private Vector	tabUnits;		// the completed (i.e. if it contains text
									// elements) tab defined units in this line
	private EP_TabUnit
					curTabUnit;		/*
									 * the tab defined unit currently being
									 * filled with text elements
									 */


	public EPLineStart()
	{
		tabUnits = new Vector();
		curTabUnit = new EP_TabUnit();
	}

	public void addParagraphElement(EP_ParagraphElement pe)
	{
		// A line end adds an empty text element so the last unit counts as non-empty and endLine
		// keeps it. Other element types are ignored.
		if (pe instanceof EPTextElement)
			curTabUnit.addTextElement((EPTextElement) pe);
		else if (pe instanceof EPTabElement)
		{
			// A tab closes the current unit even when it holds no text, so consecutive tabs keep
			// empty units.
			tabUnits.addElement(curTabUnit);

			curTabUnit = new EP_TabUnit();
		}
		else if (pe instanceof EPLineEndElement)
			curTabUnit.addTextElement(
				new EPTextElement("", pe.getFontColour()));
	}

	/**
	 * Call this last: afterwards addParagraphElement fails on the null current unit.
	 */
	public void endLine()
	{
		/*
		 * check whether the current tab unit contains text elements, and if
		 * so, add it to the list of tab units
		 */
		if (curTabUnit.getNTextElements() > 0)
			tabUnits.addElement(curTabUnit);

		// do not allow anything more to be added by accident to a closed line
		curTabUnit = null;
	}

	public Enumeration getTabUnits()
	{
		return tabUnits.elements();
	}

	public boolean init(TSLVRecord r, ReportPage rp)
	{
		/*
		 * add this line object to the current text object's current paragraph
		 */
		rp.getCurTextObject().getCurParagraph().addLine(this);

		return true;
	}
}
