/*
 * Reads the printer driver, printer and port names as UTF-8 strings, then paper orientation, size,
 * length and width. init returns false on any read failure.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPPrinterInformation extends EP_Object {

	String	driverName, printerName, portName;
	int		paperOrientation, paperSize;
	int		tPaperLength, tPaperWidth;
	
	public boolean init(TSLVRecord record, ReportPage page) {
		try {
			driverName = record.readUTF8String();    
			printerName= record.readUTF8String();  
			portName   = record.readUTF8String();  
			
			// Read as unsigned 16-bit values, so each lies between 0 and 65535.
			paperOrientation = record.readUnsignedShort();
			paperSize        = record.readUnsignedShort();
			tPaperLength     = record.readUnsignedShort();
			tPaperWidth      = record.readUnsignedShort();
		} catch(java.io.IOException exp) {
			return false;
		}
		
		return true;
	}//init

}
