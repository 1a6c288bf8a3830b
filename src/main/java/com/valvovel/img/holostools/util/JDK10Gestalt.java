/*
 * Supplies fixed environment values: a light gray default color, an 800x600 screen, and the en/US
 * locale, printing a notice when created.
 */
package com.valvovel.img.holostools.util;

import java.awt.Color;
import java.awt.Dimension;

public class JDK10Gestalt extends Gestalt {

    public JDK10Gestalt() {
	System.out.println("Using 1.0 Gestalt");
    }

    public Color getDefaultColor() {
	return java.awt.Color.lightGray;
    }

    public Dimension getScreenSize() {
        return new Dimension(800,600);
    }

    public String getLanguage() {
        return "en";
    }

    public String getCountry() {
        return "US";
    }

}
