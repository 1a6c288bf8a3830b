/*
 * Walks the cells of a tuple in a cube and reads each one as a double. start must be called before
 * any read. A blocking iterator waits on the cube's monitor until a missing cell becomes
 * available.
 */
package com.valvovel.img.occa.model.cache;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.TupleIterator;

class CubeDataIterator implements DataIterator {

    private Cube     cube;
    private TupleIterator iter;
    private Tuple tuple;
    private int cDims;
    private boolean blocking;

    CubeDataIterator(Cube cube) {
        this.cube = cube;
    }

    /**
     * Each call begins a fresh walk positioned before the first cell, so getNextDatum must be
     * called before getThisDatum can succeed.
     */
    void start(Tuple tuple, boolean blocking, boolean prefetch){
        this.tuple = tuple;
        this.blocking = blocking;
        iter = new TupleIterator(tuple);
    }

    public Coordinate getLocation() {
        if (iter == null)
            throw new IteratorException();
        return iter.current();
    }

    public double getNextDatum() {
        iter.advance();
        return getThisDatum();
    }

    public double getThisDatum() {
        if (iter == null || iter.isAtStart() || iter.isAtEnd())
            throw new IteratorException();
        Coordinate cor = getLocation();
        Double obj = (Double)cube.getCell(getLocation());
        if (obj == null && blocking) {
            // The wait is bounded at 100 ms and repeats, so a reader that misses a notification
            // only sees a delay; an interrupt is swallowed and the wait resumes.
            synchronized (cube) {
                while (!cube.isDataAvailable(cor)) 
                    try {cube.wait(100);} catch(InterruptedException exc) {}
            }
            obj = (Double)cube.getCell(getLocation());
        }
        // A cell still missing (a non-blocking read, or a load that failed) yields NaN, no value.
        if (obj == null)
            return Double.NaN;
        return obj.doubleValue();
    }

    /**
     * True only when cells remain ahead of the iterator and the current cell is already filled.
     */
    public boolean isDataAvailable() {
        if (isDataPending()) {
            if (cube.getCell(getLocation()) != null)
                return true;
        }
        return false;
    }

    public boolean isDataPending() {
        if (iter != null && iter.hasMoreForward())
            return true;
        return false;
    }

    static class IteratorException extends RuntimeException {
    }

}
