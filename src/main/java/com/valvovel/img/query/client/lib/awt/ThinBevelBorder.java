/*
 * A one-pixel border that draws a flat bevel: a raised border uses the highlight color on the top
 * and left edges and the shadow color on the bottom and right, and a lowered border swaps them.
 * Colors given to the constructor or setters take precedence. Otherwise each paint derives them
 * from the component's background, brighter for the highlight and darker for the shadow. The lazy
 * factory methods return shared raised and lowered instances with no fixed colors.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.border.AbstractBorder;
import javax.swing.border.BevelBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * 
 * 
 *         This is a replacement for the Swing BevelBorder class. It has a flat appearance and is only one pixel
 *         thick.
 * 
 */
public class ThinBevelBorder extends AbstractBorder {
    protected int   m_nBevelType; /* RAISED or LOWERED */

    protected Color m_highlightColor;
    protected Color m_shadowColor;

    protected static ThinBevelBorder sm_raisedBorder = null;
    protected static ThinBevelBorder sm_loweredBorder = null;

    /**
     * Setting a color on a shared instance changes it for every component that uses that instance.
     */
    public static ThinBevelBorder createRaisedBorder() {
        if (sm_raisedBorder == null)
            sm_raisedBorder = new ThinBevelBorder(BevelBorder.RAISED);

        return sm_raisedBorder;
    }

    public static ThinBevelBorder createLoweredBorder() {
        if (sm_loweredBorder == null)
            sm_loweredBorder = new ThinBevelBorder(BevelBorder.LOWERED);

        return sm_loweredBorder;
    }

    public ThinBevelBorder(int bevelType) {
        m_nBevelType = bevelType;
        m_highlightColor = null;
        m_shadowColor = null;
    }

    public ThinBevelBorder(int bevelType, Color highlightColor, Color shadowColor) {
        m_nBevelType = bevelType;
        m_highlightColor = highlightColor;
        m_shadowColor = shadowColor;
    }

    public Color getHighlightColor(Component c) {
        Color color = m_highlightColor;

        if (m_highlightColor == null)
            color = c.getBackground().brighter();

        return color;
    }

    public void setHighlightColor(Color highlightColor) {
        m_highlightColor = highlightColor;
    }

    public Color getShadowColor(Component c) {
        Color color = m_shadowColor;

        if (m_shadowColor == null)
            color = c.getBackground().darker();

        return color;
    }

    public void setShadowColor(Color shadowColor) {
        m_shadowColor = shadowColor;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color oldColor = g.getColor();

        int right = x + width - 1;
        int bottom = y + height - 1;
        Color highlightColor = getHighlightColor(c);
        Color shadowColor = getShadowColor(c);

        if (m_nBevelType == BevelBorder.RAISED)
            g.setColor(highlightColor);
        else
            g.setColor(shadowColor);

        // The top line stops at right - 1 and the left line at bottom - 1, leaving the right
        // column and bottom row to the second color. For a 10 by 10 border at the origin, the top
        // runs from x 0 to 8 and the right edge covers x 9 from y 0 to 9.
        g.drawLine(x, y, right - 1, y);
        g.drawLine(x, bottom - 1, x, y);

        if (m_nBevelType == BevelBorder.RAISED)
            g.setColor(shadowColor);
        else
            g.setColor(highlightColor);

        g.drawLine(right, y, right, bottom);
        g.drawLine(x, bottom, right, bottom);

        g.setColor(oldColor);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(1, 1, 1, 1);
    }
}
// ThinBevelBorder
