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
 * Rowset, totaller, browse and column-config access for one query view.
 */
public interface RowsetManager
{
	/*
	Rowset (or IRecord) data manipulation API
	*/
	//indicate current total group, the label text and the rowse groupping records. error if not exist a totaller for the specified arguments
	ITotallerNode getCurrentRowsetGroup();
	/**
	 * Selects which total group the rowset shows.
	 */
	void setCurrentRowsetGroup(ITotallerNode totaller);

	//total changes has been made, so the totaller row dirty as well as the rowset/
	void setRowsetDirty();
	void setTotallerDirty();
	boolean isTotallerDirty();

	//prepare to be freed
	void clearAll();

	//reget data from data controller for the rowset
	void regetData();

	//the visibility of the rowset. used to optimize rowset data auto synchronization
	boolean isVisible();
	void setVisible(boolean bVisible);

	//provide changed record/totall notifications
	void addRowsetChangeListener(RowsetChangeListener e);
	void removeRowsetChangeListener(RowsetChangeListener e);

	//query rowset data
	int getRowsetColumnCount();
	String getRowsetColumnName(int iColumn); //short name
	String getRowsetColumnName(int iColumn, boolean bUseFullName); //'Group.Field'
	/**
	 * Number of records in the rowset; IRecord indexes run from 0 to one less than this.
	 */
	int getRowsetCount();
	IRecord getRowset(int iRecord);
	IFieldValue getRowset(int iRecord, int iColumn);
	/**
	 * The result may be 0 based or 1 based, so callers must not assume either.
	 */
	int mapRecordToRowNumber(int iRecord); //interested at a IRecord, translate it to flat record number which may be 0 based or one based depending.

	//query totaller data
	int getSubtotallerCount(ITotallerNode parent);
	ITotallerNode getSubtotaller(ITotallerNode parent, int iChild);
	boolean isLeafGroup(ITotallerNode node);

	//query SQL statement for the specified group
	String getSQLStatement(IGroupPath parent);

	//retrieve latest data of Group/Field or Table/Field
	void addBrowseFieldChangeListener(BrowseFieldChangeListener listener);
	void removeBrowseFieldChangeListener(BrowseFieldChangeListener listener);
	/**
	 * maxRows limits how many values are returned.
	 */
	ListModel getBrowseFieldData(IField field, int maxRows, boolean maintainConsistence);
	TableModel getBrowseTableData(ITable table, int maxRows);
	boolean fetchBrowseFieldFromServer(IField field, int maxRows);
	boolean fetchBrowseTableFromServer(ITable table, int maxRows);

	/**
	 * fieldList is a Vector of the fields to fetch for the search.
	 */
	RecordSearchTableModel fetchSearchResult(IGroupPath targetGroup, IFilter filter, Vector fieldList);

	//get a string representation of parent group
	String getGroupPathText(IGroupPath parent);

	//for the dialog window, acquire a separate copy of config instance and then decide to OK or CANCEL
	RowsetColumnConfig getColumnConfig();

	void hideRowsetColumns(int[] rowsetColumnIndices);
	void refreshData();
};
