/*
 * Sets up, sizes and paints JMenu instances with the same helper that WindowsCoolMenuItemUI uses.
 * installUI forces text to the right of the icon, swaps in a small empty border and gives the
 * menu's popup a raised bevel border. getPreferredSize loads default icons and then asks
 * WindowsCoolMenuItemUIHelper for the size, and paint draws through the same helper.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicMenuUI;

import java.awt.Dimension;
import java.awt.Graphics;

public class WindowsCoolMenuUI extends BasicMenuUI {
    protected static WindowsCoolMenuUI sm_WindowsCoolMenuUI = null;
    /**
     * Shared by every menu: 1 pixel above and below, 2 pixels left and right.
     */
    protected static Border sm_EmptyBorder = BorderFactory.createEmptyBorder(1, 2, 1, 2);

    public WindowsCoolMenuUI() {
    }

    public static ComponentUI createUI(JComponent c) {
        return new WindowsCoolMenuUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        JMenu menu = (JMenu) c;
        if (menu.getHorizontalTextPosition() != JButton.RIGHT)
            menu.setHorizontalTextPosition(JButton.RIGHT);
        // Only a missing or UIResource border is replaced, so a border set by the application
        // survives.
        Border b = c.getBorder();
        if (b == null || b instanceof UIResource)
            c.setBorder(this.sm_EmptyBorder);
        //Paint the popup border
        menu.getPopupMenu().setBorder(WindowsBevelBorder.createRaisedBorder());

    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
    }

    public Dimension getPreferredSize(JComponent c) {
        boolean leftAlignIcon = false;
        // leftAlignIcon ends up true only when the menu is not a direct child of a JMenuBar, so
        // submenus pass 4 as the helper's third argument and menu-bar entries pass 0.
        if (c.getParent() instanceof JMenuBar)
            leftAlignIcon = false;
        else
            leftAlignIcon = true;
        // Runs before sizing so that arrowIcon is set when it is passed to the helper.
        installDefaultIcons();
        JMenuItem item = (JMenuItem) c;
        return WindowsCoolMenuItemUIHelper.getPreferredMenuItemSize(item, super.arrowIcon, leftAlignIcon ? 4 : 0, 4);
    }

    public void paint(Graphics g, JComponent c) {
        JMenuItem menuItem = (JMenuItem) c;
        WindowsCoolMenuItemUIHelper.paintMenuItem(g, menuItem, menuItem.getModel(), super.arrowIcon, 4);
    }

    /**
     * Replaces only missing or UIResource icons with the current UIManager values, keeping icons
     * set by code.
     */
    protected void installDefaultIcons() {
        if (super.arrowIcon == null || super.arrowIcon instanceof UIResource)
            super.arrowIcon = UIManager.getIcon("Menu.arrowIcon");
        if (super.checkIcon == null || super.checkIcon instanceof UIResource)
            super.checkIcon = UIManager.getIcon("MenuItem.checkIcon");
    }
}
