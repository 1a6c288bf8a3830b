/*
 * Presents a database from DataDefController to the table-linking diagram as a tree of info
 * objects (tables, their fields, and table links) and turns diagram requests and context-menu
 * choices into edits on that controller. The inner classes wrap ITable, IField and ITableLink
 * objects and are kept in keyed lists inside one QueryLinkingInfoSource, which is built at
 * construction and later rebuilt in part by refreshTables and refreshLinks. Each edit to tables or
 * links runs between beginTransaction and endTransaction on the controller, and any
 * DataDefException is passed to the controller's error reporter. Changes the diagram must react to
 * are sent to registered LinkingChangeListeners through fireEvent. Auto-linking pairs fields by
 * case-insensitive name and compatible type, and it avoids cycles and a second incoming link.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.linking.model.LinkFieldInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkIndexInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkTableInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingChangeEvent;
import com.valvovel.img.query.client.linking.model.LinkingChangeListener;
import com.valvovel.img.query.client.linking.model.LinkingInfoInterface;
import com.valvovel.img.query.client.linking.model.LinkingModelInterface;
import com.valvovel.img.query.client.linking.model.LinkingRequest;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.CreateSummaryCommandAction;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.command.InsertTableCommandAction;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.dialogs.TableLinkEditPane;
import com.valvovel.img.query.client.ui.dialogs.TableLinkEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.CSQLConnectionInfo;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.TableJoinType;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Also serves as the value-type source for FieldValueRenderer while a table is browsed, and as the
 * mouse listener for table boxes. Nearly every method casts the interface objects it receives to
 * the inner Query* classes, so it works only with info objects built by this model.
 */
public class QueryLinkingModel
    implements LinkingModelInterface,
     	       FieldValueRenderer.ValueTypeProvider,
	       LinkTableBoxMouseListener
{
	/**
	 * Inner class QueryLinkInfoSource
	 */
	public static class QueryLinkInfoSource
	    implements LinkInfoInterface
	{
		/**
		 * The wrapped link and the linking info it belongs to. Table infos are not stored here;
		 * they are looked up again by table name on each call.
		 */
		ITableLink m_tableLink;
		QueryLinkingInfoSource m_linkingInfoSource;

		public QueryLinkInfoSource(ITableLink tableLink,
					   QueryLinkingInfoSource linkingInfoSource)
		{
			m_tableLink = tableLink;
			m_linkingInfoSource = linkingInfoSource;
		}

		public LinkingInfoInterface getLinkingInfo()
		{
			return m_linkingInfoSource;
		}

		/**
		 * Resolves the source table name through the database and then through the keyed
		 * table-info list. findLinkTableInfo asserts a non-null table, so the name must still name
		 * a table in the database.
		 */
		public LinkTableInfoInterface getFromTableInfo()
		{
			return m_linkingInfoSource.findLinkTableInfo(
				m_linkingInfoSource.findTable(m_tableLink.getSourceTableName()));
		}

		public LinkTableInfoInterface getToTableInfo()
		{
			return m_linkingInfoSource.findLinkTableInfo(
				m_linkingInfoSource.findTable(m_tableLink.getTargetTableName()));
		}

		/**
		 * Uses the shared count rule, which is zero when either side has no fields and otherwise
		 * the larger side count.
		 */
		public int getNumLinkLines()
		{
			return GetNumLinkLines(m_tableLink);
		}

		/**
		 * Returns LinkFieldInfoInterface for the index'th column in
		 * this link. The return value is either a QueryLinkFieldInfoSource
		 * or null
		 */
		public LinkFieldInfoInterface getFromFieldInfo(int index)
		{
			// GetFromField clamps an index past the last source field to the last one. For a link
			// with 2 source and 3 target fields, index 2 returns source field 1.
			IField field = GetFromField(m_tableLink, index);

			// The cast holds because every table info in this model is a QueryLinkTableInfoSource.
			QueryLinkTableInfoSource tableInfo =
				(QueryLinkTableInfoSource) getFromTableInfo();
			QueryLinkFieldInfoSource fieldInfo = tableInfo.findLinkFieldInfo(field);

			/* null if the link table info does not contain the field */
			return fieldInfo;
		}

		/**
		 * Returns LinkFieldInfoInterface for the index'th column in
		 * this link. The return value is either a QueryLinkFieldInfoSource
		 * or null
		 */
		public LinkFieldInfoInterface getToFieldInfo(int index)
		{
			// Target-side counterpart of getFromFieldInfo, with the same clamping: an index past
			// the last target field maps to the last target field.
			IField field = GetToField(m_tableLink, index);

			QueryLinkTableInfoSource tableInfo =
				(QueryLinkTableInfoSource) getToTableInfo();
			QueryLinkFieldInfoSource fieldInfo = tableInfo.findLinkFieldInfo(field);

			/* null if the link table info does not contain the field */
			return fieldInfo;
		}
	}

	/**
	 * Inner class QueryLinkingInfoSource
	 */
	public static class QueryLinkingInfoSource
	    implements LinkingInfoInterface
	{
		/**
		 * The database being shown, the table infos keyed by ITable, and the link infos keyed by
		 * ITableLink. Each HashVector is read by position through elementAt and by key through
		 * get.
		 */
		IDatabase m_database;
		HashVector m_linkTableInfoList;
		HashVector m_linkInfoList;

		/**
		 * Builds one table info per database table and one link info per table link, in database
		 * order. Each table info in turn builds its own field infos, so the whole tree exists once
		 * the constructor returns.
		 */
		public QueryLinkingInfoSource(IDatabase database)
		{
			m_database = database;

			int numTables = m_database.getTableCount();
			m_linkTableInfoList = new HashVector(numTables);
			for (int i = 0; i < numTables; i++)
			{
				ITable table = m_database.getTables(i);
				m_linkTableInfoList.addElement(new QueryLinkTableInfoSource(table, this), table);
			}

			m_linkInfoList = new HashVector();
			numTables = m_database.getTableLinkCount();
			for (int i = 0; i < numTables; ++i)
			{
				ITableLink tableLink = m_database.getTableLinks(i);
				m_linkInfoList.addElement(new QueryLinkInfoSource(tableLink, this), tableLink);
			}
		}

		public int getNumTables()
		{
			return m_linkTableInfoList.size();
		}

		public LinkTableInfoInterface getTableInfo(int index)
		{
			return (LinkTableInfoInterface) m_linkTableInfoList.elementAt(index);
		}

		public int getNumLinks()
		{
			return m_linkInfoList.size();
		}

		public LinkInfoInterface getLinkInfo(int index)
		{
			return (LinkInfoInterface) m_linkInfoList.elementAt(index);
		}

		/**
		 * Finds the position by object identity, not equals, and returns -1 when the table is not
		 * in the database.
		 */
		int findTableIndexInDatabase(ITable table)
		{
			int numTables = m_database.getTableCount();
			for (int i = 0; i < numTables; i++)
			{
				if (table == m_database.getTables(i))
				{
					return i;
				}
			}
			return -1;
		}

		/**
		 * Same identity search over table links. Returns -1 when no link matches.
		 */
		int findTableLinkIndexInDatabase(ITableLink tableLink)
		{
			int numTables = m_database.getTableLinkCount();
			for (int i = 0; i < numTables; i++)
			{
				if (tableLink == m_database.getTableLinks(i))
				{
					return i;
				}
			}
			return -1;
		}

		/**
		 * A null result means the table has no info object yet; refreshTables relies on this to
		 * detect newly added tables.
		 */
		QueryLinkTableInfoSource findLinkTableInfo(ITable table)
		{
			Config.Assert(table != null);
			return (QueryLinkTableInfoSource) m_linkTableInfoList.get(table);
		}

		QueryLinkInfoSource findLinkInfo(ITableLink tableLink)
		{
			Config.Assert(tableLink != null);
			return (QueryLinkInfoSource) m_linkInfoList.get(tableLink);
		}

		/**
		 * Rebuilds the table list in current database order and reuses existing info objects, so
		 * their field infos and visibility carry over. The list is swapped and true returned only
		 * when some table is new or the count differs. Example: 3 cached tables and a database now
		 * holding 2 of them gives no new info, but 2 != 3, so the result is true. If the same
		 * tables come back in another order, the result is false and the old order is kept.
		 */
		boolean refreshTables()
		{
			boolean needUpdate = false;
			HashVector newTableList = new HashVector();
			int numTables = m_database.getTableCount();
			for (int i = 0; i < numTables; ++i)
			{
				ITable table = m_database.getTables(i);
				QueryLinkTableInfoSource tableInfo = findLinkTableInfo(table);
				if (tableInfo == null)
				{
					tableInfo = new QueryLinkTableInfoSource(table, this);
					needUpdate = true;
				}
				newTableList.addElement(tableInfo, table);
			}
			if (!needUpdate && newTableList.size() != m_linkTableInfoList.size())
			{
				needUpdate = true;
			}
			if (needUpdate)
			{
				m_linkTableInfoList = newTableList;
				return true;
			}
			return false;
		}

		/**
		 * Unlike refreshTables, this always replaces the list and returns true. Existing link
		 * infos are reused and new ones are made only for links not seen before.
		 */
		boolean refreshLinks()
		{
			HashVector newLinkList = new HashVector();
			int numTableLinks = m_database.getTableLinkCount();
			for (int i = 0; i < numTableLinks; ++i)
			{
				ITableLink tableLink = m_database.getTableLinks(i);
				QueryLinkInfoSource linkInfo = findLinkInfo(tableLink);
				if (linkInfo == null)
				{
					linkInfo = new QueryLinkInfoSource(tableLink, this);
				}
				newLinkList.addElement(linkInfo, tableLink);
			}
			m_linkInfoList = newLinkList;
			return true;
		}

		/**
		 * Delegates the name lookup to the database. getFromTableInfo and getToTableInfo depend on
		 * it.
		 */
		ITable findTable(String name)
		{
			return m_database.findTable(name);
		}

	}

	/**
	 * Inner class QueryLinkTableInfoSource
	 */
	public static class QueryLinkTableInfoSource
	    implements LinkTableInfoInterface
	{
		/**
		 * The wrapped table, a visibility flag set to true at construction, field infos keyed by
		 * IField in table order, and an index-info list that starts empty.
		 */
		ITable m_table;
		boolean m_visible;
		HashVector m_linkFieldInfoList;
		Vector m_linkIndexInfoList;

		QueryLinkingInfoSource m_linkingInfoSource;

		/**
		 * Field infos are created here once. Fields added to the ITable later are not picked up,
		 * because refreshTables reuses this object for a table it already knows.
		 */
		public QueryLinkTableInfoSource(ITable table,
						QueryLinkingInfoSource linkingInfoSource)
		{
			m_table = table;
			m_linkingInfoSource = linkingInfoSource;

			m_visible = true;

			int numFields = m_table.getFieldCount();
			m_linkFieldInfoList = new HashVector(numFields);
			for (int i=0; i<numFields; i++)
			{
				IField field = m_table.getFields(i);
				m_linkFieldInfoList.addElement(new QueryLinkFieldInfoSource(field, this), field);
			}

			m_linkIndexInfoList = new Vector(0);
		}

		public LinkingInfoInterface getLinkingInfo()
		{
			return m_linkingInfoSource;
		}

		public boolean isVisible()
		{
			return m_visible;
		}

		public String toString()
		{
			return m_table.getName();
		}

		public int getNumFields()
		{
			return m_linkFieldInfoList.size();
		}

		public LinkFieldInfoInterface getFieldInfo(int index)
		{
			return (LinkFieldInfoInterface) m_linkFieldInfoList.elementAt(index);
		}

		/**
		 * A vector of field infos that can also be dragged. It offers only the IField-array
		 * flavor, and getTransferData turns each element into its IField in order. Each element
		 * must be a QueryLinkFieldInfoSource, or the cast fails.
		 */
		protected static class QLMVector extends Vector implements Transferable
		{
			public QLMVector(int n)
			{
				super(n);
			}

			public Object getTransferData(DataFlavor df)
				throws UnsupportedFlavorException
			{
				if (!isDataFlavorSupported(df))
				{
					throw new UnsupportedFlavorException(df);
				}

				int num = size();
				IField[] fields = new IField[num];

				for (int i = 0; i < num; ++i)
				{
					QueryLinkFieldInfoSource f = (QueryLinkFieldInfoSource) elementAt(i);
					fields[i] = f.m_field;
				}
				return fields;
			}

			public DataFlavor[] getTransferDataFlavors()
			{
				DataFlavor[] df = { IDataDefDataFlavor.IFieldArrayDataFlavor };
				return df;
			}

			public boolean isDataFlavorSupported(DataFlavor df)
			{
				return df.equals(IDataDefDataFlavor.IFieldArrayDataFlavor);
			}
		}

		/**
		 * Collects the field infos at the given positions in the given order. For example, [2, 0]
		 * yields field info 2 and then field info 0, and a drag of the result hands out the IField
		 * array in that same order.
		 */
		public Vector getFieldInfoVector(int[] fields)
		{
			int numFields = fields.length;
			Vector fv = new QLMVector(numFields);
			for (int i=0 ; i < numFields; ++i)
			{
				fv.addElement(getFieldInfo(fields[i]));
			}
			return fv;
		}

		public int getNumIndexes()
		{
			return m_linkIndexInfoList.size();
		}

		public LinkIndexInfoInterface getIndexInfo(int index)
		{
			return (LinkIndexInfoInterface) m_linkIndexInfoList.elementAt(index);
		}

		/**
		 * Returns null when the field does not belong to this table's field list. The link
		 * accessors pass that null through to their callers.
		 */
		QueryLinkFieldInfoSource findLinkFieldInfo(IField field)
		{
			Config.Assert(field != null);
			return (QueryLinkFieldInfoSource) m_linkFieldInfoList.get(field);
		}
	}

	/**
	 * Inner class QueryLinkFieldInfoSource
	 */
	public static class QueryLinkFieldInfoSource
	    implements LinkFieldInfoInterface
	{
		/**
		 * The wrapped field and the table info that owns it. The transfer methods expose the field
		 * under the single TransferIFieldFlavor.
		 */
		IField m_field;
		QueryLinkTableInfoSource m_tableInfoSource;

		public QueryLinkFieldInfoSource(IField field, QueryLinkTableInfoSource tableInfoSource)
		{
			m_field = field;
			m_tableInfoSource = tableInfoSource;
		}

		public LinkTableInfoInterface getTableInfo()
		{
			return m_tableInfoSource;
		}

		public String toString()
		{
			return m_field.getName();
		}

		public Object getTransferData(DataFlavor df)
			throws UnsupportedFlavorException
		{
			if (!df.equals(TransferIFieldFlavor))
			{
				throw new UnsupportedFlavorException(df);
			}
			return m_field;
		}

		public DataFlavor[] getTransferDataFlavors()
		{
			DataFlavor[] df = { QueryLinkingModel.TransferIFieldFlavor };
			return df;
		}

		public boolean isDataFlavorSupported(DataFlavor df)
		{
			return df.equals(TransferIFieldFlavor);
		}
	}

	/**
	 * Registers a change listener with the controller before taking the first snapshot of the
	 * database. The listener vector starts empty.
	 */
	public QueryLinkingModel(DataDefController dataDefController,
				 RowsetManager rowsetMgr)
	{
		m_dataDefController = dataDefController;
		m_rowsetMgr = rowsetMgr;

		m_dataDefChangeListener =
			new LinkingModelDataDefChangeListener(this);
		m_dataDefController.addDataDefChangeListener(m_dataDefChangeListener);

		m_linkingInfo = new QueryLinkingInfoSource(m_dataDefController.getDatabase());
		m_listeners = new Vector();
	}

	/**
	 * Runs only when the garbage collector finalizes this model, so the controller keeps the
	 * listener registered until then.
	 */
	protected void finalize()
	{
		m_dataDefController.removeDataDefChangeListener(m_dataDefChangeListener);
	}

	public void addChangeListener(LinkingChangeListener l)
	{
		m_listeners.addElement(l);
	}

	public void removeChangeListener(LinkingChangeListener l)
	{
		m_listeners.removeElement(l);
	}

	public LinkingInfoInterface getLinkingInfo()
	{
		return m_linkingInfo;
	}

	/**
	 * Dispatches on the request's command string and casts the request to the matching subclass.
	 * Commands not listed here are ignored.
	 */
	public void makeRequest(LinkingRequest request)
	{
		String cmd = request.getCommand();
		if (cmd.equals("TransferTable"))
		{
			transferTable((TransferTableRequest)request);
		}
		else if (cmd.equals("CreateLinkLine"))
		{
			createLinkLine((CreateLinkLineRequest)request);
		}
		else if (cmd.equals("DeleteLinkLine"))
		{
			deleteLinkLine((DeleteLinkLineRequest)request);
		}
		else if (cmd.equals("DeleteLink"))
		{
			deleteLink((DeleteLinkRequest)request);
		}
	}

	/**
	 * Accepts a transferable that offers either a single table or a table array, which are the two
	 * flavors getTransferTables can read.
	 */
	public boolean canTransferTable(Transferable transferable)
	{
		if (transferable.isDataFlavorSupported(TransferITableFlavor) ||
		    transferable.isDataFlavorSupported(TransferITableArrayFlavor))
		{
			return true;
		}
		return false;
	}

	/**
	 * Matches direction exactly: only a link from linkTable1 to linkTable2 counts, so an existing
	 * link B→A is not found when asked for A→B. The first match in list order is returned, and
	 * null if there is none.
	 */
	public static LinkInfoInterface FindLinkInfo(LinkTableInfoInterface linkTable1,
						     LinkTableInfoInterface linkTable2,
						     LinkingInfoInterface linkingInfo)
	{
		int numLinks = linkingInfo.getNumLinks();
		for (int i=0; i<numLinks; i++)
		{
			LinkInfoInterface linkInfo = linkingInfo.getLinkInfo(i);
			if (linkInfo.getFromTableInfo() == linkTable1 &&
			    linkInfo.getToTableInfo() == linkTable2)
			{
				return linkInfo;
			}
		}

		return null;
	}

	/**
	 * Both tables' connection info must allow linking. If either one does not, the link is
	 * refused.
	 */
	public static boolean CanDoLinking(LinkTableInfoInterface linkTable1,
					   LinkTableInfoInterface linkTable2)
	{
		QueryLinkTableInfoSource tableInfo1 = (QueryLinkTableInfoSource) linkTable1;
		QueryLinkTableInfoSource tableInfo2 = (QueryLinkTableInfoSource) linkTable2;

		IConnectionInfo ci1 = tableInfo1.m_table.getConnectionInfo();
		IConnectionInfo ci2 = tableInfo2.m_table.getConnectionInfo();

		boolean allow = ci1.getAllowLinking() && ci2.getAllowLinking();

		return allow;
	}

	/**
	 * Starts the search with an empty visited list. With links A→B and B→C, a search from A to C
	 * is true through B, but a search from C to A is false, because only forward links are
	 * followed.
	 */
	public static boolean HasLinkPathBetween(LinkTableInfoInterface linkTable1,
						 LinkTableInfoInterface linkTable2,
						 LinkingInfoInterface linkingInfo)
	{
		return HasLinkPathBetween(linkTable1, linkTable2, linkingInfo, new Vector());
	}

	private static boolean HasLinkPathBetween(LinkTableInfoInterface linkTable1,
						  LinkTableInfoInterface linkTable2,
						  LinkingInfoInterface linkingInfo,
						  Vector visited)
	{
		// A table always reaches itself. The search walks forward along from-to links and skips
		// tables it has already visited, so cycles in the link graph end the search.
		if (linkTable1 == linkTable2)
		{
			return true;
		}
		if (visited.contains(linkTable1))
		{
			return false;
		}
		visited.addElement(linkTable1);

		int numLinks = linkingInfo.getNumLinks();
		for (int i = 0; i < numLinks; ++i)
		{
			LinkInfoInterface linkInfo = linkingInfo.getLinkInfo(i);
			if (linkInfo.getFromTableInfo() == linkTable1)
			{
				if (HasLinkPathBetween(linkInfo.getToTableInfo(), linkTable2, linkingInfo, visited))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when some table other than switchFromLinkTable already links into linkTable. With links
	 * A→C and B→C, UsedAsToLinkTable(C, A) is true because of B→C; with only A→C, it is false.
	 */
	public static boolean UsedAsToLinkTable(LinkTableInfoInterface linkTable,
						LinkTableInfoInterface switchFromLinkTable,
						LinkingInfoInterface linkingInfo)
	{
		int numLinks = linkingInfo.getNumLinks();
		for (int i = 0; i < numLinks; ++i)
		{
			LinkInfoInterface linkInfo = linkingInfo.getLinkInfo(i);
			if (linkInfo.getFromTableInfo() != switchFromLinkTable &&
			    linkInfo.getToTableInfo() == linkTable)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * A table counts as linked when it is at either end of any link.
	 */
	public static boolean IsTableLinked(LinkTableInfoInterface linkTable,
					    LinkingInfoInterface linkingInfo)
	{
		int numLinks = linkingInfo.getNumLinks();
		for (int i=0; i<numLinks; i++)
		{
			LinkInfoInterface linkInfo = linkingInfo.getLinkInfo(i);
			if (linkInfo.getFromTableInfo() == linkTable ||
			    linkInfo.getToTableInfo() == linkTable)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks every result field against every field of the table, with equals. A summary field is
	 * replaced by the field it summarizes, so a table whose field is only summarized still counts
	 * as in use.
	 */
	public static boolean IsAnyTableFieldInUse(LinkTableInfoInterface inTable,
						   DataDefController dataDefController)
	{
		IDataDefinition datadef = dataDefController.getDataDefinition();

		QueryLinkTableInfoSource linkTableInfo = (QueryLinkTableInfoSource) inTable;
		ITable table = linkTableInfo.m_table;

		int numFields = datadef.getResultFieldCount();
		for (int i = 0; i < numFields; ++i)
		{
			IField field = datadef.getResultFields(i);
			if (field instanceof ISummaryField)
			{
				field = ((ISummaryField) field).getSummarizedField();
			}
			int numFields2 = table.getFieldCount();
			for (int j = 0; j < numFields2; ++j)
			{
				if (table.getFields(j).equals(field))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The JTable column index is used as the field index of the table last opened by
	 * browseTableData. A value of null is returned when no table has been browsed or the column is
	 * outside the field range.
	 */
	public FieldValueType getValueType(JTable table, Object value, int row, int column)
	{
		FieldValueType vt = null;
		if (m_browsingITable != null &&
		    column >= 0 &&
		    column < m_browsingITable.getFieldCount())
		{
			IField f = m_browsingITable.getFields(column);
			vt = f.getType();
		}
		return vt;
	}

	/**
	 * List cells get no field type from this model.
	 */
	public FieldValueType getValueType(JList list, Object value, int index)
	{
		return null;
	}

	/**
	 * Item names; each public command below is the prefix plus one of these, for example
	 * "QueryLinkingModel.RemoveTable".
	 */
	static final String MenuItemDeleteTable = "RemoveTable";
	static final String MenuItemDeleteLink = "RemoveLink";
	static final String MenuItemLinkProperties = "LinkProperties";
	static final String MenuItemBrowseTable = "BrowseTable";
	static final String MenuItemBrowseField = "BrowseField";
	static final String MenuItemCreateSummary = "CreateSummary";
	static final String MenuItemCreateSummaryOnAllGroups = "CreateSummaryOnAllGroups";
	static final String MenuItemAddTableFields = "AddTableFields";
	static final String MenuItemAutoLinkUnlinked = "AutoLinkUnlinked";

	static final String MenuCommandPrefix = "QueryLinkingModel.";

	public static final String MenuCommandDeleteTable =
		MenuCommandPrefix + MenuItemDeleteTable;
	public static final String MenuCommandDeleteLink =
		MenuCommandPrefix + MenuItemDeleteLink;
	public static final String MenuCommandLinkProperties =
		MenuCommandPrefix + MenuItemLinkProperties;
	public static final String MenuCommandBrowseTable =
		MenuCommandPrefix + MenuItemBrowseTable;
	public static final String MenuCommandBrowseField =
		MenuCommandPrefix + MenuItemBrowseField;
	public static final String MenuCommandCreateSummary =
		MenuCommandPrefix + MenuItemCreateSummary;
	public static final String MenuCommandCreateSummaryOnAllGroups =
		MenuCommandPrefix + MenuItemCreateSummaryOnAllGroups;
	public static final String MenuCommandAddTableFields =
		MenuCommandPrefix + MenuItemAddTableFields;
	public static final String MenuCommandAutoLinkUnlinked =
		MenuCommandPrefix + MenuItemAutoLinkUnlinked;

	/**
	 * A non-static inner class, so it can reach the model's linking info and controller. It keeps
	 * the selection that was current when the menu was built and acts on that selection when
	 * chosen.
	 */
	class QueryLinkingModelCommand
	    extends AbstractCommand
	{
		Component m_component;
		LinkTableInfoInterface m_selectedLinkTable;
		LinkFieldInfoInterface m_selectedLinkField;
		LinkInfoInterface m_selectedLink;

		public QueryLinkingModelCommand(QueryResource res,
						String name,
						Component component,
						LinkTableInfoInterface selectedLinkTable,
						LinkFieldInfoInterface selectedLinkField,
						LinkInfoInterface selectedLink)
		{
			super(res, name);
			m_component = component;
			m_selectedLinkTable = selectedLinkTable;
			m_selectedLinkField = selectedLinkField;
			m_selectedLink = selectedLink;
		}

		public void actionPerformed(ActionEvent ae)
		{
			// Compares the event's action command with the command constants; a command that
			// matches none of them does nothing.
			String cmdName = ae.getActionCommand();
			if (cmdName.equals(MenuCommandDeleteTable))
			{
				if (IsTableLinked(m_selectedLinkTable, m_linkingInfo) ||
				    IsAnyTableFieldInUse(m_selectedLinkTable, m_dataDefController))
				{
					int result = MessageBox.showConfirmDialog(null,
						Config.GetResourceString("QueryLinkingModel.RemoveTable.Message"),
						Config.GetResourceString("QueryLinkingModel.RemoveTable.Title"),
						JOptionPane.YES_NO_OPTION);
					// A No answer from the confirm dialog cancels. The question is asked only
					// when the table is linked or one of its fields is in the result.
					if (result == JOptionPane.NO_OPTION)
					{
						return;
					}
				}
				removeTable(m_selectedLinkTable);
			}
			else if (cmdName.equals(MenuCommandDeleteLink))
			{
				deleteLink(m_selectedLink, null);
			}
			else if (cmdName.equals(MenuCommandLinkProperties))
			{
				linkProperties(m_selectedLink, m_component);
			}
			else if (cmdName.equals(MenuCommandBrowseField))
			{
				browseFieldData(m_selectedLinkField, m_component);
			}
			else if (cmdName.equals(MenuCommandBrowseTable))
			{
				browseTableData(m_selectedLinkTable, m_component);
			}
			else if (cmdName.equals(MenuCommandCreateSummary))
			{
				createSummary(m_selectedLinkField, m_component, false);
			}
			else if (cmdName.equals(MenuCommandCreateSummaryOnAllGroups))
			{
				createSummary(m_selectedLinkField, m_component, true);
			}
			else if (cmdName.equals(MenuCommandAddTableFields))
			{
				addTableFields(m_selectedLinkTable, m_component);
			}
			else if (cmdName.equals(MenuCommandAutoLinkUnlinked))
			{
				autoLinkUnlinked(m_component);
			}
		}
	}

	/**
	 * Adds items in four groups: link, field, table, then auto-link. A separator goes in front of
	 * a group only when an earlier group added something. The auto-link item is added only if the
	 * array does not already hold it, so repeated calls do not duplicate it. Example: only a table
	 * is selected and auto-link is already present, so three table items are added with no
	 * separator and the result is true.
	 */
	public boolean addMenuItems(MenuItemDescArray items,
				    Component owner,
				    LinkTableInfoInterface selectedLinkTable,
				    LinkFieldInfoInterface selectedLinkField,
				    LinkInfoInterface selectedLink)
	{
		QueryResource resource = Config.GetQueryResource();
		boolean result = false;
		if (selectedLink != null)
		{
			DefaultMenuItemDesc item;
			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandDeleteLink,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandLinkProperties,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			result = true;
		}
		if (selectedLinkField != null)
		{
			if (result)
			{
				items.add(DefaultMenuItemDesc.SeparatorDesc);
			}

			DefaultMenuItemDesc item;
			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandBrowseField,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandCreateSummary,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandCreateSummaryOnAllGroups,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);
			result = true;
		}
		if (selectedLinkTable != null)
		{
			if (result)
			{
				items.add(DefaultMenuItemDesc.SeparatorDesc);
			}

			DefaultMenuItemDesc item;
			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandDeleteTable,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandBrowseTable,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);

			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandAddTableFields,
					owner,
					selectedLinkTable,
					selectedLinkField,
					selectedLink));
			items.add(item);
			result = true;
		}

		if (items.getByCommandID(MenuCommandAutoLinkUnlinked) == null)
		{
			if (result)
			{
				items.add(DefaultMenuItemDesc.SeparatorDesc);
			}

			DefaultMenuItemDesc item;
			// Auto-link acts on every table, so this command carries no selection.
			item = new DefaultMenuItemDesc(
				new QueryLinkingModelCommand(
					resource,
					MenuCommandAutoLinkUnlinked,
					owner,
					null, null, null));
			items.add(item);
			result = true;
		}

		return result;
	}

	/**
	 * Returns early when the transferable yields no tables. Add-table events from the controller
	 * are switched off while the insert command runs and switched back on in finally, even if
	 * Perform throws, with the request passed along. Listeners hear KindChangedTable only when
	 * refreshTables reports that the table set changed.
	 */
	void transferTable(TransferTableRequest request)
	{
		// The returned array can be the shared one-element array, so it must be used before the
		// next transfer is read.
		ITable[] regularTableArray = getTransferTables(request.m_transferable);

		if (regularTableArray == null || regularTableArray.length == 0)
		{
			return;
		}
		// May be null when the transferable offers no connection flavor; the insert command
		// receives it as it is.
		IConnection[] connections = getTransferConnections(request.m_transferable);

		try
		{
			m_dataDefChangeListener.disableAddTableEvents();
			CommandUndoManager.Perform(new InsertTableCommandAction(
				m_dataDefController, connections, regularTableArray));
			if (m_linkingInfo.refreshTables())
			{
				fireEvent(new LinkingChangeEvent(
					LinkingChangeEvent.KindChangedTable, request));
			}
		}
		finally
		{
			m_dataDefChangeListener.enableAddTableEvents(request);
		}
		return;
	}

	/**
	 * Checks run in a fixed order before anything is changed: linking must be allowed (otherwise
	 * an error message and stop), then the cycle question, then the type question. The edit itself
	 * either creates a new equal-join link or adds a field pair to the existing link that runs in
	 * the same direction.
	 */
	void createLinkLine(CreateLinkLineRequest request)
	{
		LinkFieldInfoInterface fromFieldInfo = request.m_fromField;
		LinkFieldInfoInterface toFieldInfo = request.m_toField;

		LinkTableInfoInterface fromTableInfo = fromFieldInfo.getTableInfo();
		LinkTableInfoInterface toTableInfo = toFieldInfo.getTableInfo();

		if (!CanDoLinking(fromTableInfo, toTableInfo))
		{
			MessageBox.showMessageDialog(null,
				Config.GetResourceString("QueryLinkingModel.CannotLinkError"),
				"",
				JOptionPane.ERROR_MESSAGE);
			return;
		}

		// If the target can already reach the source, the new link closes a cycle, so the user is
		// asked first. A No answer cancels.
		if (HasLinkPathBetween(toTableInfo, fromTableInfo, m_linkingInfo))
		{
			if (MessageBox.showConfirmDialog(null,
					Config.GetResourceString("QueryLinkingModel.CreateCycleLinkQuestion"),
					"",
					JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
			{
				return;
			}
		}

		QueryLinkFieldInfoSource queryFromFieldInfo = (QueryLinkFieldInfoSource) fromFieldInfo;
		QueryLinkFieldInfoSource queryToFieldInfo = (QueryLinkFieldInfoSource) toFieldInfo;
		IField fromField = queryFromFieldInfo.m_field;
		IField toField = queryToFieldInfo.m_field;

		// Joining fields of incompatible types needs the user's confirmation. A No answer
		// cancels.
		if (!fromField.getType().compatibleType(toField.getType()))
		{
			if (MessageBox.showConfirmDialog(null,
					Config.GetResourceString("QueryLinkingModel.CreateICLinkQuestion"),
					"",
					JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
			{
				return;
			}
		}

		m_dataDefController.beginTransaction();
		try
		{
			// Looks only for a link in the from→to direction; a link in the other direction leads
			// to a second, separate link.
			QueryLinkInfoSource linkInfo =
				(QueryLinkInfoSource) FindLinkInfo(
					fromFieldInfo.getTableInfo(),
					toFieldInfo.getTableInfo(),
					m_linkingInfo);
			if (linkInfo == null)
			{
				ITable fromTable =
					((QueryLinkTableInfoSource) fromFieldInfo.getTableInfo()).m_table;
				ITable toTable =
					((QueryLinkTableInfoSource) toFieldInfo.getTableInfo()).m_table;
				m_dataDefController.addTableLink(
					fromTable,
					toTable,
					TableJoinType.equal,
					fromField,
					toField);
			}
			else
			{
				// The controller's field-link call takes a position, so the cached link is first
				// mapped to the equivalent link's index in the controller.
				int existIndex = m_dataDefController.findEquivalentTableLink(linkInfo.m_tableLink);
				m_dataDefController.addTableFieldLink(
					existIndex,
					fromField,
					toField);
			}
		}
		catch (DataDefException e)
		{
			// The error is reported and the method returns; finally still ends the transaction.
			m_dataDefController.getErrorReporter().reportError(e);
			return;
		}
		finally
		{
			m_dataDefController.endTransaction();
		}
	}

	/**
	 * Removes one field pair by position from the controller's equivalent of the cached link. The
	 * line count is then read from the same ITableLink object, and when it reaches zero the cached
	 * link list is rebuilt.
	 */
	void deleteLinkLine(DeleteLinkLineRequest request)
	{
		m_dataDefController.beginTransaction();
		try
		{
			LinkInfoInterface linkInfo = request.m_link;
			int linkLineIndex = request.m_linkLineIdx;

			ITableLink tableLink = ((QueryLinkInfoSource) linkInfo).m_tableLink;
			int linkIndex = m_dataDefController.findEquivalentTableLink(tableLink);
			m_dataDefController.removeTableFieldLink(linkIndex, linkLineIndex);

			int numLines = GetNumLinkLines(tableLink);
			if (numLines == 0)
			{
				m_linkingInfo.refreshLinks();
			}
		}
		catch (DataDefException e)
		{
			m_dataDefController.getErrorReporter().reportError(e);
		}
		finally
		{
			m_dataDefController.endTransaction();
		}
	}

	/**
	 * The request form forwards to the two-argument deleteLink together with the request.
	 */
	void deleteLink(DeleteLinkRequest request)
	{
		deleteLink(request.m_link, request);
	}

	/**
	 * The caller decides whether to confirm; this only removes the table from the controller
	 * inside a transaction.
	 */
	void removeTable(LinkTableInfoInterface linkTable)
	{
		m_dataDefController.beginTransaction();
		try
		{
			QueryLinkTableInfoSource tableInfo = (QueryLinkTableInfoSource) linkTable;
			m_dataDefController.removeTable(tableInfo.m_table);
		}
		catch (DataDefException e)
		{
			m_dataDefController.getErrorReporter().reportError(e);
		}
		finally
		{
			m_dataDefController.endTransaction();
		}
	}

	/**
	 * Removes the wrapped ITableLink through the controller inside a transaction. Errors are
	 * reported, not thrown.
	 */
	void deleteLink(LinkInfoInterface linkInfo, LinkingRequest request)
	{

		m_dataDefController.beginTransaction();
		try
		{
			QueryLinkInfoSource queryInfo = (QueryLinkInfoSource) linkInfo;
			m_dataDefController.removeTableLink(queryInfo.m_tableLink);
		}
		catch (DataDefException e)
		{
			m_dataDefController.getErrorReporter().reportError(e);
		}
		finally
		{
			m_dataDefController.endTransaction();
		}
	}

	/**
	 * Opens the link edit pane for one link in a popup dialog owned by the given component.
	 */
	void linkProperties(LinkInfoInterface linkInfo,
			    Component component)
	{
		QueryLinkInfoSource queryInfo = (QueryLinkInfoSource) linkInfo;

		ITable fromTable =
			((QueryLinkTableInfoSource) queryInfo.getFromTableInfo()).m_table;
		ITable toTable =
			((QueryLinkTableInfoSource) queryInfo.getToTableInfo()).m_table;

		IConnectionInfo fromTableConnectionInfo = fromTable.getConnectionInfo();
		IConnectionInfo toTableConnectionInfo = toTable.getConnectionInfo();

		// Cross-connection is false only when both tables have equal connection info and that info
		// is a CSQLConnectionInfo. Two different connections, or one shared connection of another
		// kind, leave it true.
		boolean crossConnection = true;
		if (fromTableConnectionInfo.equals(toTableConnectionInfo))
		{
			if (fromTableConnectionInfo instanceof CSQLConnectionInfo)
			{
				crossConnection = false;
			}
		}

		TableLinkEditQueryModel model = new TableLinkEditQueryModel(
			m_dataDefController,
			queryInfo.m_tableLink,
			crossConnection);

		TableLinkEditPane linkProp = new TableLinkEditPane(model);
		DialogContentComponent.PopupDialog(component, linkProp, "");
	}

	/**
	 * Records the table in m_browsingITable before building the grid, because the
	 * FieldValueRenderer created here asks getValueType for each column's type. The dialog is
	 * titled with the table alias.
	 */
	void browseTableData(LinkTableInfoInterface linkTable, Component component)
	{
		if (linkTable == null)
		{
			return;
		}
		m_browsingITable =  ((QueryLinkTableInfoSource) linkTable).m_table;

		TableModel tableModel =
			m_rowsetMgr.getBrowseTableData(m_browsingITable, -1);

		JTable table = new JTableEx(tableModel);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setDefaultRenderer(IFieldValue.class,
			new FieldValueRenderer(this));
		DialogContentComponent.PopupDialog(component,
			new WindowsScrollPane(table),
			m_browsingITable.getAlias(),
			DialogContentComponent.HAS_CANCEL);
	}

	/**
	 * A null selection does nothing. Otherwise the field's data is shown in its own browse dialog.
	 */
	void browseFieldData(LinkFieldInfoInterface linkField, Component component)
	{
		if (linkField == null)
		{
			return;
		}
		IField field = ((QueryLinkFieldInfoSource) linkField).m_field;
		BrowseDataDialog browser = new BrowseDataDialog(
			component,
			Config.GetQueryResource(),
			field,
			m_rowsetMgr,
			-1,
			false);
		browser.setVisible(true);
	}

	/**
	 * onAllGroups comes from the menu choice: false for Create Summary, true for the on-all-groups
	 * item. The action is performed through the undo manager.
	 */
	void createSummary(LinkFieldInfoInterface linkField, Component component, boolean onAllGroups)
	{
		if (linkField == null)
		{
			return;
		}
		IField field = ((QueryLinkFieldInfoSource) linkField).m_field;
		CommandUndoManager.Perform(new CreateSummaryCommandAction(
			component,
			field,
			m_dataDefController,
			onAllGroups
		));
	}

	/**
	 * Shared end point of both addTableFields overloads. The insert is performed through the undo
	 * manager as a single command.
	 */
	public void addTableFields(IField[] fields)
	{
		CommandUndoManager.Perform(new InsertResultFieldsCommandAction(
			m_dataDefController,
			-1,
			fields,
			false));
	}

	/**
	 * Adds every field of the table in table order. A null selection, a null table or a table with
	 * no fields does nothing.
	 */
	void addTableFields(LinkTableInfoInterface linkTable, Component component)
	{
		if (linkTable == null)
		{
			return;
		}

		ITable table = ((QueryLinkTableInfoSource) linkTable).m_table;
		if (table == null)
		{
			return;
		}
		int numFields = table.getFieldCount();
		if (numFields == 0)
		{
			return;
		}
		IField[] fields = new IField[numFields];
		for (int i=0; i < numFields; ++i)
		{
			fields[i] = table.getFields(i);
		}

		addTableFields(fields);
	}

	/**
	 * Adds only the fields at the given positions, in the order given. The double-click handler
	 * passes the selected indices of the table box's field list here.
	 */
	void addTableFields(LinkTableInfoInterface linkTabl, int[] fieldIndice)
	{
		if (linkTabl == null)
		{
			return;
		}

		ITable linkTable = ((QueryLinkTableInfoSource) linkTabl).m_table;
		if (linkTable == null)
		{
			return;
		}

		int numFields = fieldIndice.length;
		if (numFields == 0)
		{
			return;
		}
		IField[] fields = new IField[numFields];
		for (int i = 0; i < numFields; ++i)
		{
			fields[i] = linkTable.getFields(fieldIndice[i]);
		}
		addTableFields(fields);
	}

	/**
	 * Puts tables that appear at either end of any link in the linked set, and the rest in the
	 * unlinked set. When no link exists yet, the first table seeds the linked set. Example: tables
	 * A, B and C with the link A→B give linked [A, B] and unlinked [C]. With no links and tables A
	 * and B, the split is [A] and [B]. A single table or an empty database leads to no linking.
	 */
	public void autoLinkUnlinked(Component component)
	{
		int numTables = m_linkingInfo.getNumTables();
		int numLinks = m_linkingInfo.getNumLinks();

		Vector linkedTables = new Vector(numTables);
		Vector unlinkedTables = new Vector(numTables);

		for (int i=0; i<numTables; i++)
		{
			unlinkedTables.addElement(m_linkingInfo.getTableInfo(i));
		}
		for (int i=0; i<numLinks; i++)
		{
			LinkInfoInterface li = m_linkingInfo.getLinkInfo(i);
			LinkTableInfoInterface t1 = li.getFromTableInfo();
			LinkTableInfoInterface t2 = li.getToTableInfo();

			int index1 = unlinkedTables.indexOf(t1);
			if (index1 != -1)
			{
				unlinkedTables.removeElementAt(index1);
				linkedTables.addElement(t1);
			}

			int index2 = unlinkedTables.indexOf(t2);
			if (index2 != -1)
			{
				unlinkedTables.removeElementAt(index2);
				linkedTables.addElement(t2);
			}
		}

		if (linkedTables.size() == 0 && unlinkedTables.size() > 0)
		{
			linkedTables.addElement(unlinkedTables.elementAt(0));
			unlinkedTables.removeElementAt(0);
		}

		if (unlinkedTables.size() > 0)
		{
			autoLinkTables(linkedTables, unlinkedTables, component);
		}
	}

	/**
	 * Treats every other table as linked and the given table as the only one to link, so its links
	 * can go to or from any table already present.
	 */
	void autoLinkAddedTable(QueryLinkTableInfoSource tableInfo, Component component)
	{
		int numTables = m_linkingInfo.getNumTables();
		Vector linkedTables = new Vector(numTables);
		for (int i=0; i<numTables; ++i)
		{
			linkedTables.addElement(m_linkingInfo.getTableInfo(i));
		}
		linkedTables.removeElement(tableInfo);

		Vector unlinkedTables = new Vector(1);
		unlinkedTables.addElement(tableInfo);

		autoLinkTables(linkedTables, unlinkedTables, component);
	}

	/**
	 * Works on a copy, so the caller's linked vector is left unchanged. Each unlinked table is
	 * joined to the copy after its turn, so later unlinked tables can link to earlier ones. The
	 * boolean from autoLinkToTable does not stop the loop. A single auto-arrange event is fired
	 * after all tables are done.
	 */
	void autoLinkTables(Vector linkedTables,
			    Vector unlinkedTables,
			    Component component)
	{
		Vector linked = (Vector) linkedTables.clone();

		// Both lists must be non-empty; autoLinkUnlinked guarantees this by seeding the linked set
		// and returning early when nothing is unlinked.
		Config.Assert(linked.size() > 0);
		int numUnlinked = unlinkedTables.size();
		Config.Assert(numUnlinked > 0);

		for (int i = 0; i < numUnlinked; ++i)
		{
			QueryLinkTableInfoSource unlinkInfo =
				(QueryLinkTableInfoSource) unlinkedTables.elementAt(i);

			autoLinkToTable(
				linked,
				unlinkInfo,
				component);

			/* then add the linked table to linked list */
			linked.addElement(unlinkInfo);
		}
		fireEvent(new LinkingChangeEvent(LinkingChangeEvent.KindAutoArrangeRequest, null));
	}

	/**
	 * For each field of inTable, scans the candidate tables from last to first and skips tables
	 * whose connections forbid linking. It looks for a field with the same name, ignoring case,
	 * and a compatible type. The two flags reset for each field and allow at most one link in each
	 * direction per field. Returns false at the first failed link creation.
	 */
	boolean autoLinkToTable(Vector vector,
				QueryLinkTableInfoSource inTable,
				Component component)
	{
		int numFields = inTable.getNumFields();
		for (int i=0; i<numFields; i++)
		{
			QueryLinkFieldInfoSource inTableField = (QueryLinkFieldInfoSource) inTable.getFieldInfo(i);
			IField inField = inTableField.m_field;
			boolean  fromToInTable = false;
			boolean inTableToThis = false;

			for (int k=vector.size()-1; k >= 0; --k)
			{
				QueryLinkTableInfoSource t1 = (QueryLinkTableInfoSource) vector.elementAt(k);
				int numFields1 = t1.getNumFields();

				if (!CanDoLinking(t1, inTable))
				{
					continue;
				}
				for (int x=0; x<numFields1; x++)
				{
					QueryLinkFieldInfoSource fi1 = (QueryLinkFieldInfoSource) t1.getFieldInfo(x);
					IField f = fi1.m_field;
					if (!inField.getName().equalsIgnoreCase(f.getName()))
					{
						continue;
					}

					if (f.getType().compatibleType(inField.getType()))
					{
						// Makes t1→inTable only when no table other than t1 already links into
						// inTable and inTable cannot already reach t1. Example: linked [A],
						// inTable B, both with a compatible ID field and no links: A.ID→B.ID is
						// created.
						if (fromToInTable == false &&
						    !UsedAsToLinkTable(inTable, t1, m_linkingInfo) &&
						    !HasLinkPathBetween(inTable, t1, m_linkingInfo))
						{
							boolean success = createLinkLine(fi1, inTableField);
							if (!success)
							{
								return false;
							}
							fromToInTable = true;
						}

						// Mirror check for inTable→t1. It runs after the first link may have been
						// created, so it sees whatever m_linkingInfo holds at that point.
						if (inTableToThis == false &&
						    !UsedAsToLinkTable(t1, inTable, m_linkingInfo) &&
						    !HasLinkPathBetween(t1, inTable, m_linkingInfo))
						{
							boolean success = createLinkLine(inTableField, fi1);
							if (!success)
							{
								return false;
							}
							inTableToThis = true;
						}

					}

					// Once a link is made for this field, the search of t1's fields stops. Later
					// tables are still scanned, but only for a direction that is still open.
					if (fromToInTable || inTableToThis)
					{
						break;
					}

				}
			}
		}
		return true;
	}

	/**
	 * The same edit as the request form, but without the permission and confirmation dialogs, for
	 * use during auto-linking. Returns false after reporting a DataDefException, and true
	 * otherwise.
	 */
	boolean createLinkLine(QueryLinkFieldInfoSource fromFieldInfo,
			       QueryLinkFieldInfoSource toFieldInfo)
	{
		Config.Trace("--- add link: " + fromFieldInfo + " ==> " + toFieldInfo);
		IField fromField = fromFieldInfo.m_field;
		IField toField = toFieldInfo.m_field;

		m_dataDefController.beginTransaction();
		try
		{
			QueryLinkInfoSource linkInfo =
				(QueryLinkInfoSource) FindLinkInfo(
					fromFieldInfo.getTableInfo(),
					toFieldInfo.getTableInfo(),
					m_linkingInfo);
			if (linkInfo == null)
			{
				ITable fromTable =
					((QueryLinkTableInfoSource) fromFieldInfo.getTableInfo()).m_table;
				ITable toTable =
					((QueryLinkTableInfoSource) toFieldInfo.getTableInfo()).m_table;
				m_dataDefController.addTableLink(
					fromTable,
					toTable,
					TableJoinType.equal,
					fromField,
					toField);
			}
			else
			{
				int existIndex = m_dataDefController.findEquivalentTableLink(linkInfo.m_tableLink);
				m_dataDefController.addTableFieldLink(
					existIndex,
					fromField,
					toField);
			}
		}
		catch (DataDefException e)
		{
			m_dataDefController.getErrorReporter().reportError(e);
			return false;
		}
		finally
		{
			m_dataDefController.endTransaction();
		}
		return true;
	}

	/**
	 * Calls listeners in the order they were added, on the caller's thread.
	 */
	void fireEvent(LinkingChangeEvent event)
	{
		for (Enumeration e = m_listeners.elements(); e.hasMoreElements();)
		{
			LinkingChangeListener l = (LinkingChangeListener) e.nextElement();
			l.onLinkingChanged(event);
		}
	}

	/**
	 * The array flavor is preferred. A single table is placed in a reused one-element array, so a
	 * later single-table transfer overwrites what an earlier call returned. Unsupported-flavor and
	 * I/O failures, and a null table, all give null.
	 */
	ITable[] getTransferTables(Transferable transferable)
	{
		try
		{
			if (transferable.isDataFlavorSupported(
				QueryLinkingModel.TransferITableArrayFlavor))
			{
				return (ITable[]) transferable.getTransferData(
					QueryLinkingModel.TransferITableArrayFlavor);
			}
			else if (transferable.isDataFlavorSupported(
				QueryLinkingModel.TransferITableFlavor))
			{
				ITable regularTable = (ITable) transferable.getTransferData(
					QueryLinkingModel.TransferITableFlavor);
				if (regularTable != null)
				{
					if (m_tmpTransferTableArray == null)
					{
						m_tmpTransferTableArray = new ITable[1];
					}
					m_tmpTransferTableArray[0] = regularTable;
					return m_tmpTransferTableArray;
				}
			}
		}
		catch (UnsupportedFlavorException e)
		{
		}
		catch (IOException e)
		{
		}
		return null;
	}

	/**
	 * Same scheme for connections, with its own reused one-element array. A null return means no
	 * connection data.
	 */
	IConnection[] getTransferConnections(Transferable transferable)
	{
		try
		{
			if (transferable.isDataFlavorSupported(
				QueryLinkingModel.TransferIConnectionArrayFlavor))
			{
				return (IConnection[]) transferable.getTransferData(
					QueryLinkingModel.TransferIConnectionArrayFlavor);
			}
			else if (transferable.isDataFlavorSupported(
				QueryLinkingModel.TransferIConnectionFlavor))
			{
				IConnection connection = (IConnection) transferable.getTransferData(
					QueryLinkingModel.TransferIConnectionFlavor);
				if (connection != null)
				{
					if (m_tmpTransferConnectionArray == null)
					{
						m_tmpTransferConnectionArray = new IConnection[1];
					}
					m_tmpTransferConnectionArray[0] = connection;
					return m_tmpTransferConnectionArray;
				}
			}
		}
		catch (UnsupportedFlavorException e)
		{
		}
		catch (IOException e)
		{
		}
		return null;
	}

	/**
	 * Zero when either side has no fields; otherwise the larger count. Example: 2 source and 3
	 * target fields give 3 lines, and the third line reuses the last source field through
	 * GetFromField's clamping.
	 */
	static int GetNumLinkLines(ITableLink tableLink)
	{
		int result;
		int numSrcFields = tableLink.getSourceFieldCount();
		int numTgtFields = tableLink.getTargetFieldCount();
		if (numSrcFields == 0 || numTgtFields == 0)
		{
			result = 0;
		}
		else
		{
			result = Math.max(numSrcFields, numTgtFields);
		}
		return result;
	}

	/**
	 * Only an index past the end is clamped, down to the last source field. A negative index is
	 * passed through unchanged.
	 */
	static IField GetFromField(ITableLink tableLink, int index)
	{
		int numFields = tableLink.getSourceFieldCount();
		if (index >= numFields)
		{
			index = numFields - 1;
		}
		return tableLink.getSourceFields(index);
	}

	/**
	 * Target-side clamp, matching GetFromField.
	 */
	static IField GetToField(ITableLink tableLink, int index)
	{
		int numFields = tableLink.getTargetFieldCount();
		if (index >= numFields)
		{
			index = numFields - 1;
		}
		return tableLink.getTargetFields(index);
	}

	/**
	 * Only a left-button double click on a table box's field list acts. It adds the selected
	 * fields to the result, and any other click or source is ignored.
	 */
	public void onMouseClicked(LinkTableBoxMouseEvent event)
	{
		Object src = event.getSource();
		if (src instanceof JList)
		{
			MouseEvent e = event.getMouseEvent();
			if (SwingUtilities.isLeftMouseButton(e))
			{
				if (e.getClickCount() == 2)
				{
					int[] selectedIndices = ((JList) src).getSelectedIndices();
					addTableFields(event.getLinkTableInterface(), selectedIndices);
				}
			}
		}
	}

	/**
	 * Short names for the data-definition flavors used in drag and drop. They are matched with
	 * DataFlavor.equals.
	 */
	public static final DataFlavor TransferIFieldFlavor =
		IDataDefDataFlavor.IFieldDataFlavor;
	public static final DataFlavor TransferITableFlavor =
		IDataDefDataFlavor.ITableDataFlavor;
	public static final DataFlavor TransferITableArrayFlavor =
		IDataDefDataFlavor.ITableArrayDataFlavor;
	public static final DataFlavor TransferIConnectionFlavor =
		IDataDefDataFlavor.IConnectionDataFlavor;
	public static final DataFlavor TransferIConnectionArrayFlavor =
		IDataDefDataFlavor.IConnectionArrayDataFlavor;

	/**
	 * Set by browseTableData and read by getValueType. It is not cleared when the browse dialog
	 * closes.
	 */
	protected ITable m_browsingITable;
	/**
	 * One-element arrays reused by the transfer readers; transient keeps them out of serialized
	 * state.
	 */
	protected transient ITable[] m_tmpTransferTableArray;
	protected transient IConnection[] m_tmpTransferConnectionArray;

	DataDefController m_dataDefController;
	RowsetManager m_rowsetMgr;

	/**
	 * The current snapshot of tables and links, partly rebuilt by refreshTables and refreshLinks.
	 */
	QueryLinkingInfoSource m_linkingInfo;
	Vector m_listeners;

	/**
	 * Registered with the controller in the constructor and removed in finalize. transferTable
	 * turns its add-table events off and back on around an insert.
	 */
	LinkingModelDataDefChangeListener m_dataDefChangeListener;

}
