/*
 * Holds one paragraph's alignment, indents, lines and tab stops. init reads the alignment and
 * indents and attaches the paragraph to the page's current text object, after which lines and tab
 * stops are appended. getTabWidth works out how far a tab moves the text from a twip position,
 * using the tab stops and the text that follows.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPParagraphStart extends EP_Object {

	private	Vector		lines		= new java.util.Vector();
	private	Vector		tabStops	= new java.util.Vector();
	
	private int hAlignment;
	private	int tFirstLineIndent, tLeftIndent, tRightIndent;
	
	public int getHAlignment()		{ return hAlignment;	 }
	public int getFirstLineIndent()	{ return tFirstLineIndent;	}
	public int getLeftIndent()		{ return tLeftIndent;	}
	public int getRightIndent()		{ return tRightIndent;	}
	
	public void addLine(EPLineStart line) {
		lines.addElement(line);		
	}//addLine
	
	/**
	 * Vector.lastElement throws NoSuchElementException, so at least one line must have been added
	 * first.
	 */
	public EPLineStart getCurLine() {
		return (EPLineStart) lines.lastElement();
	}//getCurLine
	
	public Enumeration getLines() {
		return (Enumeration) lines.elements();		
	}//getLines
	
	public void addTabStop(EPTabStop stop) {
		tabStops.addElement(stop);
	}//addTabStop

 	public Enumeration getTabStops() {
 		return (Enumeration) tabStops.elements();
 	}

	// Constants representing horizontal alignment of object
	public static final int	hDefaultAligned = 0;
	public static final int	hLeftAligned	= 1;
	public static final int	hCentred		= 2;
	public static final int	hRightAligned	= 3;
	public static final int	hJustified		= 4;
	
	/**
	 * The page must have a current text object. On a read failure the paragraph is not attached.
	 */
	public boolean init(TSLVRecord record, ReportPage page) {
		// Read in epet_ParagraphStart class data
		try {
			hAlignment			= 
				(int)		record.readCompressedShort();  	
			tFirstLineIndent		=			record.readCompressedInt();	
			tLeftIndent			=			record.readCompressedInt();		
			tRightIndent			= 			record.readCompressedInt();	
		} catch (java.io.IOException exp) {
			return false; 
		}
		
		page.getCurTextObject().addParagraph(this);
					
		return true;
	}//init
		
	/**
	 * Picks the nearest tab stop strictly right of x. With none, it uses the next multiple of 360
	 * after x: x=500 gives 720, a width of 220, and x=720 gives 1080. Type 1 leaves the width as
	 * is, 2 subtracts half the unit's text width, and 3 subtracts all of it. For example, a stop
	 * at 1440 from x=1000 with 200 of centred text gives 440-100=340. Other types change nothing,
	 * and a negative result becomes 0.
	 */
	public int getTabWidth (Graphics g, int x, EP_TabUnit unit){
 		Enumeration e = getTabStops();
		int width = 0;
		int type = 1;
 		while (e.hasMoreElements()){
 			EPTabStop tabStop = (EPTabStop) e.nextElement();
 			int xOffset = tabStop.getXOffset();
 			if (xOffset > x){
 				// A width of 0 means no stop has been found yet; after that only a closer stop
 				// replaces it.
 				if (width == 0 || width > xOffset){
 					width = xOffset;
 					type = tabStop.getTabType();
 				}	
 			}
 		}
 		// if there is no tab stop, using default 360 twip
 		if (width == 0){
 			int defaultTab = 360;
 			// move to the next multiple of 360 after x
 			width = ((x + defaultTab) / defaultTab) * defaultTab;
 		}
 		// result width
  		width = width - x;
  		// work out the width regarding to the tab type
		switch (type){
 			case 1:
 				// left tab: already correct
 				break;
 			case 2: 	
	 			// centre tab
	 			int unitWidth = unit.getTextWidth();
 				width -= unitWidth / 2; 	
 				break;
 			case 3:
 				// right tab
 				width -= unit.getTextWidth();
 				break;
 			case 5:
 				// decimal tab
 				Enumeration ue = unit.getTextElements();
 				while (ue.hasMoreElements()){
 					EPTextElement element = (EPTextElement) ue.nextElement();
 					String text = element.getText();
 					int index = text.indexOf('.');
 					if (index >= 0){
  						// found '.', drop the width of the text before it
 						g.setFont(element.getFontColour().getFont(g));
 						FontMetrics fm = g.getFontMetrics();
 						String cText = text.substring (0, index);
 						int cWidth = fm.stringWidth(cText);
 						cWidth = Twip.fromNPixels (g, cWidth);
 						width -= cWidth;
 						break;
 					}
 					else width -= element.getWidth();
 				}
 				break;
 		}
 		if (width < 0)
 			width = 0;
 		return width;
 	}
 				
}//EPParagraphStart
