package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.util.Hashtable;

/**
 * A FilterContext is an object that allows a group of FieldDrawOrder objects to hold
 * common references to a Viewpoint and Datafeed. Any module can add to the extra
 * Hashtable of properties that can be used by any other module.
 *
 * @see FieldDrawOrder
 */
public class FilterContext {
    private Viewpoint viewpoint;
    private StructureDatafeed datafeed;
    private Hashtable extra;

    /**
     * get a FilterContext instance associated with a Viewpoint and Datafeed.
     * @param viewpoint a Viewpoint
     */
    public FilterContext(Viewpoint viewpoint, StructureDatafeed datafeed) {
        this.viewpoint = viewpoint;
        this.datafeed = datafeed;
        extra = new Hashtable ();
    }

    /**
     * return the Viewpoint whose dimensions are being filtered/sorted.
     */
    public Viewpoint getViewpoint() {
        return viewpoint;
    }
    
    /**
     * return the Datafeed associated with this Viewpoint
     */
    public StructureDatafeed getDatafeed () {
        return datafeed;
    }

    /**
     * retrieves the extra information put into the table to be shared among modules.
     * @param key the key in the table of additional information
     * @return the contents of that key if there are any.
     */
    public Object getExtra(Object key) {
        // Returns null when the key has no entry; a Hashtable also rejects null keys and null
        // values.
        return extra.get(key);
    }

    /**
     * put an element of additional information into the table.
     * Modules using this will need to agree on a convention for the 
     * key object names.
     * @param key a unique identifier for the additional information
     * @param value the information to be stored
     */
    public void setExtra(Object key, Object value) {
        extra.put(key, value);
    }

    /**
     * remove all the extra settings from this Filter Context
     */
     public void clearAllExtra() {
	 // Swaps in a fresh table, so a table that was read out earlier keeps its old entries.
	 extra = new Hashtable();
     }
}
