/*
 * Sizes, paints and handles mouse input for menu items. installUI gives items a small empty border
 * and text to the right of the icon; size and painting go to WindowsCoolMenuItemUIHelper together
 * with the inherited arrow icon. Both listeners hand events to CSMenuSelectionManager's default
 * manager, and processMouseEvent decides from the pointer position whether to select, click or
 * unselect the item.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicMenuItemUI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

public class WindowsCoolMenuItemUI extends BasicMenuItemUI {
    /**
     * Sends press, release, enter, exit, drag and move to CSMenuSelectionManager's default manager
     * instead of the basic UI handling.
     */
    public static class WindowsCoolMenuMouseListener extends MouseInputAdapter implements Serializable {
        /**
         * The listener is static, so it keeps the UI whose routeMouseEvent receives each event.
         */
        private WindowsCoolMenuItemUI menuItemUI;

        public void mousePressed(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public void mouseReleased(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public void mouseEntered(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public void mouseExited(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public void mouseDragged(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public void mouseMoved(MouseEvent e) {
            menuItemUI.routeMouseEvent(e);
        }

        public WindowsCoolMenuMouseListener(WindowsCoolMenuItemUI theUI) {
            this.menuItemUI = theUI;
        }
    }

    /**
     * Inner class that reaches the enclosing UI's routeMouseEvent directly, filling the separate
     * motion-listener slot with the same drag and move handling.
     */
    public class WindowsCoolMenuMouseMotionListener implements MouseMotionListener, Serializable {
        public void mouseDragged(MouseEvent e) {
            routeMouseEvent(e);
        }

        public void mouseMoved(MouseEvent e) {
            routeMouseEvent(e);
        }

        public WindowsCoolMenuMouseMotionListener() {
        }
    }

    /**
     * Shared by every item: 2 pixels of padding left and right, none top or bottom.
     */
    protected static Border sm_EmptyBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);

    public static ComponentUI createUI(JComponent c) {
        return new WindowsCoolMenuItemUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        Border b = c.getBorder();
        // A border set by the application is kept; only a missing or look-and-feel (UIResource)
        // border is replaced.
        if (b == null || b instanceof UIResource) c.setBorder(sm_EmptyBorder);
        if (c instanceof JMenuItem) ((JMenuItem) c).setHorizontalTextPosition(SwingConstants.RIGHT);
    }

    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
    }

    public Dimension getPreferredSize(JComponent c) {
        JMenuItem item = (JMenuItem) c;
        return WindowsCoolMenuItemUIHelper.getPreferredMenuItemSize(item, super.arrowIcon, 4, 4);
    }

    public void paint(Graphics g, JComponent c) {
        JMenuItem menuItem = (JMenuItem) c;
        WindowsCoolMenuItemUIHelper.paintMenuItem(g, menuItem, menuItem.getModel(), super.arrowIcon, 4);
    }

    public void processMouseEvent(JMenuItem item, MouseEvent e, MenuElement path[], MenuSelectionManager manager) {
        Point p = e.getPoint();
        // Hit test in item coordinates: x in [0, width) and y in [0, height).
        if (p.x >= 0 && p.x < item.getWidth() && p.y >= 0 && p.y < item.getHeight()) {
            if (e.getID() == MouseEvent.MOUSE_RELEASED) {
                manager.clearSelectedPath();
                // The path is cleared first so the menus close, then doClick with zero press time
                // fires the item's action.
                item.doClick(0);
            } else {
                // Any other event inside the item makes path, which ends at this item, the current
                // selection.
                manager.setSelectedPath(path);
            }
            e.consume();
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            // Releasing outside the item closes the menus without clicking.
            manager.clearSelectedPath();
        } else if (item.getModel().isArmed()) {
            // Pointer left an armed item: drop it from the selected path
            MenuElement tmp[] = new MenuElement[path.length - 1];
            int i = 0;
            for (int c = path.length - 1; i < c; ) {
                tmp[i] = path[i];
                i++;
            }
            manager.setSelectedPath(tmp);
            e.consume();
        }
    }

    protected MouseInputListener createMouseInputListener(JComponent c) {
        return new WindowsCoolMenuMouseListener(this);
    }

    protected MouseMotionListener createMouseMotionListener(JComponent c) {
        return new WindowsCoolMenuMouseMotionListener();
    }

    private void routeMouseEvent(MouseEvent e) {
        CSMenuSelectionManager.defaultManager().processMouseEvent(e);
    }
}
