package com.valvovel.img.query.client.menu;

/**
 * Support menu item type.
 */
public class MenuItemType
{
}
