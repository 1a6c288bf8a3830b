package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Object storing a text object.
 *
 */
class EP_TextObject {
	private Vector paragraphs = new Vector();

	/**
	 * Add a paragraph to the text object.
	 * 
	 * @param paragraph
	 *            A paragraph of text.
	 */
	public void addParagraph(EPParagraphStart paragraph) {
		paragraphs.addElement(paragraph);
	}

	/**
	 * Get the paragraph currently being built.
	 * 
	 * @return The paragraph currently being built.
	 */
	public EPParagraphStart getCurParagraph() {
		// Throws NoSuchElementException if no paragraph has been added yet.
		return (EPParagraphStart) paragraphs.lastElement();
	}

	/**
	 * Draw the text object.
	 * 
	 * @param g
	 *            Graphics object to draw on.
	 * @param firstLine
	 *            First line to draw.
	 * @param lastLine
	 *            Last line to draw.
	 * @param xOffsetInWindow
	 *            x offset of the window onto the graphics object.
	 * @param yOffsetInWindow
	 *            y offset of the window onto the graphics object.
	 * @param width
	 *            Width of the text object.
	 * @param height
	 *            Height of the text object.
	 * @param imageObserver
	 *            Observer that handles image notification.
	 */
	public void draw(Graphics g, int firstLine, int lastLine,
			int xOffsetInWindow, int yOffsetInWindow, int width, int height,
			Component imageObserver,
			int reportMarginLeft, int reportMarginRight,
			int reportMarginTop, int reportMarginBottom) {
		int y = yOffsetInWindow;
		// Line numbers are 1-based and run across all paragraphs. firstLine and lastLine use this
		// same count.
		int lineN = 1;
		esnParagraph: for (Enumeration esnParagraph = paragraphs.elements(); 
					esnParagraph.hasMoreElements();) {
			EPParagraphStart paragraph = (EPParagraphStart) esnParagraph
					.nextElement();
			int hAlignment = paragraph.getHAlignment();
			// alignments 0 and 4 are drawn like alignment 1
			if (hAlignment == 0 || hAlignment == 4) {
				hAlignment = 1;
			}
			int firstLineIndent = paragraph.getFirstLineIndent();
			int leftIndent = paragraph.getLeftIndent();
			int rightIndent = paragraph.getRightIndent();
			int indent = firstLineIndent;
			for (Enumeration esnLine = paragraph.getLines(); esnLine
					.hasMoreElements();) {
				EPLineStart line = (EPLineStart) esnLine.nextElement();
				// Lines before firstLine are skipped but still counted, and they still advance
				// indent.
				if (lineN >= firstLine) {
					// First pass: find the tallest ascent and descent on the line and store widths
					// in twips, which the tab-width pass and the drawing pass then use.
					int maxAscent = 0;
					int maxDescent = 0;
					for (Enumeration esnTabUnit = line.getTabUnits(); esnTabUnit
							.hasMoreElements();) {
						EP_TabUnit tabUnit = (EP_TabUnit) esnTabUnit
								.nextElement();
						int tabUnitWidth = 0;
						for (Enumeration esnTextElement = tabUnit
								.getTextElements(); esnTextElement
								.hasMoreElements();) {
							EPTextElement textElement = (EPTextElement) esnTextElement
									.nextElement();
							g.setFont(textElement.getFontColour().getFont(g));
							FontMetrics fm = g.getFontMetrics();
							if (maxAscent < fm.getAscent()) {
								maxAscent = fm.getAscent();
							}
							if (maxDescent < fm.getDescent() + fm.getLeading()) {
								maxDescent = fm.getDescent() + fm.getLeading();
							}
							int textWidth = fm.stringWidth(textElement
									.getText());
							textElement.setWidth(Twip
									.fromNPixels(g, textWidth));
							tabUnitWidth += textWidth;
						}
						tabUnit.setTextWidth(Twip.fromNPixels(g, tabUnitWidth));
					}
					// Second pass: compute each tab width from the running left edge; the final
					// tabUnitLeftX is the line width used for alignment.
					int x = xOffsetInWindow;
					int tabUnitLeftX = indent;
					EP_TabUnit previousTabUnit = null;
					for (Enumeration esnTabUnit = line.getTabUnits(); esnTabUnit
							.hasMoreElements();) {
						EP_TabUnit tabUnit = (EP_TabUnit) esnTabUnit
								.nextElement();
						if (previousTabUnit != null) {
							int tabWidth = paragraph.getTabWidth(g, tabUnitLeftX, tabUnit);
							previousTabUnit.setTabWidth(tabWidth);
							tabUnitLeftX += tabWidth;
						}
						tabUnitLeftX += tabUnit.getTextWidth();
						previousTabUnit = tabUnit;
					}
					
					switch (hAlignment) {
					case 2:
						// Centering splits the leftover space in half. For example, with width
						// 1000, line 600 and right indent 0, x moves by 200.
						x += (width - (tabUnitLeftX + rightIndent)) / 2;
						break;
					case 3:
						x += width - (tabUnitLeftX + rightIndent);
						break;
					}
					// Third pass draws from the indent again, using the stored twip widths, so the
					// font metrics are not queried twice.
					tabUnitLeftX = indent;
					for (Enumeration esnTabUnit = line.getTabUnits(); esnTabUnit
							.hasMoreElements();) {
						EP_TabUnit tabUnit = (EP_TabUnit) esnTabUnit
								.nextElement();
						for (Enumeration esnTextElement = tabUnit
								.getTextElements(); esnTextElement
								.hasMoreElements();) {
							EPTextElement textElement = (EPTextElement) esnTextElement
									.nextElement();
							textElement.getFontColour().drawString(g,
									textElement.getText(), x + tabUnitLeftX,
									y + Twip.fromNPixels(g, maxAscent));
							tabUnitLeftX += textElement.getWidth();
						}
						tabUnitLeftX += tabUnit.getTabWidth();
						
					}
					y += Twip.fromNPixels(g, maxAscent + maxDescent); 
				}
				// Only the first line of a paragraph uses firstLineIndent; every later line uses
				// leftIndent.
				indent = leftIndent;
				lineN++;
				// The check runs after the count goes up, so drawing stops right after line
				// lastLine.
				if (lineN > lastLine) {
					break esnParagraph;
				}
			}
		}
	}

	/**
	 * Finds if this text object contains the parameter text.
	 * 
	 * @param searchStr The string to search for 
	 * @param skip The number of occurrences to skip
	 * @param firstLine First line to search, counted as in draw
	 * @param lastLine Last line to search
	 * @param xOffsetInSection X offset of the section
	 * @param yOffsetInSection Y offset of the section
	 * @param width Width of the text object
	 * @param height Height of the text object 
	 * @return The <code>Rectangle</code> of the occurrence in the report,
	 * null if not found.
	 */
	public Rectangle findString(String searchStr, int skip[], int firstLine, int lastLine,
			int xOffsetInSection, int yOffsetInSection, int width, int height) {
		
		// 1. Build the text string of the lines firstLine to lastLine
		StringBuffer textBuf = new StringBuffer();
		int lineN = 0;
		for (Enumeration esnParagraph = paragraphs.elements();
				esnParagraph.hasMoreElements();) {

	    	EPParagraphStart paragraph = (EPParagraphStart) esnParagraph.nextElement();	    	

			for (Enumeration esnLine = paragraph.getLines();
					esnLine.hasMoreElements();) {

		    	EPLineStart line = (EPLineStart) esnLine.nextElement();
		    	if (++lineN < firstLine || lineN > lastLine) {
		    		continue;
		    	}

				for (Enumeration esnTabUnit = line.getTabUnits(); 
						esnTabUnit.hasMoreElements();) {

					EP_TabUnit tabUnit = (EP_TabUnit) esnTabUnit.nextElement();

					for (Enumeration esnTextElement = tabUnit.getTextElements();
						esnTextElement.hasMoreElements();) {

						EPTextElement textElement = 
								(EPTextElement)esnTextElement.nextElement();
											
						textBuf.append(textElement.getText());
					}

					// separate the next tabUnit
					textBuf.append(" ");
				}

				// separate the next line
				textBuf.append(" ");
			}
		}
		
		// 2. find string in the text
		int idx = StringUtil.indexOfIgnoreCase(textBuf.toString(),
				searchStr);
	              
		// At most one occurrence is counted per text object, even if the string appears several
		// times. A hit decrements the shared skip[0] counter until it reaches zero.
		if ( idx >= 0 ) {
			if (skip[0] == 0) {
				return new Rectangle(xOffsetInSection, yOffsetInSection,
						width, height);
			} 
			
			skip[0]--;					
		}
					
		return null;
	}
}
