package com.valvovel.img.occa.model.cache;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.Tuple;

/**
 * A cube represents a contiguous region in the model Structure,
 * described by its location in the Structure and its size.
 *
 * there is a distinction between setting a null object into a cell 
 * (a datum that has not been retrived) and storing a zero value. 
 *
 */

public interface Cube extends Cloneable {

    public Object clone();

    // returns size as an "extent" in N-dimensions
    public Coordinate getSize();
    
    public Coordinate getLocation();
    public Tuple getTuple();

    public long countCells();
    
    /**
     * Returns null for a cell not yet retrieved, which is distinct from a stored zero.
     */
    public Object getCell(Coordinate coor);

    /**
     * True once the cell's datum has been retrieved, even if its value is zero.
     */
    public boolean isDataAvailable(Coordinate coor);

    /**
     * Passing null marks the cell as not retrieved rather than storing zero.
     */
    public void setCell(Coordinate coor, Object val);

}
