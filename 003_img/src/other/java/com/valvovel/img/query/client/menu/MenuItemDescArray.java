/*
 * Ordered, index-editable list of menu item descriptions, also searchable by command ID.
 */
package com.valvovel.img.query.client.menu;

import java.util.Enumeration;

/**
 * Description interface for a array containing menu descriptions.
 */
public interface MenuItemDescArray
{

	public Enumeration	getMenuItems();
	public int			getMenuItemCount();
	public MenuItemDesc	getMenuItem( int index );
	public void			add( MenuItemDesc menuItemDesc );
	public void			setAt( MenuItemDesc menuItemDesc, int index );
	public void			insertAt( MenuItemDesc menuItemDesc, int index );
	public void			remove( MenuItemDesc menuItemDesc );
	public void			removeAt( int index );
	public void			removeAll();
	/**
	 * Both methods return null when no item matches; the default implementation searches nested
	 * submenus too.
	 */
	public MenuItemDesc	getByCommandID( String sCommandID );
	public MenuItemDesc	removeByCommandID( String sCommandID );
}
