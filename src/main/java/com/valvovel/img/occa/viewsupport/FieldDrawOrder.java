package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A FieldDrawOrder iterates over a set of sections. A FieldDrawOrder can,
 * by sorting, filtering, and having an underlying FieldList, put those sections
 * in a different order than is found in the original Dimension. <br><p>
 * 
 * A FieldDrawOrder is often, but not necessarily, associated with a Viewpoint
 * through its FilterContext.</p>
 * <p>
 * FieldDrawOrder is abstract - the actual work is performed by subclasses, depending on
 * the dimensionality of the work that needs to be done. FlatDrawOrder is the implementation
 * for 1 axis (one column or one row). </p><p>
 * FieldDrawOrder broadcasts a FieldDrawOrderChangedEvent when the order changes.</p>
 *
 * @see DrawOrderIterator
 * @see FilterContext
 * @see FieldDrawOrderListener
 * @see FieldDrawOrderChangedEvent
 * @see FlatDrawOrder
 */
public abstract class FieldDrawOrder {
    /**
     * These flags are the values for the setup argument of the setters; UPDATE_LATER keeps its
     * default of false.
     */
    public static boolean UPDATE_NOW = true;
    public static boolean UPDATE_LATER;
    protected StructureDimension dimension;
    protected FieldList fieldList;
    protected FieldList baseFieldList;
    protected boolean fieldListChanged;
    protected Vector excludes;
    protected boolean excludesChanged;
    protected Vector sorts;
    protected boolean sortsChanged;
    protected FilterContext filterContext;
    protected Vector listeners;

    /**
     * create a new draw order based on a StructureDimension and a FieldList.
     * The FieldList controls which portions of the Dimension to consider.
     * @param dimension the StructureDimension of interest
     * @param fieldList a FieldList defining sections of interest
     */
    public FieldDrawOrder(StructureDimension dimension, FieldList fieldList) {
        this.dimension = dimension;
        this.baseFieldList = fieldList;
        if (this.baseFieldList == null)
            this.baseFieldList = new FieldList (dimension);
        // This runs before listeners is assigned, so a subclass must not broadcast from inside
        // makeFieldList.
        makeFieldList();
        listeners = new Vector ();
    }

    /**
     * build the draw order from the field list and sort/exclude choices
     */
    public abstract void fieldListChanged();

    /**
     * Add a FieldDrawOrderListener to the list to be notified whenever there is a change in FieldDrawOrder.
     * @param listener the object to be notified when there is a change
     */
    public void addListener(FieldDrawOrderListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Remove a FieldDrawOrderListener from the list to be notified whenever there is a change in FieldDrawOrder.
     * @param listener which listener to remove
     */
    public void removeListener(FieldDrawOrderListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * get the number of sections to draw in the order's field list
     */
    public abstract int countToDraw();
    
    /**
     * retrieve the section at the given position in the draw order
     */
    public abstract int getDFN(int i);

    /**
     * create an iterator over the draw order
     */
    public abstract DrawOrderIterator newIterator(int initialState);

    /**
     * returns the StructureDimension specified when the FieldDrawOrder was created.
     */
    public StructureDimension getDimension () {
        return dimension;
    }
    
    /**
     * returns the base FieldList sepcified when the FieldDrawOrder was created.
     */
    public FieldList getFieldList() {
        return baseFieldList;
    }

    /**
     * allows a new FieldList to be used as the base for the draw order.
     * Automatically calls updateFilters() to re-build the draw order.
     */
    public void setFieldList(FieldList fieldList) {
        setFieldList(fieldList, UPDATE_NOW);
    }

    /**
     * allows a new FieldList to be used as the base for the draw order.
     * can optionally postpone calling updateFilters()
     */
    public void setFieldList(FieldList fieldList, boolean setup) {
	baseFieldList = fieldList;
        // The flag is never cleared in updateFilters, so once it is set, every later updateFilters
        // call rebuilds the order.
        fieldListChanged = true;
        if (setup)
            updateFilters();
    }

    /**
     * returns the Vector of FieldExclude objects in use for excluding fields
     * (if any).
     */
    public Vector getExcludes() {
        return excludes;
    }

    /**
     * set the field exclude definitions used by this draw order, automatically
     * calling updateFilters() to re-build the draw order.
     */
    public void setExcludes(Vector excludes) {
        setExcludes(excludes, UPDATE_NOW);
    }
    
    /**
     * set the field exclude definitions used by this draw order, optionally
     * postponing calling updateFilters()
     */
    public void setExcludes(Vector excludes, boolean setup) {
        // Setting null when the value is already null counts as no change, so updateFilters sees
        // no pending exclude change.
        if (excludes == null && this.excludes == null)
            return;
        this.excludes = excludes;
        excludesChanged = true;
        if (setup)
            updateFilters();
    }

    /**
     * establish the sort definition, automatically calling updateFilters() to re-build the
     * draw order.
     */
    public void setSorts(Vector sorts) {
        setSorts(sorts, UPDATE_NOW);
    }

    /**
     * establish the sort definition, optionally postponing calling updateFilters()
     */
    public void setSorts(Vector sorts, boolean setup) {
        // Setting null when the value is already null counts as no change, so updateFilters sees
        // no pending sort change.
        if (sorts == null && this.sorts == null)
            return;
        this.sorts = sorts;
        sortsChanged = true;
        if (setup)
            updateFilters();
    }

    /**
     * gets the Vector containing FieldSort definitions used by this order (if any).
     */
    public Vector getSorts() {
        return sorts;
    }

    /**
     * establish the filter context, automatically calling makeFieldList()
     * to re-build the display order.
     */
    public void setFilterContext(FilterContext filterContext) {
        // The order is rebuilt and broadcast every time, even when the context is the same one.
        this.filterContext = filterContext;
        makeFieldList();
        fieldListChanged();
    }

    /**
     * gets the FilterContext used by this order
     */
    public FilterContext getFilterContext() {
        return filterContext;
    }

    /**
     * rebuilds the draw order if any of the input filter/sort specifications
     * have been changed
     */
    public void updateFilters() {
        if (fieldListChanged || sortsChanged || excludesChanged) {
            makeFieldList();
            fieldListChanged();
            sortsChanged = false;
            excludesChanged = false;
        }
    }

    /**
     * broadcasts a FieldDrawOrderChangedEvent to all objects that have registered themselves
     * as listeners
     */
     protected void broadcastChange() {
	FieldDrawOrderChangedEvent event = new FieldDrawOrderChangedEvent(this);
	Enumeration e = listeners.elements();
	while (e.hasMoreElements()) {
	    FieldDrawOrderListener l = (FieldDrawOrderListener)e.nextElement();
	    // Listeners are called later on the task thread, not on the caller's thread, so they may
	    // see the order after further changes.
	    OCCATaskThread.queueTask(new OrderEventTask(event, l));
	}
    }
        
    void makeFieldList() {
        // Removals go into this copy, so the base list stays untouched and can be filtered again.
        fieldList = new FieldList(baseFieldList);
        // Excludes need a context to evaluate, so without both the working list is the full base
        // list.
        if (excludes == null || filterContext == null)
            return;
        FieldIterator i = baseFieldList.newIterator ();
        int pct = 0;
        int total = baseFieldList.countItems();
        while (i.hasMoreForward()) {
            int dfn = i.advance();
            Enumeration e = excludes.elements();
            while (e.hasMoreElements()) {
                FieldExclude ex = (FieldExclude)e.nextElement();
                if (ex.isExcluded(filterContext, dimension, dfn)) {
                    fieldList.remove(dfn);
                    // The first exclude that matches is enough to drop the DFN.
                    break;
                }
            }
            // pct is incremented after the test, so progress is reported on items 1, 101, 201 and
            // so on; a progress value of 1 with 100 items reads as 1%.
            if (pct++ % 100 == 0)
                TaskThread.reportProgress("Calculating Exclude", (pct * 100)/total);
        }
        TaskThread.reportProgress("Ready", 0);
    }
    
    static class OrderEventTask extends TaskThread.Task {
	FieldDrawOrderListener target;
	FieldDrawOrderChangedEvent event;
	OrderEventTask (FieldDrawOrderChangedEvent event, FieldDrawOrderListener target) {
	    this.event = event;
	    this.target = target;
	}
	
	public void run () {
	    target.fieldDrawOrderChanged (event);
	}
    }
}
