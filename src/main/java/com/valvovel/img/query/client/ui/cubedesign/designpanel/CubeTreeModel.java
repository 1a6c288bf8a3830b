package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeEvent;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeListener;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.client.ui.helpers.DropTreeModel;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.datadefinition.DateHierarchyOptions;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IHierarchy;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
** CubeTreeModel is the control of the jtree.
**
** @see ICubeDefController
*/
public class CubeTreeModel implements DropTreeModel, CubeDefChangeListener {
	protected ICubeDefController 	m_cubeDefController;
	//
	// The cached tree root node (this model is effectively a projection of the cube defintion)
	//
	protected CubeNode 				m_cubeNode;
	//
	protected EventListenerList 	m_listenerList = new EventListenerList();
	//
	protected CubeTree				m_jtree;			

	/**
	** Creates a new instance of CubeTreeModel.
	** 
	** @param resource The java resource access object.
	** @param cubeDefController The cube definition controller used to control the 
	** data provided by the CubeTreeModel.
	*/
	public CubeTreeModel(QueryResource resource, ICubeDefController cubeDefController) { 
		m_cubeDefController = cubeDefController;
		m_cubeDefController.addCubeDefChangeListener(this);
		m_cubeNode = new CubeNode(resource, m_cubeDefController.getCubeDefinition());
	}

	/**
	** Clean up any event listeners etc.
	*/
	public void dispose() {
		// The controller is set to null after this call, so any later callback here would throw
		// NullPointerException.
		m_cubeDefController.removeCubeDefChangeListener(this);
		m_cubeDefController = null;
	}

	public ICubeDefController getCubeDefController() { return m_cubeDefController; }

	/**
	** The following methods form the TreeModel interface:
	** ---------------------------------------------------
	*/

	/*
	** Results are undefined if any of the methods are invoked with node that is not in the tree.
	*/

	public Object	getRoot()	{ return m_cubeNode; }
	public int		getChildCount(Object parent) { return((GenericNode)parent).getChildCount(); }
	public Object	getChild(Object parent, int index) { return((GenericNode)parent).getChild(index); }
	public boolean	isLeaf(Object node) { return((GenericNode)node).isLeaf(); }
	public int		getIndexOfChild(Object parent, Object node) { return((GenericNode)parent).getIndexOfChild((GenericNode)node); }

	/*
	** The following methods form the TreeModel interface:
	** ---------------------------------------------------
	**   Keep the GUI and the controller in sync.
	**   This will effectively be the generic case of changing a name (because all nodes are renameable)

	** This is invoked by the UI if it allows editing (renameing - via Rename dialog and In-place renaming) of a node.
	*/
	public void valueForPathChanged(TreePath path, Object newValue) { 
		try {
			String name = newValue.toString();
			Object pathEnd = path.getLastPathComponent();
			IDimension dimension;
			if (pathEnd instanceof MeasureNode) {
				m_cubeDefController.changeMeasureName(((MeasureNode)pathEnd).getMeasure(), name);
			} else if (pathEnd instanceof DimensionNode) {
				m_cubeDefController.changeDimensionName(((DimensionNode)pathEnd).getDimension(), name);
			} else if (pathEnd instanceof BasicHierarchyLevelNode) {
				BasicHierarchyLevelNode node = (BasicHierarchyLevelNode)pathEnd;
				DimensionNode parent = getParentDimensionNode(node);
				if (parent == null) {
					// Levels outside a dimension cannot be renamed and are ignored silently.
					return;
				}
				dimension = parent.getDimension();
				IHierarchy hierarchy = node.getHierarchy();
				m_cubeDefController.changeHierarchyLevelName(dimension, hierarchy, node.getHierarchyLevel(), name);
			}
		} catch (CubeDefControllerException cdcEx) {
			// Controller failures are reported rather than thrown, so the tree keeps its old
			// label.
			m_cubeDefController.getErrorReporter().reportError(cdcEx);
		}
	}

	/**
	** Methods that allow for dynamic drag and drop on the tree
	** 
	*/
	
	public void setTree(CubeTree tree) {
		m_jtree = tree;
	}

	/**
	** Encapsulate the information needed to establish a drop.
	** The transfer context defined is driven by whats in the view.
	*/
	public Transferable createTransferable(TreePath[] paths) {
		// Only the first draggable path is transferred; other selected paths are dropped from the
		// transfer. Returns null if no path is a measure, dimension or level.
		for (int i = 0; i < paths.length; i++) {
			Object data;
			DataFlavor flavor;
			TreePath path = paths[i];
			Object pathEnd = path.getLastPathComponent();
			if (pathEnd instanceof MeasureNode) {
				data = ((MeasureNode) pathEnd).getMeasure();
				flavor = IDataDefDataFlavor.IMeasureDataFlavor;
			} else if (pathEnd instanceof DimensionNode) {
				data = ((DimensionNode) pathEnd).getDimension();
				flavor = IDataDefDataFlavor.IDimensionDataFlavor;
			} else if (pathEnd instanceof HierarchyLevelNode) {
				data = ((HierarchyLevelNode) pathEnd).getHierarchyLevel();
				flavor = IDataDefDataFlavor.IHierarchyLevelDataFlavor;
			} else {
				continue;
			}
			return(new TransferableObject(data, flavor));
		}
		return(null);
	}

	public boolean canAcceptTransferable(TreePath path, Transferable transferable) {
		// A null path means no drop target is under the cursor yet; the drag is allowed to
		// continue, but acceptTransferable rejects a null path.
		if (path == null) { return(true); }
		try {
			Object pathEnd = path.getLastPathComponent();
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor)) {
				// Field drops are accepted only on the "new" placeholders or on existing dimension
				// structure. At least one field must be valid as a level or as a measure.
				if (false == (pathEnd instanceof NewMeasureNode ||
							  pathEnd instanceof NewDimensionNode ||
							  pathEnd instanceof DimensionNode ||
							  pathEnd instanceof HierarchyLevelNode)) {
					return(false);
				}
				IField[] fields = (IField[]) transferable.getTransferData(IDataDefDataFlavor.IFieldArrayDataFlavor);
				for (int i = 0; i < fields.length; i++) {
					if (m_cubeDefController.isValidHierarchyLevelField(fields[i]) ||
						m_cubeDefController.isValidMeasureField(fields[i])) {
						return(true);
					}
				}
			} else if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IHierarchyLevelDataFlavor)) {
				if (pathEnd instanceof NewDimensionNode ||
					pathEnd instanceof DimensionNode ||
					pathEnd instanceof HierarchyLevelNode ) {
					return(true);
				}
			}
		} catch (IOException ioEx) {
		} catch (UnsupportedFlavorException ufEx) {
		}
		return(false);
	}

	public boolean acceptTransferable(TreePath path, Transferable transferable) {
		if (path == null) { return(false); }
		try {
			if (transferable.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor)) {
				IField[] fields = (IField[]) transferable.getTransferData(IDataDefDataFlavor.IFieldArrayDataFlavor);
				if (fields != null) {
					// Drop into a MeasureListNode
					Object pathEnd = path.getLastPathComponent();
					if (pathEnd instanceof NewMeasureNode) {
						for (int i = 0; i < fields.length; i++) {
							IField field = fields[i];
							if (m_cubeDefController.isValidMeasureField(field)) {
								m_cubeDefController.addMeasure(field);
							}
						}
						// Every completed drop returns false. Tree updates arrive through the
						// controller's change events instead of the drag mechanism.
						return(false);
					}
					// Drop into to DimensionListNode
					if (pathEnd instanceof NewDimensionNode) {
						IDimension dimension;
						IHierarchy hierarchy;
						int dimensionIndex = -1;
						// XXX - should probally be putting code here that tests all levels in a dimension
						if (fields.length > 0) {
							IField field = fields[0];
							// The first field creates the dimension. A negative index means the
							// controller refused it, and the remaining fields are then ignored.
							dimensionIndex = m_cubeDefController.addDimension(field);
							if (dimensionIndex >= 0) {
								dimension = m_cubeDefController.getCubeDefinition().getDimension(dimensionIndex);
								hierarchy = dimension.getHierarchy(0);
								for (int i = 1; i < fields.length; i++) {
									field = fields[i];
									if (m_cubeDefController.isValidHierarchyLevelField(field)) {
										// An index of -1 is passed to the controller for each
										// remaining field, in field order.
										m_cubeDefController.addHierarchyLevel(dimension, hierarchy, -1, field);
									}
								}
								return(false);	
							}
						}
					} else {
						// Drop into an existing dimension structure
						// XXX - should probally be putting code here that tests all levels in a dimension
						int index = -1;
						IDimension dimension = null;
						IHierarchy hierarchy = null;
						DimensionNode dimNode = null;
						if (pathEnd instanceof DimensionNode) {
							dimNode = ((DimensionNode)pathEnd);
							dimension = dimNode.getDimension();
							hierarchy = dimension.getHierarchy(0);
							// Dropping on a dimension node inserts the fields starting at level 0
							// of its first hierarchy.
							index = 0;
						} else if (pathEnd instanceof HierarchyLevelNode) {
							BasicHierarchyLevelNode node = (HierarchyLevelNode)pathEnd;
							dimNode = getParentDimensionNode(node);
							if (dimNode != null) {
								dimension = dimNode.getDimension(); 
								hierarchy = node.getHierarchy();
								// Dropping on a level inserts the fields directly after it. index
								// advances only for fields that were actually added, so the
								// dropped order is kept.
								index = node.getLevel() + 1;
							}
						}
						if (dimension != null && hierarchy != null) {
							for (int i = 0; i < fields.length; i++) {
								IField field = fields[i];
								if (m_cubeDefController.isValidHierarchyLevelField(field)) {
									m_cubeDefController.addHierarchyLevel(dimension, hierarchy, index, field);
									index++;
								}
							}
							return(false);
						}
					}
				} 
			}
		} catch(IOException ioEx) {
			m_cubeDefController.getErrorReporter().reportError(ioEx);
		} catch(UnsupportedFlavorException ufEx) {
		} catch (CubeDefControllerException cdcEx) {
			m_cubeDefController.getErrorReporter().reportError(cdcEx);
		}
		return(false);
	}

	public boolean removeNodes(TreePath[] paths) { 
		// Null entries are skipped. Each removal fires events that rebuild nodes, so later paths
		// refer to nodes captured before the batch began.
		for(int i = 0; i != paths.length; i++) {
			if (paths[i] != null) {
				removeNode(paths[i], true);
			}
		}
		return(true);
	}

	/**
	 * deleteEmptyDim also removes the dimension once its first hierarchy has no levels left. Moves
	 * within one dimension pass false so the target survives.
	 */
	public boolean removeNode(TreePath path, boolean deleteEmptyDim) { 
		try {
		  ICubeDefinition cubeDefinition = m_cubeDefController.getCubeDefinition();
		  IDimension dimension;
		  Object pathEnd = path.getLastPathComponent();
		  if (pathEnd instanceof DimensionNode) {
			  int dimensionCount = cubeDefinition.getDimensionCount();
			  m_cubeDefController.removeDimension(((DimensionNode)pathEnd).getDimension());
		  } else if (pathEnd instanceof HierarchyLevelNode) {
			  BasicHierarchyLevelNode node = (HierarchyLevelNode)pathEnd;
			  DimensionNode parent = getParentDimensionNode(node);
			  if (parent != null) {
				  dimension = parent.getDimension();
				  // The dimension may already be gone, for example removed earlier in the same
				  // removeNodes batch, so it is checked before its levels are touched.
				  if (m_cubeDefController.findDimensionIndex(dimension) >= 0) {
					// Only hierarchy 0 is used here, whichever hierarchy the node reports.
					IHierarchy hierarchy = dimension.getHierarchy(0);
					m_cubeDefController.removeHierarchyLevel(dimension, hierarchy, node.getHierarchyLevel());
					if (deleteEmptyDim && hierarchy.getHierarchyLevelCount() == 0) {
						m_cubeDefController.removeDimension(dimension);
					}
				  }
			  }
		  } else if (pathEnd instanceof MeasureNode) {
			  int measureCount = cubeDefinition.getMeasureCount();
			  m_cubeDefController.removeMeasure(((MeasureNode)pathEnd).getMeasure());
		  }
		} catch (CubeDefControllerException cdcEx) {
			m_cubeDefController.getErrorReporter().reportError(cdcEx);
		}
		return(true);
	}

	public boolean moveNodes(TreePath target, TreePath[] paths) { 
		try {
			 Object pathEnd = target.getLastPathComponent();
			 if (pathEnd instanceof NewDimensionNode) {
				 int dimensionIndex = -1;
				 Object o;
				 TreePath tp;
				 int i;
				 // Seek out the first hierarchy level node to construct the new dimension with.
				 for (i = 0; i != paths.length; i++) {
					 o = paths[i].getLastPathComponent();
					 if (o instanceof HierarchyLevelNode) {
						 tp = paths[i];
						 removeNode(tp, true);
						 dimensionIndex = m_cubeDefController.addDimension(((HierarchyLevelNode)o).getHierarchyLevel());
						 break;
					 }
				 }
				 if (dimensionIndex >= 0) {
					 IDimension dimension = m_cubeDefController.getCubeDefinition().getDimension(dimensionIndex);
					 IHierarchy hierarchy = dimension.getHierarchy(0);
					 // The remaining levels are appended in selection order.
					 for (i += 1; i != paths.length; i++) {
						 tp = paths[i];
						 o = tp.getLastPathComponent();
						 if (o instanceof HierarchyLevelNode) {
							 removeNode(tp, true);
							 m_cubeDefController.addHierarchyLevel(dimension, hierarchy, -1, ((HierarchyLevelNode)o).getHierarchyLevel());
						 }
					 }
					 return(false);
				 }
				 return(false);
			 } 
			 IDimension dimension = null;
			 IHierarchy hierarchy = null;
			 DimensionNode dimNode = null;
			 int index = -1;
			 if (pathEnd instanceof DimensionNode) {
				 dimNode = ((DimensionNode)pathEnd);
				 dimension = dimNode.getDimension();
				 hierarchy = dimension.getHierarchy(0);
				 index = 0;
				 TreePath tp;
				 Object o;
				 for (int i = 0; i < paths.length; i++) {
					 tp = paths[i];
					 o = tp.getLastPathComponent();
					 if (o instanceof HierarchyLevelNode) {
						 // Levels already in the target dimension are removed without deleting the
						 // dimension, because it would otherwise vanish before they are re-added.
						 if (getParentDimensionNode((HierarchyLevelNode) o) == dimNode) {
							 removeNode(tp, false);
						 } else {
							 removeNode(tp, true);
						 }
					 }
				 }
			 } else if (pathEnd instanceof HierarchyLevelNode) {
				TreePath tp; 
				Object o;
				for(int i = 0; i != paths.length; i++) {
					tp = paths[i];
					// The drop target itself is not moved, so it stays as the anchor for the
					// insertion index.
					if ((o = tp.getLastPathComponent()) == pathEnd) {
						continue;
					}
					removeNode(tp, true);
				}
				BasicHierarchyLevelNode node = (HierarchyLevelNode)pathEnd;
				dimNode = getParentDimensionNode(node);
				if (dimNode != null) {
					dimension = dimNode.getDimension();
					hierarchy = node.getHierarchy();
					// The anchor's index is looked up after the removals, because removing earlier
					// levels shifts its position.
					index = m_cubeDefController.findHierarchyLevelIndex(hierarchy, node.getHierarchyLevel()) + 1;
				}
			 }
			 if (dimension != null && hierarchy != null) {
				 Object o;
				 TreePath tp;
				 for(int i = 0; i != paths.length; i++) {
					tp = paths[i];
					// A level is re-added only if it is not the target, and the index grows by one
					// for each, keeping the moved levels contiguous.
					if (tp != null && 
					    (o = tp.getLastPathComponent()) != pathEnd && 
					    o instanceof HierarchyLevelNode) {
						m_cubeDefController.addHierarchyLevel(dimension, hierarchy, index, ((HierarchyLevelNode)o).getHierarchyLevel());
						index++;
					}
				}
				return(false);
			}
		} catch (CubeDefControllerException cdcEx) {
			m_cubeDefController.getErrorReporter().reportError(cdcEx);
		}
		return(false);
	}

	/**
	** The following methods provide cube definition change notification.
	** -------------------------------------------------------------------
	** Forward the cube definiton change with minimal processing.
	**
	** The control flow will come from the UI, to the controller and then back again to the UI.
	** the UI is not aware of who is controlling the cube definition. They just want to be told
	** about stuff that has happened the cube definition.
	*/
	public void onMeasureAdded(CubeDefChangeEvent e) {
		MeasureListNode mln = m_cubeNode.getMeasureListNode();
		mln.addMeasureNode(e.getIndex());
		fireTreeNodesInserted(mln, 1, e.getIndex());
	}
	public void onMeasureRemoved(CubeDefChangeEvent e) {
		MeasureListNode mln = m_cubeNode.getMeasureListNode();
		mln.removeMeasureNode(e.getIndex());
		fireTreeNodesRemoved(mln, 1, e.getIndex());
	}
	public void onMeasureChanged(CubeDefChangeEvent e) {
		fireTreeNodesChanged(m_cubeNode.getMeasureListNode(), 1, e.getIndex());
	}

	public void onDimensionAdded(CubeDefChangeEvent e) {
		DimensionListNode dln = m_cubeNode.getDimensionListNode();
		dln.addDimensionNode(e.getIndex());
		fireTreeNodesInserted(dln, 1, e.getIndex());
		// The new dimension is expanded right away, which requires setTree to have been called
		// first.
		m_jtree.expandNodes(dln.getChild(e.getIndex()));
	}
	public void onDimensionRemoved(CubeDefChangeEvent e) {
		DimensionListNode dln = m_cubeNode.getDimensionListNode();
		dln.removeDimensionNode(e.getIndex());
		fireTreeNodesRemoved(dln, 1, e.getIndex());
	}
	public void onDimensionChanged(CubeDefChangeEvent e) {
		fireTreeNodesChanged(m_cubeNode.getDimensionListNode(), 1, e.getIndex());
	}

	public void onHierarchyAdded(CubeDefChangeEvent e) {
		// Not used yet
	}
	public void onHierarchyRemoved(CubeDefChangeEvent e) {
		// Not used yet
	}
	public void onHierarchyChanged(CubeDefChangeEvent e) {
		// There are no new nodes to add, so this code simply propagates the change event
		// down the dimension's first-child chain on to the UI...
		int dimIndex = m_cubeDefController.findDimensionIndex(e.getDimension());
		if (dimIndex >= 0) {
			// The dimension node has the same index in the list node as the dimension has in the
			// definition.
			GenericCubeNode dim = (DimensionNode) m_cubeNode.getDimensionListNode().getChild(dimIndex);
			while (dim != null) {
				// Each node on the first-child chain is reported as changed at child index 0, down
				// to the deepest level.
				fireTreeNodesChanged(dim, 1, 0);
				if (dim.getChildCount() > 0) {
					dim = (GenericCubeNode) dim.getChild(0);
				} else {
					dim = null;
				}
			}
		}
	}

	public void onHierarchyLevelAdded(CubeDefChangeEvent e) {
		int dimIndex = m_cubeDefController.findDimensionIndex(e.getDimension());
		if (dimIndex >= 0) {
			DimensionNode dimNode = (DimensionNode)m_cubeNode.getDimensionListNode().getChild(dimIndex);
			int addedAtIndex = e.getIndex();
			// Levels are nested, with each level a child of the one above it. This finds the node
			// whose subtree holds the level at the event index.
			GenericCubeNode branch = dimNode.getHierarchyLevelNodeParent(addedAtIndex);
			// br is the number of levels below the inserted one; with 4 levels after inserting at
			// index 1, br = 4 - (1 + 1) = 2. These are the descendants whose expanded state is
			// saved and restored.
			int br = dimNode.getDimension().getHierarchy(0).getHierarchyLevelCount() - (addedAtIndex + 1);
			
			// get numbers for expanded state.
			boolean[] tree = saveDescendentNodeExpanded(branch, br);

			// Refresh only that part of the tree that has changed.
			branch.refresh();
			// A structure change collapses the branch in the JTree, which is why the expanded
			// state is saved beforehand and restored afterwards.
			this.fireTreeStructureChanged(branch);

			// Expand the branch and its first child, then restore the expanded state
			// of the descendents below the added at level.
			GenericNode nd = branch.getChild(0);
			m_jtree.expandPath(new TreePath(branch.getPath()));
			m_jtree.expandPath(new TreePath(nd.getPath()));
			// The restore walk starts below nd, the first child of branch, so its index 0 lines up
			// with the first level that saveDescendentNodeExpanded recorded.
			restoreDescendentNodeExpanded(nd, br, tree);
		}
	}

	public void onHierarchyLevelRemoved(CubeDefChangeEvent e) {
		int dimIndex = m_cubeDefController.findDimensionIndex(e.getDimension());
		if (dimIndex >= 0) {
			DimensionNode dimNode = (DimensionNode)m_cubeNode.getDimensionListNode().getChild(dimIndex);
			int addedAtIndex = e.getIndex();
			GenericCubeNode branch = dimNode.getHierarchyLevelNodeParent(addedAtIndex);
			// The count is read after the removal, so br counts the levels from the removed
			// position down; with 3 levels left after removing index 1, br = 3 - 1 = 2.
			int br = dimNode.getDimension().getHierarchy(0).getHierarchyLevelCount() - addedAtIndex;

			// Save the expanded state of the level being removed.
			GenericNode nd = branch.getChild(0);
			// The state must be captured before refresh() replaces the child nodes, because the
			// old node paths no longer match the tree afterwards.
			boolean[] tree = saveDescendentNodeExpanded(nd, br);

			// Refresh only that part of the tree that has changed.
			branch.refresh();
			this.fireTreeStructureChanged(branch);

			// If they were previously set then the branch will be expanded.
			restoreDescendentNodeExpanded(branch, br, tree);
		}
	}

	public void onHierarchyLevelChanged(CubeDefChangeEvent e) {
		int dimIndex = m_cubeDefController.findDimensionIndex(e.getDimension());
		if (dimIndex >= 0) {
			DimensionNode dimNode = (DimensionNode)m_cubeNode.getDimensionListNode().getChild(dimIndex);
			GenericCubeNode hierLevelNode = dimNode.getHierarchyLevelNodeParent(e.getIndex());
			fireTreeNodesChanged(hierLevelNode, 1, 0);
		}

	}
	
	/*
	** Trees Listeners stuff...
	** ------------------------
	** As the cube definition/cube tree model changes, the UI is informed as to what has
	** changed.
	*/
	public void addTreeModelListener(TreeModelListener l) {
		m_listenerList.add(TreeModelListener.class, l);
	}
	public void removeTreeModelListener(TreeModelListener l) {
		m_listenerList.remove(TreeModelListener.class, l);
	}

	protected void fireTreeNodesInserted(GenericCubeNode parentNode, int parentIndex, int childIndex) {
		TreeModelEvent e = null;
		Object[] listeners = m_listenerList.getListenerList();
		// EventListenerList stores class and listener pairs in one flat array, so the loop steps
		// by two and walks backward. The event is built lazily, only once a matching listener is
		// found.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TreeModelListener.class) {
				if (e == null) {
					// Despite its name, parentIndex is the number of consecutive children
					// affected. With parentIndex 1 and childIndex 3 the event carries the single
					// index {3}.
					int[] childIndices = new int[parentIndex];
					for (int k = 0; k < parentIndex; ++k) {
						childIndices[k] = childIndex + k;
					}
					e = new TreeModelEvent(this, parentNode.getPath(), childIndices, null);
				}
				((TreeModelListener)listeners[i + 1]).treeNodesInserted(e);
			}
		}
	}

	protected void fireTreeNodesRemoved(GenericCubeNode parentNode, int parentIndex, int childIndex) {
		Object[] listeners = m_listenerList.getListenerList();
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TreeModelListener.class) {
				if (e == null) {
					int[] childIndices = new int[parentIndex];
					for (int k = 0; k < parentIndex; ++k) {
						childIndices[k] = childIndex + k;
					}
					e = new TreeModelEvent(this, parentNode.getPath(), childIndices, null);
				}
				((TreeModelListener)listeners[i + 1]).treeNodesRemoved(e);
			}
		}
	}

	protected void fireTreeNodesChanged(GenericCubeNode parentNode, int parentIndex, int childIndex) {
		Object[] listeners = m_listenerList.getListenerList();
		TreeModelEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TreeModelListener.class) {
				if (e == null) {
					int[] childIndices = new int[parentIndex];
					for (int k = 0; k < parentIndex; ++k) {
						childIndices[k] = childIndex + k;
					}
					e = new TreeModelEvent(this, parentNode.getPath(), childIndices, null);
				}
				((TreeModelListener)listeners[i + 1]).treeNodesChanged(e);
			}
		}
	}

	protected void fireTreeStructureChanged(GenericCubeNode parentNode) {
		TreeModelEvent e = null;
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TreeModelListener.class) {
				if (e == null) {
					e = new TreeModelEvent(this, parentNode.getPath(), null, null);
				}
				((TreeModelListener)listeners[i + 1]).treeStructureChanged(e);
			}
		}
	}

	/*
	** Private methods...
	** ------------------
	*/
	
	/**
	** Return the parent dimension node where the parentNode argument is above
	** any HierarchyLevelNodes in a hierarchy belonging to the dimension.
	** 
	*/
	protected DimensionNode getParentDimensionNode(GenericNode parentNode) {
		// The search starts at the parent, so a DimensionNode passed in is never returned for
		// itself. null means the node is not under any dimension.
		GenericNode node = (GenericNode)parentNode.getParent();
		while (node != null) {
			if (node instanceof DimensionNode) {
				return(((DimensionNode)node));
			}
			node = (GenericNode)node.getParent();
		}
		return(null);
	}

	/**
	** Record which branch of the dimension level was previously expanded. This method is to be invoked *before* the 
	** dimension level goes away.
	**
	*/
	boolean[] saveDescendentNodeExpanded(GenericNode root, int levels) {
		boolean[] tree = null;
		TreePath tp;
		if (levels > 0) {
			tree = new boolean[levels];
			GenericCubeNode nd = (GenericCubeNode)root.getChild(0);
			// Starting with the level added too.
			for (int i = 0; i < levels; ++i) {
				if (nd != null) {
					tree[i] = m_jtree.isExpanded(tp = new TreePath(nd.getPath()));
					// At a leaf the walk stays on the same node, so any remaining slots repeat
					// that node's state.
					if (nd.getChildCount() > 0) {
						nd = (GenericCubeNode)nd.getChild(0);
					}
				}
			}
		}
		return(tree);
	}

	/**
	** Expand the tree to the previously expanded level based on the information provided in tree.
	** This method is to be invoked *after* the dimension level has been added too/removed.
	**
	*/
	void restoreDescendentNodeExpanded(GenericNode root, int levels, boolean[] tree) {
		TreePath tp;
		// tree is null when levels was 0 at save time, and then nothing is restored.
		if (levels > 0 && tree != null) {
			GenericCubeNode nd = (GenericCubeNode)root.getChild(0);
			// Starting with the level added too.
			for (int i = 0; i < levels; ++i) {
				if (nd != null) {
					if (tree[i]) {
						m_jtree.expandPath(tp = new TreePath(nd.getPath()));
					}
					if (nd.getChildCount() > 0) {
						nd = (GenericCubeNode)nd.getChild(0);
					}
				}
			}
		}
	}

	/**
	** Toggles the date/time option of the given level node on its hierarchy.
	*/
	public void onToggleDateTimeLevelSelected( DateHierarchyLevelNode node ) {
		try {
			DimensionNode parent = getParentDimensionNode(node);
			if (parent == null) { return; }
			IDimension dimension = parent.getDimension();
			IHierarchy hierarchy = node.getHierarchy();
			// A selected node has its date/time option removed and an unselected one has it added;
			// the controller's event then updates the display.
			if( node.isSelected() ) {
				m_cubeDefController.removeHierarchyDateTimeOptions(dimension, hierarchy, DateHierarchyOptions.from_int( node.getDateHierarchyOptions()));
			} else {
				m_cubeDefController.addHierarchyDateTimeOptions(dimension, hierarchy, DateHierarchyOptions.from_int( node.getDateHierarchyOptions()));
			}
		} catch (CubeDefControllerException cdcEx) {
			m_cubeDefController.getErrorReporter().reportError(cdcEx);
		}
	}
}
