package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

import java.util.Enumeration;

/**
 * 
 * 
 *         The <code>JMenuEnumeration</code> methods provide a uniform way to search through popup menus, menu bars and
 *         menus and to manipulate their menu items.
 * 
 */
public abstract class JMenuEnumeration implements Enumeration {
    static public JMenuEnumeration Create(JMenu jmenu) {
        return new JMenuEnumerationInJMenu(jmenu);
    }

    static public JMenuEnumeration Create(JMenuBar jmenuBar) {
        return new JMenuEnumerationInJMenuBar(jmenuBar);
    }

    static public JMenuEnumeration Create(JPopupMenu jpopupMenu) {
        return new JMenuEnumerationInJPopupMenu(jpopupMenu);
    }

    /**
     * Positions m_currMenu on the next JMenu at or after m_nNextIndex and advances the index past
     * it, or sets m_currMenu to null when none remain.
     */
    protected abstract void readNextMenu();

    public void reset() {
        m_nNextIndex = 0;
        readNextMenu();
    }

    public boolean hasMoreMenus() {
        if (m_currMenu == null)
            return false;
        return true;
    }

    /**
     * Reads one menu ahead, so the menu returned is already cached; changing the container between
     * calls can skip or repeat menus until reset is called.
     */
    public JMenu nextMenu() {
        JMenu returnedMenu = m_currMenu;
        readNextMenu();
        return returnedMenu;
    }

    // Methods from the Enumeration interface.

    public boolean hasMoreElements() {
        return hasMoreMenus();
    }

    /**
     * Returns null once the enumeration is exhausted, rather than throwing NoSuchElementException.
     */
    public Object nextElement() {
        return (Object) nextMenu();
    }

    public abstract void add(JMenu jmenu);

    public abstract void remove(JMenu jmenu);

    int m_nNextIndex;

    JMenu m_currMenu;
}
// JMenuEnumeration
