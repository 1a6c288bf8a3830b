package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Returns the desktop's SystemColor values for control background, shadow and highlight.
 */
class SystemColors {


    public Color getBackground() {
        return SystemColor.control;
    }

    public Color getShadow() {
        return SystemColor.controlShadow;
    }

    public Color getHighlight() {
        return SystemColor.controlLtHighlight;
    }

}
