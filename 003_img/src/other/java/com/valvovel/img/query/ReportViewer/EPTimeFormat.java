/*
 * Carries no fields; loading only attaches it to the page's current field format.
 */
package com.valvovel.img.query.ReportViewer;

class EPTimeFormat extends EP_Object {

	public boolean init(TSLVRecord record, ReportPage reportPage) {   		
    	reportPage.getCurFieldFormat().setTimeFormat(this);		
    	return true;
    }
}
