/*
 * Supplies images for this package as key-to-path pairs: the static lookup loads the bundle by
 * this class's qualified name under the default locale, and getContents hands the pair table to
 * the bundle machinery.
 */
package com.valvovel.img.holos.attributes;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;

/**
 * This class supplies the images associated with this package.
 */
public class HighlightingImages extends com.valvovel.img.holostools.util.ImageBundle
{
	/**
	 * The lookup's result is cast to ImageBundle, so a bundle of any other type fails with
	 * ClassCastException.
	 */
	public static final ImageBundle getImageResources(){
		return (ImageBundle)HolosResourceBundle.getResourceBundle
			("com.valvovel.img.holos.attributes.HighlightingImages", 
			 HolosLocale.getDefault(), null);
}

	//image keys and their resource paths
	static final Object[][] contents = {
		{"upArrow", "images/UpArrow.gif"},
		{"downArrow", "images/DownArrow.gif"},
		{"trafficlight", "images/trafficlight.gif"},
		{"miRemove", "images/delete-one.gif"},
		{"miRemoveAll","images/delete-all.gif"},
		{"miPriorityUp", "images/up2.gif"},
		{"miPriorityDown", "images/down2.gif"},
		{"miTrafficLight", "images/small-traffic-lights.gif"}
	};

    /**
     * Returns the shared static table itself, so changes made through it affect every instance.
     */
    public Object getContents()
    {
        return contents;
    }

}
