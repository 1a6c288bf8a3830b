package com.valvovel.img.query.ReportViewer;

/**
 * Object representing the end of a report object containing a text object.
 *
 */
class EP_TextInstanceEnd extends EP_Object {

	/**
	 * Initialize end of text from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize text end.
	 * @param page
	 *            ReportPage object being built.
	 * @return Have we successfully added this text object?
	 */
	public boolean init(TSLVRecord record, ReportPage page) {
		// Closes the text object opened by EP_TextInstanceStart, so later text elements are no
		// longer added to it.
		page.setCurTextObject(null);
		return true;
	}
}
