/*
 * Enumerates the JMenuItem entries of one JMenu in order, skipping components such as separators
 * that are not menu items. It stays one step ahead: the constructor and reset read the first item,
 * and each nextMenuItem returns the item read earlier before looking for the following one.
 * hasMoreMenuItems only checks whether a read item is waiting.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import java.awt.Component;
import java.util.Enumeration;

public class MenuItemEnumeration implements Enumeration {
    public MenuItemEnumeration(JMenu menu) {
        m_menu = menu;
        m_nCurrItemIndex = 0;
        readNextMenuItem();
    }

    public void reset() {
        m_nCurrItemIndex = 0;
        readNextMenuItem();
    }

    public boolean hasMoreMenuItems() {
        if (m_currMenuItem == null)
            return false;
        return true;
    }

    public JMenuItem nextMenuItem() {
        JMenuItem returnedMenu = m_currMenuItem;
        readNextMenuItem();
        return returnedMenu;
    }

    // Methods from the Enumeration interface.

    public boolean hasMoreElements() {
        return hasMoreMenuItems();
    }

    public Object nextElement() {
        return nextMenuItem();
    }

    private void readNextMenuItem() {
        m_currMenuItem = null;

        while (m_nCurrItemIndex < m_menu.getMenuComponentCount()) {
            Component component = m_menu.getMenuComponent(m_nCurrItemIndex);
            m_nCurrItemIndex++;

            // Submenus pass this test too, because JMenu extends JMenuItem.
            if (component instanceof JMenuItem) {
                m_currMenuItem = (JMenuItem) component;
                return;
            }
        }
    }

    JMenu    m_menu;
    int      m_nCurrItemIndex;
    JMenuItem m_currMenuItem;
}
// MenuItemEnumeration
