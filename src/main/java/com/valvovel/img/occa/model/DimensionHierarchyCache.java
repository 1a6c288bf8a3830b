/*
 * Caches each field's child list from a StructureDimension, stored at slot dfn + 1 so that the
 * metaroot (-1) sits in slot 0. The cache is filled two ways: on demand through getChildren, and
 * in the background by a cancelable task queued on one shared low-priority TaskThread. Both paths
 * check and fill a slot under the cache's monitor, so each slot is fetched from the dimension at
 * most once. DimensionHierarchyCacheIterator walks the hierarchy with a stack of child-list
 * iterators, one per level below the metaroot.
 */
package com.valvovel.img.occa.model;

import com.objectspace.jgl.Stack;
import com.objectspace.jgl.adapters.VectorArray;
import com.valvovel.img.occa.event.TaskThread;

import java.util.Enumeration;

public class DimensionHierarchyCache {
    StructureDimension dimension;
    /**
     * Child arrays indexed by dfn + 1; a null entry in a cached slot means the field has no
     * children.
     */
    int[][] childLookup;
    /**
     * Marks slots already fetched, so that a null child entry can be told apart from one not yet
     * looked up.
     */
    CacheBitSet cached;
    /**
     * Set for fields with a nonzero consolidation mode. It stays null when the dimension returns
     * no consolidation data, and then every field is looked up.
     */
    CacheBitSet consolidated;
    DimensionHierarchyCacheFillingTask cacheFillingTask;
    /**
     * One above the next field the filler visits. It counts down as the filler walks, so a
     * replacement task resumes below the fields already walked.
     */
    int lastConsideredDFN;
    private static TaskThread taskThread;

    /**
     * Creates the shared loader thread lazily, and again whenever the previous one has stopped.
     */
    public static TaskThread getTaskThread() {
        if (taskThread == null || !taskThread.isAlive()) {
            taskThread = new TaskThread("Dimension Hierarchy Cache Loader Task Thread");
            taskThread.setPriority(Thread.MIN_PRIORITY);
            taskThread.setDebug(false);
            taskThread.setIdlePeriod(1000L * 10);
            taskThread.start();
        }
        return taskThread;
    }

    /**
     * Walks fields from lastConsideredDFN - 1 down to 0 and fetches the child list of each
     * consolidated field not yet cached.
     */
    class DimensionHierarchyCacheFillingTask extends TaskThread.Task {

        DimensionHierarchyCacheFillingTask() {
            setPriority(0);
            setCancelable(true);
        }

        @Override
        public void run() {
            int dfn = lastConsideredDFN - 1;
            int slot = dfn + 1;
            try {
                Thread.sleep(1000 * 10);
            } catch (InterruptedException ex1) {
                // An interruption just skips the idle wait
            }
            try {
                while (dfn >= 0) {
                    // Polls for cancellation once every 20 fields (dfn 40, 20, 0, ...), leaving
                    // the catch below to end the walk.
                    if (dfn % 20 == 0)
                        TaskThread.throwIfCancelled();
                    if (dfn == -1 || consolidated == null || consolidated.get(dfn)) {
                        // Rechecks under the monitor, so a slot filled on demand in the meantime
                        // is not fetched again.
                        synchronized (DimensionHierarchyCache.this) {
                            if (!cached.get(slot)) {
                                int[] children = dimension.getChildren(dfn);
                                if (children == null || children.length == 0) {
                                    childLookup[slot] = null;
                                } else {
                                    childLookup[slot] = children;
                                }
                                cached.set(slot);
                            }
                        }
                    }
                    dfn--;
                    slot--;
                    lastConsideredDFN--;
                }
            } catch (Exception ex) {
                // Cancellation or failure ends the filling
            }
        }

    }

    /**
     * Sizes the tables for countFields() fields plus the metaroot, reads the consolidation modes
     * for the range 0 to countFields() - 1, caches the metaroot's children and queues the filler.
     */
    public DimensionHierarchyCache(StructureDimension dim, DimensionIterator metaIterator) {
        dimension = dim;
        lastConsideredDFN = dim.countFields();
        childLookup = new int[dim.countFields() + 1][];
        cached = new CacheBitSet(dim.countFields() + 1);
        // Check for consolidation
        BlockQuery consolidations = dim.getFieldConsModes(new int[]{0, dim.countFields() - 1});
        if (consolidations != null) {
            consolidated = new CacheBitSet(dim.countFields());
            for (int i = 0; i < dim.countFields();) {
                // Modes arrive in blocks of any length, and i runs across the blocks: blocks {0,
                // 2} and {1} mark fields 1 and 2.
                Integer[] block = (Integer[]) consolidations.next();
                for (int j = 0; j < block.length; j++) {
                    if (block[j].intValue() != 0) {
                        consolidated.set(i);
                    }
                    i++;
                }
            }
        }
        getChildren(-1); // prime the childlookup cache for the metaroot Field
        createNewCacheTask();
    }

    public DimensionIterator newIterator() {
        return new DimensionHierarchyCacheIterator(this);
    }

    public boolean isAParent(int dfn) {
        // Only consolidated fields can have children; getChildren returns null for the rest, while
        // the metaroot and, without consolidation data, every field are looked up.
        return getChildren(dfn) != null;
    }

    /**
     * Returns the cached or freshly fetched child array, with empty arrays turned into null. A
     * field known not to be consolidated gives null without touching the cache.
     */
    protected int[] getChildren(int dfn) {
        int slot = dfn + 1;
        if (dfn != -1 && consolidated != null && !consolidated.get(dfn)) {
            return null;
        }
        int[] children;
        synchronized (this) {
            if (!cached.get(slot)) {
                children = dimension.getChildren(dfn);
                if (children == null || children.length == 0) {
                    children = null;
                    childLookup[slot] = null;
                } else {
                    childLookup[slot] = children;
                }
                cached.set(slot);
            } else {
                return childLookup[slot];
            }
        }
        return children;
    }

    protected boolean isCached(int dfn) {
        return cached.get(dfn + 1);
    }

    /**
     * Packs flags 32 per int: index >> 5 picks the word and index & 31 the bit, so index 37 is bit
     * 5 of word 1.
     */
    static final class CacheBitSet {

        int[] bits;

        CacheBitSet(int size) {
            bits = new int[(size >> 32) + 1];
        }

        final void set(int index) {
            bits[index >> 5] |= (1 << (index & 31));
        }

        final boolean get(int index) {
            if ((bits[index >> 5] & (1 << (index & 31))) == 0) {
                return false;
            }
            return true;
        }

    }

    private static final int[] NO_CHILDREN = new int[1];

    /**
     * The top entry's current() is the position; an empty stack means the iterator is at the
     * metaroot.
     */
    public static class DimensionHierarchyCacheIterator implements DimensionIterator {

        DimensionHierarchyCache container;
        Stack history;

        public DimensionHierarchyCacheIterator(DimensionHierarchyCache cont) {
            container = cont;
            history = new Stack(new VectorArray());
        }

        /**
         * Clones each level's iterator, so the copy moves independently while sharing the same
         * cache.
         */
        public DimensionHierarchyCacheIterator(DimensionHierarchyCacheIterator iter) {
            container = iter.container;
            history = new Stack(new VectorArray());
            for (Enumeration e = iter.history.elements(); e.hasMoreElements();) {
                RangeVectorIterator it = (RangeVectorIterator) e.nextElement();
                history.push(it.clone());
            }
        }

        public Object clone() {
            return new DimensionHierarchyCacheIterator(this);
        }

        /**
         * Adopts clones of the other iterator's stack and keeps this one's container; iter must be
         * a DimensionHierarchyCacheIterator or the cast fails.
         */
        public void synchronize(DimensionIterator iter) {
            history = new Stack(new VectorArray());
            for (Enumeration e = ((DimensionHierarchyCacheIterator) iter).history.elements(); e.hasMoreElements();) {
                RangeVectorIterator it = (RangeVectorIterator) e.nextElement();
                history.push(it.clone());
            }
        }

        public boolean equals(DimensionIterator iter) {
            return false;
        }

        public int current() {
            if (history.isEmpty()) {
                return -1;
            }
            return ((FieldIterator) history.top()).current();
        }

        public int depth() {
            return history.size();
        }

        /**
         * Drops the deepest level and reports the new position, which is -1 once back at the
         * metaroot.
         */
        public int parent() {
            if (history.size() > 0) {
                history.pop();
                return current();
            }
            return -1;
        }

        /**
         * Descends only when the current field has children; otherwise the stack is unchanged and
         * -1 is returned.
         */
        public int firstChild() {
            int dfn;
            if (history.isEmpty()) {
                dfn = -1;
            } else {
                dfn = ((FieldIterator) history.top()).current();
            }
            int[] children = container.getChildren(dfn);
            if (children == null)
                return -1;
            RangeVectorIterator iter = new RangeVectorIterator(children);
            history.push(iter);
            return iter.advance();
        }

        public int lastChild() {
            int dfn;
            if (history.isEmpty()) {
                dfn = -1;
            } else {
                dfn = ((FieldIterator) history.top()).current();
            }
            int[] children = container.getChildren(dfn);
            if (children == null)
                return -1;
            RangeVectorIterator iter = new RangeVectorIterator(children, true);
            history.push(iter);
            return iter.retreat();
        }

        public int nextSibling() {
            if (history.isEmpty()) {
                return -1;
            }
            return ((BidirectionalFieldIterator) history.top()).advance();
        }

        public int prevSibling() {
            if (history.isEmpty()) {
                return -1;
            }
            return ((BidirectionalFieldIterator) history.top()).retreat();
        }

        public int nextDepthFirst() {
            return nextDepthFirst(false);
        }

        /**
         * Walks forward depth-first until dfn is reached, leaving the iterator on it; a field
         * already passed is not found.
         */
        public boolean moveToDepthFirst(int dfn) {
            int moveResult;
            do {
                moveResult = nextDepthFirst(false);
            } while (moveResult != dfn && moveResult != -1);
            if (moveResult != dfn) {
                return false;
            }
            return true;
        }

        /**
         * Descends to the first child if there is one; otherwise climbs to the first level that
         * has a next sibling. At a leaf that is its parent's last child, parent() pops a level and
         * the next nextSibling() moves the parent's level on. A -1 means the stack emptied.
         */
        private int nextDepthFirst(boolean cachedOnly) {
            boolean cached;
            synchronized (container) {
                cached = container.isCached(current());
            }
            if ((cachedOnly && !history.isEmpty() && !cached) || !isAParent()) {
                int siblingResult;
                do {
                    siblingResult = nextSibling();
                    if (siblingResult != -1) {
                        return siblingResult;
                    }
                    int ret = parent();
                    if (ret == -1) {
                        return ret;
                    }
                } while (true);
            }
            return firstChild();
        }

        public boolean isAParent() {
            int dfn;
            if (history.isEmpty()) {
                dfn = -1;
            } else {
                dfn = ((FieldIterator) history.top()).current();
            }
            if (container.getChildren(dfn) == null) {
                return false;
            }
            return true;
        }

        public boolean isAClone() {
            return false;
        }

        public boolean nextClone() {
            return false;
        }

    }

    /**
     * Cancels the running filler and waits for it, so the old one has stopped before
     * createNewCacheTask queues a new one.
     */
    private void killCacheTask() {
        if (cacheFillingTask != null) {
            cacheFillingTask.cancel();
            cacheFillingTask.join();
        }
    }

    private void addCacheTask() {
        cacheFillingTask = new DimensionHierarchyCacheFillingTask();
        getTaskThread().getQueue().putMessage(cacheFillingTask);
    }

    private void createNewCacheTask() {
        killCacheTask();
        addCacheTask();
    }

}
