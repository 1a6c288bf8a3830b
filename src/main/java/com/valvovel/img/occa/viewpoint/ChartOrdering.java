package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.holostools.util.ReverseVectorIterator;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Strategy to order dimensions by reversing the order of the dimensions
 * on each side (including the sections).
 */
public class ChartOrdering extends OrderingStrategy {

    boolean canAddSides() {
        return true;
    }

    /**
     * Side indices run from 0 to countSides() inclusive, the last being the sections; each side is
     * copied in reverse order.
     */
    void order(Viewpoint current, Viewpoint next) throws ViewpointException {
        // open side positions in next viewpoint
        next.clearSides(current.countSides());
        // Walking sides from last to first only changes visit order; each side still lands at the
        // same index.
        for (int side = current.countSides(); side >= 0; --side) {
            Vector cSide = current.getSide(side);
            Vector nSide = next.getSide(side);
            for (Enumeration dims = new ReverseVectorIterator(cSide); dims.hasMoreElements(); ) {
                nSide.addElement(dims.nextElement());
            }
        }
    }
}
