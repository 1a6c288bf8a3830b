package com.valvovel.img.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

//-----------------------------
//---- EP_FormattedText ------
//-----------------------------

// Contains a number of paragraphs.

class EP_FormattedText
{
	private Vector paragraphs;
	
 	public EP_FormattedText ()
	{
		paragraphs = new Vector ();
		} // EP_FormattedText.EP_FormattedText

	public void addParagraph (EPParagraphStart paragraphStart)
	{ paragraphs.addElement (paragraphStart); }

	/**
	 * Throws NoSuchElementException if no paragraph has been added yet.
	 */
	public EPParagraphStart getCurParagraph ()
	{ return ((EPParagraphStart) paragraphs.lastElement ()); }

	public Enumeration getParagraphs ()
	{ return (paragraphs.elements ()); }

	/**
	 * Line numbers start at 1 and count across all paragraphs; lines startLine through endLine
	 * inclusive are drawn, the first of them tFirstLineYOffset below the top. Each line makes three
	 * passes: measure the text, lay out the tabs, then draw. A rotated box is drawn by rotating a
	 * Graphics2D; elsewhere the text is drawn unrotated.
	 */
	public void draw (Graphics graphicsContext, int startLineNInTextObject, int endLineNInTextObject, int tFirstLineYOffset, int xTextOrigin, int yTextOrigin, int width, int height, int rotation)
	{
		ObjectRotator rotator = null;
		if (rotation != 0 && Environment.isGraphics2D (graphicsContext)) {
			rotator = new ObjectRotator (graphicsContext, rotation, xTextOrigin, yTextOrigin, width, height);
			int temp = height; height = width; width = temp;
			}
		int tCharSpacing;
		int x;
		int lineY;
		int lineIndent;
		int xPosition;
		int tWidth;
		int tWidthOfString;
		int tDescent;
		int tAscent;
		int firstLineIndent;
		int leftIndent; 
		int rightIndent;
		int tabWidth;
		FontMetrics fontMetrics;
		Enumeration paragraphsEnum;
		EPParagraphStart curParagraph;
		int hAlignment;
		int nParagraph;
		int nLine;
		int nLineInParagraph;
		Enumeration linesEnum;
		EPLineStart curLine;
		int cumulativeLength;
		Enumeration textElementsEnum;
		EP_TabUnit prevTabUnit;
		EP_TabUnit curTabUnit;
		EPTextElement curTextElement;
		
		tWidth = 0;
		lineY = yTextOrigin + tFirstLineYOffset;	
		nLine = 1;
		nParagraph = 0;
		paragraphsEnum = getParagraphs ();
		TEXT_DRAW_LOOP: while (paragraphsEnum.hasMoreElements ()) {
			nParagraph++;
			curParagraph = (EPParagraphStart) paragraphsEnum.nextElement ();	
			hAlignment = curParagraph.getHAlignment ();
			// alignments 0 and 4 are drawn as left-aligned (1)
			if (hAlignment == EPParagraphStart.hDefaultAligned || hAlignment == EPParagraphStart.hJustified) {
				hAlignment = EPParagraphStart.hLeftAligned;
				} // if		
			firstLineIndent = curParagraph.getFirstLineIndent ();	
			leftIndent = curParagraph.getLeftIndent ();	
			rightIndent = curParagraph.getRightIndent ();	
			lineIndent = firstLineIndent;
			nLineInParagraph = 0;
			linesEnum = curParagraph.getLines ();
			while (linesEnum.hasMoreElements ()) {
				nLineInParagraph++;
				curLine = (EPLineStart) linesEnum.nextElement ();
				// Lines before the start are skipped but still counted, so numbering stays across
				// the whole object.
				if (nLine >= startLineNInTextObject) {
					
					// Start the line's ascent and descent at zero.
					
					tAscent = 0;
					tDescent = 0;

					// Set up the width for the text elements 
					
					textElementsEnum = curLine.getTabUnits ();
					while (textElementsEnum.hasMoreElements ()) {
						curTabUnit = (EP_TabUnit) textElementsEnum.nextElement ();
						// Text width restarts at zero for each tab unit.
						tWidth = 0;
						Enumeration tabElements = curTabUnit.getTextElements ();
						while (tabElements.hasMoreElements ()) {
							curTextElement = (EPTextElement) tabElements.nextElement ();
							graphicsContext.setFont (curTextElement.getFontColour ().getFont (graphicsContext));
							fontMetrics = graphicsContext.getFontMetrics ();	
	
							// Set up our ascent / descent data.
							
							if (tAscent < fontMetrics.getAscent ()) {
								tAscent = fontMetrics.getAscent ();
								}
							// Leading is counted in the descent, so it adds to the line spacing
							// below the text.
							if (tDescent < fontMetrics.getDescent () + fontMetrics.getLeading ()) {
								tDescent = fontMetrics.getDescent () + fontMetrics.getLeading ();
								}
					
							// Calculate the width of the string 
					
							tCharSpacing = curTextElement.getCharSpacing (0, graphicsContext, fontMetrics);
							tWidthOfString = curTextElement.getFontColour ().getStringWidth (curTextElement.getText (), graphicsContext, fontMetrics, tCharSpacing);
							// Element widths are stored in twips, and the drawing pass below
							// advances by them.
							curTextElement.setWidth (tWidthOfString);
							tWidth += tWidthOfString;
							} // while
						curTabUnit.setTextWidth (tWidth);
						} //while
						
					prevTabUnit = null;
					curTabUnit = null;
					x = xTextOrigin;
					xPosition = lineIndent;
					textElementsEnum = curLine.getTabUnits ();
					while (textElementsEnum.hasMoreElements ()) {
						prevTabUnit = curTabUnit;
						curTabUnit = (EP_TabUnit) textElementsEnum.nextElement ();
						// The gap after a unit depends on the position where the next unit begins,
						// so it is set only once the next unit is known. The last unit keeps its
						// earlier tab width.
						if (prevTabUnit != null) {
							tabWidth = curParagraph.getTabWidth (graphicsContext, xPosition, curTabUnit, 0);
							prevTabUnit.setTabWidth (tabWidth); 
							xPosition += prevTabUnit.getTabWidth ();
							} // if
						xPosition += curTabUnit.getTextWidth ();
						} // while

					// Set up for justification (2 = centre, 3 = right).
					
					switch (hAlignment) {
						case EPParagraphStart.hCentred:
							// Centring example: width 2000, used 1200, right indent 200 shifts x
							// by 300.
							x += (width - (xPosition + rightIndent)) / 2;
							break;
						case EPParagraphStart.hRightAligned:
							x += width - (xPosition + rightIndent);
							break;
						default: ;
						} // switch

					// Now display the text.
					
					cumulativeLength = lineIndent;
					curTabUnit = null;
					int nTabUnit = 0;
					textElementsEnum = curLine.getTabUnits ();
					while (textElementsEnum.hasMoreElements ()) {
						nTabUnit++;
						curTabUnit = (EP_TabUnit) textElementsEnum.nextElement ();
						int nElement = 0;
						Enumeration tabElements = curTabUnit.getTextElements ();
						while (tabElements.hasMoreElements ()) {
							nElement++;
							curTextElement = (EPTextElement) tabElements.nextElement ();
							graphicsContext.setFont (curTextElement.getFontColour ().getFont (graphicsContext));
							tCharSpacing = curTextElement.getCharSpacing (0, graphicsContext, graphicsContext.getFontMetrics ());
							// a single text element that is wider than the object is drawn within the object's bounds
							if (nParagraph == 1 && !paragraphsEnum.hasMoreElements () && nLineInParagraph == 1 && !linesEnum.hasMoreElements () && nTabUnit == 1 && !textElementsEnum.hasMoreElements ()
							&& nElement == 1 && !tabElements.hasMoreElements () && curTextElement.getWidth () > width) {
								curTextElement.getFontColour ().drawString (graphicsContext, curTextElement.getText (), tCharSpacing, 0,
								curTextElement.getFontColour ().getHeight (), x + cumulativeLength, lineY + Twip.fromNPixels (graphicsContext, tAscent), 
								xTextOrigin, width);
							} else {
								curTextElement.getFontColour ().drawString (graphicsContext, curTextElement.getText (), tCharSpacing, 0,
								curTextElement.getFontColour ().getHeight (), x + cumulativeLength, lineY + Twip.fromNPixels (graphicsContext, tAscent));
								} // else
							cumulativeLength += curTextElement.getWidth ();
							} // while
						cumulativeLength += curTabUnit.getTabWidth ();
						} // while
					// Line height is the tallest ascent plus the largest descent with leading
					// among the line's fonts, turned into twips.
					lineY += Twip.fromNPixels (graphicsContext, tAscent + tDescent);
					} // if
				nLine++;
				
				// Have we reached the bounds of the text to be drawn (end)?
				
				if (nLine > endLineNInTextObject) {
					break TEXT_DRAW_LOOP;
					}

				// On subsequent lines we use the paragraph's left indent.
				
				lineIndent = leftIndent;
					
				} // while
			} // while
		if (rotator != null) {
			rotator.unrotate (graphicsContext);
			} // if
		} // EP_FormattedText.draw

	/**
	 * instancesToSkip is shared between calls. Each match it skips lowers it by one, and the match
	 * that finds it at zero returns the object's bounds. The match ignores case against the joined
	 * text of the lines startLineNInTextObject to endLineNInTextObject, the lines draw draws.
	 */
	public Rectangle findString (String s, int[] instancesToSkip, int startLineNInTextObject, int endLineNInTextObject, int sectionxOrigin, int sectionyOrigin, int width, int height)
	{
		if (StringUtil.indexOfIgnoreCase (getText (startLineNInTextObject, endLineNInTextObject), s) >= 0) {
			if (instancesToSkip[0] == 0) {
				return (new Rectangle (sectionxOrigin, sectionyOrigin, width, height));
				} // if
			instancesToSkip[0]--;
			} // if		
		return (null);
		} // EP_FormattedText.findString

	/**
	 * Returns null at the first empty level, from paragraphs down to text elements.
	 */
	public EPFontColour getFirstFontColour ()
	{
		Enumeration paragraphsEnum = getParagraphs ();
		if (!paragraphsEnum.hasMoreElements ()) {	// no paragraphs?
			return (null);
			} // if
		EPParagraphStart paragraphStart = (EPParagraphStart) paragraphsEnum.nextElement ();
		Enumeration linesEnum = paragraphStart.getLines ();
		if (!linesEnum.hasMoreElements ()) {		// no lines?
			return (null);
			} // if
		EPLineStart lineStart = (EPLineStart) linesEnum.nextElement ();
		Enumeration tabUnitsEnum = lineStart.getTabUnits ();
		if (!tabUnitsEnum.hasMoreElements ()) {		// no tab units?
			return (null);
			} // if
		EP_TabUnit tabUnit = (EP_TabUnit) tabUnitsEnum.nextElement ();
		Enumeration textElementsEnum = tabUnit.getTextElements ();
		if (!textElementsEnum.hasMoreElements ()) {	// no text elements?
			return (null);
			} // if
		EPTextElement textElement = (EPTextElement) textElementsEnum.nextElement ();
		return (textElement.getFontColour ());
		} // EP_FormattedText.getFirstFontColour

	/**
	 * Lines are numbered as in draw, from 1 across all paragraphs; only startLineNInTextObject to
	 * endLineNInTextObject are joined.
	 */
	public String getText (int startLineNInTextObject, int endLineNInTextObject)
	{
		StringBuffer		textDest;
		String				separator;
		String				separator2;
		EP_TabUnit			tabUnit;
		int					nLine;

		separator = "";
		nLine = 0;
		textDest = new StringBuffer ();
		Enumeration paragraphsEnum = getParagraphs ();
		while (paragraphsEnum.hasMoreElements ()) {
			EPParagraphStart paragraphStart = (EPParagraphStart) paragraphsEnum.nextElement ();
			Enumeration linesEnum = paragraphStart.getLines ();
			while (linesEnum.hasMoreElements ()) {
				nLine++;
				if (nLine < startLineNInTextObject || nLine > endLineNInTextObject) {
					linesEnum.nextElement ();
					continue;
					} // if
				// Lines, and tab units within a line, are joined with single spaces, so one search
				// can match across them.
				textDest.append (separator);
				separator = " ";
				EPLineStart lineStart = (EPLineStart) linesEnum.nextElement ();
				separator2 = "";
				Enumeration tabUnitsEnum = lineStart.getTabUnits ();
				while (tabUnitsEnum.hasMoreElements ()) {
					textDest.append (separator2);
					separator2 = " ";
					tabUnit = (EP_TabUnit) tabUnitsEnum.nextElement ();
					Enumeration textElementsEnum = tabUnit.getTextElements ();
					while (textElementsEnum.hasMoreElements ()) {
						EPTextElement textElement = (EPTextElement) textElementsEnum.nextElement ();
						textDest.append (textElement.getText ());
						}	// while
					} // while tab units
				} // while lines in paragraph
			} // while paragraphs in object
		return (textDest.toString ());
		} // EP_FormattedText.getText

	} // EP_FormattedText
