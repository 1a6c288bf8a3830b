package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.MenuItemUI;

import java.awt.event.MouseEvent;

/**
 * Menu item drawn by WindowsCoolMenuItemUI; the mouse events the menu selection manager routes to
 * it are handled by that UI.
 */
public class WindowsCoolMenuItem extends JMenuItem {
    public WindowsCoolMenuItem() {
        super();
    }

    public WindowsCoolMenuItem(String text) {
        super(text);
    }

    public WindowsCoolMenuItem(String text, Icon icon) {
        super(text, icon);
    }

    public void updateUI() {
        setUI((MenuItemUI) WindowsCoolMenuItemUI.createUI(this));
    }

    public void processMouseEvent(MouseEvent e, MenuElement path[], MenuSelectionManager manager) {
        if (getUI() instanceof WindowsCoolMenuItemUI)
            ((WindowsCoolMenuItemUI) getUI()).processMouseEvent(this, e, path, manager);
        else
            super.processMouseEvent(e, path, manager);
    }
}
