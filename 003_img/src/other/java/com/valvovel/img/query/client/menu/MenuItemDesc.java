package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;

/**
 * Menu item description.
 */
public interface MenuItemDesc
{
	public String	getID();
	/**
	 * Submenus also return null here, so an instanceof MenuDesc check is needed to tell them from
	 * separators.
	 */
	public Command	getCommand();	// Menu item references a Command object; null for separators.
}
