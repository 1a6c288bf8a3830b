package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Returns the desktop's SystemColor values for control background, shadow and highlight.
 */
class ViewerColor {


    public static Color getControlColor() {
        return SystemColor.control;
    }

    public static Color getControlShadowColor() {
        return SystemColor.controlShadow;
    }

    public static Color getControlLtHighlightColor() {
        return SystemColor.controlLtHighlight;
    }

}
