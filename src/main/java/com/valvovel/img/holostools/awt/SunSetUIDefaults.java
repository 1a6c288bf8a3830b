package com.valvovel.img.holostools.awt;

import javax.swing.UIManager;

import java.awt.Font;

/**
 * Holos defaults for non-Microsoft JVMs.
 */
    class SunSetUIDefaults extends SetUIDefaults {    
    @Override
    public void set() {
        // Part of the non-Microsoft setup, run before the fonts are changed.
        HolosSplitPaneBorder.install();

        // bold variant of the Label font for dimension labels
        Font labelFont = new Font(UIManager.getFont("Label.font").getName(),
                Font.BOLD,
                UIManager.getFont("Label.font").getSize());
        // Adds a new key that components can look up; the plain Label.font stays unchanged.
        UIManager.getDefaults().put("DimensionLabel.font", labelFont);
        }

    }
