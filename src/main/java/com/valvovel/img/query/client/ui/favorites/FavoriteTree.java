/*
 * Shows a favorites model as an editable Swing tree with an optional toolbar for organizing it.
 * WrapperTreeModel presents the FavoriteModel to the JTree, filtered by favorite type. It turns
 * the model's change events back into tree events, so every edit made here goes through the model
 * and returns to the tree that way. In organizable mode the tree allows several selected nodes,
 * shows the toolbar and lets favorites be dragged. Drops pass through canAcceptSource for hover
 * feedback and then acceptSource, which hands tables, directory items or favorites to helpers that
 * add them to the model.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import com.valvovel.img.query.client.ui.ConnectionDirTreeRenderer;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The panel is its own listener for the cell editor, tree focus, mouse, toolbar actions and drop
 * target, so all of those callbacks share the fields below.
 */
public class FavoriteTree extends JPanel 
	implements CellEditorListener,
		FocusListener,
		MouseListener,
		MouseMotionListener,
		ActionListener,
		TargetOrientedDropTarget {

	protected QueryResource	m_queryResource;
	protected FavoriteModel	m_favoriteModel;
	protected JTree			m_favoriteTree;
	protected TreeCellEditor	m_cellEditor;
	protected OrganizeFavoriteToolbar		m_toolbarPanel;

	/**
	 * Set only through setOrganizable; mouseDragged ignores drags while it is false.
	 */
	protected boolean	m_bOrganizable;

	/**
	 * Container handed to the drop target provider when a drag starts; the constructor sets it to
	 * this panel, and mouseDragged starts no drag while it is null.
	 */
	protected Container	m_dropTargetContainer;
	/**
	 * Location of the last mouse press in tree coordinates, compared with drag points to apply
	 * DRAG_DISTANCE_THRESHOLD.
	 */
	protected Point		m_ptMousePressed;
	protected static final int	DRAG_DISTANCE_THRESHOLD	= 3;

	/**
	 * Drag listener for favorites dragged out of this tree; it remembers the originals so they can
	 * be taken out of the model once a drop is accepted.
	 */
	public class FavoriteTreeDNDListener extends TargetOrientedDragAndDropListener {

		protected Favorite[]	m_aryOrigFavorites;

		public FavoriteTreeDNDListener(Favorite[] aryFavorites) {
			m_aryOrigFavorites = aryFavorites;
		}

		public boolean targetAcceptSource(TargetOrientedDropTarget target, DragSource source, DroppedEvent event) {
			// Once the base listener reports acceptance, each original favorite is removed from
			// its parent; with the copies that a drop added, the drag becomes a move.
			boolean bRet = super.targetAcceptSource(target, source, event);
			if (bRet) {
				for(int i=0; i<m_aryOrigFavorites.length; i++) {
					FavoriteTree.this.m_favoriteModel.removeFavorite(m_aryOrigFavorites[i].getParent(), m_aryOrigFavorites[i]);
				}
			}
			return bRet;
		}
	}

	/**
	 * Adapts FavoriteModel to TreeModel: folders list their filtered favorites, connections list
	 * their tables, and every other node is a leaf. The model also registers itself with the
	 * FavoriteModel to relay change events.
	 */
	public class WrapperTreeModel implements TreeModel, FavoriteChangeListener {

		/**
		 * Related favorite model as data source
		 */
		protected FavoriteModel	m_model;

		/**
		 * Tree model event target.
		 */
		protected TreeModelListener	m_eventTarget;

		/**
		 * All registered tree model listeners.
		 */
		protected Vector	m_eventTargets = new Vector();

		/**
		 * Favorite type filter. -1 for no filter
		 */
		protected int	m_favFilter;

		/**
		 * Registers for favorite changes at once, so a model built here keeps receiving events
		 * until it is removed again in finalize.
		 */
		public WrapperTreeModel(FavoriteModel model, int nFilter) {
			m_model = model;
			m_model.addFavoriteChangeListener(this);
			m_favFilter = nFilter;
		}

		public void finalize() {
			m_model.removeFavoriteChangeListener(this);
		}

		public Object getRoot() {
			return m_model.getRootFavorite();
		}

		public Object getChild(Object parent, int index) {
			if (parent instanceof FavoriteFolder) {
				// The filtered array is rebuilt on each call, so index must be in range for the
				// current filter result.
				return m_model.filterFavorites((FavoriteFolder)parent, m_favFilter)[index];
			}
			// favorite connection
			else if (parent instanceof FavoriteConnection) {
				IConnection conn = ((FavoriteConnection)parent).getConnection();
				// A connection favorite whose connection is null shows no tables.
				if (conn != null)
					return conn.getTables(index);
				else
					return null;
			}
			// leaf node
			else {
				return null;
			}
		}

		public int getChildCount(Object parent) {
			if (parent instanceof FavoriteFolder) {
				return m_model.filterFavorites((FavoriteFolder)parent, m_favFilter).length;
			}
			// favorite connection
			else if (parent instanceof FavoriteConnection) {
				IConnection conn = ((FavoriteConnection)parent).getConnection();
				if (conn != null)
					return conn.getTableCount();
				else
					return 0;
			}
			// leaf node
			else {
				return 0;
			}
		}

		public boolean isLeaf(Object node) {
			// A folder with no entries that pass the filter shows as a leaf, since only the child
			// count is checked.
			if (getChildCount(node) > 0)
				return false;
			else
				return true;
		}

		/**
		 * Left empty; renames reach the model through editingStopped and setFavoriteName instead
		 * of through the tree model.
		 */
		public void valueForPathChanged(TreePath path, Object newValue) {	
		}

		public int getIndexOfChild(Object parent, Object child) {
			// Children are matched by identity (==) in the filtered list, so an equal but distinct
			// favorite returns -1.
			Favorite[]	aryFavorites = m_model.filterFavorites((FavoriteFolder)parent, m_favFilter);
			for(int i=0; i<aryFavorites.length; i++) {
				if (aryFavorites[i] == child)
					return i;
			}
			return -1;
		}

		/**
		 * Every registered listener is kept and notified; m_eventTarget holds the latest one.
		 */
		public void addTreeModelListener(TreeModelListener l) {
			m_eventTarget = l;
			m_eventTargets.addElement(l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			// Clears the latest-listener field only when it is the listener being removed; the
			// full list is updated in both cases.
			if (m_eventTarget == l)
				m_eventTarget = null;
			m_eventTargets.removeElement(l);
		}

		public void onFavoriteChange(FavoriteChangeEvent event) {
			// Builds a single TreeModelEvent and sends it to every listener through the method
			// that matches the change type; unknown types notify nobody.
			int nChangeType = event.getChangeType();
			Favorite changedFav = event.getChangedFavorite();
			// A change under no parent is one at the root (an empty path is refused by newer VMs).
			TreePath path = findPath(changedFav != null ? changedFav : (Favorite) getRoot());
			// The tree drops the selection of removed nodes only when the event names them: the
			// selected nodes under the parent that the model no longer holds.
			Vector removed = new Vector();
			// Selection is collected only for deletions under a folder while the tree exists; for
			// other events arySelPaths stays null and the loop below is skipped.
			TreePath[] arySelPaths = (nChangeType == FavoriteChangeEvent.NODE_DELETED && m_favoriteTree != null
				&& path.getLastPathComponent() instanceof FavoriteFolder) ? m_favoriteTree.getSelectionPaths() : null;
			for (int i = 0; arySelPaths != null && i < arySelPaths.length; i++) {
				// Keeps only selected paths below the event's parent; the component just after the
				// parent is the direct child that may have been removed. Example: parent path
				// [root, A] and selection [root, A, B, C] give child B.
				if (arySelPaths[i].getPathCount() > path.getPathCount() && path.isDescendant(arySelPaths[i])) {
					Object child = arySelPaths[i].getPathComponent(path.getPathCount());
					// A child the filtered model no longer lists under the parent counts as
					// removed; the contains check keeps it from being listed twice when several
					// selected paths pass through it.
					if (!removed.contains(child) && getIndexOfChild(path.getLastPathComponent(), child) < 0)
						removed.addElement(child);
				}
			}
			// With no removed children the children array is null, so the event lists only
			// indices.
			TreeModelEvent modelEvent = new TreeModelEvent(this, path, event.getChildrenIndex(),
				removed.isEmpty() ? null : removed.toArray());
			// Listeners are called from the last registered to the first.
			for (int i = m_eventTargets.size() - 1; i >= 0; i--) {
			TreeModelListener target = (TreeModelListener)m_eventTargets.elementAt(i);
			switch (nChangeType) {
			case FavoriteChangeEvent.STRUCTURE_CHANGED:	// structure changed
				target.treeStructureChanged(modelEvent);
				break;

			case FavoriteChangeEvent.VALUE_CHANGED:	// nodes changed
				target.treeNodesChanged(modelEvent);
				break;

			case FavoriteChangeEvent.NODE_INSERTED:	// nodes inserted
				target.treeNodesInserted(modelEvent);
				break;

			case FavoriteChangeEvent.NODE_DELETED:	// nodes removed
				target.treeNodesRemoved(modelEvent);
				break;
			}
			}
		}
	}

	/**
	 * Picks node icons by node type on top of the connection directory renderer.
	 */
	public static class FavoriteTreeRenderer extends ConnectionDirTreeRenderer {
		protected Icon	m_iconFolderOpen,
						m_iconFolderClose,
						m_iconTable;

		/**
		 * Loads the folder and table icons once from the resources; the renderer installs itself
		 * on the tree through setTree.
		 */
		public FavoriteTreeRenderer(FavoriteTree tree, QueryResource qRes) {
			super(qRes);
			m_iconFolderOpen = qRes.getIcon("FolderOpen");
			m_iconFolderClose = qRes.getIcon("FolderNode");
			m_iconTable = qRes.getIcon("TableNode");
		}

		protected Icon getNodeIcon(Object value, boolean bSelected, boolean bExpanded, boolean bFocus) {

			Icon	iconRet = null;

			if (value instanceof FavoriteConnection){
				// Connection favorites reuse the base renderer's icon for their directory item, so
				// they match the directory tree.
				iconRet = super.getNodeIcon(((FavoriteConnection)value).getDirectoryItem(), bSelected, bExpanded, bFocus);
			}
			// FavoriteDocument
			else if (value instanceof FavoriteDocument) {
				iconRet = ((FavoriteDocument)value).getDocumentType().getIcon();
			}
			// FavoriteFolder
			else if (value instanceof FavoriteFolder) {
				// Folders switch between the open and closed icon as they are expanded or
				// collapsed; value types not handled here get null.
				iconRet = bExpanded ? m_iconFolderOpen : m_iconFolderClose;
			}
			// ITable
			else if (value instanceof ITable) {
				iconRet = m_iconTable;
			}
			return iconRet;
		}

	}

	/**
	 * Unchecked so the accept helpers can abort a drop from deep inside; acceptSource catches it
	 * and reports the drop as rejected.
	 */
	public static class DropNotAcceptException extends RuntimeException {
		public DropNotAcceptException(FavoriteTree tree, String sMessage) {
			super(sMessage);
		}
	}


	public FavoriteTree(QueryResource qRes, FavoriteModel model, int nFavFilter) {
		super(new BorderLayout());

		m_queryResource = qRes;
		m_favoriteModel = model;

		// The wrapper model subscribes to the favorite model in its constructor, so the tree
		// follows model changes from this point on.
		m_favoriteTree = new JTree(new WrapperTreeModel(model, nFavFilter));
		m_favoriteTree.setEditable(true);
		// The UI is set after setEditable and before the editor is read below, since the UI may
		// install the tree's cell editor.
		m_favoriteTree.setUI((TreeUI)CSWindowsTreeUI.createUI(this));
		new FavoriteTreeRenderer(this, qRes).setTree(m_favoriteTree);

		m_toolbarPanel = new OrganizeFavoriteToolbar(qRes, this);
		m_toolbarPanel.addToolbarActionListener(this);
		add(m_toolbarPanel, BorderLayout.NORTH);

		add(new WindowsScrollPane(m_favoriteTree), BorderLayout.CENTER);

		// register listeners for m_favoriteTree
		m_favoriteTree.addMouseListener(this);
		m_favoriteTree.addMouseMotionListener(this);
		m_favoriteTree.addFocusListener(this);

		// register cell editor event listener
		m_cellEditor = m_favoriteTree.getCellEditor();
		// When no editor is present, renaming is off: startEditName and editingStopped both check
		// for null.
		if (m_cellEditor != null)
			m_cellEditor.addCellEditorListener(this);

		//- register drop target for edit area
		m_dropTargetContainer = this;
	
		// Starts in read-only mode: no toolbar and single selection.
		setOrganizable(false);
	}

	public FavoriteTree(QueryResource qRes, FavoriteModel model) {
		this(qRes, model, FavoriteModel.FILTER_ALL);
	}

	/**
	 * Whether this panel is organizable or not
	 * @return true if this panel is organizable, false otherwise
	 */

	public boolean isOrganizable() {
		return m_bOrganizable;
	}

	/**
	 * Set this panel to be orginzable or not
	 * @param bOrganizable true to set organizable, false otherwise
	 */

	public void setOrganizable(boolean bOrganizable) {
		// Organizable mode shows every toolbar button and allows discontiguous multi-selection,
		// which drag and multi-delete rely on. Otherwise the toolbar is hidden and only one node
		// can be selected.
		m_bOrganizable = bOrganizable;
		if (m_bOrganizable) {
			// show toolbar with all buttons
			setOrganizeToolbar(OrganizeFavoriteToolbar.TOOLBAR_ALL);

			// set tree selection mode
			m_favoriteTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		}
		else {
			// hide toolbar
			setOrganizeToolbar(OrganizeFavoriteToolbar.TOOLBAR_NONE);
			
			// set tree selection mode
			m_favoriteTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
	}

	/**
	 * Set the buttons of the toolbar panel for organization of Favorite.
	 * @param	nShow	the toolbar buttons to show; 0 hides the toolbar
	 */

	public void setOrganizeToolbar(int nShow) {
		m_toolbarPanel.setToolbarButtons(nShow);
		// Any non-zero button mask shows the panel.
		m_toolbarPanel.setVisible(nShow != 0);
	}

	/**
	 * The location of the organization operations toolbar
	 * @param	sLoc	The one of BorderLayout.NORTH, SOUTH, WEST, EAST
	 * @see BorderLayout
	 */

	public void setOrganizeToolbarPosition(String sLoc) {
		// Removing first and adding again lets the same component move to a new BorderLayout
		// region.
		remove(m_toolbarPanel);
		add(m_toolbarPanel, sLoc);
		// Side positions stack the buttons vertically, top and bottom lay them out horizontally;
		// any other constraint keeps the current layout.
		if (sLoc.equals(BorderLayout.EAST) || sLoc.equals(BorderLayout.WEST)) {
			m_toolbarPanel.setLayout(new BoxLayout(m_toolbarPanel, BoxLayout.Y_AXIS));
		}
		else if (sLoc.equals(BorderLayout.NORTH) || sLoc.equals(BorderLayout.SOUTH)) {
			m_toolbarPanel.setLayout(new BoxLayout(m_toolbarPanel, BoxLayout.X_AXIS));
		}

		// The layout is redone and repainted at once, because the toolbar changed both region and
		// axis.
		invalidate();
		validate();
		repaint();
	}

	/**
	 * Get the favorite tree it organizes.
	 * @return	the tree it's organizing
	 */

	public JTree getFavoriteTree() {
		return m_favoriteTree;
	}

	public void startEditName(Favorite favorite) {
		if (m_cellEditor != null) {
			// The path is rebuilt from the favorite's parent chain, so the favorite must already
			// be in the model, for example just after addFolder or addFavorite.
			m_favoriteTree.startEditingAtPath(findPath(favorite));
		}
	}

	public void editingCanceled(ChangeEvent event) {
	}

	public void editingStopped(ChangeEvent event) {
		// Runs when an edit is committed; the edited favorite is taken from the editing path.
		TreePath path = m_favoriteTree.getEditingPath();
		// set text label
		if (path != null && m_cellEditor != null) {
			Object oChanged = path.getLastPathComponent();
			if (oChanged instanceof Favorite) {
				Favorite favorite = (Favorite)oChanged;
				// set favorite name
				m_favoriteModel.setFavoriteName(favorite.getParent(), favorite, m_cellEditor.getCellEditorValue().toString());
			}
		}
	}

	public void focusGained(FocusEvent event) {
		// Regaining focus commits any open edit, which ends in editingStopped and so reaches the
		// model.
		if (m_favoriteTree.isEditing())
			m_favoriteTree.stopEditing();
	}

	public void focusLost(FocusEvent event) {
	}

	public void mouseClicked(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) { 
	}

	public void mouseExited(MouseEvent event) { 
	}

	public void mouseMoved(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) { 
		// Stored on every press, even when not organizable, so the threshold check in mouseDragged
		// has a start point.
		m_ptMousePressed = event.getPoint();
	}

	public void mouseDragged(MouseEvent event) { 
		if (!isOrganizable())
			return;

		//- check distance from pressed mouse point to dragged point
		Point p = event.getPoint();
		// A drag starts only after moving at least 3 pixels on one axis: a move of (2, 2) is
		// ignored, a move of (3, 0) starts it.
		if (Math.abs(p.x - m_ptMousePressed.x) < DRAG_DISTANCE_THRESHOLD && Math.abs(p.y - m_ptMousePressed.y) < DRAG_DISTANCE_THRESHOLD) {
			return;
		}

		DragAndDropCoordinator dndCoord = DragAndDropCoordinator.GetTheDragAndDropCoordinator();
		// A coordinator that already exists means a drag is under way, so no second drag starts.
		if (dndCoord != null)
			return;

		if (m_dropTargetContainer == null)
			return;

		//- use default transferable's dragsource to start drag
		TreePath[] aryPaths = m_favoriteTree.getSelectionPaths();
		if (aryPaths == null || aryPaths.length == 0)
			return;

		// Passing true drops favorites whose direct parent is also selected, so a folder and its
		// child are not both moved.
		Favorite[]	aryFavorites = getSelectedFavorites(aryPaths, true);	// remove any favorite whose parent is among selected favorite

		FavoriteTransferable	transferable = aryFavorites.length > 0 ? new FavoriteTransferable(aryFavorites) : null;
		if (transferable == null)
			return;

		DefaultTransferableDragSource dragSource = 
			new DefaultTransferableDragSource(
				event.getComponent(),
				Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
				Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
				transferable
			);
		// The listener receives the dragged favorites so it can remove them from the model when
		// the drop is accepted.
		dndCoord = 
			new DragAndDropCoordinator(
				dragSource, 
				new FavoriteTreeDNDListener(aryFavorites),
				new TargetOrientedDropTargetProvider(m_dropTargetContainer, null, TargetOrientedDropTargetProvider.ASNormal)
			);

		dndCoord.start(event);
	}

	public boolean canAcceptSource(DragSource source, FindDropTargetData data) {
		// From the DragAndDropListeners currently registered against 
		// the DragAndDropCoordinator, check if any can accept this source, 
		// for the tree check if over a folder objects and if theu then can accept
		// the source.
		if (source instanceof TransferableDragSource) {
			Transferable transferable = ((TransferableDragSource)source).getTransferable();

			// The drop point comes in the drag component's coordinates and is converted to the
			// tree's before hit testing.
			Point pOnTop = SwingUtilities.convertPoint(source.getDnDComponent(), data.m_point, m_favoriteTree);
	
			TreePath path = m_favoriteTree.getPathForLocation(pOnTop.x, pOnTop.y);
			// Hovering over an empty area of the tree clears the selection; outside the tree the
			// selection is left as it is.
			if (m_favoriteTree.contains(pOnTop)) {
				if (path != null) {
					Object lastObj = path.getLastPathComponent();
					// Folders accept tables, directory items or favorites. Connections accept only
					// tables, and only while they hold a live connection.
					if ((lastObj instanceof FavoriteFolder && isAcceptableToFolder(transferable)) ||
						(lastObj instanceof FavoriteConnection && isAcceptableToConnection((FavoriteConnection)lastObj, transferable))
					) {
						// Expanding and selecting the node under the pointer gives the user visual
						// feedback for the drop target.
						m_favoriteTree.expandPath(path);
						m_favoriteTree.setSelectionPath(path);
						return true;
					}
				}
				else
					m_favoriteTree.setSelectionPath(null);
			}
		}
		return false;
	}

	public boolean acceptSource(DragSource source, DroppedEvent event) {
		// From the DragAndDropListeners currently registered against 
		// the DragAndDropCoordinator, check if any can accepts this source, 
		// if they return TRUE then this layer must actually add the object to
		// the tree

		boolean bAccept = false;

		if (source instanceof TransferableDragSource) {
			Transferable transferable = ((TransferableDragSource)source).getTransferable();

			FavoriteFolder	parentFolder = null;
			FavoriteConnection	parentConnection = null;
			Point pOnTop = SwingUtilities.convertPoint(source.getDnDComponent(), event.m_point, m_favoriteTree);
			TreePath path = m_favoriteTree.getPathForLocation(pOnTop.x, pOnTop.y);
			if (path != null) {
				Object oParent = path.getLastPathComponent();
				if (oParent instanceof FavoriteFolder) {
					parentFolder = (FavoriteFolder)oParent;
				}
				else if (oParent instanceof FavoriteConnection) {
					parentConnection = (FavoriteConnection)oParent;
				}
			}
			//- check whether we have folder or connection to drop into it.
			if (parentFolder == null && (parentConnection == null || parentConnection.getConnection() == null))
				return false;

			// check which kind of data the user dragged to the favorite tree:
			//		tables, directory items or favorites
			try {
				Favorite	favActive = null;
				// Flavors are checked in a fixed order: tables first, which may go to a folder or
				// a connection, then directory items and then favorites, which may go only into
				// folders.
				if (transferable.isDataFlavorSupported(IDataDefDataFlavor.ITableArrayDataFlavor))  {// ITable[]
					favActive = acceptTables(parentFolder, parentConnection, transferable);
				}
				else if (parentFolder != null && transferable.isDataFlavorSupported(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor)) {
					favActive = acceptDirectoryItems(parentFolder, transferable);
				}
				else if (parentFolder != null && transferable.isDataFlavorSupported(FavoriteTransferable.FavoriteArrayDataFlavor)) {
					favActive = acceptFavorites(parentFolder, transferable);
				}

				// Only a single newly created favorite is put straight into rename mode.
				if (favActive != null)
					startEditName(favActive);

				// Reached when no helper threw, including when the data matched none of the
				// flavors above.
				bAccept = true;
			}
			// the drop was rejected
			catch (DropNotAcceptException e) {
			}
		}

		return bAccept;
	}

	protected boolean isAcceptableToFolder(Transferable transferable) {
		if (transferable.isDataFlavorSupported(IDataDefDataFlavor.ITableArrayDataFlavor) ||
			transferable.isDataFlavorSupported(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor) ||
			transferable.isDataFlavorSupported(FavoriteTransferable.FavoriteArrayDataFlavor)) {
			return true;
		}
		else
			return false;
	}

	protected boolean isAcceptableToConnection(FavoriteConnection parentConn, Transferable transferable) {
		if (parentConn != null && parentConn.getConnection() != null && transferable.isDataFlavorSupported(IDataDefDataFlavor.ITableArrayDataFlavor))
			return true;
		else
			return false;
	}

	/**
	 * Accpet ITable[] from transferable
	 * @param	parentFolder	If dropped on a folder, the favorite folder, we create a new default connection
	 * @param	parentConn		If dropped on a connection, the favorite connection
	 * @param	transferable	array of tables
	 * @return	the newly created favorite connection, or null
	 * @exception	DropNotAcceptException
	 */
	protected Favorite acceptTables(FavoriteFolder parentFolder, FavoriteConnection parentConn, Transferable transferable) throws DropNotAcceptException {
		// Reads the table and connection arrays together; either read failing turns into
		// DropNotAcceptException.
		Favorite	favRet = null;
		ITable[]	aryTables = null;
		IConnection[] aryConns = null;
		try {
			aryTables = (ITable[])transferable.getTransferData(IDataDefDataFlavor.ITableArrayDataFlavor);
			aryConns = (IConnection[])transferable.getTransferData(IDataDefDataFlavor.IConnectionArrayDataFlavor);
		}catch (UnsupportedFlavorException e) {
			throw new DropNotAcceptException(this, "");
		}catch (IOException e) {
			throw new DropNotAcceptException(this, "");
		}

		// to remove duplicate IConnection object
		aryConns = fixDuplicateConnection(aryConns);

		// dropped on a connection, directly add the ITable[] to that connection.
		if (parentConn != null) {
			IConnection pConn = parentConn.getConnection();
			if (pConn != null) {
				for(int i=0; i<aryTables.length; i++) {
					pConn.addTable(aryTables[i]);
				}
				// Tables added to an existing connection do not go through addFavorite, so the
				// change is posted by hand and the node is expanded to show them.
				m_favoriteModel.postFavoriteChangeEvent(parentConn);
				m_favoriteTree.expandPath(findPath(parentConn));
			}
		}
		// dropped on a folder, 
		else if (parentFolder != null) {
			// Dropping on a folder builds a new connection favorite from a copy of a source
			// connection. Example: three tables from two connections give one copy, named with
			// Text.CombineConnectionName, holding all three tables. An empty connection array adds
			// nothing and returns null.
			if (aryConns.length > 0) {
				// copy the first connection; use a combined name for several connections
				IConnection	pConn = (IConnection)aryConns[0].clone();
				if (aryConns.length > 1)
					pConn.setName(m_queryResource.getString("Text.CombineConnectionName"));

				// The copy's own tables are cleared, so it holds only the tables that were
				// dropped.
				pConn.removeAllTables();
				for (int i=0;i<aryTables.length;i++) {
					pConn.addTable(aryTables[i]);
				}
				FavoriteConnection	favConn = new FavoriteConnection(pConn);
				m_favoriteModel.addFavorite(parentFolder, favConn);
				favRet = favConn;
			}
		}
		return favRet;
	}

	protected Favorite acceptDirectoryItems(FavoriteFolder parentFolder, Transferable transferable) throws DropNotAcceptException {
		// accept IDirectoryItem[]
		Favorite	favRet = null;
		IDirectoryItem[]	aryItems = null;
		try {
			aryItems = (IDirectoryItem[])transferable.getTransferData(IDataDefDataFlavor.IDirectoryItemArrayDataFlavor);
		}catch (UnsupportedFlavorException e) {
			throw new DropNotAcceptException(this, "");
		}catch (IOException e) {
			throw new DropNotAcceptException(this, "");
		}

		for(int i=0; i<aryItems.length; i++) {
			// document
			switch (aryItems[i].getItemType().value()) {
			case DirectoryItemType._report:
			case DirectoryItemType._cubeview:
				favRet = new FavoriteDocument(aryItems[i]);
				break;

				// connection
			default:
				favRet = new FavoriteConnection(aryItems[i]);
				break;
			}

			m_favoriteModel.addFavorite(parentFolder, favRet);
		}

		// return favorite only for dragging one item each
		return aryItems.length == 1 ? favRet : null;
	}

	protected Favorite acceptFavorites(FavoriteFolder parentFolder, Transferable transferable) throws DropNotAcceptException {
		Favorite[]	aryFavorites = null;
		try {
			aryFavorites = (Favorite[])transferable.getTransferData(FavoriteTransferable.FavoriteArrayDataFlavor);
		}catch (UnsupportedFlavorException e) {
			throw new DropNotAcceptException(this, "");
		}catch (IOException e) {
			throw new DropNotAcceptException(this, "");
		}

		//- check favorites to avoid move parent folder into it's subfolder

		for(int i=0; i<aryFavorites.length; i++) {
			// When any dragged folder reports isAncestorOf the target folder, a message is shown
			// and the whole drop is refused before anything is added.
			if (aryFavorites[i] instanceof FavoriteFolder && ((FavoriteFolder)aryFavorites[i]).isAncestorOf(parentFolder)) {
				// cannot drop to itself
				MessageBox.showMessageDialog(
					this, 
					m_queryResource.getString("Msg.Favorite.MoveFolderToItself"), 
					m_queryResource.getString("Msg.Favaorite.TitleMoveFolder"), 
					JOptionPane.INFORMATION_MESSAGE
				);
				throw new DropNotAcceptException(this, "");
			}
		}

		//- move favorite
		for(int i=0; i<aryFavorites.length; i++) {
			try {
				// Each favorite is added as a copy with its parent set to the target. The
				// originals are removed afterwards by the drag listener; a favorite that cannot be
				// cloned is skipped.
				Favorite	fav = (Favorite)aryFavorites[i].clone();
				fav.setParent(parentFolder);
				m_favoriteModel.addFavorite(parentFolder, fav);
			}catch (CloneNotSupportedException e) {
			}
		}
		// Returns null, so moving favorites never starts name editing.
		return null;
	}

	protected IConnection[]	fixDuplicateConnection(IConnection[] aryConns) {
		// Uses the connections as Hashtable keys, so duplicates are merged by their equals and
		// hashCode.
		Hashtable	hashTemp = new Hashtable();
		for(int i=aryConns.length-1; i>=0; i--) {
			hashTemp.put(aryConns[i], new Object());
		}
		IConnection[]	aryRet = new IConnection[hashTemp.size()];
		Enumeration	enums = hashTemp.keys();
		int i=0;
		while(enums.hasMoreElements()) {
			aryRet[i] = (IConnection)enums.nextElement();
			i++;
		}
		return aryRet;
	}

	protected TreePath findPath(Favorite favorite) {
		Vector	vecPath = new Vector();
		
		Favorite	pTemp =  favorite;
		// Walks the parent chain up to a favorite with no parent and inserts each step at the
		// front, giving a path that starts at the top. Example: C in folder B under root R gives
		// [R, B, C].
		while (pTemp != null) {
			vecPath.insertElementAt(pTemp, 0);
			pTemp = pTemp.getParent();
		}
		Object[]	aryPath = new Object[vecPath.size()];
		vecPath.copyInto(aryPath);
		return new TreePath(aryPath);
	}

	/********************************************************************/
	/*
	/* Action handling
	/*
	/********************************************************************/

	/**
	 * Get the first selected favorite object in m_favoriteTree.
	 * @return	the first selected favorite
	 */

	protected Favorite getSelectedFavorite() {
		// With several nodes selected this uses the tree's lead selection path; tables and other
		// non-favorite nodes give null.
		TreePath	path = m_favoriteTree.getSelectionPath();
		if (path != null) {
			Object	oTemp = path.getLastPathComponent();
			if (oTemp instanceof Favorite)
				return (Favorite)oTemp;
		}
		return null;
	}

	protected Favorite[] getSelectedFavorites(TreePath[] aryPaths, boolean bRemoveSubFavorite) {
		Vector	vecTemp = new Vector(aryPaths.length);
		for(int i=0; i<aryPaths.length; i++) {
			Object	oTemp = aryPaths[i].getLastPathComponent();
			if (oTemp instanceof Favorite) {
				vecTemp.addElement(oTemp);
			}
		}
		if (bRemoveSubFavorite) {
			Vector	vecWillRemove = new Vector(vecTemp.size());
			// Indices are collected from high to low, so removing them in that order keeps the
			// remaining indices valid. Example: with [F, G, H] where H's parent is F, index 2 is
			// removed and [F, G] remains.
			for(int i=vecTemp.size()-1; i>=0; i--) {
				Favorite	fav = (Favorite)vecTemp.elementAt(i);
				Favorite	parent = fav.getParent();
				// Only a direct parent in the selection counts; a favorite whose grandparent is
				// selected but whose parent is not stays in the result.
				if (vecTemp.indexOf(parent) >= 0)
					vecWillRemove.addElement(new Integer(i));
			}
			for(int i=0, nCount=vecWillRemove.size(); i<nCount; i++) {
				vecTemp.removeElementAt((Integer)vecWillRemove.elementAt(i));
			}
		}

		Favorite[]	aryRet = new Favorite[vecTemp.size()];
		vecTemp.copyInto(aryRet);
		return aryRet;
	}

	public void actionPerformed(ActionEvent event) {
		String	strCommand = event.getActionCommand();
		// Commands come from the toolbar; unknown commands are ignored.
		if (strCommand.equals("NewFolder")) {
			onCreateFolder();
		}
		else if (strCommand.equals("DeleteFavorite")) {
			onDeleteFavorite();
		}
		else if (strCommand.equals("RenameFavorite")) {
			onRenameFavorite();
		}
		else if (strCommand.equals("MoveUp")) {
			onMoveFavoriteUp();
		}
		else if (strCommand.equals("MoveDown")) {
			onMoveFavoriteDown();
		}
		else if (strCommand.equals("ReloadFavorite")) {
			onReloadFavorites();
		}
		else if (strCommand.equals("SaveFavorite")) {
			onSaveFavorites();
		}
	}

	protected void onCreateFolder() {
		FavoriteFolder	parent = null;
		Favorite fav = getSelectedFavorite();
		// A new folder goes under the selected folder; otherwise addFolder receives null as the
		// parent.
		if (fav instanceof FavoriteFolder) {
			parent = (FavoriteFolder)fav;
		}

		// create a default favorite object
		FavoriteFolder	favNew = new FavoriteFolder(m_queryResource.getString("Text.NewFolderName"));
		m_favoriteModel.addFolder(parent, favNew);

		// start tree node edit
		startEditName(favNew);
	}

	protected void onRenameFavorite() {
		// get selected favorite
		Favorite fav = getSelectedFavorite();
		// A favorite without a parent, such as the root, cannot be renamed.
		if (fav != null && fav.getParent() != null) {
			// start cell edit
			startEditName(fav);
		}
	}

	protected void onDeleteFavorite() {
		TreePath[]	aryPaths = m_favoriteTree.getSelectionPaths();
		if (aryPaths == null)
			return;
	
		Object	oTemp;
		FavoriteFolder	parent;
		FavoriteConnection	parentConnection;
		// Each selected path is handled by what it ends in: favorites are removed from their
		// parent, and tables are removed from the connection just above them.
		for(int i=aryPaths.length-1; i>=0; i--) {
			oTemp = aryPaths[i].getLastPathComponent();
			// remove favorite
			if (oTemp instanceof Favorite) {
				Favorite	fav = (Favorite)oTemp;
				parent = fav.getParent();
				// The root has no parent and is never deleted.
				if (parent != null)
					m_favoriteModel.removeFavorite(parent, fav);
			}
			// remove table
			else if (oTemp instanceof ITable && aryPaths[i].getPathCount() >= 2) {
				Object	oParent = aryPaths[i].getPathComponent(aryPaths[i].getPathCount()-2);
				if (oParent instanceof FavoriteConnection) {
					parentConnection = (FavoriteConnection)oParent;
					IConnection conn = parentConnection.getConnection();
					if (conn != null) {
						// Tables are changed on the connection itself, so the change event is
						// posted here and the connection is expanded again.
						conn.removeTable((ITable)oTemp);
						m_favoriteModel.postFavoriteChangeEvent(parentConnection);
						m_favoriteTree.expandPath(findPath(parentConnection));
					}
				}
			}
		}
	}

	protected void onReloadFavorites() {
		m_favoriteModel.readFavorites();
	}

	protected void onSaveFavorites() {
		m_favoriteModel.saveFavorites();
	}

	protected void onMoveFavoriteUp() {
		Favorite	fav = getSelectedFavorite();
		if (fav != null) {

			//- keep selected this favorite
			TreePath	path = findPath(fav);

			FavoriteFolder	parent = fav.getParent();
			if (parent != null) {
				// The model reorders the favorite within its parent; a parentless favorite is not
				// moved.
				m_favoriteModel.moveFavorite(parent, fav, FavoriteModel.DIR_MOVE_UP);	// up
				m_favoriteTree.setSelectionPath(path);
			}
		}
	}

	protected void onMoveFavoriteDown() {
		Favorite	fav = getSelectedFavorite();
		if (fav != null) {
			//- keep selected this favorite
			TreePath	path = findPath(fav);

			FavoriteFolder	parent = fav.getParent();
			if (parent != null) {
				m_favoriteModel.moveFavorite(parent, fav, FavoriteModel.DIR_MOVE_DOWN);	// down
				m_favoriteTree.setSelectionPath(path);
			}
		}
	}

}
