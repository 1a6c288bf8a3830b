/*
 * Draws and searches a range of lines in the static text's shared formatted text, after the base
 * class has read the common instance fields.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_StaticTextInstance extends EP_ReportObjectInstance
{
	protected int		startLineN;
	protected int		endLineN;
	protected int		tFirstLineYOffset;
	protected boolean	hasRawValue;

	public void draw (Graphics g, int xOffset, int yOffset, Component observer, Rectangle clipRect)
	{
		// The adornment is drawn first so that the text lies on top of it. The text box sits at
		// the caller offset plus this instance's offset and is rotated by the object format.
		super.draw(g, xOffset, yOffset, observer, clipRect);
		((EPStaticTextStart) getReportObject()).getFormattedText().draw(g, startLineN, endLineN,
			 tFirstLineYOffset, xOffset + getXOffset(), yOffset + getYOffset(), getWidth(),
			 getHeight(), getObjectFormat().getObjectRotation());
	}

	public Rectangle findString (String searchString, int[] nToSkip, int xOffset, int yOffset)
	{
		return ((EPStaticTextStart) getReportObject()).getFormattedText().findString(searchString,
			 nToSkip, startLineN, endLineN, xOffset + getXOffset(), yOffset + getYOffset(), getWidth(), getHeight());
	}

	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		if (!super.init(aRecord, reportPage))
		{
			return false;
		}
		try {
			// The line numbers follow the base fields in the record, so the order of reads
			// matters.
			startLineN					= aRecord.readCompressedShort();
			endLineN					= aRecord.readCompressedShort();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
