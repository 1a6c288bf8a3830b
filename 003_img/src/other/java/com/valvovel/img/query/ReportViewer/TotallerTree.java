/*
 * Builds a tree of report groups from records and tracks how many grouping levels exist, are
 * loaded and are shown. A top-level tree is fed records by the reader: processRecord maps each
 * record's tag to a class in this package, creates it by reflection and lets it set itself up
 * against this tree. Drill-down trees view a subgroup: they keep their own root and visibility
 * flags but forward content, completion, group lookup and further drill-downs to the top-level
 * tree, and ignore setters for level counts.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;

public class TotallerTree extends RecordConsumer
{
	public TotallerTree(ReportViewer applet, JobObserver jobObserver, ReportDocument document)
	{
		super(applet, jobObserver);
		this.document = document;
	}

	/**
	 * With no root given, a new group titled with the report title is used. Loaded levels take the
	 * parent's count if it is above the root's depth, else depth plus one: a parent count of 2 and
	 * a root path of length 3 give 4. Visibility is copied from the parent, then the root's level
	 * and the one below are switched on, so path [0,2] shows levels 2 and 3.
	 */
	public TotallerTree(ReportViewer applet, JobObserver jobObserver, TotallerTree parent, ReportGroup root)
	{
		this(applet, jobObserver, parent.document);

		this.parent = parent;
		this.root = root == null ? new ReportGroup(parent.getDocument().getReportTitle(), null, parent.getDocument()) : root;

		nLevelsOfGrouping = this.parent.getNLevelsOfGrouping();
		
		nLoadedLevelsOfGrouping =
			this.parent.getNLoadedLevelsOfGrouping() > this.root.getGroupPath().length ? 
				this.parent.getNLoadedLevelsOfGrouping() : this.root.getGroupPath().length + 1;

		groupLevelVisible = new boolean[nLevelsOfGrouping + 1];

		for (int i = 0; i <= nLevelsOfGrouping; ++i)
			groupLevelVisible[i] = this.parent.isNthGroupLevelVisible(i);

		int levelOfRootGroup = this.root.getGroupPath().length;
		groupLevelVisible[levelOfRootGroup] = true;
		
		if (levelOfRootGroup < nLevelsOfGrouping)
			groupLevelVisible[levelOfRootGroup + 1] = true;

		jobObserver.removeJob(this);
	}

	public ReportDocument getDocument() { return document; }

	public boolean hasContent() 
	{ 
		// False without a root; otherwise the top-level tree's content state decides.
		if (root == null || (parent == null ? !super.hasContent() : !parent.hasContent()))
			return false;
		else
			return true;
	}

	public boolean isFinished() { return parent == null ? super.isFinished() : parent.isFinished(); }

	public void finished(boolean finished) { this.finished = finished; }

	public TotallerTree createDrillDownTotaller(ReportGroup root)
	{
		// Drill-downs are always made by the top-level tree, so parent chains stay one level deep;
		// the new root is that tree's group at the same path.
		if (parent != null) return parent.createDrillDownTotaller(root);

		return new TotallerTree(applet, jobObserver, this, this.root.getGroup(root.getGroupPath()));
	}

	public boolean isDrillDownTotaller() { return parent == null ? false : true; }

	public int getNLevelsOfGrouping() { return parent == null ? nLevelsOfGrouping : parent.getNLevelsOfGrouping(); }
	public void setNLevelsOfGrouping(int nLevelsOfGrouping)
	{
		if (parent != null) return;

		this.nLevelsOfGrouping  = nLevelsOfGrouping;

		// Resizing sets every level, level 0 included, back to visible.
		groupLevelVisible = new boolean[this.nLevelsOfGrouping + 1];

		for (int i = 0; i <= this.nLevelsOfGrouping; ++i)
			groupLevelVisible[i] = true;
	}

	/**
	 * Indexes the flags directly; isNthGroupLevelVisible is the variant that returns false past
	 * the end of the array.
	 */
	public boolean isLevelVisible(int groupLevel) { return groupLevelVisible[groupLevel]; }

	public void incNLoadedLevels() 
	{ 
		// Once restart has run, the loaded-level count stops growing.
		if (restarted) return;
		++nLoadedLevelsOfGrouping; 
	}
	public int getNLoadedLevelsOfGrouping() { return nLoadedLevelsOfGrouping; }
	public void setNLoadedLevelsOfGrouping(int nLoadedLevelsOfGrouping)
	{
		if (parent != null) return;

		this.nLoadedLevelsOfGrouping = nLoadedLevelsOfGrouping;
	}

	public boolean isNthGroupLevelLoaded(int groupLevel)
	{
		// Levels up to and including the count are loaded: a count of 2 covers levels 0, 1 and 2.
		if (groupLevel > nLoadedLevelsOfGrouping) return false; else return true;
	}

	public boolean isNthGroupLevelVisible(int groupLevel)
	{
		if (groupLevel >= groupLevelVisible.length || !groupLevelVisible[groupLevel]) return false; else return true;
	}

	public void setNthGroupLevelVisible(int groupLevel, boolean visible)	
	{
		groupLevelVisible[groupLevel] = visible;
	}

	public ReportGroup getRootGroup()	{ return root; }
	
	public void setRootGroup(ReportGroup root)
	{
		// The root can be set only once; later calls are ignored.
		if (this.root!= null) return;

		this.root = root;
	}

	public void addGroup(ReportGroup subreportGroup)
	{
		// Groups are added only to the top-level tree's root.
		if (parent != null || root == null) return;
		
		root.addSubgroup(subreportGroup);
	}

	public ReportGroup getGroup(int [] groupPath)	
	{	
		if (parent != null) 
			return parent.getGroup(groupPath);
		else
		{ 
			if (groupPath == null || root == null) return null;
			return root.getGroup(groupPath);
		}
	}

	public void updateTreeControl(GroupTreeNode refNode, CSClickManager clickManager, boolean refreshTree, Component refreshRef)
	{
		if (root != null)
			root.updateTreeControl(refNode, clickManager, this, refreshTree, refreshRef);
	}

	protected void restart()
	{
		// The flag is set before the new thread starts, so the thread's first records see it.
		restarted = true;
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY + 3);
		thread.start();
	}

	protected boolean processRecord(TSLVRecord tslvRecord)
	{
		// The superclass sees each record first; if it handles it, nothing more is done here.
		if (super.processRecord(tslvRecord)) return true;

		if (tslvRecord == null)
		{
			// A null record is the reader's end marker; observers are updated when it arrives.
			updateObservers();
			return true;
		}

		// The tag selects a class name; unknown tags are logged and skipped.
		String className = ET_Object.getClassName(tslvRecord.tag);

		if (className == null)
		{
			System.err.println(new StringBuffer().append("Ignoring unknown record with tag = 0x").append(HexString.to4HexDigits(tslvRecord.rawTag)).append(".").toString());
			return true;
		}

		Throwable oops = null;
	
		ET_Object et_object = null;
	
		// The class is looked up by name in this package and built with its no-argument
		// constructor; ThreadDeath is passed on, and other failures are logged below.
		try { et_object = (ET_Object) Class.forName(new StringBuffer().append("com.valvovel.img.query.ReportViewer.").append(className).toString()).newInstance(); }
		catch (ThreadDeath stop) { throw stop; }
		catch (Exception ughh1) { oops = ughh1; }
		catch (Error ughh2) { oops = ughh2; }
	
		if (oops != null)
		{
			System.err.println(new StringBuffer().append("Couldn't create an '").append(className).append("' object: ").append(oops).toString());
			oops.printStackTrace();
			return true;
		}
	
		// Every path returns true, so a record that fails to build or initialise is dropped rather
		// than handed on.
		if (et_object == null || !et_object.init(tslvRecord, this)) 
			System.err.println(new StringBuffer().append("Couldn't initialize an '").append(className).append("' object.").toString());
	
		return true;
	}

	public boolean isConsumable(TSLVRecord tslvRecord)
	{
		// The reader uses this to send matching records here instead of to its other consumer.
		return ET_Object.isOneOf(tslvRecord.tag);
	}

	public static final int totallerTooBig = 36;

	public ReportDocument document;

	protected ReportGroup root;
	protected TotallerTree parent;
	protected int nLevelsOfGrouping;
	protected int nLoadedLevelsOfGrouping;
	protected boolean [] groupLevelVisible;
	protected boolean restarted = false;
}
