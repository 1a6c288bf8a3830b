package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.io.Serializable;
import java.util.Vector;

/** Support class to maintain the apportioning of viewpoint dimensions
to physical screen dimensions
 */
public class PatchBoard implements Serializable{


/** An indexed vector giving the local viewpoint dimension controlled by each physical dimension
 */
private transient Vector viewpointDimensionSlots;

/** Used to validate viewpointDimensionSlots against the referenced viewpoint.
 */
private transient Viewpoint viewpoint;

/** Number of local dimensions that are usable, that is, that can physically be shown
 */
private int dimensionality = 1;

/** Initialize patchboard with one slot per dimension, limited to the
number of dimensions of the viewpoint.
 */
public void defaultInitialisation(int dimensionality, Viewpoint viewpoint) {
    this.viewpoint = viewpoint;
    this.dimensionality = dimensionality;
    int limitDimensions = viewpoint.countDimensions();
    if (dimensionality > limitDimensions) {
        // Only the local copy is clamped; the field keeps the requested value, so it can exceed
        // the number of slots built.
        dimensionality = limitDimensions;
    }
    viewpointDimensionSlots = new Vector(dimensionality);
    for (int i = 0; i < dimensionality; i++ ) {
        // Default mapping is the identity: physical dimension i shows viewpoint dimension i.
        viewpointDimensionSlots.addElement(new Integer(i));
    }
}

/** Implement the physical apportionment of viewpoint dimensions.
 */
public void setViewpointDimensionSlots(Vector slots) {
    // A viewpoint must already be set, through defaultInitialisation or setViewpoint.
    int limitDimensions = viewpoint.countDimensions();
    int nDesiredSlots = slots.size();
    if (nDesiredSlots > limitDimensions) {
        // On too many slots or an out-of-range entry the whole mapping is reset to the default
        // rather than partly kept.
        defaultInitialisation(limitDimensions, viewpoint);
    } else {
        // validate against dimensionality
        for (int i = 0; i < nDesiredSlots; i++) {
            // An entry is valid only if it is below dimensionality; e.g. with dimensionality 2,
            // entries 0 and 1 pass and 2 resets.
            if (((Integer)slots.elementAt(i)).intValue()  > dimensionality-1) {
                defaultInitialisation(limitDimensions, viewpoint);
                return;
            }
        }
        // The caller's vector is kept, not copied, so later changes to it change this mapping.
        viewpointDimensionSlots = slots;
    }
}

/** Convenience method to allow setting of slots from an array of integers rather than
a vector of Integers.
 */
public void setViewpointDimensionSlots(int[] array) {
    int arrLen = array.length;
    Vector transSlots = new Vector(arrLen);
    for (int i = 0; i < arrLen; i++) {
        transSlots.addElement(new Integer(array[i]));
    }
    setViewpointDimensionSlots(transSlots);
}

/** Return output orthogonality map
 */
public Vector getViewpointDimensionSlots() {
    return viewpointDimensionSlots;
}

/** Conveniently deliver to slot of a particular indexed vector element
 */
public int getIndexedSlot(int index) {
    // An index equal to the size passes this test and then fails inside elementAt.
    if (index > viewpointDimensionSlots.size()) {
        throw new IndexOutOfBoundsException();
    } else {
        return ((Integer)viewpointDimensionSlots.elementAt(index)).intValue();
    }
}

/** Associate this object with a viewpoint.
 */
public void setViewpoint(Viewpoint viewpoint) {
    this.viewpoint = viewpoint;
}

public Viewpoint getViewpoint() {
    return this.viewpoint;
}

public void setDimensionality(int dimensionality) {
    this.dimensionality = dimensionality;
}

public int getDimensionality() {
    return this.dimensionality;
}

}
