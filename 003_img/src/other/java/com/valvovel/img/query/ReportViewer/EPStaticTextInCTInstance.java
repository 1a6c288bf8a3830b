/*
 * A static text instance that, after the parent's fields, reads a row and a column number as
 * compressed shorts; init fails if any read fails.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPStaticTextInCTInstance extends EP_StaticTextInstance {
  
  	private int rowN;
  	private int colN;
  	
	public boolean init(TSLVRecord record, ReportPage reportPage) {
		if (!super.init(record, reportPage))
			return false;
		
		try {
            rowN = record.readCompressedShort();
            colN = record.readCompressedShort();
            } catch (IOException e) {
                return false;
            }

        return true;
    }
}
