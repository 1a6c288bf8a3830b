/*
 * Declares how menu descriptions are merged into and removed from the live menus, and how a
 * context menu is shown.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

import java.awt.Component;
import java.awt.Point;

public interface MainMenuManager
{
	public void mergeMenuDesc( MenuItemDescArray array );
	public void removeMenuDesc( MenuItemDescArray array );
	// used to popup the context menu
	public void popupMenu(Component parent, Component caller, Point p);
}
