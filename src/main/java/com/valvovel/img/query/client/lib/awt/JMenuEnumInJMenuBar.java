package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/** Used for enumerating JMenu components in a JMenuBar.
  * Example usage:
  * JMenuBar mbar;
  * JMenuEnumInJMenuBar menuEnum = new JMenuEnumInJMenuBar(mbar);
  * for ( JMenu menu = (JMenu )menuEnum.nextElement(); menu != null; menu = (JMenu )menuEnum.nextElement() )
  * {
  *     handle menu
  * }
  */
public class JMenuEnumInJMenuBar extends JMenuEnumeration {
	protected JMenuBar m_jmenuBar;
	/** Constructor.
	  * @param mbar A valid JMenuBar handle - cannot be NULL
	  */
	public JMenuEnumInJMenuBar( JMenuBar mbar )
	{
		Debug.ASSERT( mbar != null );
		m_jmenuBar = mbar;
		reset();
	}

	/** Add menu to JMenuBar - proxy for JMenuBar add method
	  * @param menu A valid JMenu handle
	  */
	public void add( JMenu menu )
	{
		m_jmenuBar.add( menu );
	}

	/** Remove menu from JMenuBar - proxy for JMenuBar remove method
	  * @param menu A valid JMenu handle
	  */
	public void remove( JMenu menu )
	{
		// Removes by index; the menu must be in the bar.
		int ndx = m_jmenuBar.getComponentIndex( menu );
		m_jmenuBar.remove( ndx );
	}

	/** Insert menu into JMenuBar - proxy for the indexed add method
	  * @param index Index to insert before
	  * @param menu A valid JMenu handle
	  */
	public void insert( int index, JMenu menu )
	{
		m_jmenuBar.add( menu, index );
	}

	protected void readNextMenu()
	{
		m_currMenu = null;
		// Menus are returned in index order, skipping non-menu components; m_currMenu stays null
		// once the count is passed, which ends the enumeration.
		while ( m_currMenu == null && m_nNextIndex < m_jmenuBar.getMenuCount() )
		{
			m_currMenu = m_jmenuBar.getMenu( m_nNextIndex );
			m_nNextIndex++;
		}
	}
}
