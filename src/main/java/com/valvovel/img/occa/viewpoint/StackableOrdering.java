package com.valvovel.img.occa.viewpoint;

import java.util.Enumeration;
import java.util.Vector;

/**
 ****************************************************************************
 * Stackable ordering clears the destination viewpoint to a fixed number of
 * sides and copies the field values of each source side into the matching
 * destination side.  Field values of any further source sides are added to
 * the destination's sections.
 */
public class StackableOrdering extends OrderingStrategy
{
    int numSides;

    /**
     ************************************************************************
     * Constructor
     */
    public StackableOrdering(int numSides)
    {
        this.numSides = numSides;
    }

    boolean canAddSides()
    {
        return false;
    }

    void order(Viewpoint src, Viewpoint dest) throws ViewpointException
    {
        // Clears the destination to numSides sides before anything is copied.
        dest.clearSides(numSides);

        // add enough sides to src
        while (src.countSides() < dest.countSides())
            src.addSide();

        // Declared outside the loop because the second loop continues from where the first stops.
        int side;
        for (side = 0; side < dest.countSides(); side++)
        {
            Vector destSide = dest.getSide(side);
            Vector srcSide = src.getSide(side);

            Enumeration e = srcSide.elements();
            while (e.hasMoreElements())
            {
                destSide.addElement(e.nextElement());
            }
        }
        // dump remaining field values into the destination's sections
        for ( ; side < src.countSides() + 1; side++)
        {
            Enumeration e = src.getSide(side).elements();
            while (e.hasMoreElements())
            {
                // Extra source sides have no matching destination side, so their values go to the
                // sections.
                dest.getSections().addElement(e.nextElement());
            }
        }
    }
}
