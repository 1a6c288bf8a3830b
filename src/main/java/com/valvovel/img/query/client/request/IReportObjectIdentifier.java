/*
 * Identifies a report object by its group path, page number and x and y offsets, all read-only
 * here.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.rowset.IGroupPath;

public interface IReportObjectIdentifier extends IBase
{
	public IGroupPath getGroupPath();
	public short getPageN();
	public int getXOffset();
	public int getYOffset();
	
} // end IReportObjectIdentifier
