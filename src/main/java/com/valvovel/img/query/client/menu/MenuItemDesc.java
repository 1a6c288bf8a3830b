/*
 * Minimal item contract of command, ID and merge order, plus merge-order constants on a 0 to 30
 * scale for items within the File, Edit, Tools and Data menus.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;

public interface MenuItemDesc
{
    ///////////////////
    // merge orders
    ///////////////////

    public static final int MO_MAX = 30;
    public static final int MO_DEFAULT = 0;
    /**
     * Evaluates to (int)(30 × 0.5) = 15.
     */
    public static final int MO_DEFAULT_WKS_ITEMS = (int)((double)MO_MAX * 0.5);

    /**
     * File values: NEW 1, OPEN 2, CLOSE 3, SEP_1 4, SAVE 5, SAVE_AS 6, SAVE_WITH 7, EXPORT 8,
     * SEP_2 10, PRINT 13, SEP_3 15, SUMMARY 16, SEP_4 17, LOGON 18, SEP_5 20, RECENT_FILES 26 and
     * EXIT 30.
     */
    public static final int MO_FILE_NEW = 1;
    public static final int MO_FILE_OPEN = MO_FILE_NEW + 1;
    public static final int MO_FILE_CLOSE = MO_FILE_NEW + 2;
    public static final int MO_FILE_SEP_1 = MO_FILE_NEW + 3;
    public static final int MO_FILE_SAVE = MO_FILE_NEW + 4;
    public static final int MO_FILE_SAVE_AS = MO_FILE_NEW + 5;
    public static final int MO_FILE_SAVE_WITH_DATA_RPT_QRY = MO_FILE_NEW + 6;
    public static final int MO_FILE_EXPORT_RPT = MO_FILE_NEW + 7;
    public static final int MO_FILE_SEP_2 = MO_FILE_NEW + 9;
    public static final int MO_FILE_PRINT_RPT_CUB = MO_FILE_NEW + 12;
    public static final int MO_FILE_SEP_3 = MO_FILE_NEW + 14;
    public static final int MO_FILE_SUMMARY_INFO_RPT_QRY = MO_FILE_NEW + 15;
    public static final int MO_FILE_SEP_4 = MO_FILE_NEW + 16;
    public static final int MO_FILE_LOGON = MO_FILE_NEW + 17;
    public static final int MO_FILE_SEP_5 = MO_FILE_NEW + 19;
    public static final int MO_FILE_RECENT_FILES = MO_FILE_NEW + 25;
    public static final int MO_FILE_EXIT = MO_MAX;

    /**
     * COPY is MO_FILE_OPEN - 1 = 1, giving the next item 2, SEP_1 4, SELECT_ALL 5, SEP_2 7 and
     * VISIBLE_COLS 8.
     */
    public static final int MO_EDIT_COPY = MO_FILE_OPEN - 1;
    public static final int MO_EDIT_COPY_TO_EXCEL = MO_EDIT_COPY + 1;
    public static final int MO_EDIT_SEP_1 = MO_EDIT_COPY + 3;
    public static final int MO_EDIT_SELECT_ALL = MO_EDIT_COPY + 4;
    public static final int MO_EDIT_SEP_2 = MO_EDIT_COPY + 6;
    public static final int MO_EDIT_VISIBLE_COLS_QRY = MO_EDIT_COPY + 7;

    /**
     * Both first Tools items share the value 1; SEP_LAST is 29 and OPTIONS is 30.
     */
    public static final int MO_TOOLS_SEARCH_RPT_QRY = 1;
    public static final int MO_TOOLS_CUBE_DESIGN_CUB = 1;
    public static final int MO_TOOLS_SEP_LAST = MO_MAX - 1;
    public static final int MO_TOOLS_OPTIONS = MO_MAX;

    /**
     * Data values are 1, 2 and 3, with SEP_LAST 29 and SETDATABASE 30.
     */
    public static final int MO_DATA_DATASOURCES = 1;
    public static final int MO_DATA_DATASERVER = 2;
    public static final int MO_DATA_DATASERVER_SEP = 3;
    public static final int MO_DATA_SEP_LAST = MO_MAX - 1;
    public static final int MO_DATA_SETDATABASE = MO_MAX;

    /**
     * For a non-menu item, a null command marks a separator in DefaultMenuDescMerger.
     */
    Command getCommand();

    /**
     * The value matched by getByID and getByCommandID in DefaultMenuItemDescArray.
     */
    String getID();

    int getMergeOrder();
}
