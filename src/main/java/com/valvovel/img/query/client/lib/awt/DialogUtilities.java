package com.valvovel.img.query.client.lib.awt;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;

public class DialogUtilities {

    // Top/bottom spacing and left/right spacing of textfields
    static final int TEXT_LEFT_SPACING = 2;
    static final int TEXT_RIGHT_SPACING = 2;
    static final int TEXT_TOP_SPACING = 2;
    static final int TEXT_BOTTOM_SPACING = 2;

    // Centers comp horizontally over parent and places it a third of the
    // way down; without a parent a fallback position is used.
    public static void centerComponent(Component comp, Component parent) {
        // Centred horizontally and a third of the way down the parent. For example, parent 600
        // high and comp 300 gives an offset of 100.
        if (parent != null) {
            Dimension dSize = comp.getSize();
            Dimension pSize = parent.getSize();
            Point loc = parent.getLocationOnScreen();
            loc.x += (pSize.width-dSize.width)/2;
            loc.y += (pSize.height-dSize.height)/3;

            // we have the point in screen coords.
            // setLocation wants a point in the coord system of the
            // containing component.
            // we need to adjust it in a case of nested panels
            if (!(comp instanceof Window) && comp.getParent() != null) {
                SwingUtilities.convertPointFromScreen(loc, comp.getParent());
            }

            comp.setLocation(loc.x,loc.y);
        } else {

            // if we have a JDialog, it is easy
            if (comp instanceof JDialog) {
                ((JDialog)comp).setLocationRelativeTo(parent);
            } else {
                // otherwise use a fixed position
                comp.setLocation(50,50);
            }
        }
    }

    /**
     * Sets every component's preferred size to the largest preferred width and height found, no
     * smaller than minWidth and minHeight. Arrays with 0 or 1 element are left unchanged, minimum
     * sizes included.
     */
    public static void makeControlsSameSize(int minWidth, int minHeight, JComponent[] rComps) {
        // if only one control, then bail
        if (rComps.length <= 1) {
            return;
        }

        int nMaxX = minWidth;
        int nMaxY = minHeight;
        int i;

        // figure out what the largest dimensions are
        for (i = 0; i < rComps.length; i++) {
            Dimension dNewSize = rComps[i].getPreferredSize();
            nMaxX = Math.max(nMaxX, dNewSize.width);
            nMaxY = Math.max(nMaxY, dNewSize.height);
        }

        // tell all the controls to take the max dimensions
        Dimension dNewSize = new Dimension(nMaxX, nMaxY);
        for (i = 0; i < rComps.length; i++) {
            rComps[i].setPreferredSize(dNewSize);
        }
    }

    /**
     * Like makeControlsSameSize, but it also fixes minimum and maximum sizes so layouts cannot
     * stretch or shrink the buttons.
     */
    public static void makeButtonsSameSize(int minWidth, int minHeight, JButton[] rButtons) {
        // if only one control, then bail
        if (rButtons.length <= 1) {
            return;
        }

        int nMaxX = minWidth;
        int nMaxY = minHeight;
        int i;

        // figure out what the largest dimensions are
        for (i = 0; i < rButtons.length; i++) {
            Dimension dNewSize = rButtons[i].getPreferredSize();
            nMaxX = Math.max(nMaxX, dNewSize.width);
            nMaxY = Math.max(nMaxY, dNewSize.height);
        }

        // tell all the controls to take the max dimensions
        Dimension dNewSize = new Dimension(nMaxX, nMaxY);
        for (i = 0; i < rButtons.length; i++) {
            rButtons[i].setPreferredSize(dNewSize);
            rButtons[i].setMinimumSize(dNewSize);
            rButtons[i].setMaximumSize(dNewSize);
        }
    }

    /**
     * Sets the top and bottom margin on all textfields in an array
     */
    public static void setTextMargin(int top, int bottom, JTextField[] rTextComps) {
        for (int i = 0; i < rTextComps.length; i++) {
            setTextMargin(top, bottom, rTextComps[i]);
        }
    }

    /**
     * Sets all margins to at least the spacing constants set above.
     */
    public static void setTextMargin(JTextComponent textComp) {
        setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING, textComp);
    }

    /**
     * Margins are only ever raised to these values, never reduced; left and right always use the
     * spacing constants.
     */
    public static void setTextMargin(int top, int bottom, JTextComponent textComp) {
        Insets margins = (Insets) textComp.getMargin().clone();
        margins.top = Math.max(margins.top, top);
        margins.bottom = Math.max(margins.bottom, bottom);
        margins.left = Math.max(margins.left, TEXT_LEFT_SPACING);
        margins.right = Math.max(margins.right, TEXT_RIGHT_SPACING);
        textComp.setMargin(margins);
    }

    /**
     * Returns the nearest ancestor of a component that has a heavyweight
     * peer, or null if there is none.
     */
    public static Component getHeavyWeightParent(Component c) {
        // The search starts at the parent, so c itself is never returned.
        for (Component parent = c.getParent(); parent != null; parent = parent.getParent()) {
            if (parent.isDisplayable() && !parent.isLightweight()) {
                return parent;
            }
        }
        return null;
    }
}
