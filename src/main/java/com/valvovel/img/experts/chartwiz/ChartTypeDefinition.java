/*
 * Holds one chart type's display name, description, icon and option bit flags. The first
 * constructor looks these up in a resource bundle by key and index, and the second takes them as
 * given; the two predicates test single option bits.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.Icon;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ChartTypeDefinition
{
	/**
	 * Each flag is its own bit, so flags combine with OR into the options mask, for example BAR |
	 * HAS_MARKERS gives 0x102.
	 */
	public static final int NONE = 0x0;
	public static final int ORIENTATION = 0x1;
	public static final int BAR = 0x2;
	public static final int PIE = 0x4;
	public static final int SIMPLE_THREE_D = 0x10;
	public static final int COMPLEX_THREE_D = 0x20;
	public static final int HAS_MARKERS = 0x100;
	public static final int HAS_DUAL_AXIS = 0x200;
	public static final int HAS_DATA_POINT_LABELS = 0x400;

	protected String name;
	protected String desc;
	protected Icon icon;
	protected int options;

	public ChartTypeDefinition(ResourceBundle pak,
		String key,
		int index,
		int optMask)
	{
		try
		{
			// Only the description and icon keys take the index: key "Bar" with index 2 reads
			// "LABEL.ChartType.Bar", "LABEL.ChartDesc.Bar2" and "ICON.ChartDesc.Bar2".
			name = pak.getString("LABEL.ChartType." + key);
			desc = pak.getString("LABEL.ChartDesc." + key + index);
			icon = (Icon)pak.getObject("ICON.ChartDesc." + key + index);
			options = optMask;
		}
		catch (MissingResourceException e)
		{
			// Fields read before the missing key keep their values and later ones stay null;
			// options is set last, so it stays 0 (NONE) on any failure.
			System.out.println("***** missing resource: " + key + ", " + index);

			return;
		}
	}

	public ChartTypeDefinition(String chartName,
		String chartDesc,
		Icon chartIcon,
		int optMask)
	{
		name = chartName;
		desc = chartDesc;
		icon = chartIcon;
		options = optMask;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return desc;
	}

	public Icon getIcon()
	{
		return icon;
	}

	public int getOptions()
	{
		return options;
	}

	public boolean isDualAxesChart()
	{
		return (options & ChartTypeDefinition.HAS_DUAL_AXIS) > 0;
	}

	public boolean isTripleAxesChart()
	{
		// Only COMPLEX_THREE_D counts here; a mask with just SIMPLE_THREE_D returns false.
		return (options & ChartTypeDefinition.COMPLEX_THREE_D) > 0;
	}
}
