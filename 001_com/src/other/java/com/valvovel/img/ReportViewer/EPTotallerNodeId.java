/*
 * Reads a group path of integers and a group name, and registers the node with the current report.
 * Group sections later look it up there by index.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPTotallerNodeId extends EP_Object
{
private int[] groupPath;
private String groupName;

public int[] getGroupPath()
	{ return groupPath; }
public String getGroupName()
	{ return groupName; }

public boolean init(TSLVRecord r, ReportPage p)
	{
	try
		{
		// A count of 0 gives an empty path, and the name is still read.
		int nFields = r.readCompressedShort();
		groupPath = new int[nFields];
		for (int i = 0; i < nFields; i++)
			groupPath[i] = r.readCompressedInt();
		groupName = r.readUTF8String();
		}
	catch (IOException e) { return false; }
	p.getCurReport().addTotallerNodeId(this);
	return true;
	}
}
