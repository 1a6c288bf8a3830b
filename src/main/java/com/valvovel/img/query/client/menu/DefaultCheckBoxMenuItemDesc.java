package com.valvovel.img.query.client.menu;

/**
 * Default abstraction of a check box menu item description.
 *
 *
 * @see com.valvovel.img.query.client.menu.DefaultMenuDesc
 */
public
class DefaultCheckBoxMenuItemDesc
	extends
		DefaultMenuItemDesc
{
}
