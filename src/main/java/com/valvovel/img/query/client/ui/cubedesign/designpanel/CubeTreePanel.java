/*
 * Builds the cube design side panel: a heading label above a scrolled CubeTree whose model is
 * built from the cube definition controller, plus a popup menu with edit, delete, rename and
 * browse commands. Each command reads the tree's current selection, both in isEnabled and when it
 * runs. A single left click on a date level node toggles that level through the model. The Delete
 * key runs the same command object as the Delete menu item.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.BrowseDataDialog;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IMeasure;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CubeTreePanel extends JPanel implements MenuSupport
{
	/**
	 * Padding around the heading label in pixels, which leaves two pixels between the label and
	 * the scroll pane below it.
	 */
	static final int LABEL_SPACING_TOP = 0;
	static final int LABEL_SPACING_LEFT = 0;
	static final int LABEL_SPACING_BOTTOM = 2;
	static final int LABEL_SPACING_RIGHT = 0;

	protected QueryResource m_queryResource;
	protected ICubeDefController m_cubeDefController;
	protected RowsetManager m_rowsetManager;
	protected CubeTree m_jtreeCube;
	protected CubeTreeModel m_treeModel;
	protected JLabel m_label;

	protected DefaultMenuItemDescArray m_popupMenuDescArray;
	protected MenuItemDesc m_miDelete;
	protected MenuItemDesc m_miEdit;
	protected MenuItemDesc m_miRename;
	protected MenuItemDesc m_miBrowseField;

	public CubeTreePanel(QueryResource QR, ICubeDefController cubeDefController, RowsetManager rowsetManager)
	{
		m_queryResource = QR;
		m_cubeDefController = cubeDefController;
		m_rowsetManager = rowsetManager;
		m_treeModel = new CubeTreeModel(QR, cubeDefController);
		m_jtreeCube = new CubeTree(m_treeModel, new CubeTreeIconProvider(QR));
		m_jtreeCube.setCanDragAway(false);
		// A tiny minimum size lets an enclosing layout shrink the tree almost to nothing.
		m_jtreeCube.setMinimumSize(new Dimension(5, 5));

		// A single left click on a date level toggles whether it is selected
		m_jtreeCube.addMouseListener(
			new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// Any click first ends an in-place rename started by RenameCommand, even a
					// click that the checks below then ignore.
					m_jtreeCube.stopEditing();
					if (!SwingUtilities.isLeftMouseButton(e))
						return;
					// A double click still toggles once: its first event has a count of 1, and the
					// second event, with a count of 2, is ignored here.
					if (e.getClickCount() != 1)
						return;
					TreePath tp = m_jtreeCube.getPathForLocation(e.getX(), e.getY());
					// A click on empty space below the rows has no path.
					if (tp == null)
						return;
					Object obj = tp.getLastPathComponent();
					if (obj instanceof DateHierarchyLevelNode)
						m_treeModel.onToggleDateTimeLevelSelected((DateHierarchyLevelNode)obj);

				}
			});

		// The model is linked to its tree before the first expansion from the root. The root is
		// then hidden, so the top-level lists show as roots with handles.
		m_treeModel.setTree(m_jtreeCube);
		m_jtreeCube.expandNodes((GenericCubeNode)m_treeModel.getRoot());
		m_jtreeCube.setShowsRootHandles(true);
		m_jtreeCube.setRootVisible(false);
		WindowsScrollPane scroller = new WindowsScrollPane(WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroller.setViewportView(m_jtreeCube);
		scroller.setBorder(null);
		scroller.setViewportBorder(WindowsBevelBorder.createLoweredBorder());

		m_label = new JLabel(m_queryResource.getString("CubeTreePanel.Label"), SwingConstants.LEFT);
		m_label.setBorder(BorderFactory.createEmptyBorder(
			LABEL_SPACING_TOP,
			LABEL_SPACING_LEFT,
			LABEL_SPACING_BOTTOM,
			LABEL_SPACING_RIGHT));
		setLayout(new BorderLayout());
		setMinimumSize(new Dimension(5, 5));
		add(m_label, BorderLayout.NORTH);
		add(scroller, BorderLayout.CENTER);

		// The popup lists Edit, then Delete and Rename, then Browse, with separators between the
		// groups. Each command is an inner class that reads the tree selection at the moment it is
		// used.
		m_popupMenuDescArray = new DefaultMenuItemDescArray();
		m_miDelete = new DefaultMenuItemDesc(new DeleteCommand(m_queryResource, "EditDelete"));
		m_miEdit = new DefaultMenuItemDesc(new EditCommand(m_queryResource, "CubeTree.PopupMenu.Edit"));
		m_miRename = new DefaultMenuItemDesc(new RenameCommand(m_queryResource, "CubeTree.PopupMenu.Rename"));
		m_miBrowseField = new DefaultMenuItemDesc(new BrowseFieldCommand(m_queryResource, "CubeTree.PopupMenu.Browse"));
		m_popupMenuDescArray.add(m_miEdit);
		m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
		m_popupMenuDescArray.add(m_miDelete);
		m_popupMenuDescArray.add(m_miRename);
		m_popupMenuDescArray.add(DefaultMenuItemDesc.SeparatorDesc);
		m_popupMenuDescArray.add(m_miBrowseField);

		// The Delete key calls the delete command's actionPerformed directly, and only while the
		// tree has focus, so that method makes its own empty-selection check.
		m_jtreeCube.registerKeyboardAction(
			m_miDelete.getCommand(),
			KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
			JComponent.WHEN_FOCUSED);

	}

	/**
	 * Hands disposal on to the tree model.
	 */
	public void dispose()
	{
		m_treeModel.dispose();
	}

	final QueryResource getQueryResource()
	{
		return m_queryResource;
	}

	final RowsetManager getRowsetManager()
	{
		return m_rowsetManager;
	}

	public final CubeTree getTree()
	{
		return m_jtreeCube;
	}

	public final CubeTreeModel getModel()
	{
		return m_treeModel;
	}

	public final void setDropTargetContainer(Container drop)
	{
		m_jtreeCube.setDropTargetContainer(drop);
	}

	/**
	 * Only a popup menu is offered; a null here means the panel adds nothing to the main menu or
	 * the toolbar.
	 */
	public MenuItemDescArray getSupportedMenu()
	{
		return null;
	}

	public MenuItemDescArray getSupportedToolBar()
	{
		return null;
	}

	/**
	 * The same array instance is returned for every component and point, and each item sets its
	 * own enabled state through isEnabled.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component component, Point p)
	{
		if (m_popupMenuDescArray.getMenuItemCount() > 0)
			return m_popupMenuDescArray;
		else
			return null;
	}

	class DeleteCommand extends AbstractCommand
	{
		public DeleteCommand(QueryResource qr, String id)
		{
			super(qr, id);
		}

		/**
		 * All selected paths are passed together to the drop model's removeNodes, whatever kinds
		 * of nodes they are.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			TreePath[] tps;
			tps = m_jtreeCube.getSelectionPaths();
			if ((tps == null) || (tps.length == 0))
				return;
			m_jtreeCube.getDropTreeModel().removeNodes(tps);
		}

		/**
		 * Enabled as soon as any one selected node is a measure, a dimension or a plain hierarchy
		 * level. For example, selecting a dimension list together with one measure enables it,
		 * while date levels or list nodes on their own leave it disabled.
		 */
		public boolean isEnabled(String cmd)
		{
			boolean bIsEnabled = false;
			TreePath[] tps = m_jtreeCube.getSelectionPaths();
			if (tps != null)
			{
				for (int i = 0; i < tps.length; i++)
				{
					Object obj = tps[i].getLastPathComponent();
					if (obj instanceof MeasureNode
						|| obj instanceof DimensionNode
						|| obj instanceof HierarchyLevelNode)
					{
						bIsEnabled = true;
						break;
					}
				}
			}
			return bIsEnabled;
		}
	}

	class EditCommand extends AbstractCommand
	{
		public EditCommand(QueryResource qr, String id)
		{
			super(qr, id);
		}
		public void actionPerformed(ActionEvent ae)
		{
			// Only the first selected path is used, so with several nodes selected just one of
			// them is edited.
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return;
			Object obj = tp.getLastPathComponent();
			// A measure opens a measure editor and a dimension opens a hierarchy editor on its
			// first hierarchy; both dialogs are parented to this panel.
			if (obj instanceof MeasureNode)
			{
				MeasureNode measureNode = (MeasureNode)obj;
				IMeasure measure = measureNode.getMeasure();
				ModifyMeasurePane modifyMeasurePane =
					new ModifyMeasurePane(m_queryResource, m_cubeDefController, measure);
				DialogContentComponent.PopupDialog(
					CubeTreePanel.this,
					modifyMeasurePane,
					modifyMeasurePane.getTitle());
			}
			else if (obj instanceof DimensionNode)
			{
				DimensionNode dimNode = (DimensionNode)obj;
				IDimension dimension = dimNode.getDimension();
				IHierarchy hierarchy = dimension.getHierarchy(0);
				ModifyHierarchyPane modifyHierarchy =
					new ModifyHierarchyPane(m_queryResource, m_cubeDefController, dimension, hierarchy);
				DialogContentComponent.PopupDialog(
					CubeTreePanel.this,
					modifyHierarchy,
					modifyHierarchy.getTitle());
			}
		}
		/**
		 * Follows the same node kinds as actionPerformed, but also disables Edit for a measure
		 * whose summarized field is not numeric. Every other node kind leaves it disabled.
		 */
		public boolean isEnabled(String cmd)
		{
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return false;

			boolean bIsEnabled = false;
			Object obj = tp.getLastPathComponent();
			if (obj instanceof MeasureNode)
			{
				bIsEnabled = true;
				IField field = ((MeasureNode)obj).getMeasure().getSummaryField().getSummarizedField();
				if (!field.getType().isNumericType())
					bIsEnabled = false;
			}
			else if (obj instanceof DimensionNode)
			{
				bIsEnabled = true;
			}

			return bIsEnabled;
		}
	}

	class RenameCommand extends AbstractCommand
	{
		public RenameCommand(QueryResource qr, String id)
		{
			super(qr, id);
		}
		public void actionPerformed(ActionEvent ae)
		{
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return;
			Object lastObj = tp.getLastPathComponent();
			if (lastObj == null)
				return;
			// Opens the tree's in-place editor on the selected node; the mouse handler's
			// stopEditing ends it on the next click.
			m_jtreeCube.startEditingAtPath(tp);
		}
		/**
		 * Only measures and dimensions can be renamed; hierarchy levels and list nodes keep their
		 * labels.
		 */
		public boolean isEnabled(String cmd)
		{
			boolean bIsEnabled = false;
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return false;
			Object obj = tp.getLastPathComponent();

			if (obj instanceof MeasureNode || obj instanceof DimensionNode)
				bIsEnabled = true;

			return bIsEnabled;
		}
	}

	/**
	 * Browses the field behind a measure (its summarized field) or a hierarchy level (the level's
	 * field). Date levels qualify as well, because they extend BasicHierarchyLevelNode.
	 */
	class BrowseFieldCommand extends AbstractCommand
	{
		public BrowseFieldCommand(QueryResource qr, String id)
		{
			super(qr, id);
		}
		public void actionPerformed(ActionEvent ae)
		{
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return;

			IField field = null;
			Object obj = tp.getLastPathComponent();
			if (obj instanceof MeasureNode)
			{
				field = ((MeasureNode)obj).getMeasure().getSummaryField().getSummarizedField();
			}
			else if (obj instanceof BasicHierarchyLevelNode)
			{
				field = ((BasicHierarchyLevelNode)obj).getHierarchyLevel().getField();
			}
			
			// Only database fields can be browsed; a field left null by other node kinds also
			// fails this test, so no dialog opens.
			if (field instanceof IDBField)
			{
				BrowseDataDialog dialog =
					new BrowseDataDialog(
						CubeTreePanel.this,
						CubeTreePanel.this.getQueryResource(),
						field,
						CubeTreePanel.this.getRowsetManager(),
						-1,
						false);
				dialog.setVisible(true);
			}
		}
		/**
		 * Uses the same field lookup as actionPerformed, so the item is enabled exactly when
		 * running it would open the dialog.
		 */
		public boolean isEnabled(String cmd)
		{
			TreePath tp = m_jtreeCube.getSelectionPath();
			if (tp == null)
				return false;

			IField field = null;
			Object obj = tp.getLastPathComponent();
			if (obj instanceof MeasureNode)
			{
				field = ((MeasureNode)obj).getMeasure().getSummaryField().getSummarizedField();
			}
			else if (obj instanceof BasicHierarchyLevelNode)
			{
				field = ((BasicHierarchyLevelNode)obj).getHierarchyLevel().getField();
			}
			
			return (field instanceof IDBField);
		}
	}
}
