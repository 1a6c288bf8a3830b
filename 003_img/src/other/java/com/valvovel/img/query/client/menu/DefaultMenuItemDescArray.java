/*
 * Holds menu item descriptions in an ordered vector and forwards the index-based list operations
 * to it. Lookup and removal by command ID scan this level in order and descend into submenus, so
 * the first match in depth-first order wins.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.lib.NonTSVector;

import java.util.Enumeration;

/**
 * Default menu item description array.
 *
 *
 * @see com.valvovel.img.query.client.menu.DefaultMenuDesc
 */
public class DefaultMenuItemDescArray
	implements
		MenuItemDescArray
{
	/**
	 * Vector order is menu display order, and the interface indexes address it directly.
	 */
	NonTSVector		m_vtrMenuItems = new NonTSVector();

	// Constructors
	//

	/**
	 * Constructor.
	 */
	public DefaultMenuItemDescArray() {
		super();
	}

	// Implement MenuItemDescArray interface
	//

	public Enumeration		getMenuItems() { return m_vtrMenuItems.elements(); }
	public int				getMenuItemCount() { return m_vtrMenuItems.size(); }
	public MenuItemDesc		getMenuItem( int index ) { return (MenuItemDesc)m_vtrMenuItems.elementAt( index ); }
	public void				add( MenuItemDesc menuItemDesc ) { m_vtrMenuItems.addElement( menuItemDesc ); }
	public void				setAt( MenuItemDesc menuItemDesc, int index ) { m_vtrMenuItems.setElementAt( menuItemDesc, index ); }
	public void				insertAt( MenuItemDesc menuItemDesc, int index ) { m_vtrMenuItems.insertElementAt( menuItemDesc, index ); }
	public void				remove( MenuItemDesc menuItemDesc ) { m_vtrMenuItems.removeElement( menuItemDesc ); }
	public void				removeAt( int index ) { m_vtrMenuItems.removeElementAt( index ); }
	public void				removeAll() { m_vtrMenuItems.removeAllElements(); }
	/**
	 * Returns null when nothing at any depth matches. Items with a command are compared by ID.
	 * Command-less items are searched only if they are a MenuDesc, so separators are skipped.
	 */
	public MenuItemDesc		getByCommandID( String sCommandID )
	{
		MenuItemDesc menuItemDesc = null;
		int j = m_vtrMenuItems.size();
		int i = 0;
		while ( i < j )
		{
			MenuItemDesc menuItemDescLocal = (MenuItemDesc)m_vtrMenuItems.elementAt( i );
			Command command = menuItemDescLocal.getCommand();
			if ( command != null )
			{
				// sCommandID must be non-null, since equals is called on it.
				if ( sCommandID.equals( command.getID() ) )
				{
					menuItemDesc = menuItemDescLocal;
					break;
				}
			}
			else if ( menuItemDescLocal instanceof MenuDesc )
			{
				// DefaultMenuDesc returns a null command, so every submenu of that class reaches
				// this recursive branch.
				MenuItemDesc menuStore = ( (MenuDesc)menuItemDescLocal ).getByCommandID( sCommandID );
				if ( menuStore != null )
				{
					menuItemDesc = menuStore;
					break;
				}
			}
			i++;
		}
		return menuItemDesc;
	}
	/**
	 * Same search as getByCommandID, but the match is removed from whichever array holds it, a
	 * nested one included. The break right after removal keeps the shifted indexes from being
	 * reused.
	 */
	public MenuItemDesc		removeByCommandID( String sCommandID )
	{
		MenuItemDesc menuItemDesc = null;
		int j = m_vtrMenuItems.size();
		int i = 0;
		while ( i < j )
		{
			MenuItemDesc menuItemDescLocal = (MenuItemDesc)m_vtrMenuItems.elementAt( i );
			Command command = menuItemDescLocal.getCommand();
			if ( command != null )
			{
				if ( sCommandID.equals( command.getID() ) )
				{
					m_vtrMenuItems.removeElementAt( i );
					menuItemDesc = menuItemDescLocal;
					break;
				}
			}
			else if ( menuItemDescLocal instanceof MenuDesc )
			{
				MenuItemDesc menuStore = ( (MenuDesc)menuItemDescLocal ).removeByCommandID( sCommandID );
				if ( menuStore != null )
				{
					menuItemDesc = menuStore;
					break;
				}
			}
			i++;
		}
		return menuItemDesc;
	}

}
