package com.valvovel.img.query.client.menu;

import java.awt.Component;
import java.awt.Point;

/**
 * Parts of the UI supply the menus, toolbar items and popup items they contribute.
 */
public interface MenuSupport
{
    ///////////////////////////////////////////////////////
    // NOTE: usually the support return partial raw menu
    // which is used to be merged with top level menu
    ///////////////////////////////////////////////////////

    MenuItemDescArray getSupportedMenu();

    MenuItemDescArray getSupportedToolBar();

    /**
     * Popup content can depend on the parent component and the clicked location.
     */
    MenuItemDescArray getSupportedPopupMenu(Component parent, Point location);
}
