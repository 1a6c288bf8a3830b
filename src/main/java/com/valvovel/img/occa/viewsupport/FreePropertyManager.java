package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.PropertyLink;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;

import java.util.Enumeration;

/**
 * FreePropertyManager is a handler for slot properties bound to an x,y or z axis.
 * FreePropertyManagers keep track of the link between a slot property and an axis so, for
 * example, the Order Property will be copied from or to the curent x,y or z axis if the
 * axis is changed. When the dimension at the axis changes, the property set for the old
 * dimension is removed and the property for the new dimension is copied from the base
 * Viewpoint, unless a PropertyLink already supplies it.
 */


public class FreePropertyManager implements ViewpointReorderListener {
    
    public static final String FREEPROPERTYMANAGER = "freepropertymanager";
    
    private Viewpoint viewpoint;
    private int position;
    private String type;
    private StructureDimension dimension;
    
    /** 
     * Same as of().
     */

    public static FreePropertyManager getManager (Viewpoint vp, int position, String type) {

	Enumeration e = vp.properties(null,FREEPROPERTYMANAGER);
	FreePropertyManager manager;
	while (e.hasMoreElements()) {
	    manager = (FreePropertyManager)e.nextElement();
	    if (manager.getPosition() == position && manager.getType().equals(type)) {
		return manager;
	    }
	}
	return null;
    }


    public static FreePropertyManager of (Viewpoint vp, int position, String type) {

	Enumeration e = vp.properties(null,FREEPROPERTYMANAGER);
	FreePropertyManager manager;
	while (e.hasMoreElements()) {
	    manager = (FreePropertyManager)e.nextElement();
	    if (manager.getPosition() == position && manager.getType().equals(type)) {
		return manager;
	    }
	}
	return null;
    }

    
    public FreePropertyManager (Viewpoint vp, int position, String type) {
        this.viewpoint = vp;
        this.position = position;
        this.type = type;
        
        vp.addProperty (null, FREEPROPERTYMANAGER, this);
        viewpointReordered(null);
        vp.addReorderListener(this);
    }
    
    public int getPosition()
    {
        return position;
    }
    
    public String getType() {
        return type;
    }
    
    public void remove ()
    {
        viewpoint.removeReorderListener(this);
        removeSlotProperty();
        viewpoint.removeProperty (null, this);
    }
    
    public void viewpointReordered (ViewpointReorderEvent event)
    {
        // Only a Viewpoint derived from a base Viewpoint has properties to copy.
        Viewpoint parent = viewpoint.getBaseViewpoint();
        if (parent == null)
            return;
        StructureDimension d = viewpoint.getDimensionAt(position);
        // This compares identity, so nothing happens while the same dimension object stays at this
        // position.
        if (d == dimension)
            return;
        removeSlotProperty();
        dimension = d;
        // An existing PropertyLink already supplies the property, so copying it would clash with
        // that link.
        if (PropertyLink.getLink (viewpoint, dimension, type) != null)
            return;
        viewpoint.copyProperty(parent, dimension, type);
    }
    
    private void removeSlotProperty()
    {
        /*
         * if comparable propertylink exists this property doesn't make sense
         */
        if (dimension == null) return;
        // A property supplied by a link is not owned by this manager, so it is left in place.
        if (PropertyLink.getLink (viewpoint, dimension, type) != null) return;
        Object property = viewpoint.getProperty(dimension,type,false);
        viewpoint.removeProperty (dimension, property);
    }
}
