package com.valvovel.img.holostools.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.util.Locale;

/**
 * The values of a 1.1 or later runtime, which it can query: the system's control colour, the
 * screen size and the default locale.
 */
public class JDK11Gestalt extends Gestalt {

    public Color getDefaultColor() {
	return SystemColor.control;
    }

    public Dimension getScreenSize() {
	return Toolkit.getDefaultToolkit().getScreenSize();
    }

    public String getLanguage() {
	return Locale.getDefault().getLanguage();
    }

    public String getCountry() {
	return Locale.getDefault().getCountry();
    }
}
