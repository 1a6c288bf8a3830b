/*
 * A page start record for a subreport: after the base page-start fields it reads a page index as a
 * compressed short and fails if that read fails.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPSubreportPageStart extends EP_PageStart {
	
    private int subreportPageIndex;
    
    public EPSubreportPageStart() {}
    
    public boolean init(TSLVRecord record, ReportPage reportPage) {
    	if (!super.init(record, reportPage))
    		return false;
        try {
            subreportPageIndex = record.readCompressedShort();
        } catch (IOException e) {
            return false;
        }

        return true;
    }

}
