package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.ListModel;
import javax.swing.table.TableModel;

import java.util.Vector;

/**
 * Provides rowset data, totaller groups, browse data and column configuration for the current
 * query.
 */
public interface RowsetManager
{
	/**
	 * The totaller node whose rows are currently shown.
	 */
	public ITotallerNode getCurrentRowsetGroup();
	
	/**
	 * Set new current rowset group
	 *
	 * @param group the new current rowset group
	 */
	public void setCurrentRowsetGroup(ITotallerNode group);	 
    
	/**
	 * Sets the rowset dirty, inidqcating rowset has to be refreshed
	 *
	 * note: also directly add other operations here, which need to mark rowset as dirty.
	 */
	public void setRowsetDirty();

	/**
	 * Sets the totaller dirty, inidcating the current rowset totaller info has to be regenerated
	 *
	 * note: also directly add other operations here, which need to mark totaller as dirty.
	 */
	public void setTotallerDirty();
	
	/**
	 * Return if the tree is dirty.
	 */
	public boolean isTotallerDirty();
	
	/**
	 * Clean all existing rowset and groups
	 *
	 * note: this doesn't affect lastGroup and lastRecord. This means that
	 * rowset cannot be directly updated when the record indicated by lastRecord is within
	 * the group indicated by lastGroup. A reget is needed for lastGroup
	 */
	public void clearAll();

	/**
	 * Regets data from the sdk and correspondly update the dirty info.
	 */
	public void regetData();
	
	/**
	 * Visibility flag for the rowset.
	 */
	public boolean isVisible();
	
	public void setVisible(boolean flag);
	
	public void addRowsetChangeListener(RowsetChangeListener listener);
	
	public void removeRowsetChangeListener(RowsetChangeListener listener);
	
	public int getRowsetColumnCount();
	
	public String getRowsetColumnName(int col);
	
	public String getRowsetColumnName(int col, boolean simple);
	
	/**
	 * Number of rows in the current rowset group.
	 */
	public int getRowsetCount();
	
	public String getRowsetCountString();
	
	// The return value may be null, when the value of the field is not available. This is different from the return value being empty
	public IRecord getRowset(int row);
	
	// The return value may be null, when the value of the field is not available. This is different from the return value being empty
	public IFieldValue getRowset(int row, int col);
	
	/**
	 * Maps a record number to its row in the current rowset.
	 */
	public int mapRecordToRowNumber(int recordNum);
	
	public int getSubtotallerCount(ITotallerNode group);
	
	public ITotallerNode getSubtotaller(ITotallerNode group, int index);
	
	public boolean isLeafGroup(ITotallerNode group);
	
	public String getSQLStatement(IGroupPath path);
	
	public void addBrowseFieldChangeListener(BrowseFieldChangeListener listener);
	
	public void removeBrowseFieldChangeListener(BrowseFieldChangeListener listener);

	/**
	 * signalWhenNull controls how an unavailable value is reported in the returned list.
	 */
	public ListModel getBrowseFieldData(IField field, int limitForDistinct, boolean signalWhenNull);

	public TableModel getBrowseTableData(ITable table, int limitForDistinct);

	public boolean fetchBrowseFieldFromServer(IField field, int limitForDistinct);
	
	public boolean fetchBrowseTableFromServer(ITable table, int limitForDistinct);

	/**
	 * Searches within the given group path, scanning only the listed fields.
	 */
	public RecordSearchTableModel fetchSearchResult(IGroupPath context, IFilter filter, Vector scanForFields);

	public String getGroupPathText(IGroupPath groupPath);
    
	/**
	 * Column configuration shared by the views of this rowset.
	 */
	public RowsetColumnConfig getColumnConfig();
    
	/**
	 * Hides the columns at the given indices.
	 */
	public void hideRowsetColumns(int[] colIndices);
	
	/**
	 * Refreshes the data shown in the rowset.
	 */
	public void refreshData();

	/**
	 * Enables or disables the force update flag for profile call.
	 *
	 * @param bEnabled boolean the flag to setup, true means enable the flag, otherwise disable it.
	 */
	public void setForceUpdateEnabled(boolean bEnabled);
}
