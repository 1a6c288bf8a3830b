/*
 * Merges one menu item array into another. A submenu whose label matches an existing submenu has
 * its items appended there after a separator, and any other item is appended to the target array.
 * removeDuplicatedSeparator later trims the separators this leaves behind.
 */
package com.valvovel.img.query.client.menu;

import java.util.Enumeration;

/**
 * Utility for merging two MenuDesc together.
 */
public
class DefaultMenuDescMerger
{

	public static void merge( MenuItemDescArray menuToAdd, MenuItemDescArray menuToBeAdded )
	{
		int j = menuToBeAdded.getMenuItemCount();
		for ( int i = 0; i < j; i++ ) 
		{
			MenuItemDesc menuItemDesc = menuToBeAdded.getMenuItem( i );
			// Only a MenuDesc whose label matches an existing submenu is merged; separators,
			// commands and unmatched submenus are appended as they are.
			if ( !addMenuDescToMenuDesc( menuToAdd, menuItemDesc ) )
			{
				menuToAdd.add( menuItemDesc );
			}
		}
	}

	public static boolean addMenuDescToMenuDesc( MenuItemDescArray sourceMenuArray, MenuItemDesc menuItemToAdd )
	{
		boolean bFlag = false;
		if ( menuItemToAdd instanceof MenuDesc )
		{
			MenuDesc menuDescToAdd = (MenuDesc)menuItemToAdd;

			int j = sourceMenuArray.getMenuItemCount();
			int i = 0;
			while ( i < j )
			{
				MenuItemDesc menuItemDesc = sourceMenuArray.getMenuItem( i );
				if ( menuItemDesc instanceof MenuDesc )
				{
					MenuDesc menuDesc = (MenuDesc)menuItemDesc;
					// Matching uses the label text from the resource, not the ID, and only the
					// first matching submenu receives the items.
					if ( menuDesc.getLabel().equals( menuDescToAdd.getLabel() ) )
					{
						menuDesc.add( DefaultMenuItemDesc.SeparatorDesc );	// Put a separator before adding extension menu items.
						Enumeration enumeration = menuDescToAdd.getMenuItems();
						while ( enumeration.hasMoreElements() )
						{
							menuDesc.add( (MenuItemDesc)enumeration.nextElement() );
						}
						bFlag = true;
						break;
					}
				}
				i++;
			}
		}

		return bFlag;
	}

	public static void removeDuplicatedSeparator( MenuItemDescArray sourceMenuArray )
	{
		int k = sourceMenuArray.getMenuItemCount();
		// Scans from the end. Starting true removes trailing separators, and each real item resets
		// the flag, so one separator survives per gap. Example: [A, sep, sep, B, sep] becomes [A,
		// sep, B].
		boolean bHaveSeparator = true;	// no trailing separators
		while ( k > 0 )
		{
			MenuItemDesc menuItemDesc = sourceMenuArray.getMenuItem( k - 1 );
			if ( ( menuItemDesc instanceof MenuDesc ) || menuItemDesc.getCommand() != null )
			{
				bHaveSeparator = false;
			}
			else if ( bHaveSeparator )
			{
				// Removing at k-1 leaves lower indexes unchanged, so the backward scan stays
				// valid.
				sourceMenuArray.removeAt( k - 1 );
			}
			else
			{
				bHaveSeparator = true;	// allow only one separator
			}
			k--;
		}
	}

}
