package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenu;

import java.util.Enumeration;

/**	
 * <PRE>
 * This is a helper class for enumerating a set of menus. It is an abstract
 * class to prevent it from being instantiated.
 * 
 * Moreover, it provides methods for adding, removing and changing the
 * order of menus within the enumeration. 
 * </PRE>
 *
 */
public abstract class JMenuEnumeration implements Enumeration
{
/** 
 * m_nNextIndex specifies the next menu index to be enumerated.
 */
	int m_nNextIndex;

/**
 * Points to the current JMenu object. It is set to null when it reaches
 * the end of the enumeration.
 */
	JMenu m_currMenu;

	/**
	 * Reroute the enumeration to the beginning
	 */
	public void reset ( ) 
	{
		// Index 0 is read by readNextMenu so that hasMoreMenus reflects whether the enumeration
		// holds any menu at all.
		m_nNextIndex = 0;
		readNextMenu ( );
	}

/**
 * Checks if there are more menus in the enumeration.
 *
 * @return if there are more menus
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#nextMenu
 */
	public boolean hasMoreMenus ( )
	{
		// The enumeration reads one menu ahead, so a null look-ahead means nothing is left to
		// return.
		return (m_currMenu == null)? false : true;
	}

/**
 * Gets one menu from the enumeration.
 *
 * @return         the current menu
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#hasMoreMenus
 */
	public JMenu nextMenu ( )
	{
		// Keep the look-ahead before advancing, since readNextMenu overwrites m_currMenu; once
		// exhausted this returns null rather than throwing.
		JMenu currMenu = m_currMenu;
		readNextMenu ( );
		return currMenu;
	}

/**	
 * Start of Enumeration interface
 * ---------------------------------------------------------------
 */
/**
 * Checks if there are more menus in the enumeration.
 *
 * @return if there are more menus
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#nextElement
 */
	public boolean hasMoreElements ( )
	{
		return hasMoreMenus ( );
	}
/**
 * Gets one menu from the enumeration.
 *
 * @return         the current menu
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#hasMoreElements
 */
	public Object nextElement ( )
	{
		return nextMenu ( );
	}
/**
 * End of Enumeration interface
 */


/**
 * Gets the index of the current menu.
 *
 * @return the index of the current menu being enumerated
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#getParentMenu
 */
	public int getCurrentIndex ( )
	{
		// m_nNextIndex has already moved past the look-ahead menu, so this is the index of the
		// menu most recently read ahead, not necessarily the one last returned.
		return m_nNextIndex - 1;
	}

/**
 * Gets the parent menu of the current enumeration. In case of menu data
 * which refers to the root, this will return null. Otherwise, it will
 * return the parent menu.
 *
 * @return the parent menu or null
 * @see com.valvovel.img.query.client.lib.awt.JMenuEnumeration#getCurrentIndex
 */
	public JMenu getParentMenu ( )
	{
		// The base class always answers null; it reports no parent menu.
		return null;
	}

	public abstract void	remove( JMenu menu );
	public abstract void	add( JMenu menu );
	public abstract void	insert( int index, JMenu menu );

	/**
	 * Implementations must read the menu at m_nNextIndex into m_currMenu, advance the index, and
	 * set m_currMenu to null at the end.
	 */
	protected abstract void readNextMenu ( );
}
