/*
 * Keeps two draw orders per dimension, flat and hierarchical, plus a type string naming the active
 * one, all stored as viewpoint properties. The manager registers itself on the viewpoint under
 * DRAWORDERMANAGER. A field-list listener pushes each new field list into both orders, and one
 * shared order listener turns an order change into an ORDER notification only when the changed
 * order is the active one. Orders come from a Worksheet config for the dimensions it names and
 * from defaults for the rest; writeConfig saves the type and the expanded fields in the layout
 * initConfigured reads.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/** Manages draw orderings for all dimensions of a viewpoint.
	This manager may be saved and restored. It registers itself as a property of the viewpoint.
*/
public class DrawOrderManager
{
	class OrderAdaptor implements FieldDrawOrderListener {
		public void fieldDrawOrderChanged (FieldDrawOrderChangedEvent event) 
		{
			// The viewpoint is locked for writing so the type check and the notification happen
			// together; the finally releases the lock even if a listener throws.
			try {
				viewpoint.lockWrite ();
				// Invoke ORDER property change event when appropriate
				String key = (event.getSource () instanceof HierarchyDrawOrder) ? HIERARCHICAL : FLAT;
				StructureDimension dimension = ((FieldDrawOrder)event.getSource ()).getDimension ();
				if (key.equals (viewpoint.getProperty (dimension, TYPE))) {
					viewpoint.notifyPropertyChange (dimension, ORDER, false);
				}
			} finally {
				viewpoint.unlock ();
			}
		}
	}
	class ViewpointAdaptor implements ViewpointPropertyChangeListener {
		public void viewpointPropertyChanged (ViewpointPropertyChangeEvent event) 
		{
			// This assumes both order properties exist for the dimension, which initDefaults
			// provides for every dimension present when the manager is built.
			StructureDimension dim = event.getDimension ();
			FieldList fl = viewpoint.getFieldList (dim);
			((FieldDrawOrder)viewpoint.getProperty (dim, FLAT)).setFieldList (fl);
			((FieldDrawOrder)viewpoint.getProperty (dim, HIERARCHICAL)).setFieldList (fl);
		}
	}

	public static final String DRAWORDERMANAGER = "drawOrderManager"; //$NON-NLS-1$
	public static final String ORDER = "order"; //$NON-NLS-1$
	public static final String FLAT = "orderFlat"; //$NON-NLS-1$
	public static final String HIERARCHICAL = "orderHierarchy"; //$NON-NLS-1$
	public static final String TYPE = "orderType"; //$NON-NLS-1$

	Viewpoint viewpoint;

	/** Return draw order manager, if there is one. */
	public static DrawOrderManager getDrawOrderManager (Viewpoint v) {
		return (DrawOrderManager)v.getProperty (null, DRAWORDERMANAGER);
	}
	
	/** Answer draw order manager for the given viewpoint. */
	public static DrawOrderManager of (Viewpoint v) {
		return (DrawOrderManager)v.getProperty (null, DRAWORDERMANAGER);
	}
	
	public static String getType (Viewpoint v, StructureDimension d) {
		return (String)v.getProperty (d, TYPE);
	}
	
	public static FlatDrawOrder getFlat (Viewpoint v, StructureDimension d) {
		return (FlatDrawOrder)v.getProperty (d, FLAT);
	}
	
	public static HierarchyDrawOrder getHierarchical (Viewpoint v, StructureDimension d) {
		return (HierarchyDrawOrder)v.getProperty (d, HIERARCHICAL);
	}

	public static FieldDrawOrder getCurrent (Viewpoint v, StructureDimension d) 
	{
		// The TYPE value doubles as the property key, so this lookup fetches the active order
		// directly.
		return (FieldDrawOrder)v.getProperty (d, getType (v, d));
	}
	
	public static void setType (Viewpoint v, StructureDimension d, String type) {
		v.setProperty (d, TYPE, type, false);
	}
	
	private DrawOrderManager () {
	}
	
	/**
	 * This one listener instance is shared by every order this manager builds.
	 */
	OrderAdaptor orderAdaptor = new OrderAdaptor ();
	
	/** Create and register draw order manager for the viewpoint. */
	public DrawOrderManager (Viewpoint vp) {
		this ();
		viewpoint = vp;
		vp.addPropertyListener (null, "fieldlist", new ViewpointAdaptor ());
		vp.setProperty (null, DRAWORDERMANAGER, this, false);
		initDefaults ();
	}

    /** Create and register draw order manager for the viewpoint.
        If a config entry is available, configure the orderings from it.
    */
    public DrawOrderManager (Viewpoint vp, ConfigItem config) {
        // Unlike the other constructor, this one does not call initDefaults itself; initConfigured
        // always ends with it, so dimensions missing from the config still get orders.
        this ();
		viewpoint = vp;
		vp.addPropertyListener (null, "fieldlist", new ViewpointAdaptor ());
		vp.setProperty (null, DRAWORDERMANAGER, this, false);
		initConfigured (config);
	}
	
	/** Append this manager into the config item appropriately. */
	public void writeConfig (ConfigItem item) {
		for (int d = 0; d < viewpoint.countDimensions (); d++) {
			StructureDimension sd = viewpoint.getDimensionAt (d);
			ConfigItem dim = item.findOrAdd (new ConfigItem.FindNamedItem ("Dimension", sd.getName ()), "Dimension");
			ConfigItem name = dim.firstElement ("Name", 1);
			name.setCommaSeparated (true);
			// Parameter 4 of the dimension's Name element records the type, with "Y" for
			// hierarchical; initConfigured treats only "N" as flat. Parameters 0 to 3 get
			// defaults.
			name.setParameterAt (((String)viewpoint.getProperty (sd, TYPE)).equals (HIERARCHICAL) ? "Y" : "N", 4);
			name.defaultParameterAt (new ConfigItem.QuotedString (sd.getName ()), 0);
			name.defaultParameterAt (new Integer (0), 1);
			name.defaultParameterAt (new Integer (0), 2); 
			name.defaultParameterAt (new Integer (120), 3);

			HierarchyDrawOrder hier = (HierarchyDrawOrder)viewpoint.getProperty (sd, HIERARCHICAL);
			if (hier == null)
				continue;

			FieldList expanded = hier.getExpandedList ();
			// Every existing Field entry is first marked collapsed, so a field no longer expanded
			// is saved as collapsed instead of keeping an old "Y".
			for (Enumeration e = dim.elements ("Field"); e.hasMoreElements ();) {
				ConfigItem field = (ConfigItem)e.nextElement ();
				field.firstElement ("Name").setParameterAt ("N", 3); // Collapsed
			}

			// Top-level fields of the dimension
			FieldList leaves = new FieldList (sd);
			// The list starts empty and is filled with the iterator's first-level children. It
			// then decides parameter 4 of each expanded field entry.
			leaves.clear ();
			DimensionIterator iter = sd.newIterator ();
			for (int child = iter.firstChild (); child != -1; child = iter.nextSibling ()) {
				leaves.add (child);
			}
			// Only expanded fields get entries written; parameter 3 is the expanded flag that
			// initConfigured reads back.
			for (int f = 0; f < sd.countFields (); f++) {
				if (expanded.contains (f)) {
					String internalName = sd.getFieldName (f);
					ConfigItem field = dim.findOrAdd (new ConfigItem.FindNamedItem ("Field", internalName), "Field");
					ConfigItem expand = field.firstElement ("Name", 1);
					expand.setCommaSeparated (true);
					expand.setParameterAt ("Y", 3); // Expanded
					expand.setParameterAt (leaves.contains (f) ? "Y" : "N", 4);
					expand.defaultParameterAt (new ConfigItem.QuotedString (internalName), 0);
					expand.defaultParameterAt (new ConfigItem.QuotedString (sd.getLongName (f)), 1); // Display name
					expand.defaultParameterAt (new Integer (0), 2);
					expand.defaultParameterAt ("N", 5);
				}
			}
		}
	}
	
	private void initDefaults () {
		for (Enumeration dims = viewpoint.dimensions (); dims.hasMoreElements ();) {
			StructureDimension d = (StructureDimension)dims.nextElement ();
			FieldList vpFieldList = viewpoint.getFieldList (d);
			
			// Dimensions that already have a type, such as those built from the config, are left
			// as they are.
			if (viewpoint.getProperty (d, TYPE, false) == null) {
				FieldDrawOrder flat = new FlatDrawOrder (d, vpFieldList);
				flat.addListener (orderAdaptor);
				viewpoint.setProperty (d, FLAT, flat, false);
				FieldDrawOrder hierarchy = new HierarchyDrawOrder (d, vpFieldList, null);
				DimensionIterator dimiter = d.newIterator ();
				// The default hierarchy starts with every top-level field expanded.
				for (int child = dimiter.firstChild (); child != -1; child = dimiter.nextSibling ()) {
					((HierarchyDrawOrder)hierarchy).expand (child);
				}
				hierarchy.addListener (orderAdaptor);
				viewpoint.setProperty (d, HIERARCHICAL, hierarchy, false);
				// The default type is hierarchical only when the dimension itself is hierarchical.
				viewpoint.setProperty (d, TYPE, d.isHierarchical () ? HIERARCHICAL : FLAT, false);
			}
		}
	}

	private void initConfigured (ConfigItem config) {
        ConfigItem structure = null;
        if (config != null) {
            // A non-null config must be a Worksheet item, otherwise IllegalArgumentException is
            // thrown. A null config, or one without a Structure element, gets defaults only.
            if (!config.getName ().equals ("Worksheet"))
                throw new IllegalArgumentException ();
            structure = config.firstElement ("Structure");
        }
        if (structure != null) {
			for (Enumeration dims = structure.elements ("Dimension"); dims.hasMoreElements ();) {
				ConfigItem id = (ConfigItem)dims.nextElement ();
				ConfigItem about = id.firstElement ("Name");
				String dimName = (String)about.getParameter (0); 
				String expanded = (String)about.getParameter (4);
				StructureDimension dim = null;
				// Dimensions named in the config but absent from the viewpoint are skipped.
				try {
					dim = viewpoint.getDimension (dimName);
				} catch (NoSuchElementException e) {
					continue;
				}
				FieldList expandedList = new FieldList (dim);
				expandedList.clear ();
				for (Enumeration flds = id.elements ("Field"); flds.hasMoreElements ();) {
					ConfigItem fid = (ConfigItem)flds.nextElement ();
					ConfigItem fieldAbout = fid.firstElement ("Name");
					String fieldName = (String)fieldAbout.getParameter (0);
					String fieldExpanded = (String)fieldAbout.getParameter (3);
					String fieldLeaves = (String)fieldAbout.getParameter (4);
					// If the name isn't found as is, strip the surrounding quotes,
					// unescape quotes in the middle, and try again.

					int dfn = dim.getDFN (fieldName);
					if (dfn == -1) {
						dfn = dim.getDFN (HolosStringUtils.unescapeQuotes (HolosStringUtils.removeQuotes (fieldName)));
						// Fields still not found after the retry are left out of the expanded
						// list.
						if (dfn == -1)
							continue;
					}

					// Only "Y" marks a field as expanded; any other value leaves it collapsed.
					if (fieldExpanded.equals ("Y"))
						expandedList.add (dfn);
				}

				FieldList vpFieldList = viewpoint.getFieldList (dim);

				FieldDrawOrder flat = new FlatDrawOrder (dim, vpFieldList);
				flat.addListener (orderAdaptor);
				viewpoint.setProperty (dim, FLAT, flat, false);
				FieldDrawOrder hierarchy = new HierarchyDrawOrder (dim, vpFieldList, expandedList);
				hierarchy.addListener (orderAdaptor);
				viewpoint.setProperty (dim, HIERARCHICAL, hierarchy, false);
				// "N" forces flat; any other value gives hierarchical only if the dimension is
				// hierarchical, so a config cannot make a flat dimension hierarchical.
				if (expanded.equals ("N")) {
					viewpoint.setProperty (dim, TYPE, FLAT, false);
				} else {
					viewpoint.setProperty (dim, TYPE, dim.isHierarchical () ? HIERARCHICAL : FLAT, false);
				}
			}

			// This fills in dimensions the config did not name; the configured ones now have a
			// type and are skipped.
			initDefaults ();
		} else {
			initDefaults ();
		}
	}
}
