package com.valvovel.img.query.client.lib.awt;

import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

/**
 * 
 * 
 *         This class is used to display a Microsoft Windows style tool bar with no adornments. It is a slightly
 *         specialized version of the normal JToolBar.
 * 
 */
public class WindowsCoolBar extends JToolBar {
    /**
     * Constructs a new WindowsCoolBar object.
     */
    public WindowsCoolBar() {
        // The name can be used to look up this toolbar.
        setName("WindowsCoolBar");

        // A 3-pixel empty margin replaces the default toolbar border.
        setBorder(new EmptyBorder(3, 3, 3, 3));
    }

    /**
     * Adds a separator to the end of the coolbar.
     */
    public void addSeparator() {
        // Uses an etched separator in place of the toolbar's default spacer.
        add(new WindowsCoolBarSeparator());
    }
}
// WindowsCoolBar
