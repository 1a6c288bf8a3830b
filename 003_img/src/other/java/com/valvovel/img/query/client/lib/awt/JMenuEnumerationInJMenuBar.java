/*
 * Enumerates the top-level menus of a JMenuBar by position, using the index and current-menu state
 * kept in JMenuEnumeration. Adding and removing menus act directly on the bar.
 */
package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

class JMenuEnumerationInJMenuBar extends JMenuEnumeration {
    public JMenuEnumerationInJMenuBar(JMenuBar jmenuBar) {
        Debug.ASSERT(jmenuBar != null);

        m_jmenuBar = jmenuBar;
        reset();
    }

    public void add(JMenu menu) {
        m_jmenuBar.add(menu);
    }

    public void remove(JMenu menu) {
        // Removal goes by position, so the menu's index in the bar is looked up first.
        m_jmenuBar.remove(m_jmenuBar.getComponentIndex(menu));
    }

    protected void readNextMenu() {
        m_currMenu = null;

        // Entries that are not menus are skipped.
        while (m_currMenu == null && m_nNextIndex < m_jmenuBar.getMenuCount()) {
            m_currMenu = m_jmenuBar.getMenu(m_nNextIndex);
            m_nNextIndex++;
        }
    }

    protected JMenuBar m_jmenuBar;
}
// JMenuEnumerationInJMenuBar
