package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import java.awt.Component;

/** Used for enumerating JMenu components in a JPopupMenu.
  * Example usage:
  * JPopupMenu popup;
  * JMenuEnumInJPopupMenu menuEnum = new JMenuEnumInJPopupMenu(popup);
  * for ( JMenu menu = (JMenu )menuEnum.nextElement(); menu != null; menu = (JMenu )menuEnum.nextElement() )
  * {
  *     handle menu
  * }
  */
public class JMenuEnumInJPopupMenu extends JMenuEnumeration {
	protected JPopupMenu m_jpopupMenu;

	/** Constructor.
	  * @param popup A valid JPopupMenu handle - cannot be NULL
	  */
	public JMenuEnumInJPopupMenu( JPopupMenu popup )
	{
		Debug.ASSERT( popup != null );
		m_jpopupMenu = popup;
		reset();
	}

	/** Add menu to JPopupMenu - proxy for JPopupMenu add method
	  * @param menu A valid JMenu handle
	  */
	public void add( JMenu menu )
	{
		m_jpopupMenu.add( menu );
	}

	/** Remove menu from JPopupMenu - not supported
	  * @param menu A valid JMenu handle
	  */
	public void remove( JMenu menu )
	{
		// Removal is not provided for popups; this only fires the debug assertion.
		Debug.ASSERT( false );	// implement if necessary
	}

	/** Insert menu into JPopupMenu - proxy for JPopupMenu insert method
	  * @param index Index to insert before
	  * @param menu A valid JMenu handle
	  */
	public void insert( int index, JMenu menu )
	{
		m_jpopupMenu.insert( menu, index );
	}

	protected void readNextMenu()
	{
		m_currMenu = null;
		// Skips non-menu items such as plain menu items and separators, returning only JMenu
		// children; null once the end is reached.
		while ( m_nNextIndex < m_jpopupMenu.getComponentCount() )
		{
			Component comp = m_jpopupMenu.getComponentAtIndex( m_nNextIndex );
			m_nNextIndex++;
			if ( comp instanceof JMenu )
			{
				m_currMenu = (JMenu )comp;
				break;
			}
		}
	}
}
