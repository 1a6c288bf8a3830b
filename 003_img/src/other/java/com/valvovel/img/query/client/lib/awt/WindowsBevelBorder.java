/*
 * A BevelBorder whose highlight colors fall back to the painted component's background when none
 * was given. The outer highlight uses a brighter background and the inner highlight uses the
 * background itself. The factory methods lazily create one shared raised instance and one shared
 * lowered instance.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.border.BevelBorder;

import java.awt.Color;
import java.awt.Component;

/**
 * 
 * 
 *         This is a variant of the Swing BevelBorder class whose default highlight colors are derived from the
 *         component background, for a Windows-like 3-D look.
 * 
 */
public class WindowsBevelBorder extends BevelBorder {
    protected static WindowsBevelBorder sm_raisedBorder = null;
    protected static WindowsBevelBorder sm_loweredBorder = null;

    /**
     * After the first call, every call returns the same instance, so all callers share one border
     * object.
     */
    public static WindowsBevelBorder createRaisedBorder() {
        if (sm_raisedBorder == null)
            sm_raisedBorder = new WindowsBevelBorder(RAISED);

        return sm_raisedBorder;
    }

    public static WindowsBevelBorder createLoweredBorder() {
        if (sm_loweredBorder == null)
            sm_loweredBorder = new WindowsBevelBorder(LOWERED);

        return sm_loweredBorder;
    }

    public WindowsBevelBorder(int bevelType) {
        super(bevelType);
    }

    public Color getHighlightOuterColor(Component c) {
        Color color;

        // An explicitly set color takes precedence; otherwise the color is computed anew from the
        // component on every paint.
        if (highlightOuter != null)
            color = highlightOuter;
        else
            color = c.getBackground().brighter();

        return color;
    }

    public Color getHighlightInnerColor(Component c) {
        Color color;

        if (highlightInner != null)
            color = highlightInner;
        else
            color = c.getBackground();

        return color;
    }
}
// WindowsBevelBorder
