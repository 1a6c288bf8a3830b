/*
 * Reads a string format's first-line, left and right indents as compressed ints, then attaches
 * itself to the page's current field format.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPStringFormat extends EP_Object {
	
	private int tFirstLineIndent;
	private int tLeftIndent;
	private int tRightIndent;
	
	public int getFirstLineIndent() {
		return tFirstLineIndent;
	}
	
	public int getLeftIndent() {
		return tLeftIndent;
	}
	
	public int getRightIndent() {
		return tRightIndent;
	}

	public boolean init(TSLVRecord record, ReportPage reportPage) {   	
     	try {
            tFirstLineIndent = record.readCompressedInt();
            tLeftIndent      = record.readCompressedInt();
            tRightIndent     = record.readCompressedInt();                        
    	} catch (IOException e) {
    		return false;
    	}
    	
    	// Reached only after all three reads succeed, so a short record leaves the current field
    	// format unchanged.
    	reportPage.getCurFieldFormat().setStringFormat(this);
		
    	return true;
    }
}
