/*
 * Keeps an ordered list of menu item descriptions in a NonTSVector, with index operations that
 * pass straight through to it. The lookups scan items in order and return the first match: getByID
 * and removeByCommandID also descend into child menus, while getByMenuLabel checks only the top
 * level. DefaultMenuDesc and SimpleMenuDesc inherit this storage for their children.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.lib.NonTSVector;

import java.util.Enumeration;

public class DefaultMenuItemDescArray implements MenuItemDescArray
{
    NonTSVector m_vtrMenuItems = new NonTSVector();

    public Enumeration getMenuItems()
    {
        return m_vtrMenuItems.elements();
    }

    public int getMenuItemCount()
    {
        return m_vtrMenuItems.size();
    }

    public MenuItemDesc getMenuItem(int iIndex)
    {
        return (MenuItemDesc) m_vtrMenuItems.elementAt(iIndex);
    }

    public void add(MenuItemDesc menuItem)
    {
        m_vtrMenuItems.addElement(menuItem);
    }

    public void setAt(MenuItemDesc menuItem, int iAtIndex)
    {
        m_vtrMenuItems.setElementAt(menuItem, iAtIndex);
    }

    public void insertAt(MenuItemDesc menuItem, int iAtIndex)
    {
        m_vtrMenuItems.insertElementAt(menuItem, iAtIndex);
    }

    public void remove(MenuItemDesc menuItem)
    {
        m_vtrMenuItems.removeElement(menuItem);
    }

    public void removeAt(int iAtIndex)
    {
        m_vtrMenuItems.removeElementAt(iAtIndex);
    }

    public void removeAll()
    {
        m_vtrMenuItems.removeAllElements();
    }

    /**
     * Strings are compared with strID.equals, so strID must not be null. An item with its own ID
     * is only compared and never searched inside, so the recursion enters only MenuDesc items
     * whose ID is null.
     */
    public MenuItemDesc getByID(String strID)
    {
        int n = m_vtrMenuItems.size();
        for (int i = 0; i < n; i++) {
            MenuItemDesc mid = (MenuItemDesc)m_vtrMenuItems.elementAt(i);
            String strSubID = mid.getID();
            if (strSubID != null) {
                if (strID.equals(strSubID))
                    return mid;
            } else if (mid instanceof MenuDesc) {
                MenuDesc menuDesc = (MenuDesc)mid;
                MenuItemDesc mid1 = menuDesc.getByID(strID);
                if (mid1 != null)
                    return mid1;
            }
        }
        return null;
    }

    public MenuItemDesc getByCommandID(String commandID)
    {
        // Matches against getID, which for DefaultMenuItemDesc is the ID of its command.
        return getByID(commandID);
    }

    /**
     * Matches on the command's ID and recurses into any MenuDesc without a command. The first
     * match is removed from whichever array holds it and returned; the loop returns right away, so
     * the index shift does not matter.
     */
    public MenuItemDesc removeByCommandID(String commandID)
    {
        int n = m_vtrMenuItems.size();
        for (int i = 0; i < n; i++) {
            MenuItemDesc mid = (MenuItemDesc)m_vtrMenuItems.elementAt(i);
            Command cmd = mid.getCommand();
            if (cmd != null) {
                if (commandID.equals(cmd.getID())) {
                    m_vtrMenuItems.removeElementAt(i);
                    return mid;
                }
            } else if (mid instanceof MenuDesc) {
                MenuDesc menuDesc = (MenuDesc)mid;
                MenuItemDesc mid1 = menuDesc.removeByCommandID(commandID);
                if (mid1 != null)
                    return mid1;
            }
        }
        return null;
    }

    /**
     * Compares labels only among direct children, with no recursion, and returns the first match.
     */
    public MenuDesc getByMenuLabel(String label)
    {
        int n = m_vtrMenuItems.size();
        for (int i = 0; i < n; i++) {
            MenuItemDesc mid = (MenuItemDesc)m_vtrMenuItems.elementAt(i);
            if (mid instanceof MenuDesc) {
                MenuDesc menuDesc = (MenuDesc)mid;
                if (menuDesc.getLabel().equals(label))
                    return menuDesc;
            }
        }
        return null;
    }
}
