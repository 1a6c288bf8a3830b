package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Object representing a report object containing a text object.
 *
 */
class EP_TextInstanceStart extends EP_ReportObjectInstance {
	/**
	 * Each instance owns its own text object. Content records between the start and end records
	 * fill it through page.setCurTextObject.
	 */
	private EP_TextObject textObject = new EP_TextObject();
	private int startLineN;
	private int endLineN;

	/**
	 * Get the TextObject containing the text information.
	 */
	public EP_TextObject getTextObject() {
		return textObject;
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
		if (!super.init(record, page)) {
			return false;
		}
		try {
			startLineN = record.readCompressedShort();
			endLineN = record.readCompressedShort();
		} catch (IOException e) {
			return false;
		}
		// Set last so that later paragraph records go into this object. The matching
		// EP_TextInstanceEnd clears it.
		page.setCurTextObject(textObject);
		return true;
	}

	/**
	 * Draw text.
	 * 
	 * @param g
	 *            Graphics object to draw on.
	 * @param xOffsetInWindow
	 *            x offset of the window onto the graphics object.
	 * @param yOffsetInWindow
	 *            y offset of the window onto the graphics object.
	 * @param imageObserver
	 *            Observer that handles image notification.
	 */
	public void draw(Graphics g, int xOffsetInWindow, int yOffsetInWindow,
			Component imageObserver,
			int reportMarginLeft, int reportMarginRight,
			int reportMarginTop, int reportMarginBottom) {
		super.draw(g, xOffsetInWindow, yOffsetInWindow, imageObserver,
				reportMarginLeft, reportMarginRight,
				reportMarginTop, reportMarginBottom);
		// Lines 1 to Integer.MAX_VALUE draw every line; startLineN and endLineN are not used here.
		textObject.draw(g, 1, Integer.MAX_VALUE, xOffsetInWindow
				+ getXOffsetInSection(),
				yOffsetInWindow + getYOffsetInSection(), getWidth(),
				getHeight(), 
				imageObserver, reportMarginLeft, reportMarginRight,
				reportMarginTop, reportMarginBottom);
	}
	
	/**
	 * Finds if the parameter text is being displayed by this 
	 * <code>EP_TextInstanceStart</code>. 
	 * 
	 * @param searchStr The string to search for 
	 * @param skip The number of occurrences to skip
	 * @param xOffsetInSection X offset of the section
	 * @param yOffsetInSection Y offset of the section
	 * @return The <code>Rectangle</code> of the occurrence in the report,
	 * null if not found.
	 */
	public Rectangle findString(String searchStr, int skip[],
			int xOffsetInSection, int yOffsetInSection) {
		
		return textObject.findString(searchStr, skip, 1, Integer.MAX_VALUE,
				xOffsetInSection + getXOffsetInSection(),
				yOffsetInSection + getYOffsetInSection(), getWidth(), getHeight());
	}
}
