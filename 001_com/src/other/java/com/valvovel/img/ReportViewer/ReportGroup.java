/*
 * Represents one node of a report's group hierarchy, identified by a path of child indices from
 * the root, and mirrors that hierarchy into a tree control. A null path marks the root at level 0.
 * Each subgroup sits in its parent's array at the index its own path gives for the parent's level,
 * so addSubgroup and getGroup walk down by reading successive path entries. setNSubgroups must
 * size an array before subgroups are added into it, and updateTreeControl turns the stored
 * subgroups into GroupTreeNode children level by level.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;

public class ReportGroup
{
   private ReportDocument document;
   private String groupName;
   private int[] groupPath;
   private ReportGroup[] subgroups;


   public ReportGroup(String groupName, int[] groupPath,
                      ReportDocument document)
   {
      this.groupName = groupName;
      this.groupPath = groupPath;
      this.document = document;
   }


   public String getGroupName()
   {
      return groupName;
   }

   public String getGroupId()
   {
      // The id is the document id followed by each path entry after a hyphen: path {2, 0} appends
      // "-2-0", and the root, with a null path, adds nothing.
      StringBuffer sbuf = new StringBuffer();
      sbuf.append(document.getDocumentId());
      if(groupPath != null)
         for(int i = 0; i < groupPath.length; i++)
         {
            sbuf.append("-");
            sbuf.append(groupPath[i]);
         }
      return(sbuf.toString());
   }

   public int[] getGroupPath()
   {
      return groupPath;
   }

   public int getGroupLevelN()
   {
      // The level is the path length, so the root is level 0 and path {4, 1} is level 2.
      if(groupPath == null)
         return 0;
      else
         return groupPath.length;
   }


   public ReportDocument getDocument()
   {
      return document;
   }


   public int getNSubgroups()
   {
      if(subgroups == null)
         return 0;
      else
         return subgroups.length;
   }

   /**
    * The array only grows: a count not larger than the current length is ignored. Growing replaces
    * the array, so subgroups already stored are dropped, and a count of zero sets it to null.
    */
   public void setNSubgroups(int nSubgroups)
   {
      if(subgroups != null && nSubgroups <= subgroups.length)
         return;

      subgroups = nSubgroups == 0 ? null : new ReportGroup[nSubgroups];
   }


   public ReportGroup getNthSubgroup(int index)
   {
      return subgroups[index];
   }


   public void addSubgroup(ReportGroup group)
   {
      // path[level] picks the slot. The group is stored here when its path is exactly one entry
      // longer than this group's level; otherwise the call recurses into that slot. For this group
      // at {3} and a new group at {3, 5, 1}, subgroups[5] receives the call and stores the group
      // in its slot 1.
      int this_n = getGroupLevelN();
      int[] path = group.getGroupPath();
      int sub_n = path[this_n];
      if(path.length == this_n + 1)
      {
         // An entry that already has subgroups is kept, so re-adding a group does not drop
         // children that are already loaded.
         if(subgroups[sub_n] == null ||
            subgroups[sub_n].getNSubgroups() == 0)
            subgroups[sub_n] = group;
         return;
      }
      subgroups[sub_n].addSubgroup(group);
   }


   public ReportGroup getGroup(int[] checkPath)
   {
      // Returns the group whose level equals the length of checkPath, or null if a group without
      // subgroups is reached first. This group's own path entries are never compared with
      // checkPath.
      int myLevelN = getGroupLevelN();
      if(myLevelN == checkPath.length)
         return this;
      if(subgroups == null)
         return null;

      int nextLevelN = checkPath[myLevelN];
      return subgroups[nextLevelN].getGroup(checkPath);
   }



   /* Returns -1 if less, 0 if equal, 1 if greater */
   public int compareTo(int[] check_path)
   {
      // Null sorts first, then shorter paths before longer ones whatever their entries ({5} is
      // less than {0, 0}), then entry by entry ({1, 9} is less than {2, 0}).
      if(groupPath == null)
      {
         if(check_path == null)
            return 0;
         else
            return -1;
      }
      else if(check_path == null)
         return 1;

      if(groupPath.length < check_path.length)
         return -1;
      else if(groupPath.length > check_path.length)
         return 1;

      for(int i = 0; i < groupPath.length; i++)
         if(groupPath[i] < check_path[i])
            return -1;
         else if(groupPath[i] > check_path[i])
            return 1;

      return 0;
   }




   /**********************************************************************
    * When the control needs to be populated (because it was just
    * loaded) or repopulated (because the subgroups have arrived),
    * that work is done here.
    *********************************************************************/
   public void updateTreeControl(GroupTreeNode parentNode,
                                 CSClickManager groupClickMgr,
                                 TotallerTree groupTree,
                                 boolean fishIcons, Component forComponent)
   {
      ReportViewer applet = ReportViewer.getApplet(forComponent);
      CSTextContent nodeText;
      GroupTreeNode subNode;
      int drilldownLevelN = getGroupLevelN() + 1;

      // Starting at the existing node count means a repopulation only appends nodes for subgroups
      // that arrived since the last call. Slots fill in order, so the first empty slot ends the
      // pass.
      for(int iSubNode = parentNode.getNSubNodes(); iSubNode < getNSubgroups();
          iSubNode++)
      {
         ReportGroup subGroup;
         {
            subGroup = getNthSubgroup(iSubNode);
            if(subGroup == null)
               break;
         }

         if(groupTree.isLevelVisible(drilldownLevelN))
         {
            nodeText = new CSTextContent(groupClickMgr,
                                         subGroup.getGroupName(),
                                         0);
            subNode = new GroupTreeNode(nodeText, subGroup);

            // The node is expandable only if deeper levels are loaded and either the next level is
            // visible or drilldown icons are on.
            subNode.willHaveSubNodesLater(groupTree.getNLoadedLevelsOfGrouping() >
                                          drilldownLevelN &&
                                          (groupTree.isLevelVisible(drilldownLevelN + 1) ||
                                           fishIcons));
            parentNode.addSubNode(subNode);
         }
         else if(fishIcons)
         {
            // A hidden level still gets nodes when fishIcons is set, and they are drawn with the
            // applet's drilldown icon.
            CSIconAndTextContent iconTextContent =
            new CSIconAndTextContent(applet,
                                     groupClickMgr,
                                     applet.getDrillDownIcon(),
                                     subGroup.getGroupName(),
                                     0,
                                     forComponent);
            subNode = new GroupTreeNode(iconTextContent, subGroup);
            subNode.willHaveSubNodesLater(groupTree.getNLoadedLevelsOfGrouping() >
                                          drilldownLevelN);
            parentNode.addSubNode(subNode);
         }
      }

      // The recursion pairs subgroup i with node i of parentNode. It is skipped when this level
      // added no nodes at all.
      for(int i = 0; i < getNSubgroups(); i++)
      {
         ReportGroup subGroup = getNthSubgroup(i);
         if(subGroup == null)
            break;

         if(parentNode.getNSubNodes() <= 0)
            ; /* Not expandable */
         else
            subGroup.updateTreeControl(parentNode.getNthSubNode(i),
					   groupClickMgr, groupTree, fishIcons, forComponent);
      }

      /* If this is the last loaded level and further levels exist,
       * replace the subnodes with a drilldown node.
       */
      if(groupTree.isFinished() &&
         groupTree.getNLevelsOfGrouping() >
         groupTree.getNLoadedLevelsOfGrouping() &&
         getGroupLevelN() > 0 &&
         getGroupLevelN() == groupTree.getNLoadedLevelsOfGrouping())
      {
         // Only a non-root group at the deepest loaded level reaches this branch, and only when
         // the tree is finished yet deeper levels exist. Its children are replaced by one
         // non-expandable drilldown node that refers to this group, and that node is shown only if
         // this level is visible.
         if(getNSubgroups() > 0)
            parentNode.removeAllSubNodes();

         if(groupTree.isLevelVisible(getGroupLevelN()))
         {
            DrilldownNodeContent drilldownContent =
            new DrilldownNodeContent(applet, groupClickMgr, 0, forComponent);
            subNode = new GroupTreeNode(drilldownContent, this);

            subNode.willHaveSubNodesLater(false);

            parentNode.addSubNode(subNode);
         }
      }
   }




}
