/*
 * Merges menu item arrays. A submenu whose label matches a submenu already in the destination has
 * its items appended to that submenu, optionally after a separator; every other item is appended
 * to the destination as is. removeDuplicatedSeparator cleans up afterwards by dropping repeated
 * and trailing separators.
 */
package com.valvovel.img.query.client.menu;

import java.util.Enumeration;

public class DefaultMenuDescMerger
{
    // merge items, inserting a separator between merged menus
    public static void merge(MenuItemDescArray that, MenuItemDescArray appended)
    {
        mergeEx(that, appended, true);
    }

    /**
     * Items of the appended array are handled in order, and each one is either folded into a
     * matching menu or added at the end.
     */
    public static void mergeEx(MenuItemDescArray that, MenuItemDescArray appended, boolean bInsertSeparalor)
    {
        int n = appended.getMenuItemCount();
        for (int i = 0; i < n; i++) {
            MenuItemDesc itemDesc = appended.getMenuItem(i);
            if (! addMenuDescToMenuDesc(that, itemDesc, bInsertSeparalor))
                that.add(itemDesc);
        }
    }

    public static boolean addMenuDescToMenuDesc(MenuItemDescArray that, MenuItemDesc itemDesc, boolean bInsertSeparalor)
    {
        // Non-menu items return false, so mergeEx appends them directly.
        if (! (itemDesc instanceof MenuDesc))
            return false;

        MenuDesc srcMenuDesc = (MenuDesc)itemDesc;

        // try to find the same menu in destination
        int n = that.getMenuItemCount();
        for (int i = 0; i < n; i++) {
            MenuItemDesc mi = that.getMenuItem(i);
            if (! (mi instanceof MenuDesc))
                continue;
            MenuDesc dstMenuDesc = (MenuDesc)mi;
            // The first destination menu with an equal label wins. Items are copied only one level
            // deep, so nested submenus are appended and not merged.
            if (dstMenuDesc.getLabel().equals(srcMenuDesc.getLabel())) {
                // create separator
                if (bInsertSeparalor)
                    dstMenuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
                // append items from source to destination
                Enumeration eItems = srcMenuDesc.getMenuItems();
                while (eItems.hasMoreElements())
                    dstMenuDesc.add((MenuItemDesc)eItems.nextElement());
                return true;
            }
        }
        return false;
    }

    /**
     * Remove duplicated separators AND SEPARATOR AT END OF THE MENU
     */
    public static void removeDuplicatedSeparator(MenuItemDescArray array)
    {
        // Starting with true makes a separator at the end count as a duplicate, so it is removed.
        // The scan runs backwards so that removals never shift indices not yet visited.
        boolean bPrevSeparator = true;
        for (int i = array.getMenuItemCount(); i > 0; i--) {
            MenuItemDesc idesc = array.getMenuItem(i-1);
            // A separator is any non-menu item with a null command. For example, [A, sep, sep, B,
            // sep] becomes [A, sep, B]; a leading separator stays.
            boolean bSeparator = ! (idesc instanceof MenuDesc) && idesc.getCommand() == null;
            if (bSeparator) {
                if (bPrevSeparator)
                    array.removeAt(i-1);
                bPrevSeparator = true;
            } else
                bPrevSeparator = false;
        }
    }
}
