package com.valvovel.img.occa.viewpoint;

/**
 * Simple position info for a dimension in a viewpoint.
 * This is basically a struct.
 */
public class DimensionPosition {

    /**
     * side is a side index in a viewpoint; index is the position along that side.
     */
    public int side;
    public int index;
    
    public DimensionPosition(int s, int i) {
        side = s;
        index = i;
    }
    
    /**
     * Copy constructor, so callers can adjust a position without touching the original.
     */
    public DimensionPosition(DimensionPosition p) {
        side = p.side;
        index = p.index;
    }
}
