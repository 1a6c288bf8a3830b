/*
 * Shows a connection directory tree in a scroll pane and lets the user move selected tables out of
 * it in two ways: dragging them, with their owning connections, onto a drop-target container, or,
 * when a query document is bound, running an insert-table command by double-click or popup menu.
 * The tree model comes from the application or from the caller, and the panel frees it when the
 * bound document closes. Dragging does nothing until setDropTargetContainer has been called. The
 * insert command and popup only exist when a query document was passed in.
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
import com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.linking.QueryLinkingModel;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.InsertTableCommandAction;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

public class ConnectionDirPanel extends JPanel implements MenuSupport
{
	protected JTree m_connectionDirTree;
	protected ConnectionDirectoryTreeModel m_connectionDirTreeModel;
	protected QueryDocument m_queryDocument;
	protected DefaultMenuItemDescArray m_popupMenuDescArray;
	/**
	 * Stays null when the panel has no query document, so the double-click handler checks it
	 * before running.
	 */
	protected Command m_cmdInsertTable;
	/**
	 * Null until setDropTargetContainer is called; while null, mouse drags start no transfer.
	 */
	protected Container m_dropTargetContainer;

	/**
	 * Static nested listener holding an explicit panel reference; a left double-click fires the
	 * insert-table command with the command id as the action command.
	 */
	static class ConnectionMouseListener extends MouseAdapter
	{
		private ConnectionDirPanel connectionDirPanel;

		public void mouseClicked(MouseEvent evt)
		{
			if(SwingUtilities.isLeftMouseButton(evt))
			{
				int clicks = evt.getClickCount();
				// Only a click count of exactly two triggers the command, so a triple click, which
				// reports 3, is ignored.
				if (clicks == 2 && connectionDirPanel.m_cmdInsertTable != null)
				{
					connectionDirPanel.m_cmdInsertTable.actionPerformed(new ActionEvent(this, 0, connectionDirPanel.m_cmdInsertTable.getID()));
				}
			}
		}

		ConnectionMouseListener (ConnectionDirPanel connectionDirPanel)
		{
			super ();
			//the connectionDirPanel is the outer class pointer
			this.connectionDirPanel = connectionDirPanel;
		}
	};

	static class DnDMouseMotionListener extends MouseMotionAdapter
	{
		private ConnectionDirPanel connectionDirPanel;

		public void mouseDragged(MouseEvent evt)
		{
			// Returns early when a drag-and-drop coordinator is already present or no drop target
			// is set, so a second drag cannot start over the first.
			if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null ||
				connectionDirPanel.m_dropTargetContainer == null)	return;

			TreePath[] selPathArray = connectionDirPanel.getTree().getSelectionPaths();
			if (selPathArray == null || selPathArray.length == 0)	return;

			//TransferableObject, build data structure inside it
			TransferableObject transferableObject = new TransferableObject();

			//build all the IConnection's and ITables data
			Vector tables = new Vector();
			IConnection connection;
			ITable table;
			// For each selected path, a table node adds its table to the list, and the nearest
			// enclosing connection, if any, is added as a transfer item once per path, including
			// non-table selections.
			for (int i = 0; i < selPathArray.length; i++)
			{
				TreePath path = selPathArray[i];
				Object pathComponent = path.getLastPathComponent();
				if (pathComponent instanceof DbTableNode)  //ITable
				{
					//a table instance
					table = ((DbTableNode)pathComponent).getTable();
					tables.addElement(table);
				}

				//addd IConnection, a table always comes along with a owner connection
				connection = null;
				// Walks from the leaf toward the root, so the closest DirectoryItemNode holding an
				// IConnection wins, and the leaf itself counts if it is one.
				for (int k = path.getPathCount() - 1; k >= 0; k--)
				{
					pathComponent = path.getPathComponent(k);
					if (!(pathComponent instanceof DirectoryItemNode))	continue;

					IDirectoryItem item = ((DirectoryItemNode)pathComponent).getDirectoryItem();
					if (!(item instanceof IConnection))	continue;

					connection = (IConnection)item;
					break;
				}

				if (connection != null)	//owner connection may be okay to be absent
				{
					transferableObject.addTransferData(connection, QueryLinkingModel.TransferIConnectionFlavor);
				}
			}

			// One table goes under the single-table flavor and several go as the Vector under the
			// array flavor; for example, two selected tables give one array-flavor entry holding
			// both.
			if (tables.size() == 1)
			{
				table = (ITable)tables.elementAt(0);
				transferableObject.addTransferData(table, QueryLinkingModel.TransferITableFlavor);
			}
			else if (tables.size() > 1)
			{
				transferableObject.addTransferData(tables, QueryLinkingModel.TransferITableArrayFlavor);
			}

			//check if still has something to transfer
			if (transferableObject.getSize() == 0)  return;

			//create drag and drop coordinator and begin d&d.
			DragAndDropCoordinator coordinator = new DragAndDropCoordinator(
					new DefaultTransferableDragSource(
							evt.getComponent(),
							Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
							Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
							transferableObject),
					new TargetOrientedDragAndDropListener(),
					new TargetOrientedDropTargetProvider(connectionDirPanel.m_dropTargetContainer, null));

			// The coordinator starts from the same mouse event that triggered the drag.
			coordinator.start(evt);
		}

		DnDMouseMotionListener (ConnectionDirPanel connectionDirPanel)
		{
			super ();
			//the connectionDirPanel is the outer class pointer
			this.connectionDirPanel = connectionDirPanel;
		}
	};

	/**
	 * Binds to the given document and builds the tree model with type 2, so the close listener and
	 * the insert-table popup are both set up.
	 */
	public ConnectionDirPanel(QueryResource resource, QueryApplication application, QueryDocument queryDocument)
	{
		this(resource, application.createConnectionDirectoryTreeModel(2),
			new ConnectionDirTreeRenderer(resource), queryDocument);
	}

	/**
	 * Passes no document, so this panel gets no close listener, no insert command and never shows
	 * the popup.
	 */
	public ConnectionDirPanel(QueryResource resource, QueryApplication application, int type)
	{
		this(resource, application.createConnectionDirectoryTreeModel(type),
			new ConnectionDirTreeRenderer(resource), null);
	}

	public ConnectionDirPanel(QueryResource resource, ConnectionDirectoryTreeModel model,
								  WindowsTreeRenderer renderer, QueryDocument queryDocument)
	{
		setLayout (new BorderLayout(5,5));

		m_connectionDirTreeModel = model;
		m_connectionDirTree = new JTree(model);
		m_connectionDirTree.setUI((TreeUI) CSWindowsTreeUI.createUI(m_connectionDirTree));
		m_connectionDirTree.setShowsRootHandles(true);
		// The root is hidden and root handles are shown, so the root's children appear as
		// top-level entries with expand handles.
		m_connectionDirTree.setRootVisible(false);
		// The model also receives the tree's expansion events.
		m_connectionDirTree.addTreeExpansionListener(model);

		m_queryDocument = queryDocument;

		// The renderer is bound to the tree through setTree rather than by the panel setting a
		// cell renderer.
		renderer.setTree(m_connectionDirTree);

		JScrollPane scrollPane = new JScrollPane (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
												JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(m_connectionDirTree);
		scrollPane.setBorder (null);
		scrollPane.setViewportBorder (WindowsBevelBorder.createLoweredBorder());

		add(scrollPane,BorderLayout.CENTER);

		m_connectionDirTree.addMouseListener(new ConnectionMouseListener(this));
		m_connectionDirTree.addMouseMotionListener(new DnDMouseMotionListener(this));

		if (m_queryDocument != null)
		{
			// On document close the tree model is freed and this listener removes itself, so
			// freeing happens at most once through this path.
			m_queryDocument.addQueryDocumentListener(new QueryDocumentAdapter()
			{
				public void onClosed (QueryDocumentEvent e)
				{
					freeConnectionDirectory();
					m_queryDocument.removeQueryDocumentListener(this);
				}

			});

		}

		if (m_queryDocument != null)
		{
			//setup popup menu related
			m_popupMenuDescArray = new DefaultMenuItemDescArray();

			//add command quick insert table
			m_cmdInsertTable = new InsertTableCommand(resource, "ConnectionDir.PopupMenu.InsertTable");
			m_popupMenuDescArray.add(new DefaultMenuItemDesc(m_cmdInsertTable));
		}
	}

	/**
	 * Inner class, so it reads the panel's document and current tree selection when the action is
	 * created, not when the command is built.
	 */
	class InsertTableCommand extends DefaultCommand
	{
		public InsertTableCommand(QueryResource resource, String key)
		{
			super(resource, key, null);
		}

		//when action of this command needs be performed, I'll call this method to create it
		protected CommandAction createCommandAction() throws CommandException
		{
			// Builds two arrays parallel to the selection. Entries that are not tables, or whose
			// alias is already in the database, stay null. For example, selecting new table A, a
			// folder and an existing table B gives tables [A, null, null] and connections [A's
			// connection, null, null].
			IDatabase database = m_queryDocument.getDataDocument().getDatabase();
			TreePath[] selPathArray = m_connectionDirTree.getSelectionPaths();
			if (selPathArray == null || selPathArray.length == 0)  return null;

			//build all the IConnection's and ITables data
			boolean bValidTable = false;
			IConnection[] ibConnectionArray = new IConnection[selPathArray.length];
			ITable[] iTableArray = new ITable[selPathArray.length];
			for (int i = 0; i < selPathArray.length; i++)
			{
				TreePath path = selPathArray[i];
				Object pathComponent = path.getLastPathComponent();
				if (!(pathComponent instanceof DbTableNode))  //not ITable
				{
					iTableArray[i] = null;
					ibConnectionArray[i] = null;
					continue;
				}

				//a table instance
				ITable table = ((DbTableNode)pathComponent).getTable();
				// An existing table is found by alias; continue leaves both slots at their default
				// null.
				if (database.findTable(table.getAlias()) != null)  continue;  //table exists

				//a valid table
				bValidTable = true;
				iTableArray[i] = table;

				//addd IConnection, a table always comes along with a owner connection
				for (int k = path.getPathCount() - 1; k >= 0; k--)
				{
					pathComponent = path.getPathComponent(k);
					if (!(pathComponent instanceof DirectoryItemNode))	continue;

					IDirectoryItem item = ((DirectoryItemNode)pathComponent).getDirectoryItem();
					if (!(item instanceof IConnection))	continue;

					ibConnectionArray[i] = (IConnection)item;
					break;
				}
			}

			// Returns null when there is no selection or every selected table is already present,
			// so no action is created.
			if (!bValidTable)  return null;
			return new InsertTableCommandAction(m_queryDocument.getDataDefController(), ibConnectionArray, iTableArray);
		}
	}

	public void setDropTargetContainer(Container container)
	{
		m_dropTargetContainer = container;
	}

	/**
	 * Nulls the model after freeing it, so a second call on the same panel would dereference null;
	 * it must run at most once.
	 */
	public void freeConnectionDirectory()
	{
		m_connectionDirTreeModel.freeConnectionDirectory();
		m_connectionDirTreeModel = null;
	}

	public final JTree getTree()
	{
		return m_connectionDirTree;
	}

	/**
	 * True when any selected table node's alias is missing from the bound document's database, and
	 * false with no selection or no document.
	 */
	protected boolean isTableNotInDatabaseSelected()
	{
		TreePath[] selPathArray = m_connectionDirTree.getSelectionPaths();
		if (selPathArray == null || m_queryDocument == null)  return false;

		//find if any selected ITable which is not in IDatabase
		IDatabase database = m_queryDocument.getDataDocument().getDatabase();
		for (int i = 0; i < selPathArray.length; i++)
		{
			Object pathComponent = selPathArray[i].getLastPathComponent();
			if (pathComponent instanceof DbTableNode)  //ITable
			{
				//a table instance
				ITable table = ((DbTableNode)pathComponent).getTable();
				if (database.findTable(table.getAlias()) == null)  //table not exists
					return true;
			}
		}

		return false;
	}

	/*
	Support of the menu and popup menu
	*/
	public MenuItemDescArray getSupportedMenu()
	{
		//not in menu
		return null;
	}

	/**
	 * Offers the insert-table menu only when that command would find a table to insert; source and
	 * point are not used.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component source, Point pt)
	{
		//add command quick insert table, only it'll be added...
		if (isTableNotInDatabaseSelected())
			return m_popupMenuDescArray;
		else
			return null;
	}
}
