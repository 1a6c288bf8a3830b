/*
 * A run of text inside a paragraph. It is built either from a record, where the text follows the
 * base element fields as UTF-8, or directly from a text and font colour.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPTextElement extends EP_ParagraphElement {
	private String text;
	/**
	 * Not read from the record; stays 0 until setWidth is called.
	 */
	private int tWidth;
	
	public EPTextElement() {  }
	
	public EPTextElement(String text, EPFontColour fontColour) {
		super(fontColour);
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public int getWidth() {
		return tWidth;
	}
	
	public void setWidth(int tWidth) {
		this.tWidth = tWidth;  
	}
	
	public boolean init(TSLVRecord record, ReportPage reportPage) {
		
		if (!super.init(record, reportPage))
    		return false;
    	
    	try {
            text  = record.readUTF8String();
    	} catch (IOException e) {
    		return false;
    	}
    	
    	return true;
    }	
}
