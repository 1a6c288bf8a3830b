package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Object for static text instances.
 *
 */
class EP_StaticTextInstance extends EP_ReportObjectInstance {
	/**
	 * Line range passed to the shared text object's draw, so only this slice of the text is drawn.
	 */
	private int startLineN;
	private int endLineN;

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
		// The base fields are read first because the line numbers follow them in the record.
		if (!super.init(record, page)) {
			return false;
		}
		try {
			startLineN = record.readCompressedShort();
			endLineN = record.readCompressedShort();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Draw static text.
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
		((EPStaticTextStart) getReportObject()).getTextObject().draw(g,
				startLineN, endLineN, xOffsetInWindow + getXOffsetInSection(),
				yOffsetInWindow + getYOffsetInSection(), getWidth(),
				getHeight(), 
				imageObserver, reportMarginLeft, reportMarginRight,
				reportMarginTop, reportMarginBottom);
	}
	
	/**
	 * Finds if the parameter text is being displayed by this 
	 * <code>EP_StaticTextInstance</code>. 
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
		
		// Only this instance's lines, startLineN..endLineN, are searched.
		return ((EPStaticTextStart) getReportObject()).getTextObject().findString(
				searchStr, skip, startLineN, endLineN, xOffsetInSection + getXOffsetInSection(),
				yOffsetInSection + getYOffsetInSection(), getWidth(), getHeight());
	}
}
