/*
 * Wraps a remote OCA structure as a Structure and registers itself with its connection on
 * construction. Dimension wrappers and the structure class are fetched once, on first request, and
 * kept. Datafeeds share one CacheCube, which is built on the first newDatafeed call and reports
 * loads back through cubeLoaded, which queues one task per listener on the OCCA task thread.
 * release frees the cube and the OCA object and nulls oca, so it must be the last call: any later
 * method that reads oca would throw NullPointerException.
 */
package com.valvovel.img.oca.corba;

import OCA.OCADimension;
import OCA.OCAStructure;
import OCA.str_acc_mode;
import OCA.str_class;

import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.StructureEvent;
import com.valvovel.img.occa.model.StructureListener;
import com.valvovel.img.occa.model.cache.CacheCube;
import com.valvovel.img.occa.model.cache.CachedDatafeed;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Stub;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An implementation of <code>Structure</code> for CORBA.
 */
public class CORBAStructure implements Structure,
        com.valvovel.img.occa.model.cache.CacheCube.CubeLoadListener,
        CORBAReleaseable {

    // When should we create cache objects?
    private static final boolean CACHE_STRUCTURE = true;
    private static final boolean CACHE_DATAFEED = false;

    private CORBAConnection     connection;
    private OCAStructure                oca;
    private StructureDimension[]        dims;
    /**
     * Created lazily by newDatafeed, dropped by flushCache and released by release.
     */
    private CacheCube                   cache;

    /**
     * Enumerated by cubeLoaded, so listeners added after a load are only told of later loads.
     */
    private Vector                      listeners;

    // Cached result of oca.getStrClass().
    private str_class                   strClass;

    /**
     * Creates a structure within a given connection from an oca structure.
     * @param connection the connection to which this structure belongs.
     * @param oca the oca structure object to be represented.
     */
    public CORBAStructure(CORBAConnection connection, OCAStructure oca) {
        this.connection = connection;
        this.oca = oca;
        connection.addObject(this);
        listeners = new Vector();
    }

    /**
     * Frees the underlying oca structure if it hasn't been released yet.
     */
    public void finalize() {
        // A null oca means release already ran, so the object is not freed a second time here.
        if (oca != null) oca.free();
        oca = null;
    }

    public void flushCache() {
        // Only drops the reference without calling release on the cube; the next newDatafeed
        // builds a fresh cube.
        cache = null;
    }

    public CacheCube getCache() {
        return cache;
    }

    public String getName() {
        return oca.getName().getString();
    }

    public int countDims() {
        // Before getDimensions runs this asks the server; afterwards it counts the padded array,
        // so a one-dimensional structure reports 1 at first and 2 later.
        if (dims == null) return oca.getNumDims();
        return dims.length;
    }

    public Connection getConnection() {
        return connection;
    }

    public int getStrClass() {
        // Only the first call goes to the server; the str_class is then reused.
        if (strClass == null) strClass = oca.getStrClass();
        return strClass.value();
    }

    public void lock() {
        // Always takes the lock in shared mode; no exclusive mode is offered here.
        oca.lock(str_acc_mode.sam_shared);
    }

    public void unlock() {
        oca.unlock();
    }

    public boolean isLocked() {
        return oca.isLocked();
    }

    /**
     * Returns the dimensions (axes) of this structure.
     */
    public StructureDimension getDimensions()[] {
        if (dims == null) {
            OCADimension[] odims = oca.getDimensions();
            // Push a dummy dimension in for the 2d things.
            if (odims.length == 1) {
                // A single remote dimension gives an array of two, with the placeholder at index
                // 1; zero remote dimensions give an empty array.
                dims = new StructureDimension[2];
                dims[1] = new DummyDimension();
            } else {
                dims = new StructureDimension[odims.length];
            }

            // The loop stops at odims.length, so it fills index 0 and leaves the placeholder at
            // index 1 in place.
            for (int i = 0; i < odims.length; i++)
                dims[i] = new CORBADimension(connection, this, odims[i]);
        }
        return dims;
    }

    /**
     * Returns a new datafeed backed by this structure's shared cache cube,
     * creating the cube on first use.
     */
    public StructureDatafeed newDatafeed() {
        if (cache == null) {
            // The cube gets its own datafeed, so the first call opens two remote datafeeds: one
            // for the cube and one for the returned feed.
            cache = new CacheCube(this,
                    new CORBADatafeed(connection, oca.newDatafeed()));
            // Makes this structure's cubeLoaded the callback for every load of the shared cube.
            cache.setCubeLoadListener(this);
        }
        return new CachedDatafeed(cache,
                    new CORBADatafeed(connection, oca.newDatafeed()));
    }

    /** Adds a structure listener to this structure. */
    public void addListener(StructureListener listener) {
        listeners.addElement(listener);
    }

    /** Removes a listener previously added via addListener */
    public void removeListener(StructureListener listener) {
        listeners.removeElement(listener);
    }

    public void release() {
        // The cache goes first while oca is still valid; then the remote object is freed and its
        // stub released before oca is cleared.
        if (cache != null) cache.release();
        oca.free();
        CDRInputStream.release((Stub) oca);
        oca = null;
    }

    /** Fires a StructureEvent. Used in this case for cube data load events. */
    public void cubeLoaded(Coordinate lower, Coordinate upper) {
        // Every listener gets the same event object, of type 1, and its structureChanged call runs
        // later on the task thread, not on the caller's thread.
        StructureEvent event = new StructureEvent(this, 1);
        for (Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
            StructureListener l = (StructureListener) e.nextElement();
            OCCATaskThread.queueTask(new StructureEventTask(event, l));
        }
    }

    /** For communicating with the event thread, when appropriate. */
    class StructureEventTask extends TaskThread.Task {
        StructureEvent event;
        StructureListener listener;

        StructureEventTask(StructureEvent event, StructureListener listener) {
            this.event = event;
            this.listener = listener;
        }

        public void run() { listener.structureChanged(event); }
    }

    /** Placeholder second dimension for structures with only one dimension. */
    static class DummyDimension implements StructureDimension {
        /**
         * Acts as a one-field axis with empty names and no hierarchy, so two-dimensional code can
         * treat single-dimension structures uniformly.
         */
        public String getName()                 { return "";  }
        public int    getDimClass()             { return 0x0; }
        public boolean isHierarchical()         { return false; }
        public int    countFields()             { return 1; }
        public String getFieldName(int i)       { return  ""; }
        public String getLongName(int id)       { return  ""; }
        /**
         * No field name resolves here, whatever is passed.
         */
        public int    getDFN(String field)      { return -1; }
        public BlockQuery getFieldConsModes(int[] f) { return new DummyQuery(); }
        public BlockQuery getFieldNames(int[] f)     { return new DummyQuery(); }
        public BlockQuery getLongNames(int[] f)      { return new DummyQuery(); }
        public int    getDefinitionOrdinal()    { return 1; }

        static class DummyQuery implements BlockQuery {
            public Object[] next()                  { return new Object[0]; }
            public void     abort()                 { }
            /**
             * Returns 500 whatever limit is passed, while next yields an empty block.
             */
            public int      setMaxPartial(int max)  { return 500; }
        }

        public DimensionIterator newIterator() {
            return new DummyIterator();
        }

        public boolean isAParent(int item)   {
            return false;
        }

        public int[] getChildren(int item)   {
            return new int[0];
        }

        static class DummyIterator implements DimensionIterator {

            /**
             * At the root, firstChild or lastChild returns 0 and moves below it, so depth becomes
             * 1; a second call returns -1, and parent returns to the root, resetting depth to 0.
             */
            private boolean atRoot = true;

            /**
             * The copy starts back at the root and does not keep this iterator's position.
             */
            public Object   clone() { return new DummyIterator(); }
            public void     synchronize(DimensionIterator iter) {}

            /**
             * Returns false for any argument, itself included.
             */
            public boolean equals(DimensionIterator iter) { return false; }

            public int      current() { return -1; }

            public int     depth()  { return atRoot ? 0 : 1; }

            public int     parent() {
                atRoot = true;
                return -1;
            }

            public int     firstChild() {
                int fcitem = atRoot ? 0 : -1;
                atRoot = false;
                return fcitem;
            }

            public int     lastChild() {
                int lcitem = atRoot ? 0 : -1;
                atRoot = false;
                return lcitem;
            }

            public int     nextSibling() { return -1; }
            public int     prevSibling() { return -1; }

            public int     nextDepthFirst() { return -1; }

            public int     nextChildFirst() { return -1; }

            public boolean moveToDepthFirst(int item)  { return false; }
            public boolean moveToChildFirst(int item)  { return false; }

            public boolean isAParent() { return false; }

            // Clones in the OLAP sense.
            public boolean isAClone()     { return false; }

            public boolean nextClone()    { return false; }
        }
    }
}
