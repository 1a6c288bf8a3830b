/*
 * A subreport object record: after the base report-object fields it reads the subreport's name as
 * a UTF-8 string, returned by getReportName.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPSubreport extends EP_ReportObject {
	
	private String name;
	public boolean init(TSLVRecord record, ReportPage reportPage) {   	
    	if (!super.init(record, reportPage))
    		return false;
 
    	try {
            name  = record.readUTF8String();
    	} catch (IOException e) {
    		return false;
    	}
    	
    	return true;
    }
	
	public String getReportName() {
		return name;
	}
}
