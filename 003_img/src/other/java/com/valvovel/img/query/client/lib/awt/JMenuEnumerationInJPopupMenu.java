/*
 * Walks a JPopupMenu's components by index and yields each JMenu among them, skipping other
 * entries. The constructor asserts a non-null popup and reads the first result through reset.
 */
package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import java.awt.Component;

class JMenuEnumerationInJPopupMenu extends JMenuEnumeration {
    public JMenuEnumerationInJPopupMenu(JPopupMenu jpopupMenu) {
        Debug.ASSERT(jpopupMenu != null);

        m_jpopupMenu = jpopupMenu;
        reset();
    }

    public void add(JMenu menu) {
        m_jpopupMenu.add(menu);
    }

    public void remove(JMenu menu) {
        Debug.ASSERT(false);
    }

    protected void readNextMenu() {
        m_currMenu = null;

        // Each examined component advances the index, so the next call resumes just after the menu
        // it returned. When no menu remains, the current menu stays null.
        while (m_nNextIndex < m_jpopupMenu.getComponentCount()) {
            Component component = m_jpopupMenu.getComponentAtIndex(m_nNextIndex);
            m_nNextIndex++;

            if (component instanceof JMenu) {
                m_currMenu = (JMenu) component;
                return;
            }
        }
    }

    protected JPopupMenu m_jpopupMenu;
}
// JMenuEnumerationInJPopupMenu
