/*
 * Ordering strategy that stacks up to numDims dimensions on side 0 and sends the rest to the
 * sections. It walks current's sides in the order sides() gives. When reverseViewDims is set, each
 * non-section side is read backwards. The first numDims dimensions met fill side 0.
 */
package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.holostools.util.ReverseVectorIterator;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Strategy that orders dimensions in a single stack.
 */
public class FreeOrdering extends OrderingStrategy {

    private int numDims;
    private boolean reverseViewDims;
    
    /**
     * @param d number of dimensions in the top stack
     * @param rvd should reverse order of dimensions in view area
     */    
    public FreeOrdering(int d, boolean rvd) {
        numDims = d;
        reverseViewDims = rvd;
    }
    
    boolean canAddSides() {
        return false;
    }
    
    void order(Viewpoint current, Viewpoint next) throws ViewpointException {
        // next is reset to one side, and current is given at least one side before it is read.
        next.clearSides(1);
        while (current.countSides() < 1) {
            current.addSide();
        }
        int dimCount = numDims;
        for (Enumeration sides = current.sides(); sides.hasMoreElements(); ) {
            Vector side = (Vector)sides.nextElement();
            Enumeration dims;
            if (side != current.getSections() && reverseViewDims) {
                dims = new ReverseVectorIterator(side);
            } else {
                dims = side.elements();
            }
            while (dims.hasMoreElements()) {
                StructureDimension dim = (StructureDimension)dims.nextElement();
                if (dimCount > 0) {
                    if (reverseViewDims) {
                        // Inserting at the front undoes the backward read. A side [A,B,C] with
                        // numDims 2 is read C then B, giving side 0 as [B,C], and A goes to the
                        // sections.
                        next.getSide(0).insertElementAt(dim, 0);
                    } else {
                        next.getSide(0).addElement(dim);
                    }
                    --dimCount;
                } else {
                    next.getSections().addElement(dim);
                }
            }
        }
    }
}
