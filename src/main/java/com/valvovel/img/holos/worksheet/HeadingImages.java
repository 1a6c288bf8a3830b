/*
 * Pairs heading icon keys for expand, collapse, exclude and sorting with image file paths, handed
 * out through getContents.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ImageBundle;

/** Resource bundle is keeper of images in Heading. */

public class HeadingImages extends ImageBundle
{
	/**
	 * Keys ending in -c use vertical spin images, those ending in -r horizontal ones.
	 */
	static final Object[][] contents =
	{
		{"expand", "images/small-plus.gif"},
		{"collapse", "images/small-minus.gif"},
		{"exclude", "images/exclude.gif"},
		{"sort-ascending-c", "images/spin-up.gif"},
		{"sort-descending-c", "images/spin-down.gif"},
		{"sort-ascending-r", "images/spin-left.gif"},
		{"sort-descending-r", "images/spin-right.gif"},
	};

	/** Returns Heading images. */
	public Object getContents()
	{
		return contents;
	}
}
