/*
 * Shows a connection directory tree model in a scrolled JTree and turns the current selection into
 * transfer data for dragging, double-click table insertion and the popup menu. Selection is read
 * through getSelectedTableNodes or getSelectedDirItemNodes. Selected tables win over other items:
 * they are wrapped in TransferableDbTableNodes, and otherwise favoritable directory nodes are
 * wrapped in TransferableDirItems. Both transferables build their result arrays on the first
 * getTransferData call, fetching table fields through the panel's shared tree model. Only when a
 * document is supplied does the panel create the insert-table command and popup list and free the
 * directory when that document closes.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.FavoriteAddCommand;
import com.valvovel.img.query.client.ui.command.InsertTableCommandAction;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.util.Vector;

/**
 * Of the MenuSupport methods, only the popup method returns items; menu and toolbar give null.
 */
public class ConnectionDirPanel extends JPanel implements MenuSupport {
	
	/**
	 * Predicate that getSelectedDirItemNodes uses to decide which selected directory nodes it
	 * keeps.
	 */
	public static interface MatchingDirItemType {
		public boolean isMatchingDirItemType(DirectoryItemNode dirItemNode);
	}
	
	/**
	 * On a left double click, runs the insert-table command directly with an ActionEvent that
	 * carries the command's ID. It does nothing when the panel was built without a document,
	 * because the command is then null.
	 */
	static class ConnectionMouseListener extends MouseAdapter {
		
		ConnectionMouseListener (ConnectionDirPanel v) {
			connectionDirPanel = v;
		}

		public void mouseClicked( MouseEvent e ){
			if (SwingUtilities.isLeftMouseButton( e )){
				if(e.getClickCount() == 2){	//double click
					if (connectionDirPanel.m_cmdInsertTable != null)
						connectionDirPanel.m_cmdInsertTable.actionPerformed(
							new ActionEvent( this, 0, connectionDirPanel.m_cmdInsertTable.getID()));
				}
			}
		}
		
		private ConnectionDirPanel connectionDirPanel;
	}
	
	static class DnDMouseMotionListener extends MouseMotionAdapter {

		DnDMouseMotionListener (ConnectionDirPanel v) {
			connectionDirPanel = v;
		}
    
		/**
		 * Builds a transferable from the current selection and hands it to a new
		 * DragAndDropCoordinator that looks for drop targets in the panel's drop target container.
		 */
		public void mouseDragged(MouseEvent e) {
			DragAndDropCoordinator dnd = DragAndDropCoordinator.GetTheDragAndDropCoordinator();
			// While a shared coordinator exists, this event starts no new drag.
			if (dnd != null) return;
			// Dragging is inert until setDropTargetContainer has been called with a non-null
			// container.
			if (connectionDirPanel.m_dropTargetContainer == null) return;
			
			TreePath paths[] = connectionDirPanel.getTree().getSelectionPaths();
			if (paths == null || paths.length == 0) return;

			Transferable transferdata = null;
			//prefer tables first
			DbTableNode[] tableNodes = connectionDirPanel.getSelectedTableNodes(ConnectionDirPanel.GetSelectedTableNodesOptions_NIL);
			// Tables are preferred: when any selected node is a table, only the tables are
			// dragged, even if favoritable nodes are also selected.
			DirectoryItemNode[] dnodes = connectionDirPanel.getSelectedFavoritableNodes();
			if (tableNodes != null) {				
			  //create transferable for tables.
			  transferdata = connectionDirPanel.new TransferableDbTableNodes(tableNodes);
			}
			else if (dnodes != null){
			  //create transferable for directory items.
			  transferdata = connectionDirPanel.new TransferableDirItems(dnodes);
			}
			if (transferdata == null) return;
		
			DefaultTransferableDragSource ds = new DefaultTransferableDragSource(
				e.getComponent(),
				Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
				Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
				transferdata);
			DragAndDropCoordinator dropCoord = new DragAndDropCoordinator(ds,
				new TargetOrientedDragAndDropListener(),
				new TargetOrientedDropTargetProvider( connectionDirPanel.m_dropTargetContainer, 
														null, TargetOrientedDropTargetProvider.ASNormal ) );
			// The coordinator starts from this drag event, so the drag begins at the current mouse
			// position.
			dropCoord.start(e);
		}
		
		private ConnectionDirPanel connectionDirPanel;
	}
	
	/**
	 * Command behind the popup item and the double click. It inserts the selected tables that the
	 * document's database does not yet hold.
	 */
	class InsertTableCommand extends DefaultCommand {
		public InsertTableCommand (QueryResource res, String sKey)
		{
			super(res, sKey, null);
		}

		/**
		 * Returns null when nothing is selected, when every selected table is already present by
		 * alias, or when reading a flavor throws. Otherwise it builds an action from parallel
		 * table and connection arrays.
		 */
		protected CommandAction createCommandAction() throws CommandException
		{
			TreePath[] paths = m_connectionDirTree.getSelectionPaths();
			if (paths != null && paths.length != 0){			
				// The NOTINDATABASE option drops tables whose alias the document's database
				// already finds, so each table is only inserted once.
				DbTableNode tableNodes[] = getSelectedTableNodes(ConnectionDirPanel.GetSelectedTableNodesOptions_NOTINDATABASE);
				if (tableNodes == null) 
					return null;  //no table selected
	
		  		//create transferable
		  		Transferable transferdata = new TransferableDbTableNodes(tableNodes);
	
				//get transfer data
				try {
					// Both arrays come from the same transferable and are filled by one
					// prepareTables pass, so index i of each refers to the same table.
					ITable[] iTables = (ITable[])transferdata.getTransferData(IDataDefDataFlavor.ITableArrayDataFlavor);
					IConnection[] iConnections = (IConnection[])transferdata.getTransferData(IDataDefDataFlavor.IConnectionArrayDataFlavor);
					return new InsertTableCommandAction(m_queryDocument.getDataDefController(), iConnections, iTables);
				}
				catch (java.awt.datatransfer.UnsupportedFlavorException ext){
				}
				catch (IOException ex){
				}
			}
			return null;
		}
	}

	/**
	 * Offers the selected tables, and the connection each table sits under, as two array flavors.
	 */
	class TransferableDbTableNodes implements Transferable {

		public TransferableDbTableNodes(DbTableNode[] tableNodes) {
			m_aryTableNodes = tableNodes;
		}

		public Object getTransferData(DataFlavor _flavor) throws UnsupportedFlavorException, IOException {
			Object obj = null;
			// Flavors are compared by identity, so only the exact static flavor objects match. Any
			// other flavor yields null instead of throwing UnsupportedFlavorException.
			if (_flavor == IDataDefDataFlavor.IConnectionArrayDataFlavor){
				prepareTables();
				obj = m_aryIConnections;
			}
			else if (_flavor == IDataDefDataFlavor.ITableArrayDataFlavor){
				prepareTables();
				obj = m_aryITables;
			}
			else
				obj = null;
			return obj;
		}

		public DataFlavor[] getTransferDataFlavors() {			
			return sm_aryDataFlavor;
		}

		public boolean isDataFlavorSupported(DataFlavor _flavor) {
			boolean b = false;
			for (int i = 0; i < sm_aryDataFlavor.length; i++) {
				if (_flavor == sm_aryDataFlavor[i]) {
					b = true;
					break;
				}
			} // for
			return b;
		}
		
		/**
		 * Fills both arrays once; a non-null table array marks the work as done. If
		 * fetchTableFields reports failure, the arrays stay null and a later call tries again.
		 */
		protected void prepareTables() {
			if (m_aryITables != null)
				return;
			
			//fetch table fields
			if (!m_connectionDirTreeModel.fetchTableFields(m_aryTableNodes)) return;

			//count the tables to be added
			int nCount = 0;
			// Null slots and tables with no fields are skipped. For example, nodes [A with 3
			// fields, null, B with 0 fields] give a count of 1 and arrays holding only A.
			for (int i = 0; i < m_aryTableNodes.length; i++){
				if (m_aryTableNodes[i] != null && m_aryTableNodes[i].getTable().getFieldCount() > 0)
					nCount ++;
			}
			
			m_aryITables = new ITable[nCount];
			m_aryIConnections = new IConnection[nCount];
			
			//now copy over the tables
			int nDest = 0;
			for (int nSrc = 0; nSrc < m_aryTableNodes.length; nSrc ++)
			{				
				DbTableNode tableNode = m_aryTableNodes[nSrc];
				if (tableNode == null || tableNode.getTable().getFieldCount() <= 0) continue;

				m_aryITables[nDest] = tableNode.getTable();
				m_aryIConnections[nDest] = null;
	     		
	     		// The connection is taken from the table's parent node, and only when that node's
	     		// directory item is an IConnection. Otherwise the slot stays null.
	     		TreeNode parentNode = tableNode.getParent();
				if (parentNode instanceof DirectoryItemNode) {	
					IDirectoryItem dirItem = ((DirectoryItemNode)parentNode).getDirectoryItem();
					if (dirItem instanceof IConnection)
						m_aryIConnections[nDest] = (IConnection)dirItem;	
				}
					
				nDest ++; 
			}

			// The copy loop applies the same filter as the counting loop, so both arrays end up
			// exactly full.
			Debug.ASSERT(nDest == nCount);
		}
		
		/**
		 * May hold nulls in the positions of selected nodes that were not tables, as returned by
		 * getSelectedTableNodes.
		 */
		protected DbTableNode[] m_aryTableNodes;
		/**
		 * Cached results built by prepareTables and kept in step with the connection array by
		 * index.
		 */
		protected transient ITable[] m_aryITables;
		protected transient IConnection[] m_aryIConnections;
		
	}
	
	/**
	 * Offers the selected favoritable directory items under the single directory-item-array
	 * flavor, and throws for any other flavor.
	 */
	class TransferableDirItems implements Transferable {
		
		public TransferableDirItems (final DirectoryItemNode[] dirItemNodes) {
			m_aryDirItemNodes = dirItemNodes;
			m_supportedFlavor = new DataFlavor[1];
			m_supportedFlavor[0] = IDataDefDataFlavor.IDirectoryItemArrayDataFlavor;
		}
		
		public Object getTransferData (final DataFlavor flavor) throws UnsupportedFlavorException, IOException {
			// Matched with equals rather than identity, unlike the table transferable.
			if (flavor.equals(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor)){
				// lazy evaluation
				fetchDirItemDetail();
				
				return m_aryIDirectoryItem;
			}

			throw new UnsupportedFlavorException(flavor);
		}
		public DataFlavor[] getTransferDataFlavors () {
			return m_supportedFlavor;
		}
		public boolean isDataFlavorSupported (final DataFlavor flavor) {
			for (int i = m_supportedFlavor.length-1; i >= 0; i--) {
				if (flavor.equals(m_supportedFlavor[i]))
					return true;
			}
			return false;
		}
		
		/**
		 * Runs once, guarded by the non-null result array. Before returning the items, it loads
		 * the fields of every table found anywhere beneath the selected nodes.
		 */
		protected void fetchDirItemDetail () {
			if (m_aryIDirectoryItem	!= null) return;
			
			// count the non-null nodes
			int nCount = 0;
			// getSelectedDirItemNodes can leave nulls between matches, so null slots are skipped
			// here and in the loops below.
			for (int i=0; i < m_aryDirItemNodes.length; i++)
				if (m_aryDirItemNodes[i] != null)
					nCount ++;
			m_cDirNodes = nCount;
			
			// start iterating over every depth to collect all the tables
			Vector v = new Vector(25);
			for (int i = 0; i < m_aryDirItemNodes.length; i++) {
				DirectoryItemNode node = m_aryDirItemNodes[i]; 
				if (node != null)
					visitChildren(node, v);
			}
			
			DbTableNode[] tableNodes = new DbTableNode[v.size()];
			v.copyInto(tableNodes);
			
			//fetch table fields
			m_connectionDirTreeModel.fetchTableFields(tableNodes);

			// next, we have all the tables and present them
			m_aryIDirectoryItem = new IDirectoryItem[m_cDirNodes];
			for (int i = 0, nDest = 0; i < m_aryDirItemNodes.length; i++) {
				if (m_aryDirItemNodes[i] != null)
					m_aryIDirectoryItem[nDest++] = m_aryDirItemNodes[i].getDirectoryItem();
			}
		}
		
		/**
		 * Walks the model depth first, adding every DbTableNode child and descending into every
		 * DirectoryItemNode child. The two tests are independent, so a child that passes both is
		 * both added and descended into.
		 */
		protected void visitChildren(DirectoryItemNode node, Vector v) {
			int nCount = m_connectionDirTreeModel.getChildCount(node);
			for (int i = 0; i < nCount; i++) {
				Object child = m_connectionDirTreeModel.getChild(node, i);
				if (child instanceof DbTableNode) {
					v.addElement(child);
				}
				
				if (child instanceof DirectoryItemNode) {
					DirectoryItemNode childnode = (DirectoryItemNode)child;
					visitChildren(childnode, v);
				}
			}
		}

		protected DirectoryItemNode[]	m_aryDirItemNodes;
		protected DataFlavor[] m_supportedFlavor;
		/**
		 * Number of non-null selected nodes, which is also the length of the result array.
		 */
		protected int m_cDirNodes;
		protected IDirectoryItem[] m_aryIDirectoryItem;
	}

	/**
	 * Document panel whose model shows both favorite connections and connections, combined with
	 * bitwise OR.
	 */
	public ConnectionDirPanel(QueryResource res, QueryApplication app, QueryDocument doc){
		this(res, app.createConnectionDirectoryTreeModel(ConnectionDirectoryTreeModel.FAVORITE_CONNECTIONS | ConnectionDirectoryTreeModel.CONNECTIONS),
			new ConnectionDirTreeRenderer(res),
			doc);
	}

	/**
	 * Panel without a document, so it gets no insert-table command, no popup list and no close
	 * listener.
	 */
	public ConnectionDirPanel(QueryResource res, QueryApplication app, int options){
		this(res, app.createConnectionDirectoryTreeModel(options), new ConnectionDirTreeRenderer(res), null);
	}

	public ConnectionDirPanel(QueryResource res, ConnectionDirectoryTreeModel model, 
		WindowsTreeRenderer renderer, QueryDocument doc){
		setLayout(new BorderLayout(5,5));
		m_connectionDirTreeModel = model;
		m_connectionDirTree = new JTree(m_connectionDirTreeModel);
		m_connectionDirTree.setUI((TreeUI)CSWindowsTreeUI.createUI(m_connectionDirTree));
		m_connectionDirTree.setShowsRootHandles(true);
		// With the root hidden and root handles shown, the model's top-level children appear as
		// separate roots that can be expanded.
		m_connectionDirTree.setRootVisible(false);
		// The model is registered as an expansion listener, so it receives the tree's expand and
		// collapse events.
		m_connectionDirTree.addTreeExpansionListener(m_connectionDirTreeModel);
		
		m_queryDocument = doc;
		
		renderer.setTree(m_connectionDirTree);

		WindowsScrollPane scrollPane = new WindowsScrollPane(WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(m_connectionDirTree);
		scrollPane.setBorder(WindowsBevelBorder.createLoweredBorder());
		add(scrollPane, "Center");
		
		m_connectionDirTree.addMouseListener( new ConnectionMouseListener(this) );
		m_connectionDirTree.addMouseMotionListener( new DnDMouseMotionListener(this) );
		
		if (m_queryDocument != null)
			m_queryDocument.addQueryDocumentListener( new QueryDocumentAdapter() {
				public void onClosed(QueryDocumentEvent evt) {
					freeConnectionDirectory();
				 	m_queryDocument.removeQueryDocumentListener(this);
				}
			});
				
		if (m_queryDocument != null){
			m_popupMenuDescArray = new DefaultMenuItemDescArray();
			m_cmdInsertTable = new InsertTableCommand (res, "ConnectionDir.PopupMenu.InsertTable");
		}
		// The favorite-add command is always created, even when the panel has no document.
		m_cmdFavoriteAdd = new FavoriteAddCommand (res, this, QueryApplication.GetApp(), null);
	}

	public void finalize() {
		Debug.TRACE_FINALIZE(this);
	}
	
	/**
	 * Must be called before dragging can start; see DnDMouseMotionListener.
	 */
	public void setDropTargetContainer( Container container ){
		m_dropTargetContainer = container;
	}

	public ConnectionDirectoryTreeModel getModel(){
		return m_connectionDirTreeModel;
	}
	
	/**
	 * Returns null once freeConnectionDirectory has cleared the model.
	 */
	public IConnectionDirectory getIConnectionDirectory(){
		if (m_connectionDirTreeModel != null) {
			return m_connectionDirTreeModel.getIConnectionDirectory();
		}
		return null;
	}
	
	/**
	 * Releases the directory and clears the model reference. Afterwards getModel and
	 * getIConnectionDirectory return null, while the JTree still refers to the old model.
	 */
	public void freeConnectionDirectory(){
		m_connectionDirTreeModel.freeConnectionDirectory();
		m_connectionDirTreeModel = null;
	}

	final public JTree getTree(){
		return m_connectionDirTree;
	}

	/**
	 * True when at least one selected table's alias is not found in the document's database. It
	 * needs a document, since it reads the database without a null check.
	 */
	protected boolean isTableNotInDatabaseSelected() {
		boolean ret = false;
		TreePath []paths = m_connectionDirTree.getSelectionPaths();
		if (paths == null) return ret;

		IDatabase db = m_queryDocument.getDataDocument().getDatabase();
		for (int i=0; i < paths.length; i++){
			Object node = paths[i].getLastPathComponent();
			if (node instanceof DbTableNode){
				if (db.findTable(((DbTableNode)node).getTable().getAlias()) == null){
				 	ret =  true;
				 	break;
				}
			}
		}
		return ret;
	}

	public final static int GetSelectedTableNodesOptions_NIL = 0;
	public final static int GetSelectedTableNodesOptions_NOTINDATABASE = 1;
	/**
	 * Returns an array aligned with the selection paths, holding each selected table node and null
	 * in every other slot, or null when no slot is filled. For example, [folder, A, B] with B
	 * already in the database and NOTINDATABASE gives [null, A, null]. Without a document, db is
	 * null, so NOTINDATABASE filters nothing.
	 */
	public DbTableNode[] getSelectedTableNodes(final int options) {
		TreePath[] paths = m_connectionDirTree.getSelectionPaths();
		if (paths == null || paths.length == 0) return null;

		//a table for the tablepane can be only added once
		IDatabase db = null;
		if (m_queryDocument != null)
			db = m_queryDocument.getDataDocument().getDatabase();
			
		boolean useDb = (options & GetSelectedTableNodesOptions_NOTINDATABASE) != 0;
				
		boolean haveNodes = false;
		DbTableNode []tableNodes = new DbTableNode[paths.length];
		for (int i=0; i < paths.length; i++){ 
			tableNodes[i] = null;
			Object node = paths[i].getLastPathComponent();
			if (node instanceof DbTableNode) {
				DbTableNode tableNode = (DbTableNode)node;
				
				if (useDb  && db != null && db.findTable(tableNode.getTable().getAlias()) != null)
					continue;
					
				tableNodes[i] = tableNode;
				haveNodes = true;
			}
		}
		if (haveNodes)
			return tableNodes;
		else
			return null;
	}
	
	/**
	 * Favoritable items are reports, connections, cubes, cube views and cube definitions.
	 */
	public DirectoryItemNode[] getSelectedFavoritableNodes() {
		return getSelectedDirItemNodes(new MatchingDirItemType() {
			public boolean isMatchingDirItemType(DirectoryItemNode dirItemNode) {
				IDirectoryItem dirItem = dirItemNode != null ? dirItemNode.getDirectoryItem() : null;
				switch (dirItem.getItemType().value()) {
					case DirectoryItemType._report:	// report
					case DirectoryItemType._connection:	// connection
					case DirectoryItemType._cube:	// cube
					case DirectoryItemType._cubeview:	// cube view
					case DirectoryItemType._cubedef:	// cube definition
						return true;
						
					default:
						return false;
				}
			}
		});
	}
	
	/**
	 * Same positional shape as getSelectedTableNodes: a slot holds the node only when it is a
	 * DirectoryItemNode that the predicate accepts. The method returns null when no slot matches.
	 */
	public DirectoryItemNode[] getSelectedDirItemNodes(MatchingDirItemType matchingDirItemType) {
		TreePath[] paths = m_connectionDirTree.getSelectionPaths();
		if (paths == null || paths.length == 0) 
			return null;
	
		boolean haveNodes = false;
		DirectoryItemNode[] dirItemNodes = new DirectoryItemNode[paths.length];
		for (int i = 0; i < paths.length; i++) { 
			dirItemNodes[i] = null;
			TreePath path = paths[i];
			Object node = path != null ? path.getLastPathComponent() : null;
			if (node instanceof DirectoryItemNode
				&& matchingDirItemType.isMatchingDirItemType((DirectoryItemNode)node)) {
				
				dirItemNodes[i] = (DirectoryItemNode)node;
				haveNodes = true;
			}
		}
		
		if (haveNodes)
			return dirItemNodes;
		else
			return null;
	}

	//implementation of MenuSupport
	public MenuItemDescArray getSupportedMenu(){
		return null;
	}
	
	public MenuItemDescArray getSupportedToolBar(){
		return null;
	}
	
	/**
	 * Rebuilds the shared list on every call and returns the same instance, so an earlier result
	 * changes as well. The favorite command's transfer is set only when a table or favoritable
	 * node is selected, with tables preferred.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component c, Point pt){
		m_popupMenuDescArray.removeAll();
		
		if (isTableNotInDatabaseSelected())
			m_popupMenuDescArray.add(new DefaultMenuItemDesc(m_cmdInsertTable));
		
		Transferable transferable = null;
		// prefer tables
		DbTableNode[] tableNodes = getSelectedTableNodes(ConnectionDirPanel.GetSelectedTableNodesOptions_NIL);
		DirectoryItemNode[] favoritableNodes = getSelectedFavoritableNodes();
		if (tableNodes != null) {
		  // create transferable for tables.
		  transferable = new TransferableDbTableNodes(tableNodes);
		  m_cmdFavoriteAdd.setConnectionTransfer(transferable);
		}
		else if (favoritableNodes != null) {
		  // create transferable for directory items.
		  transferable = new TransferableDirItems(favoritableNodes);
		  m_cmdFavoriteAdd.setConnectionTransfer(transferable);
		}
		if (transferable != null)
			m_popupMenuDescArray.add(new DefaultMenuItemDesc(m_cmdFavoriteAdd));

		return m_popupMenuDescArray;
	}
	
	protected Container m_dropTargetContainer;
	protected JTree m_connectionDirTree;
	protected ConnectionDirectoryTreeModel m_connectionDirTreeModel;
	
	protected QueryDocument m_queryDocument;
	protected DefaultMenuItemDescArray m_popupMenuDescArray;
	protected FavoriteAddCommand m_cmdFavoriteAdd;
	protected Command m_cmdInsertTable;

	/**
	 * Flavors offered by every table transferable, in the order table array, then connection
	 * array.
	 */
	protected static DataFlavor[] sm_aryDataFlavor = {IDataDefDataFlavor.ITableArrayDataFlavor,
															IDataDefDataFlavor.IConnectionArrayDataFlavor,
															};
}
