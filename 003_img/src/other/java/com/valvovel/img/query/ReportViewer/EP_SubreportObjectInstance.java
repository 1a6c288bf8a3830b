package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * Superclass for objects which contain subreports.
 *
 */
class EP_SubreportObjectInstance extends EP_ReportObjectInstance {
	protected ReportPage page;
	protected EPFontColour fontColour;

	/**
	 * Get the FontColour object containing font and colour information.
	 */	
	public EPFontColour getFontColour() {
		return fontColour;
	}
	
	/**
	 * Initialize object information from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize the object.
	 * @param page
	 *            ReportPage object being constructed.
	 * @return have we successfully initialized this record?
	 */
	public boolean init(TSLVRecord record, ReportPage page) {
		// Stored before super.init, so the field is set even when reading fails.
		this.page = page;
		if (!super.init(record, page)) {
			return false;
		}
		try {
			// Read after the base fields, matching the record layout.
			fontColour = page.getNthFontColour(record.readCompressedShort());
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
