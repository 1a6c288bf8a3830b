/*
 * Draws a two-pixel etched line across the top of a component: a darker row above a lighter one.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.border.AbstractBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class WindowsCoolMenuBarBorder extends AbstractBorder {
    public WindowsCoolMenuBarBorder() {
    }

    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        // Both colours are derived from the current background at each paint, so the line follows
        // background changes.
        Color baseColor = component.getBackground();
        Color shadow = baseColor.darker();
        Color highlight = baseColor.brighter();
        int x1, y1, x2, y2;

        // Top Coordinates
        x1 = 0;
        y1 = 0;
        x2 = width;
        y2 = y1 + 1;

        g.setColor(shadow);
        g.drawLine(x1, y1, x2, y1);
        // Draw a 1-pixel highlight
        g.setColor(highlight);
        g.drawLine(x1, y2, x2, y2);
    }

    public Insets getBorderInsets(Component c) {
        // The 2-pixel top inset reserves exactly the two painted rows; other sides take no space.
        return new Insets(2, 0, 0, 0);
    }
}
