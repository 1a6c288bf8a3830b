/*
 * A menu entry that also holds child items and gives its label and mnemonic.
 */
package com.valvovel.img.query.client.menu;

/**
 * Menu description.
 */
public interface MenuDesc
	extends
		MenuItemDesc,
		MenuItemDescArray
{
	public String	getLabel();
	public int		getMnemonic();
}
