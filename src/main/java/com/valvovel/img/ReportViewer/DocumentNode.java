package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.util.Vector;

/**
 * A node of the totaller tree. The root node reads the totaller records;
 * child nodes, one per level key, delegate most queries to their parent.
 */
public class DocumentNode extends RequestJob {

    /**
     * Type code for this node class; the meaning of the value is defined by the code that reads
     * it.
     */
    public static final int NODE_TYPE = 36;

    /**
     * The report with which this node is associated.
     */
    public BaseNode report;
    
    /**
     * The DocumentNode's parent, if any.
     */
    protected DocumentNode parent = null;

    /**
     * The level key addressed by the node.
     */
    protected PageKey level = null;
    
    /**
     * The maximum level.
     */
    protected int maxLevel;
    
    /**
     * The current level count.
     */
    protected int currentLevel;
    
    /**
     * Flags that indicate which levels are set.
     */
    protected boolean[] flags;

    /**
     * Flag indicating that the totaller thread has been started.
     */
    protected boolean started2 = false;

    /**
     * The level starts received so far.
     */
    protected Vector levelStarts = new Vector();

    /** Creates a root <tt>DocumentNode</tt> object for the report given as
     * an argument and with the specified report source.
     */
    public DocumentNode(
        ReportViewer viewer,
        ViewerContext context,
        BaseNode report,
        ReportSource source) {
            // The root keeps no parent, level or flags here; level stays null until setLevel is
            // called, and flags stays null until setMaxLevel is called.
            super(viewer, context, source);
            this.report = report;
    }
    
    /** Creates a child <tt>DocumentNode</tt> object for the level key given
     * as an argument under the specified parent. If no level key is given,
     * a key for the parent's report is created.
     */
    public DocumentNode(
        ReportViewer viewer,
        ViewerContext context,
        DocumentNode parent,
        PageKey level) {
            // Must stay the first statement, so the child can only read the parent through the
            // argument. It shares the parent's report and request.
            this(viewer, context, parent.report, parent.request);
            this.parent = parent;
            // A null key is replaced by a new key built from the parent report's label, so a
            // child's level is never null.
            this.level = (level == null ?
                new PageKey(parent.getReport().getLabel(), null, parent.getReport()) :
                level);
            // Always the root's value, because getMaxLevel delegates upward.
            maxLevel = this.parent.getMaxLevel();
            // Depth is one more than the number of indices: no indices gives 1, and indices {3, 0}
            // give 3.
            currentLevel = (this.level.getIndices() == null ?
                1 : this.level.getIndices().length + 1);
            // Starts as a copy of the parent's flags. Indices past the end of the parent's array
            // read as false through hasFlag.
            flags = new boolean[maxLevel + 1];
            for (int i = 0; i <= maxLevel; i++)
                flags[i] = this.parent.hasFlag(i);
                // Also marks the key's own depth and the next one, if that is within range. For
                // example, with 2 indices and maxLevel 4, flags[2] and flags[3] are set.
                int p = (this.level.getIndices() == null ? 0 : this.level.getIndices().length);
                flags[p] = true;
                if ( (p + 1) <= maxLevel)
                    flags[p + 1] = true;
            // Runs last, so the node is fully initialized when it is handed to the context.
            viewerContext.onItemDeselected(this);
    }
    
    /** Returns the <tt>BaseNode</tt> object with which this document node
     * is associated.
     */
    public BaseNode getReport() { return report; }
    
    /** Returns a boolean indicating if the data for this node has started
     * being read. The truth of this depends on the node having a
     * level and that the reading has started. If
     * the <tt>DocumentNode</tt> object has a parent, its <tt>started</tt>
     * value determines the result for its children.
     */
    public boolean isStarted() {
        // A node without a level never counts as started. A child follows its parent, which ends
        // at the root's reading state.
        return level != null && (parent == null ? super.isStarted() : parent.isStarted());
    }

    /** Returns a boolean indicating if the data for this node has finished
     * being read. If the <tt>DocumentNode</tt> object has a parent, its
     * <tt>finished</tt> value determines the result for its children.
     */
    public boolean isFinished() {
        // Children report the root's state; only the root reads records.
        return parent == null ? super.isFinished() : parent.isFinished();
    }

    /** Sets the <tt>DocumentNode</tt> object's <tt>stopped</tt> flag.
     */
    public void setStopped(boolean flag) { stopped = flag; }

    /** Creates and returns a child <tt>DocumentNode</tt> object at the
     * specified subordinate level.
     */
    public DocumentNode createChild(PageKey level) {
        /**
         * If this <tt>DocumentNode</tt> object has a parent, give this
         * request to it...
         */
        if(parent != null)
            return parent.createChild(level);
        // Requests are always forwarded to the root, so every child's parent is the root. The
        // root's level and the argument must not be null. If findNode yields null, the constructor
        // builds a key for the report.
        return new DocumentNode(viewer, viewerContext, this, this.level.findNode(level.getIndices()));
    }

	/** Returns <tt>true</tt> if this <tt>DocumentNode</tt> has a parent, or
	 * <tt>false</tt> otherwise.
	 */
	public boolean hasParent() { return parent != null; }

	/** Returns the maximum level count for this <tt>DocumentNode</tt>, or
	 * its parent's if it has a parent.
	 */
	public int getMaxLevel() {
		// Children always report the root's value, not the copy taken at construction.
		return parent == null ? maxLevel : parent.getMaxLevel(); }

	/** Sets the maximum level count for this <tt>DocumentNode</tt> to the
	 * specified value and marks all levels as set. Ignored if this node
	 * has a parent.
	 */
	public void setMaxLevel(int level) {
		// Ignored on children. Replaces the flags array, so any earlier setFlag calls on the root
		// are lost and every level becomes set.
		if(parent == null) {
			maxLevel = level;
			flags = new boolean[maxLevel + 1];
			for(int i = 0; i <= maxLevel; i++)
				flags[i] = true;
		}
	}

	/**
	 * No bounds check: the index must be below maxLevel + 1. Use hasFlag for a range-tolerant
	 * read.
	 */
	public boolean isFlagSet(int i) { return flags[i]; }

	/** Increments the current level count for this <tt>DocumentNode</tt>.
	 */
	public void incrementLevel() {
		// Unlike setCurrentLevel, this also changes children.
		currentLevel++; }

	/** Returns the current level count for this <tt>DocumentNode</tt>.
	 */
	public int getCurrentLevel() {
		return currentLevel; }

	/** Sets the current level count for this <tt>DocumentNode</tt>.
	 */
	public void setCurrentLevel(int currentLevel) {
		// Ignored on children.
		if(parent == null)
			this.currentLevel = currentLevel; }

	/** Returns <tt>true</tt> if the current level count for this
	 * <tt>DocumentNode</tt> equals or exceeds the specified count, or
	 * <tt>false</tt> otherwise.
	 */
	public boolean isLevelReached(int levelCount) {
		// For example, a depth-3 node reaches counts 1 to 3.
		return levelCount <= currentLevel; }

	/**
	 * Returns false instead of throwing when the index is past the array. It still throws if flags
	 * is null.
	 */
	public boolean hasFlag(int i) {
		return i < flags.length && flags[i]; }

	public void setFlag(int i, boolean flag) { flags[i] = flag; }

	/** Returns the level key of this <tt>DocumentNode</tt>.
	 */
	public PageKey getLevel() { return level; }

	/** Sets the level key of this <tt>DocumentNode</tt>.
	 */
	public void setLevel(PageKey level) {
		// Only the first non-null key takes effect; later calls are ignored.
		if(this.level == null)
			this.level = level; }

	/**
	 * Updates the level for this DocumentNode.
	 */
	public void updateLevel(PageKey level)
	{
		// Only the root with a level acts. At least one level start must have been added first, or
		// lastElement throws NoSuchElementException.
		if (parent == null && this.level != null)
		{
			this.level.updateLevelStart(level,
				((ETTotallerLevelStart) levelStarts.lastElement()).getStart());
		}
	}
 
    /**
     * Always answered by the root. The answer is null when indices is null or the root has no
     * level.
     */
    public PageKey findLevel(int[] indices) {
        /**
         * If this <tt>DocumentNode</tt> object has a parent, give this
         * request to it...
         */
        return parent == null ? (indices == null || level == null ? null : level.findNode(indices)) : parent.findLevel(indices);
    }

    /**
     * Renders the tree.
     */
    public void render(
        LayoutTreeNode layout,
        SelectionModel selections,
        boolean skipPage,
        Component parent) {
            // Here the parameter parent is the AWT component, not the parent node; the field is
            // shadowed. Nothing is drawn without a level.
            if (level != null)
                level.render(layout, selections, this, skipPage, parent);
    }

	/**
	 * Level starts are kept in arrival order; getLevelStart and isLevelComplete index into that
	 * order.
	 */
	public void addLevelStart(ETTotallerLevelStart levelStart)
		{ levelStarts.addElement(levelStart); }

	public ETTotallerLevelStart getLevelStart(int i)
		{ return (ETTotallerLevelStart) levelStarts.elementAt(i); }

	public void clearLevelStarts()
		{ levelStarts.removeAllElements(); }

    /**
     * The index is 1-based: 1 reads the first start added, and 0 throws. Children always ask the
     * root.
     */
    public boolean isLevelComplete(int levelStartIndex) {
        return
            parent == null ?
                getLevelStart(levelStartIndex - 1).isComplete() :
                parent.isLevelComplete(levelStartIndex);
    } 

    /**
     * Starts the totaller thread.
     */
    protected void startThread() {
        // Runs this job's run method on a new thread, one priority step below normal.
        thread = new Thread(this, "Totaller Tree");
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        thread.start();
        // Flags are set only after start, so they are set only if start did not throw.
        started2 = true;
        cancelled = false;
    }

	/**
	 * Processes totaller records.<p>
	 *
	 * @param tslv the <tt>XorDataReader</tt> passed into the method
	 */
	protected boolean processRecord(XorDataReader tslv) {
        // The superclass gets the record first; if it handled it, nothing more is done here.
        if (super.processRecord(tslv))
            return true;
		// A null record marks the end of the stream.
		if (tslv == null) {
			onEndOfRecords();
			return true; }
		TotallerCodes code;
		String className = null;
		Throwable initError = null;
		// Records with an unknown tag are logged and skipped; reading continues.
		if((className = TotallerCodes.getTotallerName(tslv.xorKey)) == null) {
			System.err.println("Ignoring unknown record with tag = 0x" +
                HexUtils.lowWordHex(tslv.version) + ".");
			return true; }
		/* The handler class is looked up by name in this package: */
		try {
			// The class must be in this package, have a public no-argument constructor and extend
			// TotallerCodes. A failed cast is caught below as an Exception.
			code = (TotallerCodes)Class.forName("com.valvovel.img.ReportViewer." +
				className).newInstance(); }
		catch (ThreadDeath deathT) {
			throw deathT; }
		catch (Exception e1) {
			code = null;
			initError = e1; }
		catch (Error e2) {
			code = null;
			initError = e2; }
		if(initError != null) {
			System.err.println("Couldn't create an '" + className +
				"' object: " + initError);
			initError.printStackTrace(); }
		else if(code == null || !code.validate(tslv, this)) {
			System.err.println("Couldn't initialize an '" + className +
				"' object."); }
		// Always true: failures are only logged, so one bad record never stops the reading.
		return true;
	}

	/**
	 * Determines if the record should be acted on by this object.
	 * @param xorDataReader The record to be acted upon.
	 * @return true if the record should be acted on, false otherwise.
	 */
	public boolean acceptsRecord(XorDataReader xorDataReader)
	{
 		// Decided by the tag alone, not by the record's length or flags.
 		return TotallerCodes.isTotallerCode(xorDataReader.xorKey);
	}
}
