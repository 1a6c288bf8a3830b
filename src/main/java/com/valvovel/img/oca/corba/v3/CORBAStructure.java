/*
 * Wraps a remote OCAStructure for the client model. It registers itself with the connection, and
 * it fetches the dimensions and the structure class from the server only when first asked, then
 * keeps them. The first newDatafeed call builds one shared CacheCube over a remote datafeed of its
 * own. Every datafeed handed out is a CachedDatafeed that reads through that cube and has a fresh
 * remote datafeed behind it. When the cube reports a load, cubeLoaded queues one task per listener
 * on the OCCA task thread, so listeners are called there rather than on the loading thread.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.corba.CORBAReleaseable;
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

import img.valvovel.com.OCA.OCAo.OCADimension;
import img.valvovel.com.OCA.OCAo.OCAStructure;
import img.valvovel.com.OCA.OCAo.str_acc_mode;
import img.valvovel.com.OCA.OCAo.str_class;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements the simplest OCC structural object, the Structure.
 *
 * The datafeeds it spawns share a single cache, whose loads are reported to the structure listeners.
 */
public class CORBAStructure implements Structure, CacheCube.CubeLoadListener, CORBAReleaseable {

    private static final boolean CACHE_STRUCTURE = true, CACHE_DATAFEED = false;

    private CORBAConnection connection;
    private OCAStructure oca;
    /**
     * Stays null until getDimensions runs; until then countDims asks the server each time.
     */
    private StructureDimension[] dims;
    private CacheCube cache;
    private Vector listeners;
    /**
     * Fetched from the server on the first getStrClass call and reused after that.
     */
    private str_class strClass;

    public CORBAStructure(CORBAConnection connection, OCAStructure oca) {
        this.connection = connection;
        this.oca = oca;
        connection.addObject(this);
        listeners = new Vector();
    }

    public void finalize() {
        // oca is nulled so a second finalize does not free again; release nulls it too, so
        // finalize after release does not free it again.
        if (oca != null) oca.free();
        oca = null;
    }

    public void flushCache() {
        if (cache != null) cache.clear();
    }

    public CacheCube getCache() {
        return cache;
    }

    public String getName() {
        return oca.getName().getString();
    }

    /**
     * The answer can change once getDimensions has run. For a structure with one server dimension,
     * this returns 1 before that call and 2 after it, because dims then holds the dummy second
     * dimension.
     */
    public int countDims() {
        if (dims == null) return oca.getNumDims();
        else return dims.length;
    }

    public Connection getConnection() {
        return connection;
    }

    public int getStrClass() {
        if (strClass == null) strClass = oca.getStrClass();
        return strClass.value();
    }

    public void lock() {
        // Always asks for a shared lock; no other access mode is requested here.
        oca.lock(str_acc_mode.sam_shared);
    }

    public void unlock() {
        oca.unlock();
    }

    public boolean isLocked() {
        return oca.isLocked();
    }

    public StructureDimension[] getDimensions() {
        if (dims == null) {
            OCADimension[] odims = oca.getDimensions();
            // a single dimension gets a dummy second one
            if (odims.length == 1) {
                // For one server dimension, the loop below fills slot 0 and slot 1 keeps the
                // dummy. If the server reports no dimensions, dims becomes an empty array and the
                // loop does nothing.
                dims = new StructureDimension[2];
                dims[1] = new DummyDimension();
            } else dims = new StructureDimension[odims.length];
            for (int i = 0; i < odims.length; i++) {
                dims[i] = new CORBADimension(connection, this, odims[i]);
            }
        }
        return dims;
    }

    public StructureDatafeed newDatafeed() {
        if (cache == null) {
            // The cube gets its own remote datafeed, separate from the one returned below. The
            // cube and its load listener are set up only once, so every later datafeed shares this
            // cube.
            cache = new CacheCube(this, new CORBADatafeed(connection, oca.newDatafeed()));
            cache.setCubeLoadListener(this);
        }
        return new CachedDatafeed(cache, new CORBADatafeed(connection, oca.newDatafeed()));
    }

    public void addListener(StructureListener listener) {
        listeners.addElement(listener);
    }

    public void removeListener(StructureListener listener) {
        listeners.removeElement(listener);
    }

    public void release() {
        // The cache is released before the remote structure is freed. Nulling oca afterwards stops
        // finalize from freeing it a second time.
        if (cache != null) cache.release();
        oca.free();
        oca = null;
    }

    public void cubeLoaded(Coordinate p1, Coordinate p2) {
        // The bounds p1 and p2 are not passed on. Every listener receives the same event, built
        // with code 1, whatever region was loaded.
        StructureEvent event = new StructureEvent(this, 1);
        Enumeration enumeration = listeners.elements();
        while (enumeration.hasMoreElements()) {
            OCCATaskThread.queueTask(new StructureEventTask(event, (StructureListener) enumeration.nextElement()));
        }
    }

    /**
     * Stands in as the second dimension of a one-dimension structure. It has a single field with
     * empty names and no hierarchy, and name lookup always gives -1.
     */
    static class DummyDimension implements StructureDimension {
        public String getName() {
            return "";
        }

        public int getDimClass() {
            return 0;
        }

        public boolean isHierarchical() {
            return false;
        }

        public int countFields() {
            return 1;
        }

        public String getFieldName(int dfn) {
            return "";
        }

        public String getLongName(int dfn) {
            return "";
        }

        public int getDFN(String name) {
            return -1;
        }

        public BlockQuery getFieldConsModes(int[] fields) {
            return new DummyQuery();
        }

        public BlockQuery getFieldNames(int[] fields) {
            return new DummyQuery();
        }

        public BlockQuery getLongNames(int[] fields) {
            return new DummyQuery();
        }

        public int getDefinitionOrdinal() {
            return 1;
        }

        public DimensionIterator newIterator() {
            return new DummyIterator();
        }

        public boolean isAParent(int ord) {
            return false;
        }

        public int[] getChildren(int parent) {
            return new int[0];
        }

        static class DummyQuery implements BlockQuery {
            /**
             * Each call returns an empty block, so a caller that loops until it has received the
             * expected count will never get any values from it.
             */
            public Object[] next() {
                return new Object[0];
            }

            public int setMaxPartial(int maxLength) {
                return 500;
            }

            public void abort() {
            }

        }

        /**
         * Tracks only whether it is at the root. From the root, firstChild or lastChild returns 0
         * and moves down a level, so depth becomes 1. Called again below the root, they return -1.
         * parent returns to the root, so the sequence firstChild, firstChild, parent gives 0, -1,
         * -1 and ends at depth 0.
         */
        static class DummyIterator implements DimensionIterator {

            public DummyIterator() {
            }

            /**
             * The field initialiser runs before the constructor body, so every new iterator starts
             * at the root even though this line comes after the constructor.
             */
            private boolean atRoot = true;

            public Object clone() {
                // Returns a new iterator at the root rather than copying atRoot, so a clone taken
                // below the root starts back at depth 0.
                return new DummyIterator();
            }

            public void synchronize(DimensionIterator iterator) {
            }

            public boolean equals(DimensionIterator iterator) {
                return false;
            }

            public int current() {
                return -1;
            }

            public int depth() {
                if (atRoot) return 0;
                else return 1;
            }

            public int parent() {
                atRoot = true;
                return -1;
            }

            public int firstChild() {
                int cur = atRoot ? 0 : -1;
                atRoot = false;
                return cur;
            }

            public int lastChild() {
                int cur = atRoot ? 0 : -1;
                atRoot = false;
                return cur;
            }

            public int nextSibling() {
                return -1;
            }

            public int prevSibling() {
                return -1;
            }

            public int nextDepthFirst() {
                return -1;
            }

            public int nextChildFirst() {
                return -1;
            }

            public boolean moveToDepthFirst(int parent) {
                return false;
            }

            public boolean moveToChildFirst(int parent) {
                return false;
            }

            public boolean isAParent() {
                return false;
            }

            public boolean isAClone() {
                return false;
            }

            public boolean nextClone() {
                return false;
            }
        }
    }


    /**
     * An inner class, so each task also holds the enclosing structure. It calls structureChanged
     * only when the task thread runs it, not when cubeLoaded queues it.
     */
    class StructureEventTask extends TaskThread.Task {
        StructureEvent event;
        StructureListener listener;

        StructureEventTask(StructureEvent event, StructureListener listener) {
            this.event = event;
            this.listener = listener;
        }

        public void run() {
            listener.structureChanged(event);
        }
    }

}
