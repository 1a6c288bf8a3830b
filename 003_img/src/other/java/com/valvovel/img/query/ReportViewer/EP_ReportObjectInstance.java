package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Object containing general information for all report object instances.
 *
 */
class EP_ReportObjectInstance extends EP_Object {
	/**
	 * Set from bit 1 of the flags byte read in init; bit 2 sets splitAtBottom, bit 4 means an
	 * explicit position follows, and bit 8 sets visible.
	 */
	private boolean splitAtTop;
	private boolean splitAtBottom;
	private boolean visible;
	private EPObjectFormat objectFormat;
	private EPAdornment adornment;
	private EP_ReportObject reportObject;
	/**
	 * Position and size are taken either from the record or copied from reportObject in init, so
	 * callers should read them here rather than from reportObject.
	 */
	private int tXOffsetInSection;
	private int tYOffsetInSection;
	private int tWidth;
	private int tHeight;

	/**
	 * Is object to be displayed?
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Get ObjectFormat object containing formatting information.
	 */
	public EPObjectFormat getObjectFormat() {
		return objectFormat;
	}

	/**
	 * Get Adornment object containing frame and border appearance.
	 */
	public EPAdornment getAdornment() {
		return adornment;
	}

	/**
	 * Get EP_ReportObject underlying the instance.
	 */
	public EP_ReportObject getReportObject() {
		return reportObject;
	}

	/**
	 * Get x offset in the section (used so that an object can override the x
	 * offset contained in the ReportObject).
	 */
	public int getXOffsetInSection() {
		return tXOffsetInSection;
	}

	/**
	 * Get y offset in the section (used so that an object can override the y
	 * offset contained in the ReportObject).
	 */
	public int getYOffsetInSection() {
		return tYOffsetInSection;
	}

	/**
	 * Get width of the object (used so that an object can override the width
	 * contained in the ReportObject).
	 */
	public int getWidth() {
		return tWidth;
	}

	/**
	 * Get height of the object (used so that an object can override the height
	 * contained in the ReportObject).
	 */
	public int getHeight() {
		return tHeight;
	}

	/**
	 * Checks if a point is inside this object.
	 * 
	 * @param x
	 *            x-coordinate of the point to check.
	 * @param y
	 *            y-coordinate of the point to check.
	 * @return Is the point inside of this object?
	 */
	public boolean inside(int x, int y) {
		// The test is half-open: x equal to the offset is inside, and x equal to offset plus width
		// is outside. With offset 100 and width 50, x from 100 to 149 hits.
		int xInObject = x - tXOffsetInSection;
		int yInObject = y - tYOffsetInSection;
		if (xInObject >= 0 && xInObject < tWidth && yInObject >= 0
				&& yInObject < tHeight) {
			return true;
		} else {
			return false;
		}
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
		try {
			// The read order is fixed by the record layout: flags, three index shorts, then four
			// position ints only when bit 4 is set. Reordering these reads would shift every later
			// field.
			int bits = record.readUnsignedByte();
			splitAtTop = (bits & 1) != 0;
			splitAtBottom = (bits & 2) != 0;
			boolean hasPosition = (bits & 4) != 0;
			visible = (bits & 8) != 0;
			objectFormat = page.getNthObjectFormat(record
					.readCompressedShort());
			adornment = page.getNthAdornment(record.readCompressedShort());
			// Indexes into the current report's object list, so the report start record must
			// already have been added to the page.
			reportObject = page.getCurReport().getNthReportObject(
					record.readCompressedShort());
			if (hasPosition) {
				tXOffsetInSection = record.readCompressedInt();
				tYOffsetInSection = record.readCompressedInt();
				tWidth = record.readCompressedInt();
				tHeight = record.readCompressedInt();
			} else {
				// This dereferences reportObject, so a record without a position must refer to an
				// existing report object.
				tXOffsetInSection = reportObject.getXOffsetInSection();
				tYOffsetInSection = reportObject.getYOffsetInSection();
				tWidth = reportObject.getWidth();
				tHeight = reportObject.getHeight();
			}
		} catch (IOException e) {
			return false;
		}
		// The instance is registered only after a full read; a failed read returns false before
		// reaching this point.
		page.getCurSection().addReportObjectInstance(this);
		return true;
	}

	/**
	 * Draw this report object.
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
		if (adornment != null) {
			// Positions are relative to the section, so the window offset is added to get drawing
			// coordinates.
			adornment.drawReportObject(g, xOffsetInWindow + tXOffsetInSection,
					yOffsetInWindow + tYOffsetInSection, tWidth, tHeight,
					reportMarginLeft, reportMarginRight,
					reportMarginTop, reportMarginBottom);
		}
	}
	
	/**
	 * Finds if the parameter group is being displayed by this 
	 * <code>EP_ReportObjectInstance</code>. 
	 * In this case, none of the subclasses can be grouped, so returns null.
	 * 
	 * @param g ReportGroup to search in the map
	 * @param xOffsetInSection X offset of the section
	 * @param yOffsetInSection Y offset of the section
	 * @return The <code>Rectangle</code> of the group in the map, null if 
	 * not found.
	 */
	public Rectangle findGroup(ReportGroup g,
			int xOffsetInSection, int yOffsetInSection) {

		// This base version reports no match; subclasses that can show a group override it.
		return null;
	}

	/**
	 * Finds if the parameter text is being displayed by this 
	 * <code>EP_ReportObjectInstance</code>. 
	 * Only subclasses that display text (namely <code>EP_StaticTextInstance</code>
	 * and <code>EP_TextInstanceStart</code>) can find it, so this returns null.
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

		// This base version never matches and leaves skip[0] unchanged.
		return null;
	}

	/**
	 * Determines whether a point is in a drill down region on a chart.
	 * 
	 * @param x x-coordinate of the point to check.
	 * @param y y-coordinate of the point to check.
	 * @return Is the point in a drill down region on a chart?
	 */
	public boolean canDrillDownOnChart(int x, int y) {
	        return false;
	}

	/**
	 * Determines whether a point is in a drill down region on a map.
	 * 
	 * @param x x-coordinate of the point to check.
	 * @param y y-coordinate of the point to check.
	 * @return Is the point in a drill down region on a map?
	 */
	public boolean canDrillDownOnMap(int x, int y) {
	        return false;
	}

	/**
	 * Determines whether a point is in a drill down region for a group value.
	 * 
	 * @param x x-coordinate of the point to check.
	 * @param y y-coordinate of the point to check.
	 * @return Is the point in a drill down region for a group value?
	 */
	public boolean canDrillDownOnGroup(int x, int y) {
	        return false;
	}

	/**
	 * Determines whether a point is in a drill down region on a sub-report.
	 * 
	 * @param x x-coordinate of the point to check.
	 * @param y y-coordinate of the point to check.
	 * @return Is the point in a drill down region on a sub-report?
	 */
	public boolean canDrillDownOnSubreport(int x, int y) {
		return false;
	}

}
