/*
 * Coordinate holds one int per dimension and changes it in place through add, subtract, multiply,
 * set and setValue. The copy constructor and clone give it its own array, while the int[]
 * constructor and toIntArray share the array with the caller. The element-wise methods loop over
 * this coordinate's length, so the argument must have at least as many dimensions.
 */
package com.valvovel.img.occa.model;

public final class Coordinate {
    private int [] coord;

    public Coordinate(int dims) {
        coord = new int[dims];
    }

    public Coordinate(int dims, int value) {
        coord = new int[dims];
        for (int ii = 0; ii < dims; ii++) {
            coord[ii] = value;
        }
    }

    /**
     * Keeps the given array itself, so later writes through either reference are seen by both.
     */
    public Coordinate(int [] coord) {
        this.coord = coord;
    }

    /**
     * Joins the two value lists in order, e.g. [1,2] and [3] give [1,2,3].
     */
    public Coordinate(Coordinate coord1, Coordinate coord2) {
        coord = new int[coord1.coord.length + coord2.coord.length];
        System.arraycopy(coord1.coord, 0, coord, 0, coord1.coord.length);
        System.arraycopy(coord2.coord, 0, coord, coord1.coord.length, coord2.coord.length);
    }

    public Coordinate(Coordinate coords) {
        coord = new int[coords.coord.length];
        System.arraycopy(coords.coord, 0, coord, 0, coords.coord.length);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException if the argument has fewer dimensions than this one.
     */
    public void add(Coordinate coord) {
        for (int ii = 0; ii < this.coord.length; ii++) {
            this.coord[ii] += coord.coord[ii];
        }
    }

    public Object clone() {
        return new Coordinate(this);
    }

    public int countDimensions() {
        return coord.length;
    }

    public boolean equals(Object o) {
        if (o instanceof Coordinate) {
            Coordinate co = (Coordinate)o;
            if (coord.length != co.coord.length) return false;
            for (int ii = 0; ii < coord.length; ii++) {
                if (coord[ii] != co.coord[ii]) return false;
            }
            return true;
        }
        return false;
    }

    public int getValue(int index) {
        return coord[index];
    }

    /**
     * Only the first 16 values feed the hash, which keeps equal coordinates hashing alike; e.g.
     * [1,2] gives 0*37+1=1, then 1*37+2=39.
     */
    public int hashCode() {
        int hash = 0;
        for (int ii = 0; ii < coord.length && ii < 16; ii++) {
            hash = hash*37 + coord[ii];
        }
        return hash;
    }

    public void multiply(Coordinate c) {
        for (int ii = 0; ii < coord.length; ii++) {
            coord[ii] *= c.coord[ii];
        }
    }

    public void set(Coordinate c) {
        for (int ii = 0; ii < coord.length; ii++) {
            coord[ii] = c.coord[ii];
        }
    }

    public void setValue(int index, int value) {
        coord[index] = value;
    }

    public void subtract(Coordinate coord) {
        for (int ii = 0; ii < this.coord.length; ii++) {
            this.coord[ii] -= coord.coord[ii];
        }
    }

    /**
     * Returns the backing array, so writing into it changes this coordinate.
     */
    public int [] toIntArray() {
        return coord;
    }

    /**
     * Produces text such as [3,4], or [] for zero dimensions.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append('[');
        for (int ii = 0; ii < coord.length; ii++) {
            if (ii != 0) buf.append(',');
            buf.append(coord[ii]);
        }
        buf.append(']');
        return buf.toString();
    }
}
