/*
 * Swing table model returned by the rowset manager for search results; it adds lookups of each
 * row's group path and record number, and a dispose call.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.table.TableModel;

public interface RecordSearchTableModel extends TableModel
{
	public IGroupPath getSearchContext();
	
	public String getGroupPath(int row);
	
	public int getRecordNumber(int row);
	
	public String getColumnName(int col, boolean simple);
	
	public void dispose();
}
