package com.valvovel.img.occa.viewpoint;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Ordering strategy to move dimensions where the bottom dimension of each
 * side is on that side by itself, and the remaining dimensions are along
 * the section axis.
 */ 
public class NonstackableOrdering extends OrderingStrategy {

    /**
     * Number of sides in the result; each gets exactly one dimension.
     */
    int numSides;
    
    public NonstackableOrdering(int ns) {
        numSides = ns;
    }

    boolean canAddSides() {
        return false;
    }
    
    void order(Viewpoint current, Viewpoint next) throws ViewpointException {
        next.clearSides(numSides);
        // makes sure that current view has numSides sides.
        while (current.countSides() < numSides) {
            // Pads current with sides; a newly added empty side would make lastElement throw.
            current.addSide();
        }
        
        // put the bottom dimension on each side alone.
        for (int i = 0; i < numSides; ++i) {
            // The last element of each side is its bottom dimension.
            next.getSide(i).addElement(current.getSide(i).lastElement());
        }
        // put the dimensions above the bottom along the sections.  
        for (int i = 0; i < numSides; ++i) {
            Vector cSide = current.getSide(i);
            // Walks from just above the bottom upwards, so upper dimensions reach the sections
            // bottom-first.
            for (int j = cSide.size() - 2; j >= 0; --j) {
                next.getSections().addElement(cSide.elementAt(j));
            }
        }
        // put the dimensions of the remaining sides and sections along the sections
        for (int i = numSides; i < current.countSides() + 1; ++i) {
            Vector cSide = current.getSide(i);
            for (Enumeration e = cSide.elements(); e.hasMoreElements(); ) {
                next.getSections().addElement(e.nextElement());
            }
        }
    }
}
