package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Provide a recursive tree model mapping to a give list model
 * (where leaf nodes have list model nodes as values)
 */
public class ListToTreeModel extends DefaultTreeModel
{
  //
  // ListTreeNode implementation
  //

  public static class ListTreeNode extends AbstractValuedTreeNode implements ListDataListener
  {
    //
    // Public methods
    //
    public ListTreeNode() { super(); }
    /**
     * A value that is itself a ListModel builds its whole subtree here and starts listening to it.
     * Any other value makes a leaf.
     */
    public ListTreeNode(Object value, ListTreeNode parent, ListToTreeModel treeModel)
    {
      super();
      setup(value, parent, treeModel);
    }
    public ListModel getListModel()
    {
      return m_listModel;
    }
    public ListTreeNode getListParentNode()
    {
      return m_parent;
    }
    public ListToTreeModel getListTreeModel()
    {
      return m_treeModel;
    }
    // Find node matching value (null if node w/ such a value is not found)
    public ListTreeNode find(Object value)
    {
      // found ?
      if (super.m_value.equals(value))
        return this;
    
      // give up on leaf node
      if (m_elements == null)
        return null;
      
      // look recursively for value
      int count = m_elements.size();
      // Depth-first search: this node is tested before its children, and the first match wins. A
      // node with a null value throws on equals.
      for (int i = 0; i < count; ++i)
      {
        ListTreeNode node = ((ListTreeNode)m_elements.elementAt(i)).find(value);
        if (node != null)
          return node;
      }
      
      return null;
    } // find
    // Common setup for list value/tree models
    public void setup(Object value, ListTreeNode parent, ListToTreeModel treeModel)
    {
      // The tree model must be set before children are created, because children come from its
      // createListTreeNode.
      super.setValue(value);
      m_treeModel = treeModel;
      m_parent = parent;
      
      // recurse to list-based children
      if (super.m_value instanceof ListModel)
      {
        m_listModel = (ListModel)super.m_value;
        m_listModel.addListDataListener(this);
        
        // Nested list models recurse through this call, so a whole hierarchy is built at once.
        m_elements = CreateTreeNodes(m_listModel, this, m_treeModel);
      }
    } // setup
    // Detach from the list model on finalization
    protected void finalize()
    {
      // Only nodes that registered in setup have a listener to remove.
      if (m_listModel != null)
        m_listModel.removeListDataListener(this);
    } // finalize
  
    // [TreeNode interface
    public TreeNode getChildAt(int childIdx)
    { return (TreeNode)m_elements.elementAt(childIdx); }
    public int getChildCount()
    { return m_elements.size(); }
    public TreeNode getParent()
    { return m_parent; }
    public int getIndex(TreeNode node)
    { return m_elements.indexOf(node); }
    public boolean getAllowsChildren()
    {
      return m_elements == null ? false : true;
    } // getAllowsChildren
    public boolean isLeaf()
    {
      return m_elements == null ? true : false;
    } // isLeaf
    public Enumeration children()
    { return m_elements.elements(); }
    // ]
    // [ListDataListener interface
    public void contentsChanged(ListDataEvent e)
    {
      // The child vector is updated before the tree event is fired, so listeners see the new
      // nodes.
      int idx0 = e.getIndex0();
      int idx1 = e.getIndex1();
      
      _changedElements(idx0, idx1);
    
      m_treeModel.nodesChanged(this, getChildIndices(idx0, idx1));
    } // contentsChanged
    public void intervalAdded(ListDataEvent e)
    {
      // The new nodes are inserted before nodesWereInserted is fired.
      int idx0 = e.getIndex0();
      int idx1 = e.getIndex1();
      
      _addedElements(idx0, idx1);
    
      m_treeModel.nodesWereInserted(this, getChildIndices(idx0, idx1));
    } // intervalAdded
    public void intervalRemoved(ListDataEvent e)
    {
      int idx0 = e.getIndex0();
      int idx1 = e.getIndex1();
      
      // The nodes are taken out of the vector before the event, and the event carries them.
      int [] indices = getChildIndices(idx0, idx1);
      Object [] removedNodes = _removedElements(idx0, idx1);
    
      m_treeModel.nodesWereRemoved(this, indices, removedNodes);
    } // intervalRemoved
    // ]

    //
    // Helper methods
    //

    protected int [] getChildIndices(int idx0, int idx1)
    {
      // The range is inclusive. For example, idx0 2 and idx1 4 give {2, 3, 4}.
      int count = idx1 - idx0 + 1;
      int [] indices = new int[count];
      for (int i = 0; i < count; ++i)
        indices[i] = idx0 + i;
        
      return indices;
    } // getChildIndices

    // handle contents change
    protected void _changedElements(int idx0, int idx1)
    {
      // A node is recreated only when the list holds a different object; an equal but distinct
      // value still counts as changed.
      for (int i = idx1; i >= idx0; --i)
      {
        ListTreeNode node = (ListTreeNode)m_elements.elementAt(i);
        if (m_listModel.getElementAt(i) == node.getValue())
          continue;
      
        // recreate node w/ new value
        Config.Trace("*** value changed");
        node = m_treeModel.createListTreeNode(m_listModel.getElementAt(i), this);
        m_elements.setElementAt(node, i);
      } // for
    } // _changedElements
    
    // add new elements
    protected void _addedElements(int idx0, int idx1)
    {
      for (int i = idx0; i <= idx1; ++i)
      {
        ListTreeNode node = m_treeModel.createListTreeNode(m_listModel.getElementAt(i), this);
        m_elements.insertElementAt(node, i);
      }
    } // _addedElements
    
    // remove elements
    protected Object [] _removedElements(int idx0, int idx1)
    {
      // Removing from the highest index down keeps lower indices valid. removedNodes still ends up
      // in ascending order, with slot i - idx0 holding element i.
      Object [] removedNodes = new Object[idx1 - idx0 + 1];
      for (int i = idx1; i >= idx0; --i)
      {
        removedNodes[i - idx0] = m_elements.elementAt(i);
        m_elements.removeElementAt(i);
      } // for
      
      return removedNodes;
    } // _removedElements
    
    //
    // Members
    //
    protected ListTreeNode m_parent;
    protected ListModel m_listModel;
    protected Vector m_elements;
    
    protected ListToTreeModel m_treeModel; 
  } // class ListTreeNode
  
  //
  // Public methods
  //
  
  /// Create all list based tree nodes for a given list model
  public static Vector CreateTreeNodes(ListModel list, ListTreeNode parent, ListToTreeModel treeModel)
  {
    // An empty list gives an empty vector, not null, so its node still counts as a non-leaf with
    // no children.
    int count = list.getSize();
    Vector res = new Vector(count);

    for (int i = 0; i < count; ++i)
      res.addElement(treeModel.createListTreeNode(list.getElementAt(i), parent));
    
    return res;
  } // CreateTreeNodes

  /// Create a tree model for a given list model (contents mirrored to tree contents)
  public static ListToTreeModel CreateListToTreeModel(ListModel list)
  {
    // The model needs a root, and setup needs the model, so the root is created bare and set up
    // afterwards.
    ListTreeNode root = new ListTreeNode();
    ListToTreeModel model = new ListToTreeModel(root);
    root.setup(list, null, model);
      
    return model;
  } // CreateListToTreeModel
  
  /// Init list to tree model
  public ListToTreeModel(ListTreeNode root)
  {
    super(root);
  } // ListToTreeModel
  
  /// Get tree path for a given value in this tree
  public TreePath getTreePath(Object value)
  {
    // The result stays null when the tree has no root or no node holds the value.
    TreePath res = null;

    ListTreeNode root = (ListTreeNode)this.getRoot();
    if (root != null)
    {
      ListTreeNode node = root.find(value);
      if (node != null)
      {
        TreeNode [] path = getPathToRoot(node);
        res = new TreePath(path);
      }
    }
    
    return res;
  } // getTreePath
  
  
  /// Make node of a given type for a tree (derivations can overwrite this with custom nodes)
  protected ListTreeNode createListTreeNode(Object value, ListTreeNode parent)
  { return new ListTreeNode(value, parent, this); }
} // class ListToTreeModel
