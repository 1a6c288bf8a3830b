/*
 * Reads a group path, stored as a length followed by that many compressed ints, and a group name.
 * It then registers itself with the current report, where section records look it up by index.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPTotallerNodeId extends EP_Object {

	private int[] groupPath;
	private String groupName;
	
	public int[] getGroupPath() {
		return groupPath;
	}
	
	public String getGroupName() {
		return groupName;
	}

    public boolean init(TSLVRecord record, ReportPage reportPage) {
     	try {     		
     		// A length of 0 gives an empty path, and the name is still read.
     		int length = record.readCompressedShort();
        	groupPath = new int[length];
     		
     		for (int i = 0; i < length; i++)
     			groupPath[i] = record.readCompressedInt();
     		
     		groupName = record.readUTF8String();
    	} catch (IOException e) {
    		return false;
    	}
    	
    	reportPage.getCurReport().addTotallerNodeId(this);
    	
    	return true;
    }
}
