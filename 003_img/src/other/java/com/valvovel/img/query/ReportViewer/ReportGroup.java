/*
 * Nodes of a report's group tree, each identified by a path of indexes from the root; a null path
 * means level 0. setNSubgroups sizes a group's subgroup array, and addSubgroup then places groups
 * by descending one path element per level. getGroup follows a path the same way.
 * updateTreeControl mirrors the tree into GroupTreeNode nodes, appending only nodes not yet
 * present. Once the totaller tree is finished, it adds a drill-down node at the last loaded level.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;

public class ReportGroup {
    private String groupName;
    private int[] groupPath;
    private ReportDocument document;
    private ReportGroup[] subgroups;

    public ReportGroup(String groupName, int[] groupPath, ReportDocument document) {
        this.groupName = groupName;
        this.groupPath = groupPath;
        this.document = document;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Starts with the document's first page number, then adds each path index after a dash. For
     * example, first page 1 and path {2,0} give "1-2-0", and a null path gives "1".
     */
    public String getGroupId() {
        StringBuffer sb = new StringBuffer();
        sb.append(document.getFirstPageN());
        if (groupPath != null) {
            for (int i = 0; i < groupPath.length; i++) {
                sb.append("-");
                sb.append(groupPath[i]);
            }
        }
        return sb.toString();
    }

    public int[] getGroupPath() {
        return groupPath;
    }

    public int getGroupLevelN() {
        if (groupPath == null)
            return 0;
        else
            return groupPath.length;
    }

    public ReportDocument getDocument() {
        return document;
    }

    public int getNSubgroups() {
        if (subgroups == null)
            return 0;
        else
            return subgroups.length;
    }

    public void setNSubgroups(int nSubgroups) {
        // The array is only replaced when growing. Replacing it drops every subgroup already
        // stored; asking for fewer or the same number leaves the array as it is.
        if (subgroups == null || nSubgroups > subgroups.length) {
            if (nSubgroups == 0)
                subgroups = null;
            else
                subgroups = new ReportGroup[nSubgroups];
        }
    }

    public ReportGroup getNthSubgroup(int groupN) {
        return subgroups[groupN];
    }

    /**
     * The group's path element at this group's level picks the slot. For example, the root (level
     * 0) hands a group with path {2,1} to slot 2, which stores it in its own slot 1. A group
     * exactly one level down replaces an existing slot only if that slot has no subgroups, so a
     * group already holding children is kept. Deeper paths need the intermediate group to be
     * present with its array sized, otherwise this throws.
     */
    public void addSubgroup(ReportGroup group) {
        int curGroupLevelN = getGroupLevelN();
        int[] groupPath = group.getGroupPath();
        int permGroupDim = groupPath[curGroupLevelN];

        if (groupPath.length == curGroupLevelN + 1) {
            if (subgroups[permGroupDim] == null || subgroups[permGroupDim] != null && subgroups[permGroupDim].getNSubgroups() == 0)
                subgroups[permGroupDim] = group;
            return;
        }

        subgroups[permGroupDim].addSubgroup(group);
    }

    /**
     * Returns this once the path length equals this group's level, without comparing the path's
     * elements. Otherwise it descends by the element at this level, returning null where no
     * subgroup array exists.
     */
    public ReportGroup getGroup(int[] groupPath) {
        int curGroupLevelN = getGroupLevelN();
        if (curGroupLevelN == groupPath.length)
            return this;

        if (subgroups == null)
            return null;
        else
            return subgroups[groupPath[curGroupLevelN]].getGroup(groupPath);
    }

    /**
     * Shorter paths sort first, and paths of equal length compare element by element. A null path
     * (the root) sorts before any non-null path, even an empty one.
     */
    public int compareTo(int[] groupPath) {
        if (this.groupPath == null) {
            if (groupPath == null)
                return 0;
            else
                return -1;
        } else {
            if (groupPath == null)
                return 1;
            else if (this.groupPath.length < groupPath.length)
                return -1;
            else if (this.groupPath.length > groupPath.length)
                return 1;
            else {
                for (int groupN = 0; groupN < this.groupPath.length; groupN++) {
                    if (this.groupPath[groupN] < groupPath[groupN])
                        return -1;
                    else if (this.groupPath[groupN] > groupPath[groupN]) {
                        return 1;
                    }
                }

                return 0;
            }
        }
    }

    public void updateTreeControl(GroupTreeNode parentNode, CSClickManager clickManager,
                                  TotallerTree tree, boolean canDrillDown, Component hostComponent) {
        ReportViewer applet = ReportViewer.getApplet(hostComponent);
        int groupLevelN = getGroupLevelN();
        // groupLevelN now holds the level of this group's children, which is used for visibility
        // and to decide whether those children will get subnodes.
        groupLevelN++;
        // add nodes for subgroups that have no node yet
        int nCurNodes = parentNode.getNSubNodes();
        for (int groupN = nCurNodes; groupN < getNSubgroups(); groupN++) {
            ReportGroup group = getNthSubgroup(groupN);
            if (group == null)
                break;
            CSTextContent textContent;
            // Children get a plain label when their level is visible or drill-down is off;
            // otherwise their label carries the drill-down icon.
            if (tree.isLevelVisible(groupLevelN) || !canDrillDown) {
                textContent = new CSTextContent(clickManager, group.getGroupName(), 0);
            } else {
                textContent = new CSIconAndTextContent(applet, clickManager, applet.getDrillDownIcon(), group.getGroupName(), 0, hostComponent);
            }
            CSTreeNode newNode = new GroupTreeNode(textContent, group);
            // For example, with 3 loaded levels, children at level 2 are marked as getting
            // subnodes later and children at level 3 are not.
            newNode.willHaveSubNodesLater(tree.getNLoadedLevelsOfGrouping() > groupLevelN);
            parentNode.addSubNode(newNode);
        }

        // iterate over all of the existing groups and list the new children
        for (int groupN = 0; groupN < getNSubgroups(); groupN++) {
            ReportGroup group = getNthSubgroup(groupN);
            if (group == null)
                break;
            group.updateTreeControl(parentNode.getNthSubNode(groupN), clickManager, tree, canDrillDown, hostComponent);
        }

        // if the report has finished running and not all levels of groups are
        // loaded, and if this group level is the last level that is loaded,
        // add a drill down node.
        if (tree.isFinished() &&
            tree.getNLevelsOfGrouping() > tree.getNLoadedLevelsOfGrouping() &&
            getGroupLevelN() == tree.getNLoadedLevelsOfGrouping()) {
            if (getNSubgroups() > 0) {
                parentNode.removeAllSubNodes();
            }
            if (tree.isLevelVisible(getGroupLevelN())) {
                DrilldownNodeContent ddNodeContent = new DrilldownNodeContent(applet, clickManager, 0, hostComponent);
                CSTreeNode ddNode = new GroupTreeNode(ddNodeContent, this);
                ddNode.willHaveSubNodesLater(false);
                parentNode.addSubNode(ddNode);
            }
        }
    }
}
