package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;

import java.awt.Component;
import java.awt.Graphics;

/**
 * The check mark a selected cool menu item shows when it has no icon of its own, drawn in the
 * item's foreground colour.
 */
public class WindowsCoolCheckBoxIcon implements Icon {
    static final int SIZE = 9;

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(c != null ? c.getForeground() : java.awt.Color.black);
        // a tick: down from the left over three rows, then up to the right corner
        for (int i = 0; i < 3; i++) {
            g.drawLine(x + 1, y + 3 + i, x + 3, y + 5 + i);
            g.drawLine(x + 3, y + 5 + i, x + 7, y + 1 + i);
        }
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }
}
