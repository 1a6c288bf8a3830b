/*
 * A Swing panel that shows the query document's tables and fields as a tree and turns selections
 * into query edits through the document's DataDefController. The constructor builds the tree from
 * a DocumentTreeModel and wraps it in a scroll pane. It adds a double-click listener and a drag
 * listener, then creates one menu descriptor per enabled feature flag. getSupportedPopupMenu
 * rebuilds a single shared popup array from the current selection on each call. Each inner command
 * reads the tree selection when it runs, so it acts on what is selected at that moment.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.CreateSummaryCommandAction;
import com.valvovel.img.query.client.ui.command.InsertFormulaFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertGroupCommandAction;
import com.valvovel.img.query.client.ui.command.InsertParameterFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertRecordFieldRangeItemCommandAction;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.command.InsertSortCommandAction;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneHolderBase;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.EditClauseExpertFactory;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TreeUI;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class DocumentTreePanel extends JPanel implements MenuSupport {
	/**
	 * Starts a drag-and-drop of the selected tree nodes as an IField array whenever at least one
	 * selected node is a field node.
	 */
	static class DnDMouseMotionListener extends MouseMotionAdapter {
		private DocumentTreePanel panel;

		public void mouseDragged(MouseEvent mevt) {
			// Returns while a coordinator is already reported, so the repeated drag events of one
			// gesture do not start a second coordinator.
			if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null)
				return;

			TreePath[] paths = panel.m_jtreeDocument.getSelectionPaths();
			if (paths == null || paths.length == 0)
				return;

			boolean hasFieldNode = false;

			// The array keeps the length and order of the selection and holds null for non-field
			// nodes, so drop receivers must skip nulls; for example, a selection of [table, field
			// A] gives [null, A].
			IField[] fields = new IField[paths.length];
			for (int i = 0; i < paths.length; i++) {
				Object comp = paths[i].getLastPathComponent();
				if (comp instanceof DbFieldNode) {
					fields[i] = ((DbFieldNode)comp).getField();
					hasFieldNode = true;
				} else
					fields[i] = null;
			}

			// At least one of drag data must be a DbFieldNode
			if (!hasFieldNode)
				return;

			TransferableObject dragData = new TransferableObject(fields, IDataDefDataFlavor.IFieldArrayDataFlavor);
			// The drag source is the component that raised the event, and the drop targets are
			// looked up inside m_dropTargetContainer as set through setDropTargetContainer.
			new DragAndDropCoordinator(new DefaultTransferableDragSource(mevt.getComponent(), Cursor.getPredefinedCursor(Cursor.HAND_CURSOR), Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR), dragData),
									   new TargetOrientedDragAndDropListener(),
									   new TargetOrientedDropTargetProvider(panel.m_dropTargetContainer,
																			null,
																			TargetOrientedDropTargetProvider.ASNormal))
				.start(mevt);

		}

		DnDMouseMotionListener(DocumentTreePanel objPanel) {
	                this.panel = objPanel;
		}
	}

	/**
	 * A left double-click runs the same command as the Add To result fields item. m_miAddToSelect
	 * is null when bAddTo was false, and then a double-click does nothing.
	 */
	static class ThisMouseListener extends MouseAdapter {
		private DocumentTreePanel panel;

		public void mouseClicked(MouseEvent mevt) {
			if (SwingUtilities.isLeftMouseButton(mevt) && mevt.getClickCount() == 2) {
				// double-click = Add to Select Fields
				if (panel.m_miAddToSelect != null) {
					Command cmd = panel.m_miAddToSelect.getCommand();
					if (cmd != null)
						cmd.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, cmd.getID()));
				}
			}
		}

		ThisMouseListener(DocumentTreePanel objPanel) {
	                this.panel = objPanel;
		}
	}

	/**
	 * Removes every selected removable node inside one controller transaction.
	 */
	class DeleteCommand extends AbstractCommand {
		public DeleteCommand(QueryResource queryRes, String cmdIDPrefix) {
			super(queryRes, cmdIDPrefix);
		}

		public void actionPerformed(ActionEvent evt) {
			TreePath[] paths = m_jtreeDocument.getSelectionPaths();
			if (paths == null || paths.length == 0)
				return;

			DataDefController ddc = m_queryDocument.getDataDefController();
			// endTransaction sits in finally, so the transaction is closed even when a removal
			// throws. A DataDefException ends the loop, so later selected nodes are left in place
			// and the error goes to the controller's reporter.
			ddc.beginTransaction();

			try {
				//nuke selected nodes
				for (int i = 0; i < paths.length; i++) {
					Object comp = paths[i].getLastPathComponent();
					if (comp instanceof DbFieldNode) {
						IField field = ((DbFieldNode)comp).getField();

						// Summary fields are removed from the selected fields, and parameter and
						// formula fields through their own removal calls. A field of any other
						// kind matches no branch and is not removed.
						if (field instanceof ISummaryField)
							ddc.removeSelectedField(field);
						else if (field instanceof IParameterField)
							ddc.removeParameterField((IParameterField)field);
						else if (field instanceof IFormulaField)
							ddc.removeFormulaField((IFormulaField)field);
					} else if (comp instanceof DbTableNode) {
						ITable table = ((DbTableNode)comp).getTable();

						ddc.removeTable(table);
					}
				}
			} catch (DataDefException exc) {
				ddc.getErrorReporter().reportError(exc);
			} finally {
				ddc.endTransaction();
			}

		}
	}

	/**
	 * Shows the rows of the selected table in a popup dialog. It keeps the table in m_table so
	 * that the cell renderer can ask getValueType for each column's type.
	 */
	class BrowsetTableCommand extends AbstractCommand implements FieldValueRenderer.ValueTypeProvider {
		protected ITable m_table;

		public BrowsetTableCommand(QueryResource queryRes, String cmdIDPrefix) {
			super(queryRes, cmdIDPrefix);
		}

		public void actionPerformed(ActionEvent evt) {
			Object comp = m_jtreeDocument.getLastSelectedPathComponent();

			if (comp instanceof DbTableNode) {
				m_table = ((DbTableNode)comp).getTable();
				TableModel tableModel = getRowsetManager().getBrowseTableData(m_table, -1);

				JTableEx jtb = new JTableEx(tableModel);
				jtb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				jtb.setDefaultRenderer(IFieldValue.class,
										new FieldValueRenderer(this));

				DialogContentComponent.PopupDialog(getDialogParent(), new WindowsScrollPane(jtb), m_table.getAlias(), DialogPaneHolderBase.HAS_CANCEL);
			}
		}

		public FieldValueType getValueType(JTable table, Object value, int row, int column) {
			// The column index is read as the table's field index, and an index outside the field
			// range gives null; for example, with 3 fields, column 3 gives null. Before the first
			// browse, m_table is null and every column gives null.
			return (m_table != null && column >= 0 && column < m_table.getFieldCount())
						? m_table.getFields(column).getType()
						: null;
		}

		public FieldValueType getValueType(JList list, Object value, int index) {
			// List cells carry no field information here, so no type is given.
			return null;
		}

	}

	/**
	 * Opens a data browsing dialog for the field in the last selected node, and does nothing for
	 * any other node.
	 */
	class BrowseFieldCommand extends AbstractCommand {
		public BrowseFieldCommand(QueryResource queryRes, String cmdIDPrefix) {
			super(queryRes, cmdIDPrefix);
		}

		public void actionPerformed(ActionEvent evt) {
			Object comp = m_jtreeDocument.getLastSelectedPathComponent();

			if (comp instanceof DbFieldNode) {
				IField field = ((DbFieldNode)comp).getField();

				BrowseDataDialog dlg = new BrowseDataDialog(getDialogParent(), m_queryResource, field, getRowsetManager(), -1, false);
				dlg.setVisible(true);
			}
		}
	}

	/**
	 * Builds a summary action for the last selected field. The flag is passed to the action, and
	 * the constructor makes one instance with it false and one with it true.
	 */
	class CreateSummaryCommand extends DefaultCommand {
		protected boolean  m_bSummarizedAllGroups;

		public CreateSummaryCommand(QueryResource qmgr, String commandIDPrefix, boolean bSummarizedAllGroups) {
			super(qmgr, commandIDPrefix, null);
			m_bSummarizedAllGroups = bSummarizedAllGroups;
		}

		protected CommandAction createCommandAction() throws CommandException {
			// Gives null when the last selected node is not a field node, so no action is built.
			Object comp = m_jtreeDocument.getLastSelectedPathComponent();
			if (comp instanceof DbFieldNode) {
				IField field = ((DbFieldNode)comp).getField();
				return new CreateSummaryCommandAction(getDialogParent(), field, m_queryDocument.getDataDefController(), m_bSummarizedAllGroups);
			} else
				return null;
		}
	}

	class AddToResultFieldsCommand extends DefaultCommand {
		public AddToResultFieldsCommand(QueryResource qmgr, String commandIDPrefix) {
			super(qmgr, commandIDPrefix, null);
		}

		protected CommandAction createCommandAction() throws CommandException {
			// The array may contain nulls for selected non-field nodes, and it is passed on as it
			// is.
			IField[] fields = getSelectedFields();
			if (fields == null)
				return null;
			return new InsertResultFieldsCommandAction(m_queryDocument.getDataDefController(), -1, fields);
		}
	}

	class AddAllTableFieldsToResultFieldsCommand extends DefaultCommand {
		public AddAllTableFieldsToResultFieldsCommand(QueryResource qmgr, String commandIDPrefix) {
			super(qmgr, commandIDPrefix, null);
		}

		protected CommandAction createCommandAction() throws CommandException {
			// Collects all fields of the selected table in field-index order. A table with no
			// fields, or a selection that is not a table, gives null instead of an action.
			Object comp = m_jtreeDocument.getLastSelectedPathComponent();
			if (comp instanceof DbTableNode) {
				ITable table = ((DbTableNode)comp).getTable();
				int fieldCount = table.getFieldCount();
				if (fieldCount > 0) {
					IField[] fields = new IField[fieldCount];
					for (int i = 0; i < fieldCount; i++)
						fields[i] = table.getFields(i);

					return new InsertResultFieldsCommandAction(m_queryDocument.getDataDefController(), -1, fields);
				} else
					return null;
			} else
				return null;
		}
	}

	class AddToSortFieldsCommand extends DefaultCommand {
		public AddToSortFieldsCommand(QueryResource qmgr, String commandIDPrefix) {
			super(qmgr, commandIDPrefix, null);
		}

		protected CommandAction createCommandAction() throws CommandException {
			IField[] fields = getSelectedFields();
			if (fields == null)
				return null;
			return new InsertSortCommandAction(m_queryDocument.getDataDefController(), -1, fields);
		}
	}

	class AddToGroupsCommand extends DefaultCommand {
		public AddToGroupsCommand(QueryResource qmgr, String commandIDPrefix) {
			super(qmgr, commandIDPrefix, null);
		}

		protected CommandAction createCommandAction() throws CommandException {
			IField[] fields = getSelectedFields();
			if (fields == null)
				return null;
			return new InsertGroupCommandAction(m_queryDocument.getDataDefController(), -1, fields);
		}
	}

	class AddToFiltersCommand extends DefaultCommand {
		/**
		 * Either DataDefController.FILTER_RECORD or FILTER_GROUP, as the constructor passes, which
		 * chooses the filter the fields go into.
		 */
		protected int m_nFilterType;

		public AddToFiltersCommand(QueryResource qmgr, String commandIDPrefix, int nFilterType) {
			super(qmgr, commandIDPrefix, null);
			m_nFilterType = nFilterType;
		}

		protected CommandAction createCommandAction() throws CommandException {
			IField[] fields = getSelectedFields();
			if (fields == null)
				return null;
			return new InsertRecordFieldRangeItemCommandAction(m_queryDocument.getDataDefController(), m_nFilterType, -1, fields);
		}
	}

	/**
	 * Opens an editing dialog for the selected field, but only when the factory returns a pane for
	 * that field.
	 */
	class EditFieldCommand extends AbstractCommand {
		public EditFieldCommand(QueryResource queryRes, String cmdIDPrefix) {
			super(queryRes, cmdIDPrefix);
		}

		public void actionPerformed(ActionEvent evt) {
			Object comp = m_jtreeDocument.getLastSelectedPathComponent();

			if (comp instanceof DbFieldNode) {
				IField field = ((DbFieldNode)comp).getField();

			    DialogPaneComponent dlgPnlComponent = EditClauseExpertFactory.createFieldEditExpert(m_queryResource, m_queryDocument, field, -1);
			    if (dlgPnlComponent != null)
					DialogContentComponent.PopupDialog(getDialogParent(), dlgPnlComponent, null, DialogPaneHolderBase.HAS_ALL);
			}
		}
	}

	protected QueryResource			m_queryResource;
	protected QueryDocument			m_queryDocument;
	protected JTree					m_jtreeDocument;

	/**
	 * Container searched for drop targets when a drag starts. It stays null until
	 * setDropTargetContainer is called.
	 */
	protected Container				m_dropTargetContainer;

	// Popup Menu
	protected DefaultMenuItemDescArray	m_popupMenuDescArray;
	/**
	 * Each descriptor stays null when its feature flag was false, and getSupportedPopupMenu
	 * null-checks each one before adding it.
	 */
	protected MenuItemDesc				m_miBrowseTable;
	protected MenuItemDesc				m_miBrowseField;
	protected MenuItemDesc				m_miAddTableFields;
	protected MenuItemDesc				m_miDelete;
	protected MenuItemDesc				m_miEditField;
	protected MenuItemDesc				m_miCreateSummary;
	protected MenuItemDesc				m_miCreateSummaryOnAllGroups;
	protected MenuDesc					m_menuAddTo;
	protected MenuDesc					m_menuNewField;
	protected MenuItemDesc				m_miAddToSelect;
	protected MenuItemDesc				m_miAddToSort;
	protected MenuItemDesc				m_miAddToGroups;
	protected MenuItemDesc				m_miAddToWhere;
	protected MenuItemDesc				m_miAddToHaving;

	/**
	 * Owner for every dialog these commands open. It is null until setDialogParent is called.
	 */
	protected Component					m_dlgParent;

	/**
	 *	Creates a DocumentTreePanel
	 */
	public DocumentTreePanel(QueryResource queryRes, QueryDocument queryDoc) {
		// Enables every node kind and every menu feature.
		this(queryRes, queryDoc, true, true, true, true, true, true, true, true, true);
	}

	/**
	 * The first four flags choose which node kinds the tree model shows, and the rest choose which
	 * popup commands exist.
	 */
	public DocumentTreePanel(QueryResource queryRes, QueryDocument queryDoc, boolean bTables, boolean bSelectFields, boolean bParameterFields, boolean bFormulaFields, boolean bBrowse, boolean bDelete, boolean bEditField, boolean bNewField, boolean bAddTo) {
		super();

		setLayout(new BorderLayout(5, 5));

		m_queryResource		= queryRes;
		m_queryDocument		= queryDoc;

		// Build Tree
		m_jtreeDocument = new JTree(new DocumentTreeModel(queryRes, queryDoc, true, true	,
														  bTables, bSelectFields, bParameterFields, bFormulaFields));
		m_jtreeDocument.setUI((TreeUI)CSWindowsTreeUI.createUI(m_jtreeDocument));
		m_jtreeDocument.setShowsRootHandles(true);
		// The root is hidden and root handles are shown, so its children appear as the top-level
		// expandable nodes.
		m_jtreeDocument.setRootVisible(false);
		m_jtreeDocument.setMinimumSize(new Dimension(5, 5));
		setMinimumSize(new Dimension(5, 5));

		// The renderer is bound through setTree rather than a setter on the tree.
		DocumentTreeRenderer renderer = new DocumentTreeRenderer(queryRes);
		renderer.setTree(m_jtreeDocument);

		// build the user interface
		WindowsScrollPane wsPane = new WindowsScrollPane(WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		wsPane.setViewportView(m_jtreeDocument);
		wsPane.setBorder(WindowsBevelBorder.createLoweredBorder());

		add(wsPane, BorderLayout.CENTER);

		m_jtreeDocument.addMouseListener(new ThisMouseListener(this));

		DnDMouseMotionListener dndListener = new DnDMouseMotionListener(this);
		m_jtreeDocument.addMouseMotionListener(dndListener);

		m_popupMenuDescArray = new DefaultMenuItemDescArray();
		if (bBrowse) {
			m_miBrowseTable = new DefaultMenuItemDesc(new BrowsetTableCommand(queryRes, "DocumentTree.PopupMenu.BrowseTable"));
			m_miBrowseField = new DefaultMenuItemDesc(new BrowseFieldCommand(queryRes, "DocumentTree.PopupMenu.BrowseField"));
		}

		if (bDelete)
			m_miDelete = new DefaultMenuItemDesc(new DeleteCommand(queryRes, "EditDelete"));

		// The summary items also depend on bNewField, so turning it off removes the New Field
		// submenu and both Create Summary items.
		if (bNewField) {
			m_menuNewField = new DefaultMenuDesc(queryRes, "DocumentTree.PopupMenu.NewFieldMenu", 10);
			m_menuNewField.add(new DefaultMenuItemDesc(new InsertFormulaFieldCommand(queryRes, this, m_queryDocument)));		
			m_menuNewField.add(new DefaultMenuItemDesc(new InsertParameterFieldCommand(queryRes, this, m_queryDocument)));		

			m_miCreateSummary = new DefaultMenuItemDesc(new CreateSummaryCommand(queryRes, "DocumentTree.PopupMenu.CreateSummary", false));
			m_miCreateSummaryOnAllGroups = new DefaultMenuItemDesc(new CreateSummaryCommand(queryRes, "DocumentTree.PopupMenu.CreateSummaryOnAllGroups", true));
		}

		if (bEditField)
			m_miEditField = new DefaultMenuItemDesc(new EditFieldCommand(queryRes, "DocumentTree.PopupMenu.EditField"));

		// bAddTo controls Add Table Fields and the Add To submenu. The submenu's items are only
		// made here, and they are put into m_menuAddTo by getSupportedPopupMenu.
		if (bAddTo) {
			m_miAddTableFields = new DefaultMenuItemDesc(new AddAllTableFieldsToResultFieldsCommand(queryRes, "DocumentTree.PopupMenu.AddTableFields"));

			m_menuAddTo = new DefaultMenuDesc(queryRes, "DocumentTree.PopupMenu.AddToMenu", 10);
			m_miAddToSelect = new DefaultMenuItemDesc(new AddToResultFieldsCommand(queryRes, "DocumentTree.PopupMenu.AddToMenu.ResultFields"));
			m_miAddToSort = new DefaultMenuItemDesc(new AddToSortFieldsCommand(queryRes, "DocumentTree.PopupMenu.AddToMenu.SortFields"));
			m_miAddToGroups = new DefaultMenuItemDesc(new AddToGroupsCommand(queryRes, "DocumentTree.PopupMenu.AddToMenu.Groups"));
			m_miAddToWhere = new DefaultMenuItemDesc(new AddToFiltersCommand(queryRes, "DocumentTree.PopupMenu.AddToMenu.Filters", DataDefController.FILTER_RECORD));
			m_miAddToHaving = new DefaultMenuItemDesc(new AddToFiltersCommand(queryRes, "DocumentTree.PopupMenu.AddToMenu.GroupFilters", DataDefController.FILTER_GROUP));
		}
	}

	public JTree getTree() {
		return m_jtreeDocument;
	}

	public Component getDialogParent() {
		return m_dlgParent;
	}

	public void setDialogParent(Component dlgParent) {
		m_dlgParent  = dlgParent;
	}

	protected RowsetManager getRowsetManager() {
		return m_queryDocument.getRowsetManager();
	}

	public void setDropTargetContainer(Container container) {
		m_dropTargetContainer  = container;
	}

	/**
	 * Returns null for an empty selection, or otherwise an array parallel to the selection with
	 * null for every non-field node.
	 */
	protected IField[] getSelectedFields() {
		TreePath[] paths = m_jtreeDocument.getSelectionPaths();
		if (paths == null || paths.length == 0)
			return null;

		IField[] fields = new IField[paths.length];
		for (int i = 0; i < paths.length; i++) {
			Object comp = paths[i].getLastPathComponent();
			if (comp instanceof DbFieldNode)
				fields[i] = ((DbFieldNode)comp).getField();
			else
				fields[i] = null;
		}

		return fields;
	}

	/**
	 * The panel offers no main menu or toolbar entries, only a popup menu.
	 */
	public MenuItemDescArray getSupportedMenu() {
		return null;
	}

	public MenuItemDescArray getSupportedToolBar() {
		return null;
	}

	public MenuItemDescArray getSupportedPopupMenu(Component invoker,  Point p) {
		// The same array object is cleared and refilled on every call, so a returned menu must be
		// used before the next request.
		m_popupMenuDescArray.removeAll();

		IField theFieldSelected = null;

		Object comp = m_jtreeDocument.getLastSelectedPathComponent();
		if (comp instanceof DbTableNode) {
			if (m_miBrowseTable != null)
				m_popupMenuDescArray.add(m_miBrowseTable);
			if (m_miAddTableFields != null)
				m_popupMenuDescArray.add(m_miAddTableFields);
			if (m_miDelete != null)
				m_popupMenuDescArray.add(m_miDelete);
			// For a table node, the summary and Add To checks use the first field node in a mixed
			// selection, and they are skipped when no field is selected.
			theFieldSelected = getFirstSelectedFields();
		} else if (comp instanceof DbFieldNode) {
			theFieldSelected = ((DbFieldNode)comp).getField();
			// Database fields can only be browsed here, while the other field kinds can be edited
			// and deleted.
			if (theFieldSelected instanceof IDBField) {
				if (m_miBrowseField != null)
					m_popupMenuDescArray.add(m_miBrowseField);
			} else {
				if (m_miEditField != null)
					m_popupMenuDescArray.add(m_miEditField);
				if (m_miDelete != null)
					m_popupMenuDescArray.add(m_miDelete);
			}
		} else 
			theFieldSelected = getFirstSelectedFields();

		// Only this one field decides which summary and Add To items appear, even though the
		// commands act on the whole selection.
		if (theFieldSelected != null) {
			DataDefController ddc = m_queryDocument.getDataDefController();
			if (ddc.canSummarizeOnField(theFieldSelected)) {
				// A separator is added only when items precede it. For example, a table node with
				// Browse Table present gets a separator before Create Summary.
				if ((m_miCreateSummary != null || m_miCreateSummaryOnAllGroups != null) && m_popupMenuDescArray.getMenuItemCount() > 0)
					m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);

				if (m_miCreateSummary != null)
					m_popupMenuDescArray.add(m_miCreateSummary);
				if (m_miCreateSummaryOnAllGroups != null)
					m_popupMenuDescArray.add(m_miCreateSummaryOnAllGroups);
			}

			if (m_menuAddTo != null) {
				if (m_popupMenuDescArray.getMenuItemCount() > 0)
					m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
				m_popupMenuDescArray.add(m_menuAddTo);

				// The submenu is refilled on every call. Add to result fields is always offered,
				// and the other items only when the controller allows that use of the field.
				m_menuAddTo.removeAll();
				if (m_miAddToSelect != null)
					m_menuAddTo.add(m_miAddToSelect);

				// Either a plain sort or a top-N sort on the field is enough to offer Add To Sort.
				if ((ddc.canSortOnField(theFieldSelected) || ddc.canTopNSortOnField(theFieldSelected)) && m_miAddToSort != null)
					m_menuAddTo.add(m_miAddToSort);

				if (ddc.canGroupOnField(theFieldSelected) && m_miAddToGroups != null)
					m_menuAddTo.add(m_miAddToGroups);

				if (ddc.canUseInFilter(DataDefController.FILTER_RECORD, theFieldSelected) && m_miAddToWhere != null)
					m_menuAddTo.add(m_miAddToWhere);

				if (ddc.canUseInFilter(DataDefController.FILTER_GROUP, theFieldSelected) && m_miAddToHaving != null)
					m_menuAddTo.add(m_miAddToHaving);
			}
		}

		// The New Field submenu is offered whatever is selected, including when nothing is
		// selected.
		if (m_menuNewField != null) {
			if (m_popupMenuDescArray.getMenuItemCount() > 0)
				m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);

			m_popupMenuDescArray.add(m_menuNewField);
		}

		// With no items, null is returned, so no popup is shown.
		if (m_popupMenuDescArray.getMenuItemCount() > 0)
			return m_popupMenuDescArray;

		return null;
	}

	/**
	 * Returns the field of the first field node in selection order, or null when there is no
	 * selection or no field node in it.
	 */
	protected IField getFirstSelectedFields() {
		TreePath[] paths = m_jtreeDocument.getSelectionPaths();
		if (paths == null) 
			return null;

		for (int i = 0; i < paths.length; i++) {
			Object comp = paths[i].getLastPathComponent();
			if (comp instanceof DbFieldNode)
				return ((DbFieldNode)comp).getField();
		}

		return null;
	}
}
