/*
 * Listens to a Viewpoint and, when its ordering or section changes, queues background tasks that
 * request from a structure datafeed the data the view is likely to need. View prefetch requests
 * every member of each side dimension in draw order, crossed with the current member of each
 * remaining dimension. Section prefetch requests two neighbouring sections along the section
 * dimension that changed. The work runs on two low-priority task threads that are static, so every
 * instance shares them. Each task checks its enable flag again when it runs.
 */
package com.valvovel.img.occa.model.cache;

import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewsupport.DrawOrderManager;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.Selection;

/**
 * Pre-fetches data into an image cache based on a Viewpoint.
 */
public class PrefetchManager {

    private Viewpoint viewpoint;
    private  StructureDatafeed feed;
    private DrawOrderManager orderManager;

    /**
     * Queues a view prefetch only when the queue is empty, so a burst of order-type changes leaves
     * at most one pending task.
     */
    class TypeOrderAdaptor implements ViewpointPropertyChangeListener {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
            if (getViewPrefetchTaskThread().getQueue().countMessages() == 0) {
                getViewPrefetchTaskThread().getQueue().putMessage(new ViewPrefetchTask());
	    }
        }
    }

    /**
     * Uses the same coalescing as for order-type changes, driven by the draw order property.
     */
    class DrawOrderAdaptor implements ViewpointPropertyChangeListener {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
            if (getViewPrefetchTaskThread().getQueue().countMessages() == 0) {
                getViewPrefetchTaskThread().getQueue().putMessage(new ViewPrefetchTask());
	    }
        }
    }

    class SectionAdaptor implements ViewpointPropertyChangeListener {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
            // Unlike view prefetches, every section change queues its own task, which carries the
            // dimension that changed.
            if (isSectionPrefetchActive()) {
                StructureDimension dim = evt.getDimension();
                getSectionPrefetchTaskThread().getQueue().putMessage(new SectionPrefetchTask(dim));
	    }
        }
    }

    class ViewPrefetchTask extends TaskThread.Task {
        public void run() {
            if (isViewPrefetchActive()) {
                doViewPrefetch();
            }
        }
    }

    class SectionPrefetchTask extends TaskThread.Task {
        StructureDimension dim;

        SectionPrefetchTask(StructureDimension dim) {
            this.dim = dim;
        }

        public void run() {
            if (isSectionPrefetchActive()) {
                doSectionPrefetch(dim);
            }
        }
    }

    private boolean viewPrefetchEnabled;
    private boolean sectionPrefetchEnabled;

    private boolean wholeViewDisplayActive;
    private boolean wholeViewSelectSensitive;

    private static TaskThread viewPrefetchTaskThread;
    private static TaskThread sectionPrefetchTaskThread;

    /**
     * listen for changes in the viewpoint's order and section
     * to trigger prefetches.
     */
    public PrefetchManager(Viewpoint viewpoint) {   
        this.viewpoint = viewpoint;
        viewpoint.addPropertyListener(null, "orderType", new TypeOrderAdaptor());
        viewpoint.addPropertyListener(null, "order",     new DrawOrderAdaptor());
        viewpoint.addPropertyListener(null, "section",   new SectionAdaptor());
        // The datafeed is created once here from the viewpoint's structure and serves every
        // prefetch made by this manager.
        feed = viewpoint.getStructure().newDatafeed();
        viewPrefetchEnabled = true;
        sectionPrefetchEnabled = true;
        wholeViewDisplayActive = false;
        wholeViewSelectSensitive = false;
    }

    public void setWholeViewDisplay(boolean active, boolean selectSensitive) {
        wholeViewDisplayActive = active;
        wholeViewSelectSensitive = selectSensitive;
        // Enabling whole-view display without selection sensitivity, or with an empty selection,
        // makes view prefetch inactive, and any queued view tasks are then discarded.
        if (!isViewPrefetchActive())
            cancelViewPrefetch();
    }

    public void setViewPrefetch(boolean enable) { 
        viewPrefetchEnabled = enable;
    }

    public void setSectionPrefetch(boolean enable) { 
        sectionPrefetchEnabled = enable;
    }

    /**
     * The thread is created on first use and again whenever the previous one has died; it is
     * started before being returned.
     */
    public static TaskThread getViewPrefetchTaskThread() {
        if (viewPrefetchTaskThread == null || !viewPrefetchTaskThread.isAlive()) {
            viewPrefetchTaskThread =
                new TaskThread("ViewPrefetch Task Thread");
            viewPrefetchTaskThread.setPriority(Thread.MIN_PRIORITY); 
            viewPrefetchTaskThread.setDebug(false);
            viewPrefetchTaskThread.start();
	}
        return viewPrefetchTaskThread;
    }

    public static TaskThread getSectionPrefetchTaskThread() {
        if (sectionPrefetchTaskThread == null || !sectionPrefetchTaskThread.isAlive()) {
            sectionPrefetchTaskThread =
                new TaskThread("SectionPrefetch Task Thread");
            sectionPrefetchTaskThread.setPriority(Thread.MIN_PRIORITY); 
            sectionPrefetchTaskThread.setDebug(false);
            sectionPrefetchTaskThread.start();
	}
        return sectionPrefetchTaskThread;
    }

    private boolean isViewPrefetchActive() {
        if (!viewPrefetchEnabled)
            return false;
        // In whole-view display, view prefetch runs only if it is select-sensitive and the
        // SELECTION property holds a non-empty selection.
        if (wholeViewDisplayActive) {
            if (wholeViewSelectSensitive) {
                Selection selection = (Selection)viewpoint.getProperty(null,"SELECTION");
                return selection.isEmpty() ? false : true;
            }
            return false;
        }
        return true;
    }

    private boolean isSectionPrefetchActive() {
        return sectionPrefetchEnabled;
    }

    public void doViewPrefetch() {
        Tuple tuple = new Tuple(viewpoint.countDimensions());
        try {
            // The tuple is built under the viewpoint's write lock so that orders and section
            // positions are read together. The lock is released before the data request, which is
            // made blocking.
            viewpoint.lockWrite();
            // The first countSideDimensions positions are side dimensions. Each one gets every
            // field of its draw order, found through the property named by its orderType value.
            for (int ii=0; ii < viewpoint.countSideDimensions(); ii++) {
                StructureDimension dim = viewpoint.getDimensionAt(ii);
                RangeVector rv = tuple.getRangeVector(dim.getDefinitionOrdinal()); 
                String prop = (String)viewpoint.getProperty(dim, "orderType");
                FieldDrawOrder order = (FieldDrawOrder)viewpoint.getProperty(dim, prop);
                FieldIterator iter = order.newIterator(0);
                while (iter.hasMoreForward()) {
                    rv.add(iter.advance());
		}
	    }
            // The remaining dimensions contribute only the member at their current section
            // position.
            for (int ii=viewpoint.countSideDimensions(); ii < viewpoint.countDimensions(); ii++) {
                StructureDimension dim = viewpoint.getDimensionAt(ii);
                RangeVector rv = tuple.getRangeVector(dim.getDefinitionOrdinal()); 
                rv.add(viewpoint.getSectionIterator(dim).current(), false);
	    }
        } finally {
            viewpoint.unlock();
        }
        DataIterator iter = feed.newIterator();
        feed.getData(true, tuple, iter, true);
    }

    private void doSectionPrefetch(StructureDimension dim) {
        Tuple tuple = new Tuple(viewpoint.countDimensions());
        int index = -1;
        try {
            viewpoint.lockWrite();
            for (int ii=0; ii < viewpoint.countSideDimensions(); ii++) {
                StructureDimension dim2 = viewpoint.getDimensionAt(ii);
                RangeVector rv = tuple.getRangeVector(dim2.getDefinitionOrdinal()); 
                String prop = (String)viewpoint.getProperty(dim2, "orderType");
                FieldDrawOrder order = (FieldDrawOrder)viewpoint.getProperty(dim2,prop);
                FieldIterator iter = order.newIterator(0);
                while (iter.hasMoreForward()) {
                    rv.add(iter.advance());
		}
	    }
            for (int ii=viewpoint.countSideDimensions(); ii < viewpoint.countDimensions(); ii++) {
                StructureDimension dim2 = viewpoint.getDimensionAt(ii);
                RangeVector rv = tuple.getRangeVector(dim2.getDefinitionOrdinal()); 
                // For the changed dimension, the tuple takes the member from getPrev and index
                // keeps the value of getNext. If the changed dimension is a side dimension, index
                // stays -1 and nothing is fetched.
                if (dim2.getDefinitionOrdinal() == dim.getDefinitionOrdinal()) {
                    rv.add(viewpoint.getSectionIterator(dim2).getPrev(), false);
                    index = viewpoint.getSectionIterator(dim).getNext();
		} else {
                    rv.add(viewpoint.getSectionIterator(dim2).current(), false);
		}
	    } 
        } finally {
            viewpoint.unlock();
        }
        if (index == -1)
            return; // don't prefetch next section if there isn't one
        // tuple2 copies tuple but replaces the changed dimension's range with the single index
        // from getNext, so the two requests differ only along that dimension.
        Tuple tuple2 = new Tuple(tuple);
        tuple2.getRangeVector(dim.getDefinitionOrdinal()).clear();
        tuple2.getRangeVector(dim.getDefinitionOrdinal()).add(index);
        DataIterator iter = feed.newIterator();
        // Both requests share one iterator and are issued one after the other, the getPrev section
        // first.
        feed.getData(true, tuple, iter, true);
        feed.getData(true, tuple2, iter, true);
    }

    /**
     * Called from setWholeViewDisplay; it keeps taking messages until the queue returns null.
     */
    private void cancelViewPrefetch() { // drains pending view prefetch tasks
        while (getViewPrefetchTaskThread().getQueue().getMessage() != null)
            ;
    }
}
