package com.valvovel.img.ReportViewer;

import java.awt.Color;

/**
 * Create a fixed color scheme that looks acceptable on many platforms.
 */
public class ColorScheme {

	/**
	 * Returns a <tt>Color</tt> suitable for the "face" areas of a 3D
	 * look.
	 */
	public static Color getFaceColor() {
		// Legacy platforms get fixed colors; the others follow the system colors.
		if(PlatformSupport.isJava10OrLegacyNetscape())
			return Color.lightGray;
		return toOpaque(ViewerColor.getControlColor());
	}

	/**
	 * Returns a <tt>Color</tt> suitable for the "recessed" areas of a 3D
	 * look.
	 */
	public static Color getShadowColor() {
		if(PlatformSupport.isJava10OrLegacyNetscape())
			return Color.gray;
		return toOpaque(ViewerColor.getControlShadowColor());
	}

	/**
	 * Returns a <tt>Color</tt> suitable for the "embossed" areas of a 3D
	 * look.
	 */
	public static Color getTextColor() {
		if(PlatformSupport.isJava10OrLegacyNetscape())
			return Color.lightGray;
		return toOpaque(ViewerColor.getControlLtHighlightColor());
	}
	/**
	 * Returns the color made opaque if its alpha is zero.
	 */
	protected static Color toOpaque(Color clr) {
		// Only a fully transparent color is changed: 0x00C0C0C0 becomes 0xFFC0C0C0. Partial alpha
		// is kept.
		int tmpRGB = clr.getRGB();
		if(((tmpRGB) & ~0xFFFFFF) == 0)
			return new Color(tmpRGB | 0xFF000000);
		return clr;
	}
}
