package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.occa.model.StructureDimension;

/**
 * Strategy for reordering dimensions from one viewpoint into another.
 * This is an abstract class that can be specialized to implement the desired
 * ordering policies.
 */
public abstract class OrderingStrategy {

    // Maps a position in one viewpoint to the corresponding position in the other;
    // an empty position maps to just after the preceding dimension.
    DimensionPosition translate(Viewpoint viewpoint, DimensionPosition pos,
        Viewpoint next
    ) {
        // A null dimension means pos is past the end of its side, e.g. an insertion point.
        StructureDimension dim = viewpoint.getDimensionAt(pos);
        if (dim == null) {
            DimensionPosition prev = new DimensionPosition(pos);
            // Finds the dimension before the empty slot, say index 3 to 2, maps it, then steps one
            // past it; pos.index must be at least 1.
            --prev.index;
            DimensionPosition aPrevPos = 
                next.getPosition(viewpoint.getDimensionAt(prev));
            ++aPrevPos.index;
            return aPrevPos;
        } else {
            return next.getPosition(dim);
        }
    }
    
    abstract boolean canAddSides();
    abstract void order(Viewpoint current, Viewpoint next) throws ViewpointException;
}
