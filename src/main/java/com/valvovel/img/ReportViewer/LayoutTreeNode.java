/*
 * Tree node whose value is a ReportObject path and whose children sit in childNodes at the indices
 * named by an int path array. The node's depth, taken from its ReportObject, picks which array
 * element selects the next child. findChild and addChild therefore descend one level per recursive
 * call.
 */
package com.valvovel.img.ReportViewer;

public class LayoutTreeNode extends OutlineNode {

  public LayoutTreeNode(ReportWidget object, ReportObject path) {
    this(object, path, null);
  }

  public LayoutTreeNode(ReportWidget object, ReportObject path, ReportViewer viewer) {
    super(object, object, path, viewer);
  }

  public ReportWidget getRoot() {
    return expandedContent;
  }

  public ReportObject getPath() {
    return (ReportObject) value;
  }

  public void setPath(ReportObject path) {
    value = path;
  }

  public int getChildCount() {
    return childNodes.size();
  }

  public LayoutTreeNode getChild(int index) {
    return (LayoutTreeNode) childNodes.elementAt(index);
  }

  public LayoutTreeNode findChild(int path[]) {
    // For a node of depth 1 and path {2, 0}, path[1] = 0 picks child 0, whose depth 2 equals the
    // length, so it is returned. An index past the children or an empty slot gives null.
    int pathOffset = ((ReportObject) getValue()).getDepth();
    if (pathOffset == path.length) {
      return this;
    }
    if (path[pathOffset] >= getChildCount() || getChild(path[pathOffset]) == null) {
      return null;
    } else {
      return getChild(path[pathOffset]).findChild(path);
    }
  }

  public void clearChildren() {
    childNodes.removeAllElements();
  }

  public LayoutTreeNode addChild(LayoutTreeNode newChild, int path[]) {
    int pathOffset = ((ReportObject) getValue()).getDepth();
    if (pathOffset == path.length - 1) {
      // The vector is padded with null slots so a child can be placed past the end; every node on
      // the way down must already exist. The parent node is returned.
      if (getChildCount() <= path[pathOffset]) {
        childNodes.setSize(path[pathOffset] + 1);
      }
      childNodes.setElementAt(newChild, path[pathOffset]);
      newChild.parentNode = this;
      return this;
    } else {
      return ((LayoutTreeNode) childNodes.elementAt(path[pathOffset])).addChild(newChild, path);
    }
  }
}
