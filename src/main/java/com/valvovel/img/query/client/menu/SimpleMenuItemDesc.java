/*
 * Holds a menu item's id, command and merge order, set once by the constructors and returned
 * unchanged by the getters.
 */
package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.command.Command;

public class SimpleMenuItemDesc implements MenuItemDesc
{
	protected String m_sId;
	protected Command m_command;
	/**
	 * Both constructors overwrite this initial value, because the two-argument one passes 15
	 * explicitly.
	 */
	protected int m_iMergeOrder = 15;

	public SimpleMenuItemDesc( String sId, Command command )
	{
		this( sId, command, 15 );
	}

	public SimpleMenuItemDesc( String sId, Command command, int iMergeOrder )
	{
		m_sId = sId;
		m_command = command;
		m_iMergeOrder = iMergeOrder;
	}

	/** @see MenuItemDesc#getCommand() */
	public Command getCommand()
	{
		return m_command;
	}

	/** @see MenuItemDesc#getID() */
	public String getID()
	{
		return m_sId;
	}

	/** @see MenuDesc#getMergeOrder() */
	public int getMergeOrder()
	{
		return m_iMergeOrder;
	}
}
