package com.valvovel.img.occa.viewpoint;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Strategy to copy dimension ordering from one view to another.
 * This ordering strategy assumes compatible viewpoints.
 */
public class CopyOrdering extends OrderingStrategy {

    boolean canAddSides() {
        return true;
    }

    /**
     * Copies every side, including the sections at index countSides(), in original order; assumes
     * next had room opened by clearSides.
     */
    void order(Viewpoint current, Viewpoint next) {
        // open side positions in next viewpoint
        next.clearSides(current.countSides());
        for (int side = 0; side <= current.countSides(); ++side) {
            Vector sideOrder = current.getSide(side);
            Vector nSide = next.getSide(side);
            for (Enumeration d = sideOrder.elements(); d.hasMoreElements(); ) {
                nSide.addElement(d.nextElement());
            }
        }
    }
}
