package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.attributes.ByteStreamToHapi;
import com.valvovel.img.occa.model.attributes.CAS;
import com.valvovel.img.occa.model.attributes.CASToByteStream;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.util.Enumeration;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * The AttributesManager class is responsible for manipulation of the
 * attributes property of a viewpoint.  Typically, the attributes indicate
 * conditional view properties, such as a font or background color.
 */
public class AttributesManager
{
	public final static String ORDER = "order";
	public final static String FLAT = "orderFlat";
	public final static String HIERARCHICAL = "orderHierarchy";
	public final static String TYPE = "orderType";
	public final static String ATTRIBUTES = "attributes";

	Viewpoint viewpoint;

	/**
	 * Return the attribute conditional that is assigned to the entire view.
	 */
	public static CAS getAttributes(Viewpoint vp)
	{
		// A null dimension addresses the view-wide property. The cast fails if something other
		// than a CAS was stored there.
		return (CAS)vp.getProperty(null, ATTRIBUTES);
	}

	/**
	 * Assign an attribute conditional to the entire view.
	 */
	public static void setAttributes(Viewpoint vp, CAS cas)
	{
		vp.setProperty(null, ATTRIBUTES, cas, false);
	}

	/*
	 * The "attributes" property of each dimension is a DimensionAttributes
	 * that records the attributes associated with the fields of that dimension.
	 */
	/**
	 * Get the attributes from a viewpoint
	 */
	public static CAS getAttributes(Viewpoint vp, StructureDimension dim, int field)
	{
		// This requires the dimension to already hold a DimensionAttributes. The constructors
		// below install one for every dimension.
		DimensionAttributes dimAttr
			= (DimensionAttributes)vp.getProperty(dim, ATTRIBUTES);
		return dimAttr.getAttributes(field);
	}

	/**
	 * Set the attributes in a viewpoint
	 */
	public static void setAttributes(Viewpoint vp, StructureDimension dim, int field, CAS attr)
	{
		DimensionAttributes dimAttr
			= (DimensionAttributes)vp.getProperty(dim, ATTRIBUTES);
		dimAttr.setAttributes(field, attr);
	}

	/**
	 * Initialize the attributes of a viewpoint with default values.
	 */
	public AttributesManager(Viewpoint vp)
	{
		viewpoint = vp;
		Locale defLocale = Locale.getDefault();
		CAS cas;

		// Okay, when there's no config file, set the default to FIXED = 2, TRIPLEX = 44
		// Unless the locale is one of the "radix locales", then use FIXED = 2, TRIPLEX = 32, RADIX = 44
		String defLanguage = defLocale.getLanguage();
		if (defLanguage.equals(Locale.GERMAN.getLanguage()) || defLanguage.equals(Locale.FRENCH.getLanguage()) || defLanguage.equals(Locale.ITALIAN.getLanguage()))
		{
			cas = new CAS("OMNIPRESENT", "FIXED=2,TRIPLEX=32,RADIX=44");
		}
		else
		{
			cas = new CAS("OMNIPRESENT", "FIXED=2,TRIPLEX=44");
		}

		// The trailing false is passed on every setProperty call in this class.
		vp.setProperty(null, ATTRIBUTES, cas, false);

		// Initialize conditionals for all the dimensions
		Enumeration dimEnum = vp.dimensions();
		while (dimEnum.hasMoreElements())
		{
			StructureDimension dim = (StructureDimension) dimEnum.nextElement();
			vp.setProperty(dim, ATTRIBUTES, new DimensionAttributes(dim), false);
		}
	}

	/**
	 * Initialize the attributes of a viewpoint from a worksheet
	 * configuration.
	 */
	public AttributesManager(Viewpoint vp, ConfigItem cfg)
	{
		viewpoint = vp;
		// Only a config item named "Worksheet" is accepted. Any other name throws before anything
		// is set.
		if (!cfg.getName().equals("Worksheet"))
		{
			throw new IllegalArgumentException();
		}

		// Find item from config, and retrieve it
		ConfigItem cfgStructure = cfg.firstElement("Structure");
		if (cfgStructure == null)
		{
			System.out.println("cfgStructure == null");
		}

		if (cfgStructure != null)
		{
			ConfigItem cfgAttributes = cfgStructure.firstElement("Attributes");
			if (cfgAttributes != null)
			{
				System.out.println(cfgAttributes.getParameter(0));
				// The blob is read from the first parameter of the Attributes item and stored as
				// the view-wide CAS.
				ByteStreamToHapi bsth = new ByteStreamToHapi((String)cfgAttributes.getParameter(0));
				vp.setProperty(null, ATTRIBUTES, new CAS("OMNIPRESENT", bsth.toString()), false);
			}

			// Process attributes for the different dimensions
			Enumeration elements = cfgStructure.elements("Dimension");
			while (elements.hasMoreElements())
			{
				ConfigItem cfgDimension = (ConfigItem)elements.nextElement();

				// Scan name of dimension
				ConfigItem cfgName = cfgDimension.firstElement("Name");
				String dimName = (String)cfgName.getParameter(0);

				// Look up the dimension in the view
				StructureDimension dim = null;
				try
				{
					// A name the view does not know raises NoSuchElementException, so that config
					// entry is skipped.
					dim = vp.getDimension(dimName);
				}
				// Skip dimensions the view doesn't have
				catch (NoSuchElementException e)
				{
					continue;
				}

				// Now create the dimension's attributes from its config, and assign them
				vp.setProperty(dim, ATTRIBUTES, new DimensionAttributes(dim, cfgDimension), false);
			}

			// Now, make sure that every dimension has its attributes
			// initialized
			Enumeration dimEnum = vp.dimensions();
			while (dimEnum.hasMoreElements())
			{
				StructureDimension dim = (StructureDimension) dimEnum.nextElement();
				// Only dimensions still without attributes get defaults, so those loaded from the
				// config are kept.
				if (vp.getProperty(dim, ATTRIBUTES, false) == null)
				{
					vp.setProperty(dim, ATTRIBUTES, new DimensionAttributes(dim), false);
				}
			}
		}
		else
		{
			// Initialize conditionals for all the dimensions
			Enumeration dimEnum = vp.dimensions();
			// Without a Structure item, every dimension gets defaults. No view-wide CAS is set in
			// this case.
			while (dimEnum.hasMoreElements())
			{
				StructureDimension dim = (StructureDimension) dimEnum.nextElement();
				vp.setProperty(dim, ATTRIBUTES, new DimensionAttributes(dim), false);
			}
		}
	}

	/**
	 * Write the ATTRIBUTES property to a ConfigItem
	 */
	public void writeConfig(ConfigItem cfg)
	{
		// First, write the attributes blob
		CAS attr = getAttributes(viewpoint);
		String value = new CASToByteStream(attr).toHex();
		// The view-wide blob is written only when it is non-empty. Otherwise any existing
		// Attributes entry stays as it is.
		if (value != null && value.length() != 0)
		{
			cfg.firstElement("Attributes", 1).setParameterAt(value, 0);
		}

		// For each dimension, create an entry
		for (int i = 0; i < viewpoint.countDimensions(); i += 1)
		{
			StructureDimension dim = viewpoint.getDimensionAt(i);
			// findOrAdd reuses an existing Dimension entry with the same name, so rewriting into
			// the same config does not duplicate entries.
			ConfigItem dimCfg = cfg.findOrAdd(new ConfigItem.FindNamedItem("Dimension", dim.getName()), "Dimension");
			ConfigItem cfgName = dimCfg.firstElement("Name", 1);
			cfgName.setCommaSeparated(true);
			cfgName.defaultParameterAt(new ConfigItem.QuotedString(dim.getName()), 0);
			cfgName.defaultParameterAt(new Integer(0), 1);
			cfgName.defaultParameterAt(new Integer(0), 2);
			cfgName.defaultParameterAt(new Integer(120), 3);
			cfgName.defaultParameterAt("Y", 4);

			FieldList fl = viewpoint.getFieldList(dim);
			// A dimension without a field list keeps only its Name entry. Its fields are not
			// written.
			if (fl == null)
			{
				continue;
			}

			// Collect the fields visited by the dimension's iterator
			fl = new FieldList(dim);
			fl.clear();
			DimensionIterator iter = dim.newIterator();
			for (int j = iter.firstChild(); j != -1; j = iter.nextSibling())
			{
				fl.add(j);
			}

			for (int j = 0; j < dim.countFields(); j += 1)
			{
				attr = getAttributes(viewpoint, dim, j);
				// Fields with no attributes get no Field entry at all.
				if (attr != null)
				{
					String fname = dim.getFieldName(j);
					ConfigItem cfgField = dimCfg.findOrAdd(new ConfigItem.FindNamedItem("Field", fname), "Field");

					ConfigItem cfgFName = cfgField.firstElement("Name", 1);
					cfgFName.setCommaSeparated(true);
					cfgFName.defaultParameterAt(new ConfigItem.QuotedString(fname), 0);
					cfgFName.defaultParameterAt(new ConfigItem.QuotedString(dim.getLongName(j)), 1);
					cfgFName.defaultParameterAt(new Integer(0), 2);
					cfgFName.defaultParameterAt("N", 3);
					// Unlike its neighbours, parameter 4 is always set rather than defaulted. It
					// records whether the iterator visited the field.
					cfgFName.setParameterAt(fl.contains(j) ? "Y" : "N", 4);
					cfgFName.defaultParameterAt("N", 5);

					value = new CASToByteStream(attr).toHex();
					if (value != null)
					{
						cfgField.firstElement("Attributes", 1).setParameterAt(value, 0);
					}
				}
			}
		}
	}
}
