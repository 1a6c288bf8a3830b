package com.valvovel.img.query.client.lib.awt;

import javax.swing.JMenu;

import java.awt.Component;

/** Used for enumerating JMenu components in a JMenu.
  * Example usage:
  * JMenu jmenu;
  * JMenuEnumJMenu menuEnum = new JMenuEnumJMenu(jmenu);
  * for ( JMenu menu = (JMenu )menuEnum.nextElement(); menu != null; menu = (JMenu )menuEnum.nextElement() )
  * {
  *     handle menu
  * }
  */
public class JMenuEnumJMenu extends JMenuEnumeration {
	JMenu m_jmenu;
	/** Constructor.
	  * @param jmenu A valid JMenu handle - cannot be NULL
	  */
	public JMenuEnumJMenu( JMenu jmenu )
	{
		// Unlike the other enumerators, null is not asserted here; a null menu fails at the first
		// read.
		m_jmenu = jmenu;
		reset();
	}

	/** Add menu to JMenu - proxy for JMenu add method
	  * @param menu A valid JMenu handle
	  */
	public void add( JMenu menu )
	{
		m_jmenu.add( menu );
	}

	/** Remove menu from JMenu - proxy for remove
	  * @param menu A valid JMenu handle
	  */
	public void remove( JMenu menu )
	{
		m_jmenu.remove( menu );
	}

	/** Insert menu into JMenu - proxy for JMenu insert method
	  * @param index Index to insert before
	  * @param menu A valid JMenu handle
	  */
	public void insert( int index, JMenu menu )
	{
		m_jmenu.insert( menu, index );
	}

	protected void readNextMenu()
	{
		m_currMenu = null;
		// Only submenus are returned; other menu components are skipped.
		while ( m_nNextIndex < m_jmenu.getMenuComponentCount() )
		{
			Component comp = m_jmenu.getMenuComponent( m_nNextIndex );
			m_nNextIndex++;
			if ( comp instanceof JMenu )
			{
				m_currMenu = (JMenu )comp;
				break;
			}
		}
	}
	public JMenu getParentMenu()
	{
		return m_jmenu;
	}
}
