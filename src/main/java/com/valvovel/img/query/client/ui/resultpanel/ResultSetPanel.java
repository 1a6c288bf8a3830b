/*
 * Shows a query's result rows in a table, beside a group tree in a horizontal split pane, with a
 * record-navigation pane above the table. Selecting a node in the tree makes it the rowset
 * manager's current group. In flat view the table then scrolls to that group's first record. The
 * inner TableEventManager reacts to table model, column and mouse events. Through those events
 * column widths are saved in the rowset column config, keyed by group level or by flat view, and
 * header double-clicks change the data definition's sorts inside a controller transaction. The
 * preferredRecNum field carries a pending scroll target from a search selection to the next table
 * model change. Closing the query document unregisters every listener this panel installed on the
 * tree, table and navigation pane.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.rowset.RowsetColumnConfig;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.DefaultPopupMenuMouseListener;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.command.CopyCommand;
import com.valvovel.img.query.client.ui.command.JTableSysClipboardDataProvider;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedEvent;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedListener;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.client.ui.helpers.SizableWindow;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

public class ResultSetPanel extends JPanel implements java.awt.event.ActionListener,
	MenuSupport, PropertyChangeListener, FieldValueRenderer.ValueTypeProvider, SearchResultSelectedListener {
    protected QueryResource queryResource;
    protected QueryDocument queryDoc;
    protected QueryDocumentListener m_DocListener;
    /**
     * Besides listening to the table, this object is the clipboard source passed to the copy
     * command.
     */
    protected TableEventManager m_TableListener;
    protected TreeEventManager m_TreeListener;

    protected JTableEx rowsetTable;
    protected JTree groupTree;
    protected WindowsScrollPane tableScroll;
    protected JSplitPane treeSplitter;

    protected ResultSetInfoPane m_recControl;

    /**
     * Record number to scroll to when the table model next changes; -1 means none.
     * expandTreeAndSelectRecord sets it and TableEventManager.tableChanged consumes it.
     */
    protected int preferredRecNum = -1;
	/**
	 * Divider position saved by hideGroupTree and showGroupTree. It starts at 0, so the first
	 * showGroupTree falls back to the quarter-width default.
	 */
	protected int m_iDividerLocation;
    /**
     * Divider positions at or below this many pixels count as a hidden group tree.
     */
    protected static final int sm_iMinDividerLocation = 10;

	// For menu support
	protected DefaultMenuItemDescArray m_popupMenuArray;
	/**
	 * Popup menu items are built once in the constructor and reused on every popup request.
	 */
	protected MenuItemDesc m_menuItemDescHideColumn;
	protected MenuItemDesc m_menuItemCopy;
	protected MenuItemDesc m_menuItemSelectAll;

    public ResultSetPanel(QueryResource qr, QueryDocument qd, IShowPopupMenu ipmenu, SizableWindow parent) {
	super();
	setLayout(new java.awt.BorderLayout());
        queryDoc = qd;
        queryResource = qr;

	// The tree allows one selected node at a time, because each selection switches the rowset
	// manager to a single current group.
	groupTree = new JTree(new ResultTreeModel(queryDoc.getRowsetManager(), qr));
	groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	new ResultTreeRenderer(qr).setTree(groupTree);

	// The listener is registered on the tree's model as it is at this point, so
	// treeStructureChanged sees that model's root changes.
	m_TreeListener = this.new TreeEventManager();
	m_TreeListener.addListeners(groupTree);

	WindowsScrollPane treeScroll = new WindowsScrollPane(groupTree);

	// A zero preferred and minimum size lets the splitter collapse the tree completely, which is
	// how hideGroupTree hides it.
	Dimension zeroDim = new Dimension(0, 0);
	treeScroll.setPreferredSize(zeroDim);
	treeScroll.setMinimumSize(zeroDim);
	treeScroll.setBorder(WindowsBevelBorder.createLoweredBorder());

	ResultGridModel tableModel = new ResultGridModel(queryDoc.getRowsetManager());
	tableModel.getColumnCount();
	rowsetTable = new JTableEx(tableModel);
        rowsetTable.setCellSelectionEnabled(true);
	rowsetTable.setAutoResizeMode(JTableEx.AUTO_RESIZE_OFF);
	// Cells of type IFieldValue are drawn by a renderer that asks this panel, through
	// getValueType, for the field type of each column.
	rowsetTable.setDefaultRenderer(IFieldValue.class, new FieldValueRenderer(this));
	// the header does not update the table in real time
	rowsetTable.getTableHeader().setUpdateTableInRealTime(false);

	// This must run before getClipboardSource is called below, because the copy command receives
	// m_TableListener as its clipboard source.
	m_TableListener = this.new TableEventManager(rowsetTable);

    // update table header (sort icon) when sort changes
    queryDoc.getDataDefController().addDataDefChangeListener(
        new DataDefChangeAdapter() {
            // The header renderer shows the sort state, so the header is resized and repainted
            // whenever the data definition's sorts change.
            public void onSortChanged(SortChangeEvent oEvent) {
                rowsetTable.getTableHeader().resizeAndRepaint();
            }
        }
    );

	tableScroll = new WindowsScrollPane(rowsetTable);
	tableScroll.setMinimumSize(zeroDim);
	tableScroll.setBorder(WindowsBevelBorder.createLoweredBorder());
	// Runs after tableScroll exists, because setOptimalColumnWidth reads the scroll pane's
	// viewport to find the visible rows.
	setColumnAttribute();

	JPanel tablePanel = new JPanel(new BorderLayout());
	m_recControl = new ResultSetInfoPane(qr, rowsetTable, groupTree, parent);
	// Registers this panel as the action listener of the navigation pane; actionPerformed below
	// handles its jump and set-record commands.
	m_recControl.addListeners(this);
	tablePanel.add(tableScroll, BorderLayout.CENTER);
	tablePanel.add(m_recControl, BorderLayout.NORTH);

	treeSplitter =  new CSWindowsSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, tablePanel);
    treeSplitter.setDividerSize(3);
	// The group tree starts collapsed. treeStructureChanged later shows or hides it, depending on
	// whether the model root is a group node.
	treeSplitter.setDividerLocation(0);
	add(treeSplitter, java.awt.BorderLayout.CENTER);

        // HACK: add mouse listener to JTableEx object
	DefaultPopupMenuMouseListener pml = new DefaultPopupMenuMouseListener(ipmenu);
	// The same popup listener is attached to the table, the tree, the navigation pane and each
	// direct child of that pane. Clicks landing on a child would otherwise not reach the listener.
	rowsetTable.addMouseListener(pml);
	groupTree.addMouseListener(pml);
	m_recControl.addMouseListener(pml);
	for( int i=0,ic=m_recControl.getComponentCount(); i< ic; i++ ) {
	    m_recControl.getComponent(i).addMouseListener(pml);
	}

	// for popup menu support
	m_popupMenuArray = new DefaultMenuItemDescArray();
	m_menuItemDescHideColumn = new DefaultMenuItemDesc(new
			HideSelectedRowsetColumnCommand(queryResource, "PopupMenu.Rowset.HideColumns"));
	// getClipboardSource returns the TableEventManager, which gives the copy command both the
	// table's clipboard data provider and its select-all target.
	CopyCommand copyCommand = new CopyCommand(queryResource, "EditCopy", queryResource.getIcon("EditCopy"), getClipboardSource());
	m_menuItemCopy = new DefaultMenuItemDesc(copyCommand);
	m_menuItemSelectAll = new DefaultMenuItemDesc(SelectAllCommand.getSelectAllCommand(queryResource, "EditSelectAll"));

	// The document listener is registered last; on close it undoes the registrations made above.
	m_DocListener = this.new QueryDocEventMgr();
	queryDoc.addQueryDocumentListener(m_DocListener);
    }

    public boolean isGroupTreeVisible() {
		// The tree counts as visible only when the divider sits more than sm_iMinDividerLocation
		// pixels from the left edge.
		return (treeSplitter.getDividerLocation() > sm_iMinDividerLocation);
	}

    public void showGroupTree() {
		// A saved location of 10 px or less, including the initial 0, means there is no usable
		// position to restore. The divider then goes to a quarter of the width, and that pixel
		// position is saved.
		if (m_iDividerLocation <= sm_iMinDividerLocation) { //divider is invisible
			treeSplitter.setDividerLocation(0.25); //so we will do some extra work
			m_iDividerLocation = treeSplitter.getDividerLocation();
		}
		else
			treeSplitter.setDividerLocation(m_iDividerLocation); //this'll be the last position for sure
	}

    public void hideGroupTree() {
		// The current position is saved before collapsing, so a later showGroupTree can restore
		// it.
		m_iDividerLocation = treeSplitter.getDividerLocation();
		treeSplitter.setDividerLocation(0);
	}

    public void actionPerformed(ActionEvent ae) {
		// newrec is a 1-based record number; it stays -1 when no command matches or the action
		// source is not a text field, and nothing scrolls then.
		int newrec = -1;
		String actionCommand = ae.getActionCommand();

		if (actionCommand.equals("ResultSetInfoPane.SetCurrentRecord")) {
			Object obj = ae.getSource();
			if (obj instanceof JTextField) {
			    try {
				// Text typed in the navigation field is a 1-based record number. Non-numeric text
				// is ignored, and "0" becomes row -1, which scrollTableToRow rejects.
				newrec = Integer.parseInt(((JTextField)obj).getText());
			    }
			    catch (NumberFormatException ne) {
				return; //it'll be some other trash instead of ordinal recordN
			    }
			}
		}
		else {
			// Next and Prev work from the 0-based selected row. With row 4 selected, Next gives
			// record 6 (row 5) and Prev gives record 4 (row 3). With no selection getSelectedRow
			// is -1, so Next goes to row 0 and Prev yields -1, which does nothing.
			if (actionCommand.equals("ResultSetInfoPane.JumpToStart"))
				newrec = 1;
			else if (actionCommand.equals("ResultSetInfoPane.JumpToEnd")) {
				// check to see if it is an incremental result set 
				TableModel model = rowsetTable.getModel();
				// An empty string stands for a model that is not a ResultGridModel, which then
				// always uses the table's row count.
				String rowCountString = "";
				if(model instanceof ResultGridModel )
				{
					rowCountString = ((ResultGridModel) model).getRowCountString();
				}
				// A '+' in the row count string marks a result set that is still growing.
				// Integer.MAX_VALUE is then clamped by scrollTableToRow to the last row available
				// after reading.
				int lastrecnum = (rowCountString.indexOf('+') >= 0) ? Integer.MAX_VALUE : rowsetTable.getRowCount();
				newrec = lastrecnum;
			}
			else if (actionCommand.equals("ResultSetInfoPane.JumpToNext"))
				newrec = rowsetTable.getSelectedRow() + 1 /* to start counting with 1 */ + 1 /* to get next one */;
			else if (actionCommand.equals("ResultSetInfoPane.JumpToPrev"))
				newrec = rowsetTable.getSelectedRow() + 1 /* to start counting with 1 */ - 1 /* to get prev one */;
		}

		// Record numbers are 1-based and table rows 0-based, hence the subtraction.
		if (newrec >= 0) {
			scrollTableToRow(newrec-1);
		}
	}

    public void searchResultSelected(SearchResultSelectedEvent ssre) {
		expandTreeAndSelectRecord(ssre.getGroupPath(), ssre.getRecordNumber());
	}

    /**
     * Rebuilds the tree path of the given group path string, expands and selects it, then scrolls
     * the table to the record. The record is also remembered in preferredRecNum, because selecting
     * the group reloads the table.
     */
    protected void expandTreeAndSelectRecord(String groupPathString, int newrec) {
		CGroupPath groupPath = new CGroupPath();
		groupPath.fromString(groupPathString);
		ResultTreeModel rtm = (ResultTreeModel) groupTree.getModel();
		Object root = rtm.getRoot();

		// With no root, a grouped view has no group to show, so the method stops; a flat view
		// skips the tree and still scrolls to the record.
		if (root == null) {
			if (queryDoc.getDocumentSettings().isGroupContentView()) {
				//cannot do anything!!!
				return;
			} // else it is flat view - do nothing and continue
		}
		else if (root instanceof ITotallerNode) {
			ITotallerNode gpnode = (ITotallerNode)root;
			// The path holds the root plus one node per group level; if a child is missing the
			// loop stops early and the path is cut to the nodes found.
			Object nodes[] = new Object[groupPath.size() + 1];
			// Example: a group path of size 2 gives a nodes array of 3. If the second child cannot
			// be obtained, i ends at 2 and the path is trimmed to root and first child.
			int i = 0;
			nodes[i++] = gpnode;
			int grplevel=groupPath.size();
			for (int g=0; g< grplevel; ++g) {
				int currentgn = groupPath.elementAt(g);
				// ensureAndGetChild takes the child's position from the group path element and may
				// load the child on demand.
				ITotallerNode child = rtm.ensureAndGetChild(gpnode, currentgn);
				if (child == null)
					break;
				else {
					nodes[i++] = child;
					gpnode = child;
				}
			}

			// we will scroll table after its model update 
			// because we can scroll to the wrong place right now 
			preferredRecNum = newrec;

			// A TreePath cannot hold null entries, so unfilled slots must be cut off before
			// building it.
			if (i < nodes.length) {
				Object found[] = new Object[i];
				System.arraycopy(nodes, 0, found, 0, i);
				nodes = found;
			}
			// Setting the selection fires TreeEventManager.valueChanged, which switches the rowset
			// manager's current group.
			TreePath tp = new TreePath(nodes);
			groupTree.expandPath(tp);
			groupTree.setSelectionPath(tp);
			groupTree.scrollPathToVisible (tp);
		}

		// This immediate scroll applies when the table already holds the record; a negative row
		// means the record is not mapped to a row, and the pending preferredRecNum handles it
		// later.
		int newrow = queryDoc.getRowsetManager().mapRecordToRowNumber(newrec);
		if (newrow >= 0) {
			scrollTableToRow(newrow);
		}
	}

    /**
     * Selects the whole given row and scrolls it into view; a negative row is ignored, and a table
     * with no columns is left alone.
     */
    protected void scrollTableToRow(int row) {
		if(row < 0) {
			return;
		}
		if (rowsetTable.getColumnCount() > 0) {
			// The cell is read before the row count is taken. For an incremental result, selectAll
			// relies on such reads growing the count; a row past the end is then clamped to the
			// last row.
			rowsetTable.getValueAt(row,0);
			int rowCount = rowsetTable.getRowCount();
			if (row >= rowCount) { //we have pending rows
			    row = rowCount-1;
			}
			// Selecting one row across every column marks the whole record, because the table uses
			// cell selection.
			rowsetTable.setRowSelectionInterval(row, row);
			rowsetTable.setColumnSelectionInterval(0, rowsetTable.getColumnCount()-1);
			// Scrolling is deferred to the event queue and uses the selected row at that moment,
			// not the row argument.
			SwingUtilities.invokeLater (new Runnable () {
			    public void run() {
				Rectangle rect = rowsetTable.getCellRect (rowsetTable.getSelectedRow(), 0, true);
				rowsetTable.scrollRectToVisible(rect);
			    }
			});
		}
	}

    /**
     * Gives every current column the sort-aware header renderer and this panel as property
     * listener, then applies a width. The width is the one stored for the current group level, or
     * for flat view when the level is -1. Otherwise an optimal width is computed and written back
     * to the config.
     */
    protected void setColumnAttribute() {
		RowsetManager rowsetmgr = queryDoc.getRowsetManager();
		DataDefController ddctrl =  queryDoc.getDataDefController();
		TableColumnModel columnModel = rowsetTable.getColumnModel();
		ResultHeaderRenderer hrend = new ResultHeaderRenderer(queryResource,ddctrl,rowsetmgr);

		// -1 means flat view; any other value picks the per-level width list.
		int groupLevel = getCurrentGroupLevel();
		RowsetColumnConfig columnConfig = rowsetmgr.getColumnConfig();
		int[] colWidthConfig = null;
		if(groupLevel >= 0) {
			colWidthConfig = columnConfig.getColWidthConfig(groupLevel);
		}else {
			colWidthConfig = columnConfig.getFlatViewColWidthConfig();
		}
		int colmcount = columnModel.getColumnCount();
		for(int i=0;i<colmcount; i++) {
			TableColumn column = columnModel.getColumn(i);
			column.setHeaderRenderer(hrend);
			column.enableResizedPosting();
			column.addPropertyChangeListener(this);
			// Widths are read and saved by view position here, while propertyChange saves them by
			// the column's model index.
			int colIndex = i;
			// if config has width for this column , then set that width otherwise
			// setup optimal width
			if (colWidthConfig != null && colIndex < colWidthConfig.length && colWidthConfig[colIndex] >= 0) {
				// A stored negative width, or a missing entry, counts as unset, so the
				// optimal-width branch runs instead.
				column.setWidth(colWidthConfig[colIndex]);
			} else {
				// The computed width is stored so the next rebuild at this level reuses it instead
				// of measuring again.
				int optWidth = setOptimalColumnWidth(i);
				// save optimal width
				if(groupLevel >= 0) {
					columnConfig.setColWidthConfig(groupLevel, colIndex, optWidth);
				}else {
					columnConfig.setFlatViewColWidthConfig(colIndex, optWidth);
				}
			}
		}
	}

    /**
     * Fits a view column to the wider of its header and its currently visible cells, and returns
     * the chosen width.
     */
    protected int setOptimalColumnWidth(int viewColumn) {
		Rectangle vr = tableScroll.getViewport().getViewRect();
		// Only rows inside the viewport are measured. When the bottom edge is below the last row,
		// r2 falls back to the last model row.
		int r1 = rowsetTable.rowAtPoint(new Point(vr.x, vr.y));
		int r2 = rowsetTable.rowAtPoint(new Point(vr.x, vr.y+vr.height));
		if (r2 <0)
			r2 = rowsetTable.getModel().getRowCount()-1;

		TableColumn column = rowsetTable.getColumnModel().getColumn(viewColumn);
		// first base line of optimal size is width of column title (plus vertical line)
		column.sizeWidthToFit();
		// After sizeWidthToFit this is the header-based width, the baseline that cell contents may
		// replace.
		int fitWidth = column.getWidth();
		int optWidth = -1;
		// Cell measurement is capped at 300 px, and nWhiteSpace px of padding is added when the
		// cell width is applied.
		int nWidthLimit = 300;
		int nDecreaseFitOverSizedWidth = 150;
		int nWhiteSpace = 20;
		// With no visible rows, r1 is -1, optWidth stays -1, and the header-based width is
		// returned unchanged.
		if( r1 >= 0 && r2 >= 0 ) {
		    TableModel tableModel = rowsetTable.getModel();
		    TableCellRenderer cellRenderer = rowsetTable.getDefaultRenderer(IFieldValue.class);
		    int modelColumn = rowsetTable.convertColumnIndexToModel(viewColumn);
		    // Each visible cell is rendered off-screen with the table's IFieldValue renderer to
		    // get its preferred width; the widest one wins.
		    for(int row=r1;row<= r2; row++) {
			Object value = tableModel.getValueAt(row, modelColumn);
			Component c = cellRenderer.getTableCellRendererComponent(rowsetTable, value, false, false, row, viewColumn);
			int cellPreferredSize = c.getPreferredSize().width;
			if(cellPreferredSize > optWidth) {
			    optWidth = cellPreferredSize;
			}
		    }
		    if(optWidth > nWidthLimit)
			optWidth = nWidthLimit;
		}
		/*
		  The column can be oversized if the column header text is too long,
		  or if the visible cell contents are short; then the width is fitted to the cell contents.
		*/
		if( optWidth > 0 ) {
		    // Cell width replaces header width when wider, or when under half of a header width
		    // above 150. Header 200 and cells 80: 120/200 = 0.6, so width 100. Header 120 and
		    // cells 50: kept at 120. Cells 250 and header 100: width 270.
		    if(optWidth > fitWidth ||
		       ( (float)(fitWidth - optWidth)/fitWidth > 0.5
			 && fitWidth > nDecreaseFitOverSizedWidth)) {
			fitWidth = optWidth + nWhiteSpace;
			column.setWidth(fitWidth);
		    }
		}
		return fitWidth;
	}

    /**
     * helper function to get current group level
     */
    protected int getCurrentGroupLevel() {
        //get current group path
        RowsetManager rowsetmgr = queryDoc.getRowsetManager();
        // Returns -1 in flat view, or when there is no current group or group path; otherwise the
        // depth of the current group's path.
        int groupLevel = -1;
        if(queryDoc.getDocumentSettings().isGroupContentView()) {
            ITotallerNode currentGroup = rowsetmgr.getCurrentRowsetGroup();
            if(currentGroup != null) {
                IGroupPath groupPath = currentGroup.getGroupPath();
                if(groupPath != null) {
                    groupLevel = groupPath.size();
                }
            }
        }
        return groupLevel;
    }

    /**
     * Saves a column's new width for the current group level, or for flat view, keyed by model
     * index.
     */
    public void propertyChange(PropertyChangeEvent pce) {
		Object source = pce.getSource();
		if(source instanceof TableColumn) {
			TableColumn tc = (TableColumn)source;
			// Only this property name is handled; other TableColumn property changes are ignored.
			if(pce.getPropertyName().equals("columWidth")) {
				//set column width for current grouping level
				int groupLevel = getCurrentGroupLevel();
				int modelIndex = tc.getModelIndex();
				int colWidth = tc.getWidth();
				RowsetColumnConfig columnConfig = queryDoc.getRowsetManager().getColumnConfig();
				if(groupLevel >= 0) {
					columnConfig.setColWidthConfig(groupLevel, modelIndex, colWidth);
				}else {
					columnConfig.setFlatViewColWidthConfig(modelIndex, colWidth);
				}
			}
		}
	}

    /**
     * Cycles the sort of the field under a view column. No sort becomes ascending, ascending
     * becomes descending, and descending is removed; top-N becomes bottom-N, and bottom-N is
     * removed.
     */
    protected void setSortDirection(int column) {
		int modelColumn = rowsetTable.convertColumnIndexToModel(column);
		RowsetManager rowsetmgr = queryDoc.getRowsetManager();
		String colfieldlongname = (rowsetmgr.getRowsetColumnName(modelColumn, true));
		DataDefController ddctrl =  queryDoc.getDataDefController();
		IField colfield = ddctrl.findFieldByLongName(colfieldlongname);
		// A column whose long name matches no field in the data definition is left unsorted.
		if (colfield != null) {
			int sortindex = ddctrl.findSortWithField(0, colfield);
			SortDirection newSortDir = null;
			// A direction value matching none of the four cases leaves newSortDir null, so the
			// existing sort is removed.
			if (sortindex >= 0) {
				// pick the next direction; null removes the sort
				int newdirvalue = ddctrl.getDataDefinition().getSorts(sortindex).getDirection().value();
				switch (newdirvalue) {
					case SortDirection._inAscendingOrder : {
						newSortDir = SortDirection.inDescendingOrder;
					} break;
					case SortDirection._inDescendingOrder : {
						newSortDir = null;
					} break;
					case SortDirection._inTopNOrder : {
						newSortDir = SortDirection.inBottomNOrder;
					} break;
					case SortDirection._inBottomNOrder : {
						newSortDir = null;
					} break;
				}
			}else {
				newSortDir = SortDirection.inAscendingOrder;
			}

			// begin transaction
            rowsetmgr.setForceUpdateEnabled(true);
            // The controller change runs inside a transaction with forced rowset updates enabled.
            // The finally block ends both even when a DataDefException is reported.
            ddctrl.beginTransaction();

            try {
				if(sortindex >= 0) {
					if(newSortDir != null) {
						ddctrl.setSortDirection(sortindex, newSortDir);
					}else {
						ddctrl.removeSort(sortindex);
					}
				}else {
					// Summary fields cannot take a plain sort and get a top-N sort with the fixed
					// arguments shown, in the direction chosen above.
					if( !( colfield instanceof ISummaryField ) ) {
						ddctrl.addSort(-1, colfield, newSortDir);
					}else {
						ddctrl.addTopNSort(-1, colfield, newSortDir, "", 5, false);
					}
				}
            } catch(DataDefException dde) {
                ddctrl.getErrorReporter()
                    .reportError(dde);
            } finally {
                // end transaction
                ddctrl.endTransaction();
                rowsetmgr.setForceUpdateEnabled(false);
            }
		}
	}

    /*
     * support menu interface
     */
	/*@see com.valvovel.img.query.client.menu.MenuSupport */
    public MenuItemDescArray getSupportedMenu() {
        // No main menu or toolbar entries are contributed; only the popup menu below.
        return null;
    }

    /**
     * @see com.valvovel.img.query.client.menu.MenuSupport
     */
    public MenuItemDescArray getSupportedToolBar() {
        return null;
    }

    /**
     * @see com.valvovel.img.query.client.menu.MenuSupport
     */
    public MenuItemDescArray getSupportedPopupMenu(java.awt.Component invoker,
            java.awt.Point position) {
        // The shared item array is cleared on every request. Items are offered only for the result
        // table when columns are selected; otherwise null means no popup items.
        if(rowsetTable == invoker) {
            m_popupMenuArray.removeAll();
            // if there are selected columns
            if( rowsetTable.getSelectedColumnCount() > 0 ) {
				m_popupMenuArray.add(m_menuItemSelectAll);
                m_popupMenuArray.add(m_menuItemDescHideColumn);
                return m_popupMenuArray;
			}
        }
        return null;
    }

    /**
     * @see FieldValueRenderer.ValueTypeProvider
     */
	public FieldValueType getValueType(final JTable m, Object o, int x, int y) {
		// Returns the field type of column y from the column config of the current group level or
		// flat view. It returns null for other tables or an out-of-range column.
		if(m == rowsetTable) {
			int groupLevel = getCurrentGroupLevel();
			RowsetColumnConfig columnConfig = queryDoc.getRowsetManager().getColumnConfig();
			IField[] columnFields = null;
			if(groupLevel >= 0) {
				columnFields = columnConfig.getConfig(groupLevel);
			} else {
				columnFields = columnConfig.getFlatViewConfig();
			}
			if(y >= 0 && y < columnFields.length) {
				return columnFields[y].getType();
			}
		}
		return null;
	}

	public FieldValueType getValueType(final JList l, Object o, int x) {
		return null;
	}

	
	/**
     * Returns the clipboard source of the result table.
     */
	public CopyCommand.IClipboardSourceInfo getClipboardSource() {
        return m_TableListener;
    }

	/**
	 * Handles the result table's events and also acts as its select-all target and clipboard
	 * source.
	 */
	class TableEventManager implements TableColumnModelListener, ListSelectionListener, TableModelListener, FocusListener, SelectAllCommand.AllSelectable, MouseListener, CopyCommand.IClipboardSourceInfo {
		protected JTableEx m_table;
		protected JTableSysClipboardDataProvider m_clipboardDataProvider;

		public TableEventManager( JTableEx table ) {
			m_table = table;
			// Listeners are bound to the column, selection and table models the table holds at
			// construction, and removeListeners detaches from the ones it holds at call time.
			addListeners();
			m_clipboardDataProvider = new JTableSysClipboardDataProvider(m_table);
		}

		/**
		 * @see CopyCommand.IClipboardSourceInfo
		 */
		public SysClipboardDataProvider getDataProvider() {
			return m_clipboardDataProvider;
		}

		/**
		 * @see CopyCommand.IClipboardSourceInfo
		 */
		public SelectAllCommand.AllSelectable getSelector() {
			return this;
		}

		protected void addListeners() {
			m_table.getColumnModel().addColumnModelListener(this);
			m_table.getSelectionModel().addListSelectionListener(this);
			m_table.getModel().addTableModelListener(this);
			m_table.getTableHeader().addMouseListener(this);
			m_table.addMouseListener(this);
			m_table.addFocusListener(this);
		}

		protected void removeListeners() {
			m_table.getColumnModel().removeColumnModelListener(this);
			m_table.getSelectionModel().removeListSelectionListener(this);
			m_table.getModel().removeTableModelListener(this);
			m_table.getTableHeader().removeMouseListener(this);
			m_table.removeMouseListener(this);
			m_table.removeFocusListener(this);
		}

		/**
		 * @see FocusListener
		 */
		public void focusGained(FocusEvent fe) {
			// Each time the table gains focus it becomes the target of the shared select-all
			// command; losing focus does not clear that.
			SelectAllCommand pSelectAllCommand = SelectAllCommand.getSelectAllCommand();
			if(  pSelectAllCommand != null ) {
				pSelectAllCommand.setSelectable(this);
			}

		}

		/**
		 * @see FocusListener
		 */
		public void focusLost(FocusEvent fe) {
		}

		/**
		 * @see com.valvovel.img.query.client.ui.command.SelectAllCommand.AllSelectable
		 */
		public boolean isReadyToSelect() {
			// Select-all is offered only while the table is on screen and has at least one row.
			if( m_table != null && /* there is no point to notify user that
						it is allowed only if component is showing*/
				m_table.isShowing() && m_table.getRowCount() > 0 ) {
				return true;
			}
			return false;
		}

		/**
		 * @see com.valvovel.img.query.client.ui.command.SelectAllCommand.AllSelectable
		 */
		public boolean isSomethingSelected() {
			if(m_table.getSelectedRowCount() <= 0 ) {
				return false;
			}
			return true;
		}

		/*
		 * @see com.valvovel.img.query.client.ui.command.SelectAllCommand.AllSelectable
		 */
		public void selectAll() {
			// Fetches every row of a growing result first, so the selection covers all rows rather
			// than those loaded so far.
			if(m_table != null) {
				// with an incremental result the row count can grow,
				// so fetch the last record until the row count is stable
				int i = 0;
				int j = 0;
				int pendingIndex;
				// Reading the last row may load more rows; the loop repeats until the count stays
				// the same after a read.
				do {
					pendingIndex = m_table.getRowCount();
					m_table.getValueAt(pendingIndex - 1, 0);
				} while (m_table.getRowCount() != pendingIndex);
				// first we clear selection
				if( m_table.getRowCount() > 0 ) {
					// Collapsing the selection to the first cell before selectAll drops any
					// earlier selection anchor.
					m_table.setRowSelectionInterval(0,0);
				}
				if( m_table.getColumnCount() > 0 ) {
					m_table.setColumnSelectionInterval(0,0);
				}
				m_table.selectAll();
			}
		}

		/**
		 * @see TableColumnModelListener
		 */
		public void columnMoved(TableColumnModelEvent tcme) {
			// change data definition
			DataDefController controller = queryDoc.getDataDefController();
			// Column drags are mirrored into the data definition's field order inside a controller
			// transaction, and errors go to the error reporter.
			controller.beginTransaction();
			try {
				int from = tcme.getFromIndex();
				int to = tcme.getToIndex();
				// Moving right raises the target by one, so a move from 1 to 3 calls
				// moveSelectedField(1, 4); left moves pass the indexes unchanged.
				if (from < to) {
					to += 1;
				}
				controller.moveSelectedField(from, to);
			} catch (DataDefException dde) {
				controller.getErrorReporter().reportError(dde);
			} finally {
				controller.endTransaction();
			}
		}

		/**
		 * @see TableColumnModelListener
		 */
		public void columnAdded(TableColumnModelEvent tcme) {
		}

		/**
		 * @see TableColumnModelListener
		 */
		public void columnMarginChanged(ChangeEvent e) {
		}

		/**
		 * @see TableColumnModelListener
		 */
		public void columnRemoved(TableColumnModelEvent tcme) {
		}

		/**
		 * @see TableColumnModelListener
		 */
		public void columnSelectionChanged(ListSelectionEvent lse) {

		}

		/**
		 * @see ListSelectionListener
		 */
		public void valueChanged(ListSelectionEvent lse) {

		}

		/**
		 * @see TableModelListener
		 */
		public void tableChanged(TableModelEvent tme) {
			// Any model change consumes the pending record set by expandTreeAndSelectRecord.
			// scrollTableToRow ignores a negative mapped row.
			int newrow = queryDoc.getRowsetManager().mapRecordToRowNumber(preferredRecNum);
			scrollTableToRow(newrow);
			// Reset so that later model changes do not jump back to the same record.
			preferredRecNum = -1;
			// we build columns attribute not depend on query status
			// we rebuild columns when table model is updated only for reason that
			// pending row don't issue change event
			if(tme.getFirstRow() == TableModelEvent.HEADER_ROW) {
				// A header-row event means the column structure changed, so renderers, listeners
				// and widths are applied to the new columns.
				setColumnAttribute();
			}
			m_table.repaint();
		}

		/**
		 * @see MouseListener
		 */
		public void mouseClicked(MouseEvent me) {
			// Only double-clicks act. On the header, near a column border the column is fitted to
			// its contents; elsewhere on a column its sort is cycled. In the body, a contents
			// dialog opens for the clicked cell.
			Object source = me.getSource();
			// react on double click only
			if(me.getClickCount() == 2) {
				// header case: change sort direction
				if(source instanceof JTableHeader) {
					Point mp = me.getPoint();
					JTableHeader header = (JTableHeader)source;
					// A border hit takes priority, so a double-click that lands on both a border
					// and a column fits the width without changing the sort.
					int column = getResizingColumn(header, mp);
					int hcolumn = header.columnAtPoint(mp);
					if(column >= 0) {
						// do optimal fit
						setOptimalColumnWidth(column);
						// The width change must be laid out and repainted for the header and body
						// to show the new size.
						header.getTable().revalidate();
						header.getTable().repaint();
					}else if( hcolumn >= 0 ) {
						// set sort direction on header
						setSortDirection(hcolumn);
					}else {
						// nothing to do
					}
				}else if( source instanceof JTableEx ) {
					// popup dialog
					m_table.popupFieldContentsDialog(me.getPoint(), ResultSetPanel.this, new FieldValueEditor(queryDoc));
				}
			}
		}

		/**
		 * @see MouseListener
		 */
		public void mouseEntered(MouseEvent me) {
		}

		/**
		 * @see MouseListener
		 */
		public void mouseExited(MouseEvent me) {
		}

		public void mousePressed(MouseEvent me) {

		}

		/**
		 * @see MouseListener
		 */
		public void mouseReleased(MouseEvent me) {

		}

		/* returns the column whose right border is under the point, or -1
		 */
		protected int getResizingColumn(JTableHeader header,java.awt.Point p) {
			// Walks the columns left to right in view order and returns the view index whose right
			// border lies within 3 px of the point.
			int column = 0;
			// The 6 px wide hit zone starts at x = -3, so after adding a column's width and margin
			// it is centered on that column's right border.
			Rectangle r = new Rectangle(-3,0,6,header.getSize().height);
			TableColumnModel cm = header.getColumnModel();
			int columnMargin = cm.getColumnMargin();
			Enumeration cols = cm.getColumns();
			while (cols.hasMoreElements()) {
				TableColumn col = (TableColumn)cols.nextElement();
				r.x += col.getWidth() + columnMargin;
				// Example: widths 100 and margin 1 give a first zone of 98 to 104. Point x 100
				// returns 0; x 50 stops at once and returns -1.
				if(r.x > p.x) { // past the point
					break;
				}

				if (r.contains(p)) {
					return column;
				}
				column++;
			}
			return -1;
		}
	}

	/**
	 * Follows tree selection to switch the current group, and restores the selection by node names
	 * when the tree's root is rebuilt.
	 */
	class TreeEventManager implements TreeSelectionListener,TreeModelListener {
		/**
		 * The last selection saved as a path of node names, since rebuilt nodes are new objects
		 * that still carry the same names.
		 */
		protected TreePath m_lastSelectedValue;

	    /**
	     * @see TreeSelectionListener
	     */
	    public void valueChanged(TreeSelectionEvent tse) {
			TreePath selPath = tse.getPath();
			// Saved before the detail check below, so it is recorded even when the group switch is
			// abandoned.
			m_lastSelectedValue = treePathToStringValue(selPath);
			Object selectedComp = selPath.getLastPathComponent();
			if (selectedComp instanceof ITotallerNode) {
				ITotallerNode newgrp = (ITotallerNode)selectedComp;
				ResultTreeModel rtm = (ResultTreeModel) groupTree.getModel();
				// If the node's details cannot be ensured, the current group stays unchanged.
				if (!rtm.ensureNodeDetail(newgrp))
					return;
				RowsetManager rsm = queryDoc.getRowsetManager();
				rsm.setCurrentRowsetGroup(newgrp);
				// In grouped view, setCurrentRowsetGroup changes what the table shows; in flat
				// view, the table instead scrolls to the group's first record.
				if( !queryDoc.getDocumentSettings().isGroupContentView() ) {
					// in flat view, scroll to the first record of the group
					scrollTableToRow(rsm.mapRecordToRowNumber(newgrp.getFirstRecordN()));
				}
			}
	    }

	    /**
	     * @see TreeModelListener
	     */
	    public void treeStructureChanged(TreeModelEvent tme) {
			TreePath path = tme.getTreePath();
			// Only a change at the root, a path of one element, triggers restoring the saved
			// selection.
			if (m_lastSelectedValue != null && path.getPathCount() == 1) {
				Object changedRoot = path.getLastPathComponent();
				if (changedRoot  instanceof ITotallerNode) {
					boolean recreatePath = true;
					ITotallerNode groupnode = (ITotallerNode)changedRoot;
					ResultTreeModel rtm = (ResultTreeModel) tme.getSource();
					//now try to recreate the path
					int newsize = m_lastSelectedValue.getPathCount();
					ITotallerNode nodes[] = new ITotallerNode[newsize];
					nodes[0] = groupnode;
					int newpathentry = 1;
					while (newpathentry<newsize) {
						String currentpathentry =
							(String)m_lastSelectedValue.getPathComponent(newpathentry);
						boolean currententrymatches = false;
						// Children are scanned from the last index down, and the first child with
						// the saved name is taken.
						int counter = groupnode.getSubtotallerNodeCount();
						while (!currententrymatches && counter > 0) {
								ITotallerNode subnode =
									groupnode.getSubtotallerNodes(--counter);
								if (subnode!=null &&
									subnode.getName().equals(currentpathentry)) {
									// A matching child whose details cannot be ensured ends the
									// scan without a match, so the whole rebuild falls back to the
									// root.
									if (rtm.ensureNodeDetail(subnode)) {
										currententrymatches = true;
										groupnode = subnode;
										nodes[newpathentry++] = groupnode;
									}
									break;
								}
						}
						if (currententrymatches == false) {
							recreatePath = false;
							break;
						}
					}

					// If any level fails, selection falls back to the new root alone.
					TreePath newpath = recreatePath ?
										new TreePath(nodes)
										: new TreePath(changedRoot);

					groupTree.setSelectionPath(newpath);
					groupTree.expandPath(newpath);
					groupTree.scrollPathToVisible (newpath);
				}
		    }
		    // Any root-level change also decides visibility: a root that is a group node shows the
		    // tree, anything else hides it.
		    if (path.getPathCount() == 1) {
				if (!(path.getLastPathComponent() instanceof ITotallerNode))
					hideGroupTree();
				else
					showGroupTree();
			}
	    }

	    /**
	     * @see TreeModelListener
	     */
	    public void treeNodesChanged(TreeModelEvent tme) {
	    }

	    /**
	     * @see TreeModelListener
	     */
	    public void treeNodesInserted(TreeModelEvent tme) {
	    }

	    /**
	     * @see TreeModelListener
	     */
	    public void treeNodesRemoved(TreeModelEvent tme) {
	    }

	    /**
	     * Converts a node path into a path of node names; components that are not group nodes
	     * become null entries.
	     */
	    protected TreePath treePathToStringValue(TreePath nodepath) {
			if (nodepath==null)
					return null;
			int size = nodepath.getPathCount();
			if (size >0) {
				String[] values = new String[size];
				for (int j = 0; j<size;j++) {
					Object currentcomp = nodepath.getPathComponent(j);
					if (currentcomp instanceof ITotallerNode) {
						ITotallerNode node = (ITotallerNode)currentcomp;
						values[j] = node.getName();
					}
				}
				return new TreePath(values);
			}
			else
				return null;
	    }

	    /**
	     * Registers with the tree's current model; a model set later would not be observed.
	     */
	    protected void addListeners (JTree tree) {
			tree.addTreeSelectionListener(this);
			tree.getModel().addTreeModelListener(this);
		}

	    protected void removeListeners (JTree tree) {
			tree.removeTreeSelectionListener(this);
			tree.getModel().removeTreeModelListener(this);
		}


	}	// end of class TreeEventManager

    /**
     * Hides the table's selected columns through the rowset manager.
     */
    public class HideSelectedRowsetColumnCommand extends AbstractCommand {
        public HideSelectedRowsetColumnCommand(QueryResource queryResource, String commandId) {
						super(queryResource, commandId);
		}

        public void actionPerformed(ActionEvent ae) {
            // getSelectedColumns returns view indexes, and they are passed to hideRowsetColumns
            // without conversion to model indexes.
            int[] selectedCols = rowsetTable.getSelectedColumns();
						RowsetManager manager = queryDoc.getRowsetManager();
						manager.hideRowsetColumns( selectedCols );
        }
    }	// end of class HideSelectedRowsetColumnCommand

    /**
     * Releases the panel's listeners and components when the query document closes.
     */
    public class QueryDocEventMgr extends QueryDocumentAdapter {
    	public QueryDocEventMgr() {
    	}

		/*
		 * @see QueryDocumentListener
		 */
		public void onClosed (QueryDocumentEvent evt) {
			// Unregisters the tree, table and navigation-pane listeners installed by the
			// constructor, then cleans up the navigation pane.
			m_TreeListener.removeListeners(groupTree);
			m_TableListener.removeListeners();
			m_recControl.removeListeners(ResultSetPanel.this);
			m_recControl.cleanup();
			// Removing both split components detaches the tree and table panel from this panel.
			treeSplitter.setLeftComponent(null);
			treeSplitter.setRightComponent(null);
			// The listener removes itself last, so no further document events reach the emptied
			// panel.
			queryDoc.removeQueryDocumentListener(m_DocListener);
		}


    }	// end QueryDocEventMgr
}
