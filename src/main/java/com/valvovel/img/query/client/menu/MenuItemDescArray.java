/*
 * Contract for a mutable, ordered collection of menu item descriptions, with index-based edits and
 * lookups by ID, command ID and menu label; MenuDesc extends it.
 */
package com.valvovel.img.query.client.menu;

import java.util.Enumeration;

public interface MenuItemDescArray
{
    Enumeration getMenuItems();

    int getMenuItemCount();

    MenuItemDesc getMenuItem(int iIndex);

    void add(MenuItemDesc menuItem);

    void setAt(MenuItemDesc menuItem, int iAtIndex);

    void insertAt(MenuItemDesc menuItem, int iAtIndex);

    void remove(MenuItemDesc menuItem);

    void removeAt(int iAtIndex);

    void removeAll();

    /**
     * In DefaultMenuItemDescArray this returns the first match and searches inside child menus
     * that have a null ID.
     */
    MenuItemDesc getByID(String strID);

    MenuItemDesc getByCommandID(String commandID);

    MenuItemDesc removeByCommandID(String commandID);

    MenuDesc getByMenuLabel(String label);
}
