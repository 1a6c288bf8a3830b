/*
 * Reads the first line, left and right indents of a string format and attaches them to the page's
 * current field format.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStringFormat extends EP_Object
{
private int tFirstLineIndent, tLeftIndent, tRightIndent;

public int getFirstLineIndent()
	{ return tFirstLineIndent; }
public int getLeftIndent()
	{ return tLeftIndent; }
public int getRightIndent()
	{ return tRightIndent; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		tFirstLineIndent = r.readCompressedInt();
		tLeftIndent = r.readCompressedInt();
		tRightIndent = r.readCompressedInt();
		}
	catch (IOException e) { return false; }
	// Attached only when all three reads succeed, so a truncated record leaves the field format
	// unchanged.
	p.getCurFieldFormat().setStringFormat(this);
	return true;
	}
}
