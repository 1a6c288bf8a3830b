/*
 * Swing table model that also maps each row to a group path string and a record number, and can be
 * disposed.
 */
package com.valvovel.img.query.client.rowset;

import javax.swing.table.TableModel;

public interface RecordSearchTableModel extends TableModel
{
	public String getGroupPath(int row);
	public int getRecordNumber(int row);
	public void dispose();
	
} // end RecordSearchTableModel
