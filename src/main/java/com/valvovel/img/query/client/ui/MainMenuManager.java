/*
 * Contract for merging menu and toolbar item descriptions into the main menu and toolbar, removing
 * them again, and showing a popup menu at a given point for an invoker component.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

import java.awt.Component;
import java.awt.Point;

public interface MainMenuManager {
    
    public void mergeMenuDesc(MenuItemDescArray aMenuDesc);

    public void mergeToolBarDesc(MenuItemDescArray aToolBarDesc);

    public void removeMenuDesc(MenuItemDescArray aMenuRemove);
    
    public void removeToolBarDesc(MenuItemDescArray aToolbarRemove);
    
    public void popupMenu(Component aParentComponent, Component aInvoker, Point point);
    
}
