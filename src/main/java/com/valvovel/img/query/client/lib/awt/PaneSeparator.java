/*
 * A thin horizontal bar with a raised ThinBevelBorder, filled with the look-and-feel control
 * color. Its minimum, preferred and maximum sizes all use the configured height, 5 by default, and
 * differ only in width. A layout can therefore stretch it to any width but keeps its height fixed.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.UIManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

public class PaneSeparator extends JComponent {
    public PaneSeparator() {
        // Falls back to the system control color when the look and feel defines no control entry.
        Color controlColor = UIManager.getColor("control");

        if (controlColor == null)
            controlColor = SystemColor.control;

        setBackground(controlColor);
        setBorder(ThinBevelBorder.createRaisedBorder());
    }

    public int getHeight() {
        return m_nHeight;
    }

    public void setHeight(int nHeight) {
        m_nHeight = nHeight;
    }

    public Dimension getMinimumSize() {
        Dimension size = new Dimension();

        size.width = 0;
        size.height = m_nHeight;
        return size;
    }

    public Dimension getPreferredSize() {
        Dimension size = new Dimension();

        size.width = 0;
        size.height = m_nHeight;
        return size;
    }

    public Dimension getMaximumSize() {
        Dimension size = new Dimension();

        size.width = Integer.MAX_VALUE;
        size.height = m_nHeight;
        return size;
    }

    public void paint(Graphics g) {
        Color bkclr = getBackground();
        if (bkclr == null)
            bkclr = SystemColor.control;

        Dimension size = getSize();
        Insets insets = getInsets();

        Color oldColor = g.getColor();

        g.setColor(bkclr);
        // Only the area inside the border insets is filled; for a 100 by 5 component with the
        // 1-pixel thin bevel insets, that is 98 by 3 starting at (1,1).
        g.fillRect(insets.left, insets.top, size.width - insets.left - insets.right, size.height - insets.top -
                insets.bottom);

        g.setColor(oldColor);

        if (getBorder() != null)
            getBorder().paintBorder(this, g, 0, 0, size.width, size.height);
    }

    protected int m_nHeight = 5;
}
// PaneSeparator
