/*
 * Reads a tab stop's horizontal offset and type code, then adds itself to the current paragraph of
 * the page's current text object.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPTabStop extends EP_Object {

	private int tXOffset;
	private int tabType;
	
	/**
	 * Named values for getTabType's result.
	 */
	public static final int leftAligned  = 1;
	public static final int centred 	 = 2;
	public static final int rightAligned = 3;
	public static final int decimal      = 5;
	
	public int getXOffset() {
		return tXOffset;
	}
	
	public int getTabType() {
		return tabType;
	}
	
    public boolean init(TSLVRecord record, ReportPage reportPage) {   	
    	
    	try {
            tXOffset = record.readCompressedInt();
            tabType  = record.readCompressedShort();                        
    	} catch (IOException e) {
    		return false;
    	}
    	
    	// Must follow a record that set a current text object with a current paragraph, such as a
    	// static text start.
    	reportPage.getCurTextObject().getCurParagraph().addTabStop(this);
		
    	return true;
    }
}
