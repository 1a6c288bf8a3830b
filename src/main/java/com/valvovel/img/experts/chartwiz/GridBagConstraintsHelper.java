/*
 * GridBagConstraints with setters that assign several related fields in one call. reset returns
 * every field to this class's defaults before the next cell is built.
 */
package com.valvovel.img.experts.chartwiz;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagConstraintsHelper extends GridBagConstraints {

    public void setPosition(int gx, int gy, int gw, int gh) {
        gridx = gx; gridy = gy; gridwidth = gw; gridheight = gh;
    }

    public void setWeight(double x, double y) {
        weightx = x; weighty = y;
    }

    public void setAlignment(int anchor, int fill) {
        this.anchor = anchor; this.fill = fill;
    }

    public void setSurrounding(Insets insets, int ipadx, int ipady) {
        this.insets = insets; this.ipadx = ipadx; this.ipady = ipady;
    }


    public void reset() {
        gridx = gridy = RELATIVE;
        gridwidth = gridheight = 1;
        weightx = weighty = 0;
        anchor = NORTHWEST;
        fill = NONE;
        // Assigns the shared static Insets object itself, so changing its fields in place would
        // alter the default for every helper.
        insets = DefaultInsets;
        ipadx = ipady = 0;
    }

    public final static Insets DefaultInsets = new Insets(2, 3, 2, 3);
}
