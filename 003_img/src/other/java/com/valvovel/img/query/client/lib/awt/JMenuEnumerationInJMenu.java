/*
 * Walks the components of one JMenu in order and yields only the submenus among them. Plain items
 * and separators are skipped, and add and remove act directly on the wrapped menu.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenu;

import java.awt.Component;

class JMenuEnumerationInJMenu extends JMenuEnumeration {
    public JMenuEnumerationInJMenu(JMenu jmenu) {
        m_jmenu = jmenu;
        reset();
    }

    public void add(JMenu menu) {
        m_jmenu.add(menu);
    }

    public void remove(JMenu menu) {
        m_jmenu.remove(menu);
    }

    /**
     * Clearing the current menu first means that running out of components leaves it null, which
     * hasMoreMenus reports as the end.
     */
    protected void readNextMenu() {
        m_currMenu = null;

        while (m_nNextIndex < m_jmenu.getMenuComponentCount()) {
            Component component = m_jmenu.getMenuComponent(m_nNextIndex);
            m_nNextIndex++;

            if (component instanceof JMenu) {
                m_currMenu = (JMenu) component;
                return;
            }
        }
    }

    JMenu m_jmenu;
}
// JMenuEnumerationInJMenu
