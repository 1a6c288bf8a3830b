/*
 * Pairs the icon keys for dimension stack controls and drop markers with image file paths, and
 * hands the table out through getContents.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ImageBundle;

/** Resource bundle is keeper of images in Holos. */

public class DimensionStackImages extends ImageBundle
{
	/**
	 * Each row pairs a key with a path; "swap" and "drop-swap" name the same file, and sort keys
	 * ending in -c use the up and down spin images while those ending in -r use left and right.
	 */
	static final Object[][] contents =
	{
		{"add", "images/small-plus.gif"},
		{"remove", "images/small-minus.gif"},
		{"swap", "images/swap2.gif"},
		{"up", "images/up2.gif"},
		{"down", "images/down2.gif"},
		{"left", "images/left2.gif"},
		{"right", "images/right2.gif"},
		{"hierarchy", "images/hierarchy.gif"},
		{"flat", "images/flat.gif"},
		{"tick", "images/field-picker.gif"},
		{"sort-ascending-c", "images/spin-up.gif"},
		{"sort-descending-c", "images/spin-down.gif"},
		{"sort-ascending-r", "images/spin-left.gif"},
		{"sort-descending-r", "images/spin-right.gif"},
		{"drop-left", "images/drop-left.gif"},
		{"drop-right", "images/drop-right.gif"},
		{"drop-up", "images/drop-up.gif"},
		{"drop-down", "images/drop-down.gif"},
		{"drop-swap", "images/swap2.gif"},
		{"no-drop", "images/no-drop.gif"},
	};

	/** Returns images for dimension drop target. */
	public Object getContents()
	{
		return contents;
	}
}
