/*
 * Holds one rectangular block of a structure as a flat array of doubles. load fills it in bulk
 * from a datafeed, and setCell fills it one cell at a time. Cells not yet retrieved hold a NaN
 * marker pattern, which getCell reports as null and isDataAvailable as false, so absent data stays
 * distinct from any stored number. The array is allocated lazily under the cube's lock. When load
 * ends, whether it succeeds or fails, it notifies the threads waiting on the cube.
 */
package com.valvovel.img.occa.model.cache;

import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.Tuple;

public class DoubleCube implements Cube {
  /**
   * Its pattern is the double written into unfilled cells, and equals compares a cell against it.
   */
  private static final NaN NOTGOT = new NaN(4, "notgot", 2137421699L);

    private Coordinate location;
    private Coordinate size;
    private Tuple tuple;

    private double[] data;
    /**
     * Set by load once every cell is filled, or once the feed fails; isDataAvailable then answers
     * true without looking at the cell.
     */
    boolean complete;

    /**
     * data stays null until load or setCell first allocates it.
     */
    public DoubleCube(Coordinate location, Coordinate size) {
        this.location = location;
        this.size = size;
        tuple = new Tuple(location,size);
        complete = false;
    }

    //--- clone a cube safely
    public DoubleCube(DoubleCube src) {
        // Location, size, tuple and data are copied into new objects, so writes to the copy leave
        // the source untouched; complete keeps its default of false.
        this.location = new Coordinate(src.getLocation());
        this.size = new Coordinate(src.getSize());
        this.tuple = new Tuple(src.getTuple());
        if (src.data != null) {
            this.data = new double[src.data.length];
            System.arraycopy(src.data,0,this.data,0,src.data.length);
        }
    }

    public void load(StructureDatafeed feed) {
        try {
            DataIterator iter = feed.newIterator();
            // Makes a non-blocking request for exactly this cube's tuple. The loop then writes
            // each datum to the next array slot, so the iterator's order must match the row-major
            // layout used by offset.
            feed.getData(false, tuple, iter);
            int index = 0;
            synchronized(this) {
                if (data == null)
                    makeEmptyData();
            }
            while (iter.isDataPending()) {
                data[index++] = iter.getNextDatum();
            }
            complete = true;
            synchronized(this) {
                notifyAll();
            }
        } catch (Exception exc) {
            DebugUtils.println(this,"Cube load fail " + exc + " for: " + tuple);
            // No more cells will come: waiting readers are woken, and the cells the feed left
            // unfilled still read as null from getCell.
            complete = true;
            synchronized(this) {
                notifyAll();
            }
            throw exc;
        }
    }

    public Object clone() {
        return new DoubleCube(this);
    }

    public long countCells() {
        if (data == null) {
            long cnt = 1;
            // With no array yet, the count is the product of the size extents: for example, 2 x 3
            // x 4 gives 24 cells.
            for (int ii=0; ii < size.countDimensions(); ii++) {
                cnt *= size.getValue(ii);	
	    }
            return cnt;
        }
        return data.length;
    }

    public Object getCell(Coordinate loc) {
        if (data == null)
            return null;
        double datum = data[offset(loc)];
        if (NOTGOT.equals(datum))
            return null;
        return new Double(datum);
    }

    public Coordinate getSize() {
        return size;
    }

    public Coordinate getLocation() {
        return location;
    }

    public Tuple getTuple() {
        return tuple;
    }

    public boolean isDataAvailable(Coordinate loc) {
        if (complete)
            return true;
        if (data == null || NOTGOT.equals(data[offset(loc)]))
            return false;
        return true;
    }

    public void setCell(Coordinate loc, Object datum) {
        synchronized(this) {
            if (data == null) {
                makeEmptyData();
	    }
        }
        int offset = offset(loc);
        if (datum == null) {
            data[offset] = NOTGOT.pattern;
            return;
        }
        Double obj = (Double)datum;
        data[offset] = obj.doubleValue();
    }

    
    private void makeEmptyData() {
        int cnt = (int) countCells();
        data = new double[cnt];
        for (int ii = 0; ii < cnt; ii++) {
            data[ii] = NOTGOT.pattern;
	}
    }

    // row-major offset of the cell relative to this cube's location
    private int offset(Coordinate loc) {
        // For location (10,20), size (3,5) and loc (11,22), index starts at 1 and then becomes 5*1
        // + 2 = 7.
        int index = loc.getValue(0) - location.getValue(0);
        for (int ii=1; ii < size.countDimensions(); ii++) {
            int x = loc.getValue(ii) - location.getValue(ii);
            index = (size.getValue(ii) * index) + x;
	}
        return index;
    }
} 
//end DoubleCube
