/*
 * Reads a font-and-colour index from the record, resolves it through the page, and attaches the
 * element to the current line of the current paragraph of the current formatted text.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EP_ParagraphElement extends EP_Object
{
	protected EPFontColour	fontColour;

	public EP_ParagraphElement ()
	{
	}

	public EP_ParagraphElement (EPFontColour aFontColour)
	{
		fontColour				= aFontColour;
	}

	public EPFontColour getFontColour ()
	{
		return fontColour;
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		try {
			fontColour	= reportPage.getNthFontColour(aRecord.readCompressedShort());
		} catch (IOException e) {
			return false;
		}
		// The element is attached only after the read succeeds, so a failed read leaves the line
		// unchanged.
		reportPage.getCurFormattedText().getCurParagraph().getCurLine().addParagraphElement(this);
		return true;
	}
}
