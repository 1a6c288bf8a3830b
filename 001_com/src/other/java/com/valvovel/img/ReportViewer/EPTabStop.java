/*
 * Reads one tab stop, its ruler position and its alignment type, and adds it to the current
 * paragraph of the page's current text object.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTabStop extends EP_Object
{
private int tXOffsetInRuler, tabType;
/**
 * Type 4 has no constant here; getTabWidth leaves such a stop's width unchanged, the same as a
 * left aligned stop.
 */
public static final int leftAligned = 1, centred = 2, rightAligned = 3, decimal = 5;

public int getXOffset()
	{ return tXOffsetInRuler; }
public int getTabType()
	{ return tabType; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		tXOffsetInRuler = r.readCompressedInt();
		tabType = r.readCompressedShort();
		}
	catch (IOException e) { return false; }
	p.getCurTextObject().getCurParagraph().addTabStop(this);
	return true;
	}
}
