/*
 * Keeps an attribute set per field of one dimension, in a table keyed by field ordinal. It can be
 * filled from a config item in which each Field entry names the field and may carry an encoded
 * attributes string, which is decoded and stored under the "CLIENT" tag.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.attributes.ByteStreamToHapi;
import com.valvovel.img.occa.model.attributes.CAS;

import java.util.Enumeration;
import java.util.Hashtable;

/** Associate a set of Attributes with dimension fields. */
public class DimensionAttributes
{
	StructureDimension dimension;
	private Hashtable set;
	
	public DimensionAttributes (StructureDimension dim) {
		dimension = dim;
		set = new Hashtable ();
	}
	
	public DimensionAttributes (StructureDimension dim, ConfigItem config) {
		this (dim);

		for (Enumeration e = config.elements("Field"); e.hasMoreElements();) {
			ConfigItem item = (ConfigItem)e.nextElement();
			ConfigItem pConfigItem = item.firstElement ("Name");
			int field = dim.getDFN ((String)pConfigItem.getParameter (0));
			pConfigItem = item.firstElement ("Attributes");
			// Field entries without an Attributes element are skipped, leaving that field without
			// attributes.
			if (pConfigItem != null) {
				ByteStreamToHapi pHapi = new ByteStreamToHapi((String)pConfigItem.getParameter(0));
				setAttributes (field, new CAS ("CLIENT", pHapi.toString()));
			}
		}
	}
	
	public void setAttributes (int field, CAS attributes) {
		// Storing attributes replaces any already stored for that field ordinal.
		set.put (new Integer (field), attributes);
	}
	
	public CAS getAttributes (int field) {
		return (CAS)set.get(new Integer(field));
	}
}
