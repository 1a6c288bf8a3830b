package com.valvovel.img.holostools.util;

import java.awt.Color;
import java.awt.Dimension;

/**
 * Detects the running VM and exposes the JDK-specific behavior through one subclass instance.
 */
public abstract class Gestalt {

    protected Gestalt() {}

    /**
     * Controls whether the workaround is needed to resize dialogs
     * after calling show. The problem is that a dialog is created with
     * the desired size, but is displayed with a different size. To fix
     * this, you need to explicitly call dialog.resize(dialog.preferredSize())
     * after calling show().
     */
    private boolean resizeAfterShow = System.getProperty("java.vendor").startsWith("Microsoft") &&
				      System.getProperty("java.version").startsWith("1.0");

    /**
     * Returns whether a dialog needs to be resized after calling
     * show(). The problem is that a dialog is created with
     * the desired size, but is displayed with a different size. To fix
     * this, you need to explicitly call dialog.resize(dialog.preferredSize())
     * after calling show().
     */
    public boolean needsResizeAfterShow() {
	return resizeAfterShow;
    }

    /**
     * Controls whether popups need to be the last component on the form
     * in order to show up properly. Applies to Apple VMs.
     */
    private boolean popupsLast = System.getProperty("java.vendor").startsWith("Apple");

    /**
     * Returns whether popups need to be the last component on the form
     * in order to show up properly.
     */
    public boolean needsPopupsLast() {
	return popupsLast;
    }

 
    /**
     * Controls whether the scrollbar visible property needs to be
     * set to zero. Enabled on 1.0 and Microsoft VMs.
     */
    private boolean zeroScrollVisible = System.getProperty("java.version").startsWith("1.0") ||
                                        System.getProperty("java.vendor").startsWith("Microsoft");
    
    /**
     * Returns whether the scrollbar visible property needs to be
     * set to zero.
     */
    public boolean needsZeroScrollVisible() {
	return zeroScrollVisible;
    }

 
    /**
     * Returns the default background color to use.
     */
    public abstract Color getDefaultColor();

    /**
     * Returns the current screen size; an abstraction for the AWT 1.0/1.1 API.
     */
    public abstract Dimension getScreenSize();

    /**
     * Returns the current language code, parsed out of the locale.
     */
    public abstract String getLanguage();

    /**
     * Returns the current country code, parsed out of the locale.
     */
    public abstract String getCountry();


    private static Gestalt singleton;

    static {
	try {
	    String version = System.getProperty("java.version");
	    String vendor = System.getProperty("java.vendor");
	    System.out.println("java.version: " + version);
	    System.out.println("java.vendor: " + vendor);
	    Class gestalt;
	    // 1.0 VMs, and Netscape's 1.1.2, get the JDK10 implementation; every other VM gets JDK11.
	    // The classes are loaded by name, so the other implementation is never loaded.
	    if (version.startsWith("1.0") ||
		version.startsWith("JDK 1.0") ||
		(version.equals("1.1.2") && vendor.startsWith("Netscape"))) {
		gestalt = Class.forName("com.valvovel.img.holostools.util.JDK10Gestalt");
	    } else {
		gestalt = Class.forName("com.valvovel.img.holostools.util.JDK11Gestalt");
	    }
	    // If loading fails, the error is only printed and singleton stays null, so getGestalt()
	    // returns null.
	    singleton = (Gestalt) gestalt.newInstance();
	} catch (Exception e) {
	    System.out.println("Error loading Gestalt class: " + e);
	}
    }

    /**
     * Returns the singleton instance of the Gestalt class.
     */
    public static Gestalt getGestalt() {
	return singleton;
    }
}
