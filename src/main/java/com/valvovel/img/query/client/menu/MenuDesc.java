/*
 * Combines a menu item with a container of items, adding a label and a mnemonic. The constants
 * place standard top-level menus on a 0 to 20 merge-order scale.
 */
package com.valvovel.img.query.client.menu;

public interface MenuDesc extends MenuItemDesc, MenuItemDescArray
{
    public static final int MAX_MERGE_ORDER = 20;
    /**
     * DEFAULT is 10, giving FILE 1, EDIT 2, VIEW 3, FAVORITES 16, TOOLS 17, DATA 18, WINDOWS 19
     * and HELP 20.
     */
    public static final int DEFAULT_MERGE_ORDER = MAX_MERGE_ORDER/2;
    public static final int FILE_MERGE_ORDER = DEFAULT_MERGE_ORDER - 9;
    public static final int EDIT_MERGE_ORDER = DEFAULT_MERGE_ORDER - 8;
    public static final int VIEW_MERGE_ORDER = DEFAULT_MERGE_ORDER - 7;
    public static final int FAVORITES_MERGE_ORDER = DEFAULT_MERGE_ORDER + 6;
    public static final int TOOLS_MERGE_ORDER = DEFAULT_MERGE_ORDER + 7;
    public static final int DATA_MERGE_ORDER = DEFAULT_MERGE_ORDER + 8;
    public static final int WINDOWS_MERGE_ORDER = DEFAULT_MERGE_ORDER + 9;
    public static final int HELP_MERGE_ORDER = DEFAULT_MERGE_ORDER + 10;

    public String getLabel();
    public int getMnemonic();
}
