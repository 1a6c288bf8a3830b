/*
 * Loads bundle classes by name through reflection and keeps each instance in a shared static
 * table. A language other than "en" first tries name_lang_country and falls back to the base
 * class. If both fail, it throws HolosMissingResourceException.
 */
package com.valvovel.img.holostools.util;

import java.util.Hashtable;

public abstract class HolosResourceBundle {
    static Hashtable loaded = null;

    public static HolosResourceBundle getResourceBundle(String name,HolosLocale locale,Object defaultBundle) {
        HolosResourceBundle bundle;
        if (loaded == null) {
            loaded = new Hashtable();
        }
        String localizedName = name;
        if (!locale.lang.equals("en"))
            localizedName = name + "_" + locale.lang + "_" + locale.country;
        bundle = (HolosResourceBundle)loaded.get(localizedName);
        if (bundle== null) {
	    try {
	        bundle = (HolosResourceBundle)Class.forName(localizedName).newInstance();
	    } catch (Exception e1) {
		// fall back to the base bundle
		try {
	            bundle = (HolosResourceBundle)Class.forName(name).newInstance();

	        } catch (Exception e0) {
	            System.out.println(e0+":"+name);
	            throw new HolosMissingResourceException();
	        }
	    }
	    // The bundle is stored under the localized name even when the base class was used, so a
	    // repeat call skips both lookups.
	    loaded.put(localizedName,bundle);
        }
        return bundle;
    }

    public abstract Object handleGetObject(String key);

    public String getString(String key) {
	return (String)handleGetObject(key);
    }

    public Object getObject(String key) {
	return handleGetObject(key);
    }
}
