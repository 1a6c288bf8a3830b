/*
 * A text instance start record that, after the base fields, reads a row and a column number as
 * compressed shorts; any failed read makes init return false.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPTextInCTInstanceStart extends EP_TextInstanceStart {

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
