package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * Popup menu UI of the cool menus: the basic popup with the raised bevel border the menus use.
 */
public class WindowsCoolPopupMenuUI extends BasicPopupMenuUI {
    public static ComponentUI createUI(JComponent c) {
        return new WindowsCoolPopupMenuUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        Border b = c.getBorder();
        // Only null or UIResource borders are replaced, so a border the application sets stays.
        if (b == null || b instanceof UIResource)
            c.setBorder(WindowsBevelBorder.createRaisedBorder());
    }
}
