/*
 * Reads printer and paper settings from a record: driver, printer and port names, orientation,
 * paper size, height and width. Any failed read makes init return false.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPPrinterInformation extends EP_Object
{
private String driverName, printerName, portName;
private boolean portraitOrientation;
private int paperSize, tPaperHeight, tPaperWidth;
private static final int portrait = 1, landscape = 2;

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		driverName = r.readUTF8String();
		printerName = r.readUTF8String();
		portName = r.readUTF8String();
		// Any orientation code other than portrait, landscape included, leaves this false.
		portraitOrientation = r.readUnsignedShort() == portrait;
		paperSize = r.readUnsignedShort();
		tPaperHeight = r.readUnsignedShort();
		tPaperWidth = r.readUnsignedShort();
		}
	catch (IOException e) { return false; }
	return true;
	}
}
