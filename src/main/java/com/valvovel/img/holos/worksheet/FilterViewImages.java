/*
 * Holds the filter view's icon table and offers getImages, which loads this bundle by its own
 * class name for the default Holos locale.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;

/** Resource bundle is keeper of images in Filter View. */

public class FilterViewImages extends ImageBundle
{
	public static ImageBundle getImages() {
		return (ImageBundle)HolosResourceBundle.getResourceBundle(
			"com.valvovel.img.holos.worksheet.FilterViewImages",
			HolosLocale.getDefault(),
			null);
	}
	
	/**
	 * "sort" uses the same file as the right-pointing descending sort icon of the heading table.
	 */
	static final Object[][] contents =
	{
		{"exclude", "images/exclude.gif"},
		{"sort", "images/spin-right.gif"},
		{"miDelete", "images/delete-one.gif"},
		{"miDeleteAll", "images/delete-all.gif"},
	};

	/** Returns FilterView images. */
	public Object getContents()
	{
		return contents;
	}
}
