/*
 * init reads nothing from the record, clears the page's current section, and always succeeds.
 */
package com.valvovel.img.query.ReportViewer;

class EPSectionEnd extends EP_Object {
	public boolean init(TSLVRecord record, ReportPage page) {

        page.setCurSection(null);

		return true;
	}//init

}//EPSectionEnd
