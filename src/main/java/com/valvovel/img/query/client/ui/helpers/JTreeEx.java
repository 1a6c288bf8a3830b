/*
 * Extends JTree with accessors for the leaf, closed and open icons. Its constructors pass straight
 * through to JTree, and each accessor goes to the tree's current cell renderer, which must be a
 * DefaultTreeCellRenderer.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import java.util.Hashtable;
import java.util.Vector;

public class JTreeEx extends JTree
{
  //
  // Public methods
  //
  public JTreeEx()
  {
    super();
  }
  
  public JTreeEx(Object [] value)
  {
    super(value);
  }
  
  public JTreeEx(Vector value)
  {
    super(value);
  }
  
  public JTreeEx(Hashtable value)
  {
    super(value);
  }

  public JTreeEx(TreeNode root)
  {
    super(root);
  }

  public JTreeEx(TreeNode root, boolean asksAllowsChildren)
  {
    super(root, asksAllowsChildren);
  }

  public JTreeEx(TreeModel newModel)
  {
    super(newModel);
  }

  /**
   * The icon is read from the renderer on every call, so after setCellRenderer it reflects the new
   * renderer.
   */
  public Icon getLeafIcon()
  {
    return getIconCellRenderer().getLeafIcon();
  } // getLeafIcon

  public Icon getClosedIcon()
  {
    return getIconCellRenderer().getClosedIcon();
  } // getClosedIcon

  public Icon getOpenIcon()
  {
    return getIconCellRenderer().getOpenIcon();
  } // getOpenIcon

  /**
   * The setters change the one renderer shared by all rows, so every leaf row gets the new icon;
   * nothing here repaints the tree.
   */
  public void setLeafIcon(Icon newIcon)
  {
    getIconCellRenderer().setLeafIcon(newIcon);
  }  // setLeafIcon

  public void setClosedIcon(Icon newIcon)
  {
    getIconCellRenderer().setClosedIcon(newIcon);
  } // setClosedIcon

  public void setOpenIcon(Icon newIcon)
  {
    getIconCellRenderer().setOpenIcon(newIcon);
  } // setOpenIcon

  //
  // Helper methods
  //
  protected DefaultTreeCellRenderer getIconCellRenderer()
  {
    // The icon accessors need a DefaultTreeCellRenderer; any other renderer fails the assertion.
    TreeCellRenderer renderer = getCellRenderer();

    Config.Assert(renderer instanceof DefaultTreeCellRenderer);

    // The cast relies on the assertion above having held.
    return (DefaultTreeCellRenderer)renderer;
  } // getIconCellRenderer
}
