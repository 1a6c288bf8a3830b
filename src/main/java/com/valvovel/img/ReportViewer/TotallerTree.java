/*
 * A ServerMessage that consumes the TSLV records describing a report's group tree, creating one
 * ET_Object per record by reflection, and keeps that tree with its grouping-level state. Totallers
 * form a chain: the top totaller has no parent and owns the tree, the level counts and the level
 * starts. A drill-down totaller delegates content, completion, group lookup and further
 * drill-downs to its parent, but keeps its own root group, loaded-level count and copy of level
 * visibility. Level starts, one per loaded grouping level in order, decide whether a level's
 * children need a new server query and whether subgroups are added with hierarchical sorting.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.util.Vector;

public class TotallerTree extends ServerMessage
{
  ////////////////////////////
  // Errors
  ////////////////////////////

  public static final int totallerTooBig = 36;

  //////////////////////////////////    
  //  Group Tree Rooting / Locating
  //////////////////////////////////    

  public ReportDocument document;

  public ReportDocument getDocument()
  {
    return document;
  }

  public boolean hasContent()
  {
    boolean hasContent = false;
    // With no root group this is false, whatever the superclass or parent would report.
    if (root!=null)
      if (parent==null)
        hasContent = super.hasContent();
      else
        hasContent = parent.hasContent();
    return hasContent;
  }

  public boolean isFinished()
  {
    if(parent == null)
    {
      return super.isFinished();
    }
    else
    {
      return parent.isFinished();
    }
  }

  public void finished(boolean isFinished)
  {
    // Sets the inherited flag directly; a drill-down still answers isFinished from its parent.
    this.finished = isFinished;
  }

  public TotallerTree createDrillDownTotaller(ReportGroup reportSubGroup)
  {
    // The request climbs to the top totaller, so every drill-down's parent is the top one, and its
    // root is looked up there by path; if the lookup yields null, the constructor builds a fresh
    // group titled after the report.
    if (parent!=null)
      return parent.createDrillDownTotaller(reportSubGroup);
    else
    {
      return new TotallerTree(applet, jobObserver, this, 
                              root.getGroup(reportSubGroup.getGroupPath()));
    }
  }

  public boolean isDrillDownTotaller()
  {
    return (parent!=null);
  }

  //////////////////////////////////    
  //  Grouping Review
  //////////////////////////////////    

  public int getNLevelsOfGrouping()
  {
    return (parent==null)? 
      nLevelsOfGrouping : parent.getNLevelsOfGrouping();
  }

  public void setNLevelsOfGrouping(int nLevels)
  {
    // Only the top totaller takes a level count, and doing so resets every level to visible.
    if (parent==null)
    {
      nLevelsOfGrouping = nLevels;
      // Indexed by group-path length from 0 through nLevels, so 3 levels give 4 entries.
      groupLevelVisible = new boolean[nLevelsOfGrouping+1];
      for (int i=0; i<=nLevelsOfGrouping; i++)
        groupLevelVisible[i] = true;
    }
  }

  public boolean isLevelVisible(int i)
  {
    // Needs the visibility array to exist and i within 0..nLevels; unlike isNthGroupLevelVisible
    // it does not check the range.
    return groupLevelVisible[i];
  }

  public void incNLoadedLevels()
  {
    // Once restart has run, counting stops, so a re-read stream leaves the count from the first
    // pass.
    if (restarted)
      return;
    ++nLoadedLevelsOfGrouping;
  }

  public int getNLoadedLevelsOfGrouping()
  {
    return nLoadedLevelsOfGrouping;
  }

  public void setNLoadedLevelsOfGrouping(int loaded)
  {
    if(parent == null)
    {
      nLoadedLevelsOfGrouping = loaded;
    }
  }

  public boolean isNthGroupLevelLoaded(int nthGroupLevel)
  {
    // With 2 levels loaded, levels 0, 1 and 2 report loaded and level 3 does not.
    if (nthGroupLevel > nLoadedLevelsOfGrouping)
      return false;
    else
      return true;
  }

  public boolean isNthGroupLevelVisible(int nthGroupLevel)
  {
    // An index past the array end gives false rather than an exception; a negative index still
    // throws.
    return (nthGroupLevel<groupLevelVisible.length &&
            groupLevelVisible[nthGroupLevel])? true : false;
  }

  public void setNthGroupLevelVisible(int nthGroupLevel, boolean visible)
  {
    groupLevelVisible[nthGroupLevel] = 
      visible? true : false;
  }

  public ReportGroup getRootGroup()
  {
    return root;
  }

  public void setRootGroup(ReportGroup rootGroup)
  {
    // The first root set is kept; later calls are ignored.
    if (root==null)
    {
      root = rootGroup;
    }
  }

  public void addGroup(ReportGroup group)
  {
    if ((parent==null)&&(root!=null))
    {
      // Only the top totaller with a root accepts groups; the group's path length selects the
      // level start, so path {2,0} reads level 2, element 1.
      root.addSubgroup(group, hasHierarchicalSorting(group.getGroupPath().length));
    }
  }

  /**
   * One level start a loaded grouping level, in level order; they tell how each level's children
   * are read and sorted.
   */
  public void addLevelStarts(ETTotallerLevelStart levelStart)
  {
    levelStarts.addElement(levelStart);
  }

  public void removeAllLevelStarts()
  {
    levelStarts.removeAllElements();
  }

  /**
   * Whether the children of a group at this level (1 for the first grouping level) need a new
   * query to the server; false where no level start was read for the level.
   */
  public boolean isNewQueryNeededForChildren(int groupLevelN)
  {
    if (groupLevelN < 1 || groupLevelN > levelStarts.size())
      return false;
    // Level n reads element n-1, so level 1 uses the first level start read.
    return ((ETTotallerLevelStart) levelStarts.elementAt(groupLevelN - 1)).isNewQueryNeededForChildren();
  }

  protected boolean hasHierarchicalSorting(int groupLevelN)
  {
    if (groupLevelN < 1 || groupLevelN > levelStarts.size())
      return false;
    return ((ETTotallerLevelStart) levelStarts.elementAt(groupLevelN - 1)).hasHierarchicalSorting();
  }

  public ReportGroup getGroup(int[] groupPath)
  {
    if (parent==null)
    {
      return ((groupPath!=null)&&(root!=null))? root.getGroup(groupPath)
                                              : null;
    }
    else
      return parent.getGroup(groupPath);
  }

  public void updateTreeControl (GroupTreeNode parentTreeNode,
                                 CSClickManager clickManager, boolean deep,
                                 Component parentComponent)
  {
    if (root!=null)
      root.updateTreeControl(parentTreeNode, clickManager, this, deep, 
                             parentComponent);
  }

  //////////////////////////////////    
  //  Construction / initialization
  //////////////////////////////////    

  public TotallerTree(ReportViewer viewer, JobObserver jobObserver,
                      ReportDocument doc, ReportChannel reportChannel)
  {
    super(viewer, jobObserver, reportChannel);
    document = doc;
  }

  public TotallerTree(ReportViewer viewer, JobObserver jobObserver,
                 TotallerTree drillDownParent, ReportGroup group)
  {
    // A drill-down shares its parent's document and report channel.
    this(viewer, jobObserver, drillDownParent.document,
         drillDownParent.reportChannel);
    parent = drillDownParent;

    root =  (group==null)?
            new ReportGroup(parent.getDocument().getReportTitle(),
            null, parent.getDocument() ) : group;

    nLevelsOfGrouping      =  parent.getNLevelsOfGrouping();

    // Keeps the parent's count when it is larger than the root's path length, otherwise uses path
    // length plus one: a parent count of 1 and root path {3,1} give 3, a parent count of 4 gives
    // 4.
    nLoadedLevelsOfGrouping = (parent.getNLoadedLevelsOfGrouping() >
                               root.getGroupPath().length)?
                               parent.getNLoadedLevelsOfGrouping()
                               : root.getGroupPath().length + 1;

    groupLevelVisible       =  new boolean[nLevelsOfGrouping+1];
    // The parent's settings are copied, then the root's own level and the one below it are forced
    // visible; root path length 2 with 3 levels sets entries 2 and 3, and a path longer than the
    // level count would index past the array.
    for (int i=0; i<=nLevelsOfGrouping; i++)
      groupLevelVisible[i] = parent.isNthGroupLevelVisible(i);
    int rootLevel = root.getGroupPath().length;
    groupLevelVisible[rootLevel] = true;
    if (rootLevel<nLevelsOfGrouping)
      groupLevelVisible[rootLevel+1] = true;

    // A drill-down totaller is not tracked as a job of its own.

    jobObserver.removeJob(this);
  }

  /**
   * The flag is set before the thread starts, so the new thread sees it from its first record.
   */
  protected void restart()
  { 
    restarted = true;
    // A new thread runs this same object's run method and replaces the reference in the thread
    // field.
    thread = new Thread(this);
    thread.setPriority(Thread.NORM_PRIORITY-1);
    thread.start();
  }

  //////////////////////////////////    
  //  Record consumption
  //////////////////////////////////    

  public boolean isConsumable(TSLVRecord tslvRecord)
  {
    return ET_Object.isOneOf(tslvRecord.tag);
  }

  protected boolean processRecord(TSLVRecord tslvRecord)
  {
    // The superclass sees every record first, the null end-of-stream marker included; only if it
    // declines does a null record trigger the observer update here.
    if (super.processRecord(tslvRecord))
      return true;
    else if (tslvRecord==null)
    {
      updateObservers();
      return true;
    }

    // Ask the ET_Object class for the class name of the object.
    String className = ET_Object.getClassName(tslvRecord.tag);
    // Records whose tag maps to no class are logged and still reported as handled.
    if (className==null)
    {
      System.err.println("Ignoring unknown record with tag = 0x" +
                         HexString.to4HexDigits(tslvRecord.rawTag) + ".");
      return true;
    }

    // Get a new instance of this object, as specified by the class name.
    ET_Object etObject = null;

    Throwable throwable = null;
    try
    {
      // The class is looked up in this package and instantiated through its no-argument
      // constructor.
      Class reportObjectClass = Class.forName("com.valvovel.img.ReportViewer." + className);
      etObject = (ET_Object) reportObjectClass.newInstance();
    }
    catch (ThreadDeath death)
    {
      // No stack trace for this one.
      throw death;
    }
    catch (Error error)
    {
      throwable = error;
    }
    catch (Exception exception)
    {
      throwable = exception;
    }

    // Every path ends by returning true; a record whose object cannot be created or whose init
    // returns false is only logged.
    if (throwable != null)
    {
      System.err.println("Couldn't create an '" + className + "' object: " +
                         throwable);
      throwable.printStackTrace();
    }
    else if (etObject == null ||
             !etObject.init(tslvRecord,this))
    {
      System.err.println("Couldn't initialize an '" + className + "' object.");
    }

    return true;
  }


  //////////////////////////////////    
  //  Interface w/ ReportViewer
  //////////////////////////////////    

  protected ReportGroup root;

  //////////////////////////////////    
  //  Data
  //////////////////////////////////    

  protected boolean restarted = false;
  
  // Grouping information
  protected int      nLevelsOfGrouping, nLoadedLevelsOfGrouping;
  /**
   * Per-level visibility, indexed by group-path length.
   */
  protected boolean [] groupLevelVisible;

  // Reference to the parent, if any.
  protected TotallerTree parent;
  /**
   * ETTotallerLevelStart entries in level order, element 0 for level 1.
   */
  protected Vector levelStarts = new Vector();
}
