package com.valvovel.img.query.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Object containing one tab unit.
 *
 */
class EP_TabUnit {
	/**
	 * Text widths are stored in twips by EP_TextObject.draw, and tab widths are set there after
	 * layout. Both stay zero until the first draw.
	 */
	private Vector textElements = new Vector();
	private int tTextWidth;
	private int tTabWidth;

	/**
	 * Add a text element to the tab unit.
	 * 
	 * @param textElement
	 *            The text element to add.
	 */
	public void addTextElement(EPTextElement textElement) {
		textElements.addElement(textElement);
	}

	/**
	 * Get the number of text elements in the tab unit.
	 * 
	 * @return The number of text elements in the tab unit.
	 */
	public int getNTextElements() {
		return textElements.size();
	}

	/**
	 * Get the text elements in the tab unit.
	 * 
	 * @return The text elements of the tab unit.
	 */
	public Enumeration getTextElements() {
		return textElements.elements();
	}

	/**
	 * Get the width of the text elements in the tab unit.
	 * 
	 * @return The width of the text elements in the tab unit.
	 */
	public int getTextWidth() {
		return tTextWidth;
	}

	/**
	 * Set the width of the text elements in the tab unit.
	 * 
	 * @param textWidth The width of the text elements in the tab unit.
	 */
	public void setTextWidth(int textWidth) {
		// Must be set before paragraph tab widths are computed, because draw relies on it for its
		// tab layout.
		this.tTextWidth = textWidth;
	}

	/**
	 * Get the width of this tab. From the end of the tab unit to (not including)
	 * the next tab unit.
	 * 
	 * @return The width of this tab.
	 */
	public int getTabWidth() {
		return tTabWidth;
	}

	/**
	 * Set the width of this tab. From the end of the tab unit to (not
	 * including) the next tab unit.
	 * 
	 * @param tabWidth
	 *            The width of this tab.
	 */
	public void setTabWidth(int tabWidth) {
		this.tTabWidth = tabWidth;
	}
}
