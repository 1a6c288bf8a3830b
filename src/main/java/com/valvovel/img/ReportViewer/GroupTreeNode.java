package com.valvovel.img.ReportViewer;

public class GroupTreeNode extends CSTreeNode {

  public GroupTreeNode(CSNodeContent nodeContent, ReportGroup data) {
    this(nodeContent, data, null);
  }

  public GroupTreeNode(CSNodeContent nodeContent, ReportGroup data,
      ReportViewer applet) {
    super(nodeContent, nodeContent, data, applet);
  }

  public CSNodeContent getNodeContent() {
    return openContent;
  }

  public ReportGroup getReportGroup() {
    return (ReportGroup) data;
  }

  public void setReportGroup(ReportGroup reportGroup) {
    data = reportGroup;
  }

  public int getNSubNodes() {
    return subNodes.size();
  }

  public GroupTreeNode getNthSubNode(int n) {
    return (GroupTreeNode) subNodes.elementAt(n);
  }

  /**
   * pathToNode[k] is the child index at hierarchy level k, and a node at level n returns itself
   * once the path length equals n. An index past the end gives null.
   */
  public GroupTreeNode findSubNode(int[] pathToNode) {
    // Recursively follows the path, one level per hierarchy group.
    int groupN = ((ReportGroup) getData()).getHierarchyGroupN();
    if (groupN == pathToNode.length) {
      // We've found the requested group node; return it!
      return this;
    }
    else if (pathToNode[groupN] >= getNSubNodes()) {
      return null;
    }
    else {
      GroupTreeNode subnode = getNthSubNode(pathToNode[groupN]);
      // Elements can be null because insertSubNode pads the vector with setSize.
      if (subnode == null) {
        return null;
      }
      else {
        return subnode.findSubNode(pathToNode);
      }
    }
  }

  public void removeAllSubNodes() {
    subNodes.removeAllElements();
  }

  /**
   * Descends to the node at level pathToNode.length-1 and stores node there at the last index.
   * Gaps are filled with null; for example, inserting at index 3 under a node with one child
   * leaves slots 1 and 2 null.
   */
  public GroupTreeNode insertSubNode(GroupTreeNode node, int[] pathToNode) {
    // Recursively descends the path to the parent of the new node.
    int groupN = ((ReportGroup) getData()).getHierarchyGroupN();
    if (groupN == pathToNode.length - 1) {
      // This is the node where we need to insert the new node
      if (getNSubNodes() <= pathToNode[groupN]) {
        subNodes.setSize(pathToNode[groupN] + 1);
      }
      subNodes.setElementAt(node, pathToNode[groupN]);
      // Sets the back link so the new child can reach its parent.
      node.superNode_ = this;
      return this;
    }
    else {
      // Intermediate nodes must already exist; a null or missing slot here throws.
      GroupTreeNode subnode =
          (GroupTreeNode) subNodes.elementAt(pathToNode[groupN]);
      return subnode.insertSubNode(node, pathToNode);
    }
  }

}
