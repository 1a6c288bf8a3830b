package com.valvovel.img.ReportViewer;

import java.awt.Component;

 /**
 * This class implements report group.
 *
 */

public class ReportGroup
{
   private String groupName;
   /**
    * Holds the slot index of each ancestor from the top, so its length is this group's level. Null
    * means the root at level 0.
    */
   private int[] groupPath;
   private ReportDocument document;
   private ReportGroup[] subgroups;
   /**
    * -1 until setLevelInHierarchy is called.
    */
   private int levelInHierarchy = -1;
   private int nChildInHierarchy = 0;
   private int[] hierarchyGroupPath;

/**
 * Constructor for ReportGroup.
 *
 * @param         name    Group name
 * @param         path    Array of integers that represents path to the group on the hierarchy
 * @param         doc  Parent document that contains this group
 * @return        none
 * 
 */

   public ReportGroup(
         String         name,
         int[]          path,
         ReportDocument doc )
   {
      groupName = name;
      groupPath = path;
      document = doc;
   }

/**
 * Add a child group to this parent group.
 *
 * @param         newGroup  New group object to be added to this parent as a child
 * @param        addingHierarchyW
          If true, child group is added to the hierarchy of this group,
          so the parent and child groups belong to one 
          hierarchical grouping.  If false, the child group
          is a member of a separate grouping.
 * @return        none
 * 
 */

   public void addSubgroup(
         ReportGroup newGroup,
         boolean     addingHierarchyW )
   {
      int levelN = getGroupLevelN();
      int[] path = newGroup.getGroupPath();
      // path[levelN] is the slot directly under this group. Example: from the root (null path),
      // {2} goes into slot 2 here and {2,0} is handed to subgroups[2].
      int index = path[levelN];

      // A path exactly one longer than this group's belongs here. Any longer path is passed down,
      // which requires subgroups[index] to exist already.
      if( path.length == levelN + 1 ) {
         // An existing child is replaced only when it has no subgroups. A subtree already loaded
         // is therefore kept, and the new group is dropped. The array must first be sized with
         // setNSubgroups.
         if( subgroups[index] == null || subgroups[index].getNSubgroups() == 0 ) {
            subgroups[index] = newGroup;
            if( addingHierarchyW )
               buildHierarchyPath( newGroup, index );
            else
               buildHierarchyPath( newGroup );
         }
      }
      else
         subgroups[index].addSubgroup( newGroup, addingHierarchyW );
   }

/**
 * When a new parent group gets attached to a group that is already in a hierarchical 
   grouping, update the hierarchical group path of the child group.
 *
 * @param         newGroup  New group object to be added to this parent as a child
 * @return        none
 * 
 */

   protected void buildHierarchyPath(
         ReportGroup newGroup )
   {
      // Appends the child's slot index to this group's hierarchy path. Example: hierarchy path {4}
      // on a level-1 parent and child path {1,3} give {4,3}.
      int levelN = hierarchyGroupPath == null ? 0 : hierarchyGroupPath.length;
      int[] newPath = new int[levelN + 1];
      for( int i = 0; i < levelN; ++i )
         newPath[i] = hierarchyGroupPath[i];
      newPath[levelN] = newGroup.getGroupPath()[getGroupLevelN()];
      newGroup.setHierarchyGroupPath( newPath );
   }

/**
 * When a new parent group gets attached to a group that is already in a hierarchical 
   grouping, update the hierarchical group path of the child group.
 *
 * @param         newGroup  New group object to be added to this parent as a child
 * @param         index Location of the new child
 * @return        none
 * 
 */

   protected void buildHierarchyPath(
         ReportGroup newGroup,
         int         index )
   {
      int levelN = hierarchyGroupPath == null ? 0 : hierarchyGroupPath.length;
      int newGroupLevel = newGroup.getLevelInHierarchy();
      // The new path is this group's hierarchy entries followed by one entry for each hierarchy
      // level of the new group, from 0 through its level.
      int[] newPath = new int[levelN + newGroupLevel + 1];
      for( int i = 0; i < levelN; ++i )
         newPath[i] = hierarchyGroupPath[i];
      int ordinal = 0;
      // Walks the earlier siblings backwards, and they must all be non-null. Siblings at the
      // current level are counted. A shallower sibling sets the entry for the current level to
      // that count plus its own subgroup count, and the walk then moves up one level. Example: no
      // parent hierarchy, new level 1 at index 3, siblings 1 and 2 at level 1, and sibling 0 at
      // level 0 with 2 subgroups. Entry 1 becomes 2 + 2 = 4 and entry 0 becomes 0, giving {0,4}.
      for( int i = index - 1; i >= 0; --i ) {
         if( subgroups[i].getLevelInHierarchy() == newGroupLevel )
            ++ordinal;
         else if( subgroups[i].getLevelInHierarchy() < newGroupLevel ) {
            newPath[levelN + newGroupLevel] = ordinal + subgroups[i].getNSubgroups();
            --newGroupLevel;
            ordinal = 0;
         }
      }
      // The level where the walk ends gets the count of siblings seen since the last shallower
      // one.
      newPath[levelN + newGroupLevel] = ordinal;
      newGroup.setHierarchyGroupPath( newPath );
   }

/**
 * Compare this group path to another path.
 *
 * @param         groupPath2   The other group path
 * @return        -1 if this group path is smaller, +1 if larger, 0 if equal
 * 
 */

   public int compareTo(
         int[] groupPath2 )
   {
//      If one object is null, it is smaller
      if( this.groupPath == null )
         return groupPath2 == null ? 0 : -1;
      else if( groupPath2 == null )
         return 1;
//      Longer path is larger number
      int length1 = this.groupPath.length;
      // Length decides first, so {5} sorts before {0,0}. Paths of equal length compare element by
      // element.
      int length2 = groupPath2.length;
      if( length1 < length2 )
         return -1;
      else if( length1 > length2 )
         return 1;
      else {
//         Compare subpaths, smaller number is smaller path
         for( int i = 0; i < length1; ++i ) {
            if( this.groupPath[i] < groupPath2[i] )
               return -1;
            else if( this.groupPath[i] > groupPath2[i] )
               return 1;
         }
      }
      return 0;
   }

/**
 * Return pointer to parent document that contains this group.
 *
 * @param         none
 * @return        pointer to parent document that contains this group
 * 
 */

   public ReportDocument getDocument() { return document; }

/**
 * Return the ReportGroup object with the given group path.
 *
 * @param         path The array of integers that represents the group tree node.
 * @return        the ReportGroup object with the given group path
 * 
 */

   public ReportGroup getGroup(
         int[] path )
   {
      int groupLevelN = getGroupLevelN();
      // Only the depth is compared. The caller must start from a group whose path is a prefix of
      // path, and path must be at least this deep.
      if( groupLevelN == path.length )
         return this;
      if( subgroups == null )
         return null;
      // An unfilled slot gives null rather than a partial match.
      return subgroups[path[groupLevelN]] == null ?
            null : subgroups[path[groupLevelN]].getGroup( path );
   }

/**
 * Get unique group ID that is uniquely associated with each graphical object.
 *
 * @param         none
 * @return        uniqueID
 * 
 */

   public String getGroupId()
   {
      StringBuffer uniqueID = new StringBuffer();
      // Example: document 2 and path {1,3} give "2-1-3", and the root gives just "2".
      uniqueID.append( document.getDocumentId() );
      if( groupPath != null )
         for( int i = 0; i < groupPath.length; ++i ) {
            uniqueID.append( "-" );
            uniqueID.append( groupPath[i] );
         }
      return uniqueID.toString();
   }

/**
 * Returns group index on the grouping field/expression that defined the 
   group.
 *
 * @param         none
 * @return        group index on the grouping field/expression
 * 
 */

   public int getGroupLevelN()
      { return groupPath == null ? 0 : groupPath.length; }

/**
 * Get the group name
 *
 * @param         none
 * @return        group name
 * 
 */

   public String getGroupName()
      { return groupName; }

/**
 * Get the group path
 *
 * @param         none
 * @return        group path
 * 
 */

   public int[] getGroupPath()
      { return groupPath; }

/**
 * Return the unique group ID based on hierarchy group path.
 *
 * @param         path The group path
 * @return        the unique group ID
 * 
 */

   private String getHierarchyGroupId(
         int[] path )
   {
      StringBuffer uniqueID = new StringBuffer();
      if( hierarchyGroupPath != null )
         for( int i = 0; i < path.length; ++i ) {
            uniqueID.append( "-" );
            uniqueID.append( path[i] );
         }
      return uniqueID.toString();
   }

/**
 * Returns hierarchichal group index on grouping fields/expressions that defined 
   hierarchical group including this group.
 *
 * @param         none
 * @return        hierarchichal group index
 * 
 */

   public int getHierarchyGroupN()
      { return hierarchyGroupPath == null ? 0 : hierarchyGroupPath.length; }

/**
 * Get the hierarchy group path
 *
 * @param         none
 * @return        hierarchy group path
 * 
 */

   public int[] getHierarchyGroupPath()
      { return hierarchyGroupPath; }

/**
 * Get the level number of this group in the hierarchy
 *
 * @param         none
 * @return        level number in the hierarchy
 * 
 */

   public int getLevelInHierarchy()
      { return levelInHierarchy; }

/**
 * Get the count of immediate child groups in the hierarchy
 *
 * @param         none
 * @return        count of immediate child groups in the hierarchy
 * 
 */

   public int getNChildInHierarchy()
      { return nChildInHierarchy; }

/**
 * Get the number of subgroups
 *
 * @param         none
 * @return        number of subgroups
 * 
 */

   public int getNSubgroups()
      { return subgroups == null ? 0 : subgroups.length; }

/**
 * Return the nth subgroup of this parent
 *
 * @param         number The number specifying which immediate child group to return
 * @return        the nth subgroup of this parent
 * 
 */

   public ReportGroup getNthSubgroup(
         int number )
      { return subgroups[number]; }

/**
 * Returns true if some of its subgroup is not created yet.
 *
 * @param         none
 * @return        return true if some of its subgroup is not created yet.
 * 
 */

   public boolean hasMissingSubgroup()
   {
      // A group with no subgroups array has nothing missing; any null slot counts as missing.
      if( subgroups == null )
         return false;
      for( int i = 0; i < subgroups.length; ++i ) {
         if( subgroups[i] == null )
            return true;
      }
      return false;
   }

/**
 * Set the hierarchical group path.
 *
 * @param         path  The hierarchy group path, each element represents a number 
   of a group in the hierarchy.
 * @return        none
 * 
 */

   public void setHierarchyGroupPath(
         int[] path )
      { hierarchyGroupPath = path; }

/**
 * Set the level number of this group in the hierarchy.
 *
 * @param         number The level number of this group in the hierarchy
 * @return        none
 * 
 */

   public void setLevelInHierarchy(
         int number )
      { levelInHierarchy = number; }

/**
 * Set the count of immediate child groups in the hierarchy
 *
 * @param         number The count of immediate child groups in the hierarchy
 * @return        none
 * 
 */

   public void setNChildInHierarchy(
         int number )
      { nChildInHierarchy = number; }

/**
 * Set number of subgroups
 *
 * @param         number The number of subgroups
 * @return        none
 * 
 */

   public void setNSubgroups(
         int number )
   {
      // Allow expanding or initializing only
      if( subgroups != null && number <= subgroups.length )
         return;
      // Shrinking or keeping the same size is ignored. Growing allocates a new empty array, so
      // children already stored are dropped and must be added again. A count of 0 on a fresh group
      // leaves the array null.
      subgroups = number == 0 ? null : new ReportGroup[number];
   }

/**
 * Update the tree control using the group hierarchy tree under this
   root.
 *
 * @param         rootNode The root node
 * @param         mgr The click manager
 * @param         tree The totaller tree
 * @param         expand Specify whether the tree should be expanded
 * @param         listener The main event listener
 * @return        none
 * 
 */

   protected void updateTreeControl(
         GroupTreeNode  rootNode,
         CSClickManager mgr,
         TotallerTree   tree,
         boolean        expand,
         Component      listener )
   {
      ReportViewer applet = ReportViewer.getApplet( listener );
      // Children sit one level below this group, and tree levels are checked against this number.
      int childLevel = getGroupLevelN() + 1;
      for( int i = 0; i < getNSubgroups(); ++i ) {
         ReportGroup child = getNthSubgroup( i );
         if( child == null )
            continue;
         // Nodes are keyed by hierarchy path, so a child already in the tree is not added again
         // when this runs a second time.
         if( rootNode.findSubNode( child.getHierarchyGroupPath() ) == null ) {
            GroupTreeNode newNode = null;
            // When expanding, a child at a hidden level gets a drilldown icon and expects
            // sub-nodes only if deeper levels are already loaded. Any other child gets plain text
            // and expects sub-nodes when further levels exist and the next level is visible or
            // expanding.
            if( !tree.isLevelVisible( childLevel ) && expand ) {
               CSIconAndTextContent nodeContent = new CSIconAndTextContent( applet, mgr,
                     applet.getDrillDownIcon(), child.getGroupName(), 0, listener );
               newNode = new GroupTreeNode( nodeContent, child, document.getApplet() );
               newNode.willHaveSubNodesLater( ( tree.getNLoadedLevelsOfGrouping() > childLevel ) );
            }
            else {
               CSTextContent nodeContent = new CSTextContent( mgr, child.getGroupName(), 0 );
               newNode = new GroupTreeNode( nodeContent, child, document.getApplet() );
               newNode.willHaveSubNodesLater( ( tree.getNLevelsOfGrouping() > childLevel ) &&
                     ( tree.isLevelVisible( childLevel + 1 ) || expand ) ); 
            }
            rootNode.insertSubNode( newNode, child.getHierarchyGroupPath() );
         }
      }
      for( int i = 0; i < getNSubgroups(); ++i ) {
         ReportGroup child = getNthSubgroup( i );
         // Empty slots are skipped, so children after them are still visited in this pass.
         if( child == null )
            continue;
         // Recursion starts from the child's own node, found by its hierarchy path.
         if( rootNode.getNSubNodes() > 0 )
            child.updateTreeControl( rootNode.findSubNode( child.getHierarchyGroupPath() ),
                mgr, tree, expand, listener );
      }
      // When this group is at the deepest loaded level but more grouping levels exist,
      // either add a drilldown node or mark the node as having children to load later.
      if( tree.isFinished() && 
            tree.getNLevelsOfGrouping() > tree.getNLoadedLevelsOfGrouping() && 
            getGroupLevelN() > 0 &&
            getGroupLevelN() == tree.getNLoadedLevelsOfGrouping() ) {
         if( tree.isNewQueryNeededForChildren( getGroupLevelN() ) ) {   // New query is needed.  Add a node for drilling covering all child levels.
            if( tree.isLevelVisible( getGroupLevelN() ) ) {   // Add drilldown group node
               //   Make sure there is no drilldown group node in the end already.
               if( rootNode.getNSubNodes() == 0 || !( rootNode.getNthSubNode( rootNode.getNSubNodes() - 1).getNodeContent() instanceof DrilldownNodeContent ) ) {
                  // The drilldown node belongs to this group, not to a child, and never expects
                  // sub-nodes.
                  DrilldownNodeContent nodeContent = new DrilldownNodeContent( applet, mgr, 0, listener );
                  GroupTreeNode newNode = new GroupTreeNode( nodeContent, this, document.getApplet() );
                  newNode.willHaveSubNodesLater( false );
                  rootNode.addSubNode( newNode );
               }
            }
         }
         else
            rootNode.willHaveSubNodesLater( true );   // No new query is needed; the children are loaded later.
      }
   }
}
