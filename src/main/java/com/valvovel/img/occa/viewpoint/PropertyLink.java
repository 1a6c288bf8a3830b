/*
 * Keeps one dimension property in step across several viewpoints. Linking stores this object in
 * each viewpoint under "link_" plus the property name, which is where getLink finds it. The first
 * viewpoint linked supplies the shared value, and each later one is overwritten with it.
 * linkedPropertyChanged copies a viewpoint's new value into every other linked viewpoint, locking,
 * setting and notifying each in turn.
 */
package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.occa.model.StructureDimension;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Links a dimension property across several viewpoints, so that a change
 * in one viewpoint is passed on to the others.
 */
public class PropertyLink {
    
    public static PropertyLink getLink(
            Viewpoint viewpoint, StructureDimension dim, String propertyName) {
        // Finds a link only for a dimension and viewpoint that link(viewpoint) has already stored
        // it for.
        return (PropertyLink)viewpoint.getProperty(dim,
            "link_" + propertyName, false);
    }
    
    public PropertyLink(StructureDimension dim, String propertyName) {
        dimension = dim;
        type = propertyName;
    }
    
    private Vector viewpoints = new Vector();
    private StructureDimension dimension;
    private String type;
    private Object property;

    public int countViewpoints() {
        return viewpoints.size();
    }

    public void link(PropertyLink l) {
        // Each viewpoint of l is linked into this link, so its "link_" entry is set to this object
        // and it takes this link's value; l's own list is left as is.
        for (Enumeration e = l.viewpoints.elements(); e.hasMoreElements(); ) {
            link((Viewpoint)e.nextElement());
        }
    }

    public void link(Viewpoint viewpoint) {
        viewpoint.setProperty(dimension, "link_" + type, this, false);
        viewpoints.addElement(viewpoint);
        // The first viewpoint gives the shared value and is not locked or notified.
        if (viewpoints.size() == 1) {
            property = viewpoint.getProperty(dimension, type);
        } else { // set the property of the viewpoint being linked in
            try {
                // grab lock of linked-in viewpoint
                viewpoint.lockWrite();
                // update property of linked-in viewpoint with property of link
                viewpoint.setProperty(dimension, type, property, false, true);

                viewpoint.notifyPropertyChange(dimension, "link_" + type);
            } finally {
                viewpoint.unlock();
            }
        }
    }
    
    public void linkedPropertyChanged(Viewpoint viewpoint) {
        Object newValue = viewpoint.getProperty(dimension, type);
        // Compared by identity, so a different but equal object counts as a change.
        if (newValue != property) {
            property = newValue;
            for (Enumeration e = viewpoints.elements(); e.hasMoreElements(); ) {
                Viewpoint vp = (Viewpoint)e.nextElement();
                // The viewpoint that reported the change already holds the value and is skipped.
                if (vp != viewpoint) {
                    try {
                        vp.lockWrite();
                        // update other viewpoints with property of viewpoint
                        vp.setProperty(dimension, type, property, false, true);
                        vp.notifyPropertyChange(dimension, "link_" + type);
                    } finally {
                        vp.unlock();
                    }
                }
            }
        } else { // value unchanged; simply notify the other views
            for (Enumeration e = viewpoints.elements(); e.hasMoreElements(); ) {
                Viewpoint vp = (Viewpoint)e.nextElement();
                if (vp != viewpoint) {
                    try {
                        vp.lockWrite();
                        vp.notifyPropertyChange(dimension, "link_" + type);
                    } finally {
                        vp.unlock();
                    }
                }
            }
        }
    }
    
    public void unlink(Viewpoint viewpoint) {
        // Removes this link and the shared value from the viewpoint's properties; the other
        // viewpoints stay linked to each other.
        viewpoint.removeProperty(dimension, this);
        viewpoint.removeProperty(dimension, property);
        viewpoints.removeElement(viewpoint);
    }
    
    public Enumeration viewpoints() {
        return viewpoints.elements();
    }
}
