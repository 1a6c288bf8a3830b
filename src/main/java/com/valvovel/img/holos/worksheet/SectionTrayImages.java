/*
 * Image bundle for the section tray, mapping each key it uses (tick, drop-down, drop-swap,
 * no-drop) to a GIF path.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ImageBundle;

/**Holos image list*/
public class SectionTrayImages extends ImageBundle
{
	static final Object [] [] contents =
	{
		{ "tick",
			"images/field-picker.gif" },

		{ "drop-down",
			"images/drop-down.gif" },

		{ "drop-swap",
			"images/swap2.gif" },

		{ "no-drop",
			"images/no-drop.gif" },

	};

	public Object getContents()
		{
			return contents;
		}
}
