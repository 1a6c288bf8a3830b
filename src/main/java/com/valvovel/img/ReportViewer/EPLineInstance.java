/*
 * Draws through the adornment, offset by the section origin; with no adornment nothing is drawn.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

class EPLineInstance extends EP_LineBoxInstance {

    public void draw(Graphics g, int xOffsetInSection, int yOffsetInSection,
                        Component observer, Rectangle bounds) {
        if (getAdornment() != null)
            getAdornment().drawLine(g, xOffsetInSection + getXOffset(), yOffsetInSection + getYOffset(),
                            getWidth(), getHeight());
    }
}
