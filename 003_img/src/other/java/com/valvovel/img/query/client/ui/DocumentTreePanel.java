/*
 * Shows a query document as a Swing tree and offers a right-click menu, a double-click action and
 * dragging for the selected nodes. The popup is rebuilt on every request. Its items depend on the
 * kind of the lead selected node and on what the document's DataDefController allows for the first
 * selected field. The command objects and menu descriptors are created once in the constructor and
 * then reused. Each command reads the tree selection only when it runs, so it acts on whatever is
 * selected at that moment. Dialogs are owned by the component given to setDialogParent, and drags
 * use the container given to setDropTargetContainer; both stay null until their setter is called.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.CreateSummaryCommandAction;
import com.valvovel.img.query.client.ui.command.InsertFormulaFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertGroupCommandAction;
import com.valvovel.img.query.client.ui.command.InsertParameterFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertRecordFieldRangeItemCommandAction;
import com.valvovel.img.query.client.ui.command.InsertResultFieldsCommandAction;
import com.valvovel.img.query.client.ui.command.InsertSQLExpressionFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertSortCommandAction;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.EditClauseExpertFactory;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.TreeUI;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;

/**
 * Implements MenuSupport by giving no main-menu items and a popup menu built from the current
 * selection; the inner command classes are non-static so they can read this panel's tree, document
 * and dialog parent.
 */
public class DocumentTreePanel extends JPanel implements MenuSupport {
  public DocumentTreePanel(com.valvovel.img.query.client.QueryResource m_queryResource, com.valvovel.img.query.client.QueryDocument m_queryDocument) {
    super();
    setLayout( new BorderLayout(5, 5));
    this.m_queryResource = m_queryResource;
    this.m_queryDocument = m_queryDocument;
    // The tree's model is built from the same resource and document this panel keeps, and a custom
    // UI from the lib.awt package replaces the default look.
    m_jtreeDocument = new JTree( new DocumentTreeModel( m_queryResource, m_queryDocument));
    m_jtreeDocument.setUI( (TreeUI) com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI.createUI( m_jtreeDocument));
    m_jtreeDocument.setShowsRootHandles( true);
    // With the root hidden, the root's children are the top-level nodes, and root handles keep
    // those children expandable.
    m_jtreeDocument.setRootVisible( false);
    ( (WindowsTreeRenderer) new DocumentTreeRenderer( m_queryResource)).setTree( m_jtreeDocument);
    // The values 20 and 30 are the ScrollPaneConstants for vertical and horizontal scrollbars
    // shown as needed.
    JScrollPane scrollPane1 = new JScrollPane( 20, 30);
    scrollPane1.setViewportView( m_jtreeDocument);
    // The scroll pane's own border is removed and a lowered bevel is drawn around the viewport
    // instead.
    scrollPane1.setBorder( null);
    scrollPane1.setViewportBorder( com.valvovel.img.query.client.lib.awt.WindowsBevelBorder.createLoweredBorder());
    add( scrollPane1, BorderLayout.CENTER);
    // The listeners are static nested classes, so each is handed this panel explicitly and reads
    // its tree and fields through that reference.
    m_jtreeDocument.addMouseListener( new ThisMouseListener( this));
    m_jtreeDocument.addMouseMotionListener( new DnDMouseMotionListener( this));
    // This single array is cleared and refilled by getSupportedPopupMenu each time, so callers get
    // the same instance back every time.
    m_popupMenuDescArray = new DefaultMenuItemDescArray();
    m_miBrowseTable = new DefaultMenuItemDesc( new BrowsetTableCommand( m_queryResource, "DocumentTree.PopupMenu.BrowseTable"));
    m_miBrowseField = new DefaultMenuItemDesc( new BrowseFieldCommand( m_queryResource, "DocumentTree.PopupMenu.BrowseField"));
    // The New Field submenu holds three fixed insert commands and is always the last entry of the
    // popup.
    m_menuNewField = new DefaultMenuDesc( m_queryResource, "DocumentTree.PopupMenu.NewFieldMenu");
    m_menuNewField.add( new DefaultMenuItemDesc( new InsertFormulaFieldCommand( m_queryResource, this, m_queryDocument)));
    m_menuNewField.add( new DefaultMenuItemDesc( new InsertSQLExpressionFieldCommand( m_queryResource, this, m_queryDocument)));
    m_menuNewField.add( new DefaultMenuItemDesc( new InsertParameterFieldCommand( m_queryResource, this, m_queryDocument)));
    m_miDelete = new DefaultMenuItemDesc( new DeleteCommand( m_queryResource, "EditDelete"));
    m_miEditField = new DefaultMenuItemDesc( new EditFieldCommand( m_queryResource, "DocumentTree.PopupMenu.EditField"));
    m_miCreateSummary = new DefaultMenuItemDesc( new CreateSummaryCommand( m_queryResource, "DocumentTree.PopupMenu.CreateSummary", false));
    m_miCreateSummaryOnAllGroups = new DefaultMenuItemDesc( new CreateSummaryCommand( m_queryResource, "DocumentTree.PopupMenu.CreateSummaryOnAllGroups", true));
    m_menuAddTo = new DefaultMenuDesc( m_queryResource, "DocumentTree.PopupMenu.AddToMenu");
    // Besides the popup, this item's command is also run directly by a double-click in the tree.
    m_miAddToSelect = new DefaultMenuItemDesc( new AddToResultFieldsCommand( m_queryResource, "DocumentTree.PopupMenu.AddToMenu.ResultFields"));
    m_miAddToSort = new DefaultMenuItemDesc( new AddToSortFieldsCommand( m_queryResource, "DocumentTree.PopupMenu.AddToMenu.SortFields"));
    m_miAddToGroups = new DefaultMenuItemDesc( new AddToGroupsCommand( m_queryResource, "DocumentTree.PopupMenu.AddToMenu.Groups"));
    // The filter types 1 and 2 given to these two commands are the same numbers checked with
    // canUseInFilter in getSupportedPopupMenu, so each item is offered only when its own type is
    // allowed.
    m_miAddToWhere = new DefaultMenuItemDesc( new AddToFiltersCommand( m_queryResource, "DocumentTree.PopupMenu.AddToMenu.Filters", 1));
    m_miAddToHaving = new DefaultMenuItemDesc( new AddToFiltersCommand( m_queryResource, "DocumentTree.PopupMenu.AddToMenu.GroupFilters", 2));
  }

  public JTree getTree() {
    return m_jtreeDocument;
  }

  /**
   * Used as the owner of every dialog the commands open; it is null until setDialogParent is
   * called.
   */
  public java.awt.Component getDialogParent() {
    return m_dlgParent;
  }

  public void setDialogParent( java.awt.Component dlgParent) {
    m_dlgParent = dlgParent;
  }

  protected com.valvovel.img.query.client.rowset.RowsetManager getRowsetManager() {
    // The rowset manager is fetched from the document on each call, not cached here.
    return m_queryDocument.getRowsetManager();
  }

  public void setDropTargetContainer( java.awt.Container dropTargetContainer) {
    // Read only when a drag starts, so it may be set after construction; if it is never set, the
    // drop target provider receives null.
    m_dropTargetContainer = dropTargetContainer;
  }

  protected com.valvovel.img.query.datadefinition.IField[] getSelectedFields() {
    // The result runs parallel to the selection paths: each non-field node leaves a null slot, so
    // a selection of [table, field] gives [null, field].
    TreePath[] selectedTreePaths = m_jtreeDocument.getSelectionPaths();
    if( null == selectedTreePaths || 0 == selectedTreePaths.length)
      return null;
    com.valvovel.img.query.datadefinition.IField fields[] = new com.valvovel.img.query.datadefinition.IField[ selectedTreePaths.length];
    for( int i = 0; i < fields.length; ++i) {
      Object object = selectedTreePaths[ i].getLastPathComponent();
      if( object instanceof DbFieldNode)
        fields[ i] = ( (DbFieldNode) object).getField();
      else
        fields[ i] = null;
    }
    return fields;
  }

  // Inherited docs from MenuSupport
  public MenuItemDescArray getSupportedMenu() {
    // No main-menu items are given; only the popup menu is built.
    return null;
  }

  // Inherited docs from MenuSupport
  public MenuItemDescArray getSupportedPopupMenu( java.awt.Component component, java.awt.Point point) {
    com.valvovel.img.query.datadefinition.IField field = null;
    // The shared array still holds the last popup's items, so it must be emptied before anything
    // is added.
    m_popupMenuDescArray.removeAll();
    // The lead node picks the first group of items, but for a table node or any other non-field
    // node the field used for the summary and Add-to checks is the first field in the whole
    // selection.
    Object lastPathComponent = m_jtreeDocument.getLastSelectedPathComponent();
    if( lastPathComponent instanceof DbTableNode) {
      m_popupMenuDescArray.add( m_miBrowseTable);
      m_popupMenuDescArray.add( m_miDelete);
      field = getFirstSelectedFields();
    }
    else if( lastPathComponent instanceof DbFieldNode) {
      field = ( (DbFieldNode) lastPathComponent).getField();
      // Database fields can only be browsed; any other field can be edited and deleted instead.
      if( field instanceof com.valvovel.img.query.datadefinition.IDBField)
        m_popupMenuDescArray.add( m_miBrowseField);
      else {
        m_popupMenuDescArray.add( m_miEditField);
        m_popupMenuDescArray.add( m_miDelete);
      }
    }
    else
      field = getFirstSelectedFields();
    // Each capability check below looks at this one field, even when several fields are selected.
    if( null != field) {
      com.valvovel.img.query.client.datacontroller.DataDefController dataDefController = m_queryDocument.getDataDefController();
      if( dataDefController.canSummarizeOnField( field)) {
        // A separator is added only after existing items, so the menu never begins with one.
        if( m_popupMenuDescArray.getMenuItemCount() > 0)
          m_popupMenuDescArray.add( DefaultMenuItemDesc.SeparatorDesc);
        m_popupMenuDescArray.add( m_miCreateSummary);
        m_popupMenuDescArray.add( m_miCreateSummaryOnAllGroups);
      }
      if( m_popupMenuDescArray.getMenuItemCount() > 0)
        m_popupMenuDescArray.add( DefaultMenuItemDesc.SeparatorDesc);
      m_popupMenuDescArray.add( m_menuAddTo);
      // The Add To submenu is rebuilt on every call as well: result fields is always present, and
      // the other items are added only if the controller permits them for this field.
      m_menuAddTo.removeAll();
      m_menuAddTo.add( m_miAddToSelect);
      // Sorting is offered when either a plain sort or a top-N sort is allowed.
      if( dataDefController.canSortOnField( field) || dataDefController.canTopNSortOnField( field))
        m_menuAddTo.add( m_miAddToSort);
      if( dataDefController.canGroupOnField( field))
        m_menuAddTo.add( m_miAddToGroups);
      if( dataDefController.canUseInFilter( 1, field))
        m_menuAddTo.add( m_miAddToWhere);
      if( dataDefController.canUseInFilter( 2, field))
        m_menuAddTo.add( m_miAddToHaving);
    }
    // Example: for a summarizable, sortable database field the popup is Browse Field, separator,
    // the two summary items, separator, Add To, separator, New Field.
    if( m_popupMenuDescArray.getMenuItemCount() > 0)
      m_popupMenuDescArray.add( DefaultMenuItemDesc.SeparatorDesc);
    m_popupMenuDescArray.add( m_menuNewField);
    return m_popupMenuDescArray;
  }

  protected com.valvovel.img.query.datadefinition.IField getFirstSelectedFields() {
    // Returns the field of the first field node in selection order, or null when nothing is
    // selected or the selection has no field node.
    TreePath[] selectedTreePaths = m_jtreeDocument.getSelectionPaths();
    if( null == selectedTreePaths)
      return null;
    for( int i = 0; i < selectedTreePaths.length; ++i) {
      Object object = selectedTreePaths[ i].getLastPathComponent();
      if( object instanceof DbFieldNode)
        return ( (DbFieldNode) object).getField();
    }
    return null;
  }

  /**
   * A left double-click adds the selected fields to the result fields without going through the
   * popup.
   */
  static class ThisMouseListener extends java.awt.event.MouseAdapter {
    ThisMouseListener( com.valvovel.img.query.client.ui.DocumentTreePanel documentPanel) {
      super();
      m_documentPanel = documentPanel;
    }

    // Inherited docs from MouseAdapter
    public void mouseClicked( java.awt.event.MouseEvent mouseEvent) {
      // Each click count of two or more triggers the command.
      if( javax.swing.SwingUtilities.isLeftMouseButton( mouseEvent) && mouseEvent.getClickCount() >= 2) {
        if( null != m_documentPanel.m_miAddToSelect) {
          com.valvovel.img.query.client.command.Command command = m_documentPanel.m_miAddToSelect.getCommand();
          if( null != command)
            command.actionPerformed( new java.awt.event.ActionEvent( this, java.awt.event.ActionEvent.ACTION_FIRST, command.getID()));
        }
      }
    }

    private com.valvovel.img.query.client.ui.DocumentTreePanel m_documentPanel;
  }

  static class DnDMouseMotionListener extends java.awt.event.MouseMotionAdapter {
    DnDMouseMotionListener( com.valvovel.img.query.client.ui.DocumentTreePanel documentPanel) {
      super();
      m_documentPanel = documentPanel;
    }

    // Inherited docs from MouseMotionAdapter
    public void mouseDragged( java.awt.event.MouseEvent mouseEvent) {
      // A drag starts only when the coordinator lookup returns null.
      if( null != com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator.GetTheDragAndDropCoordinator())
        return;
      TreePath selectedTreePaths[] = m_documentPanel.m_jtreeDocument.getSelectionPaths();
      if( null == selectedTreePaths || 0 == selectedTreePaths.length)
        return;
      // Slots are filled the same way as in getSelectedFields; the drag goes ahead only if at
      // least one selected node is a field.
      com.valvovel.img.query.datadefinition.IField fields[] = new com.valvovel.img.query.datadefinition.IField[ selectedTreePaths.length];
      boolean bTransferable = false;
      for( int i = 0; i < selectedTreePaths.length; ++i) {
        Object object = selectedTreePaths[ i].getLastPathComponent();
        if( object instanceof DbFieldNode) {
          fields[ i] = ( (DbFieldNode) object).getField();
          bTransferable = true;
        }
        else
          fields[ i] = null;
      }
      if( !bTransferable)
        return;
      // The whole array, null slots included, is wrapped with the field-array flavor so drop
      // targets can recognise it.
      com.valvovel.img.query.client.ui.helpers.TransferableObject transferableObject = new com.valvovel.img.query.client.ui.helpers.TransferableObject( fields, com.valvovel.img.query.datadefinition.IDataDefDataFlavor.IFieldArrayDataFlavor);
      // The hand and crosshair cursors are the two cursors given to the drag source.
      com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource transferableDragSource = new com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource( mouseEvent.getComponent(), java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.HAND_CURSOR), java.awt.Cursor.getPredefinedCursor( java.awt.Cursor.CROSSHAIR_CURSOR), transferableObject);
      // Drop targets are looked up in the container set through setDropTargetContainer, read at
      // this moment.
      com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator dragAndDropCoordinator = new com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator( transferableDragSource, new com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener(), new com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider( m_documentPanel.m_dropTargetContainer, null));
      dragAndDropCoordinator.start( mouseEvent);
    }

    private com.valvovel.img.query.client.ui.DocumentTreePanel m_documentPanel;
  }

  class BrowsetTableCommand extends com.valvovel.img.query.client.command.AbstractCommand {
    public BrowsetTableCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID);
    }

    // Inherited docs from Command
    public void actionPerformed( java.awt.event.ActionEvent actionEvent) {
      // Acts only when the lead node is a table; any other selection does nothing.
      Object object = m_jtreeDocument.getLastSelectedPathComponent();
      if( object instanceof DbTableNode) {
        com.valvovel.img.query.datadefinition.ITable table = ((DbTableNode) object).getTable();
        TableModel tableModel = getRowsetManager().getBrowseTableData( table, -1);
        JTable jtableData = new JTable( tableModel);
        jtableData.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
        // The IFieldValue class is resolved by name on first use and kept in the static field;
        // cells of that class are drawn with FieldValueRenderer.
        jtableData.setDefaultRenderer((classIFieldValue != null) ? classIFieldValue : (classIFieldValue = loadClass("com.valvovel.img.query.datadefinition.IFieldValue")), new FieldValueRenderer());
        // The browse dialog is titled with the table's alias and owned by the dialog parent.
        DialogContentComponent.PopupDialog( getDialogParent(), new JScrollPane( jtableData), table.getAlias(), 2);
      }
    }
  }

  class BrowseFieldCommand extends com.valvovel.img.query.client.command.AbstractCommand {
    public BrowseFieldCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID);
    }

    // Inherited docs from Command
    public void actionPerformed( java.awt.event.ActionEvent actionEvent) {
      // Acts only when the lead node is a field, and shows the browse dialog for that field using
      // this panel's rowset manager.
      Object object = m_jtreeDocument.getLastSelectedPathComponent();
      if( object instanceof DbFieldNode) {
        com.valvovel.img.query.datadefinition.IField field = ((DbFieldNode) object).getField();
        BrowseDataDialog browseDataDialog = new BrowseDataDialog( getDialogParent(), m_queryResource, field, getRowsetManager(), -1, false);
        browseDataDialog.setVisible( true);
      }
    }
  }

  class DeleteCommand extends com.valvovel.img.query.client.command.AbstractCommand {
    public DeleteCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID);
    }

    // Inherited docs from Command
    public void actionPerformed( java.awt.event.ActionEvent actionEvent) {
      // Unlike the browse and edit commands, this one covers every selected node, not just the
      // lead node.
      TreePath selectedTreePaths[] = m_jtreeDocument.getSelectionPaths();
      if( null == selectedTreePaths || 0 == selectedTreePaths.length)
        return;
      com.valvovel.img.query.client.datacontroller.DataDefController dataDefController = m_queryDocument.getDataDefController();
      // All removals run inside one controller transaction, and the finally block ends it whether
      // the loop finishes or throws.
      dataDefController.beginTransaction();
      try {
        // The first DataDefException stops the loop, so later nodes are not removed; the error
        // goes to the controller's reporter instead of to the caller.
        for( int i = 0; i < selectedTreePaths.length; ++i) {
          Object object = selectedTreePaths[ i].getLastPathComponent();
          if( object instanceof DbFieldNode) {
            com.valvovel.img.query.datadefinition.IField field = ((DbFieldNode) object).getField();
            // Summary, parameter and formula fields are checked in that order, and a field of none
            // of these kinds is skipped: for [summary field, database field, table] the summary
            // and the table are removed and the database field stays.
            if( field instanceof com.valvovel.img.query.datadefinition.ISummaryField)
              dataDefController.removeSelectedField( field);
            else if( field instanceof com.valvovel.img.query.datadefinition.IParameterField)
              dataDefController.removeParameterField( (com.valvovel.img.query.datadefinition.IParameterField) field);
            else if( field instanceof com.valvovel.img.query.datadefinition.IFormulaField)
              dataDefController.removeFormulaField( (com.valvovel.img.query.datadefinition.IFormulaField) field);
          }
          else if( object instanceof DbTableNode)
            dataDefController.removeTable( ((DbTableNode) object).getTable());
        }
      }
      catch( DataDefException ex) {
        dataDefController.getErrorReporter().reportError( ex);
      }
      finally {
        dataDefController.endTransaction();
      }
    }
  }

  class EditFieldCommand extends com.valvovel.img.query.client.command.AbstractCommand {
    public EditFieldCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID);
    }

    // Inherited docs from Command
    public void actionPerformed( java.awt.event.ActionEvent actionEvent) {
      Object object = m_jtreeDocument.getLastSelectedPathComponent();
      if( object instanceof DbFieldNode) {
        com.valvovel.img.query.datadefinition.IField field = ((DbFieldNode) object).getField();
        // The factory may return no editor for a field; in that case no dialog is shown.
        DialogPaneComponent dialogPaneComponent = EditClauseExpertFactory.createFieldEditExpert( m_queryResource, m_queryDocument, field, -1);
        if( null != dialogPaneComponent)
          DialogContentComponent.PopupDialog( getDialogParent(), dialogPaneComponent, null, 268435455);
      }
    }
  }

  /**
   * A single class serves both summary menu items; the flag chosen in the constructor is passed to
   * the action so it can summarize on all groups or not.
   */
  class CreateSummaryCommand extends com.valvovel.img.query.client.command.DefaultCommand {
    protected boolean m_bSummarizedAllGroups;

    public CreateSummaryCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID, boolean bSummarizeAllGroups) {
      super( resource, resourceID, null);
      m_bSummarizedAllGroups = bSummarizeAllGroups;
    }

    // Inherited docs from DefaultCommand
    protected com.valvovel.img.query.client.command.CommandAction createCommandAction()
      throws com.valvovel.img.query.client.command.CommandException {
        Object object = m_jtreeDocument.getLastSelectedPathComponent();
        // Returning null here produces no action when the lead node is not a field.
        if( !(object instanceof DbFieldNode))
          return null;
        com.valvovel.img.query.datadefinition.IField field = ((DbFieldNode) object).getField();
        return new CreateSummaryCommandAction( getDialogParent(), field, m_queryDocument.getDataDefController(), m_bSummarizedAllGroups);
    }
  }

  /**
   * Adds the selected fields to the result fields; null slots left by non-field nodes are passed
   * on to the action as they are.
   */
  class AddToResultFieldsCommand extends com.valvovel.img.query.client.command.DefaultCommand {
    public AddToResultFieldsCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID, null);
    }

    // Inherited docs from DefaultCommand
    protected com.valvovel.img.query.client.command.CommandAction createCommandAction()
      throws com.valvovel.img.query.client.command.CommandException {
        com.valvovel.img.query.datadefinition.IField fields[] = getSelectedFields();
        // A selection with no paths gives null fields and so no action.
        return null != fields ? new InsertResultFieldsCommandAction( m_queryDocument.getDataDefController(), -1, fields) : null;
    }
  }

  /**
   * Works the same way as the result-fields command, but builds a sort insertion.
   */
  class AddToSortFieldsCommand extends com.valvovel.img.query.client.command.DefaultCommand {
    public AddToSortFieldsCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID, null);
    }

    // Inherited docs from DefaultCommand
    protected com.valvovel.img.query.client.command.CommandAction createCommandAction()
      throws com.valvovel.img.query.client.command.CommandException {
        com.valvovel.img.query.datadefinition.IField fields[] = getSelectedFields();
        return null != fields ? new InsertSortCommandAction( m_queryDocument.getDataDefController(), -1, fields) : null;
    }
  }

  /**
   * Works the same way as the result-fields command, but builds a group insertion.
   */
  class AddToGroupsCommand extends com.valvovel.img.query.client.command.DefaultCommand {
    public AddToGroupsCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID) {
      super( resource, resourceID, null);
    }

    // Inherited docs from DefaultCommand
    protected com.valvovel.img.query.client.command.CommandAction createCommandAction()
      throws com.valvovel.img.query.client.command.CommandException {
        com.valvovel.img.query.datadefinition.IField fields[] = getSelectedFields();
        return null != fields ? new InsertGroupCommandAction( m_queryDocument.getDataDefController(), -1, fields) : null;
    }
  }

  /**
   * Builds a range-item insertion for the filter type set in the constructor, 1 or 2 as used for
   * the two filter menu items.
   */
  class AddToFiltersCommand extends com.valvovel.img.query.client.command.DefaultCommand {
    protected int m_nFilterType;

    public AddToFiltersCommand( com.valvovel.img.query.client.QueryResource resource, String resourceID, int nFilterType) {
      super( resource, resourceID, null);
      m_nFilterType = nFilterType;
    }

    // Inherited docs from DefaultCommand
    protected com.valvovel.img.query.client.command.CommandAction createCommandAction()
      throws com.valvovel.img.query.client.command.CommandException {
        com.valvovel.img.query.datadefinition.IField fields[] = getSelectedFields();
        return null != fields ? new InsertRecordFieldRangeItemCommandAction( m_queryDocument.getDataDefController(), m_nFilterType, -1, fields) : null;
    }
  }

  static Class loadClass(String name) {
    try {
      // A missing class is rethrown as NoClassDefFoundError, an Error, so callers such as the
      // table renderer setup need no checked exception handling.
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  protected com.valvovel.img.query.client.QueryResource m_queryResource;
  protected com.valvovel.img.query.client.QueryDocument m_queryDocument;
  /**
   * Shared with the nested listeners and inner commands, which read its selection directly.
   */
  protected JTree m_jtreeDocument;
  /**
   * Null until setDropTargetContainer is called; read only when a drag starts.
   */
  protected java.awt.Container m_dropTargetContainer;
  /**
   * Reused for every popup request and cleared at the start of each one.
   */
  protected DefaultMenuItemDescArray m_popupMenuDescArray;
  protected MenuItemDesc m_miBrowseTable;
  protected MenuItemDesc m_miBrowseField;
  protected MenuItemDesc m_miDelete;
  protected MenuItemDesc m_miEditField;
  protected MenuItemDesc m_miCreateSummary;
  protected MenuItemDesc m_miCreateSummaryOnAllGroups;
  /**
   * Shared like the popup array, and also cleared and refilled on each popup request.
   */
  protected MenuDesc m_menuAddTo;
  protected MenuDesc m_menuNewField;
  protected MenuItemDesc m_miAddToSelect;
  protected MenuItemDesc m_miAddToSort;
  protected MenuItemDesc m_miAddToGroups;
  protected MenuItemDesc m_miAddToWhere;
  protected MenuItemDesc m_miAddToHaving;
  /**
   * Owner for dialogs opened by the commands; set only through setDialogParent.
   */
  protected java.awt.Component m_dlgParent;

  /** Cached IFieldValue class, resolved lazily by name */
  static Class classIFieldValue;
}
