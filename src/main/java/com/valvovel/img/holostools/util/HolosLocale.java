/*
 * Holds a language and country pair plus a shared default, which init sets from applet parameters
 * or given values, or getDefault fills lazily from the Gestalt singleton.
 */
package com.valvovel.img.holostools.util;

import java.applet.Applet;

public class HolosLocale {
    
    String country;
    String lang;
    static HolosLocale defaultLocale;
    
    static public void init(Applet a) {
	// Set the default locale from the applet parameters, falling back to en_GB.
	String c = a.getParameter("holos-locale-country");
	String l = a.getParameter("holos-locale-language");
	// If either parameter is missing, both values fall back together to en and GB.
	if(c == null || l == null){
	    defaultLocale =  new HolosLocale("en", "GB");
	} else {
	    defaultLocale = new HolosLocale(l, c);
	}
    }
    
    static public void init(String lang, String country) {
	defaultLocale = new HolosLocale(lang, country);
    }    
    
    public HolosLocale(String lang, String country) {
	this.country = country;
	this.lang = lang;
    }

    public static HolosLocale getDefault() {
        // Gestalt is queried only while no default has been set; afterwards the stored locale is
        // returned.
        if(defaultLocale == null) {
	    init(Gestalt.getGestalt().getLanguage(), Gestalt.getGestalt().getCountry());
	}
	return defaultLocale;
    }

    public String getLanguage() {
        return lang;
    }

    public String getCountry() {
        return country;
    }

}
