package com.valvovel.img.query.client.ui.helpers;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.util.Enumeration;

/**
** This is a wrapper interface for a general TreeNode that has
** an associated value field in it
** 
** The valued tree node has a value that can be associated with 
** the node itself. We use this wrapper when we want to associate
** values with tree nodes. For example, in case of a JTree->TreePath->m_treeNodes
** array, an application may want to store the values associated with certain
** node selections.
**/
public interface ValuedTreeNode extends TreeNode
{
  /**
  ** Return the value of this ValuedTreeNode
  **/
  Object getValue();

  public static class TreePathValueEnumeration implements Enumeration
  {
    /**
    ** Return a new enumeration of values. It is assumed that
    ** trees have ValuedTreeNodes as nodes
    **/
    public TreePathValueEnumeration(TreePath[] treePaths)
    {
      // A null array is treated as an empty one, so hasMoreElements is false at once.
      int size = (treePaths!=null) ? treePaths.length : 0;
      m_paths = new TreePath[size];
      if (size>0)
        System.arraycopy(treePaths, 0, m_paths, 0, size);
    }
    public boolean hasMoreElements()
    {
      if (m_curIdx>=m_paths.length)
	return false;
      else
	return true;
    }
    public Object nextElement()
    {
      // No bounds check is made; calling past the end throws ArrayIndexOutOfBoundsException.
      Object element = m_paths[m_curIdx++].getLastPathComponent();
      // A path whose last node is not a ValuedTreeNode fails the cast on the next line.
      Config.Assert(element instanceof ValuedTreeNode);
      return ((ValuedTreeNode)element).getValue();
    }

    protected int m_curIdx = 0;
    protected TreePath[] m_paths;
  }
}
