package com.valvovel.img.query.client.menu;

import java.awt.Component;
import java.awt.Point;

/**
 * Menu support.
 */
public interface MenuSupport
{
	public MenuItemDescArray	getSupportedMenu();
	/**
	 * ptPopup is the point where the popup was requested, so the returned items may depend on the
	 * position within that component.
	 */
	public MenuItemDescArray	getSupportedPopupMenu( Component component, Point ptPopup );	// Popup menus should associate with a component.
}
