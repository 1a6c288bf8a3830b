package com.valvovel.img.query.client.lib.awt;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import java.awt.Component;
import java.awt.Container;

/**
 * A tool bar that uses its own separators and clears the root pane's
 * default button when that button is removed from the bar.
 * 
 * @see JToolBar
 */
 

public class WindowsCoolBar extends JToolBar
{
	public WindowsCoolBar()
	{
		// Let's make it easy for us to locate this bar
		setName( "WindowsCoolBar" ) ;

		// Add some space within this bar
		setBorder( new EmptyBorder( 3, 3 , 3 , 3 ) ) ;
	}

	/**
	* Adds a separator to the end of the toolbar.
	* We redirect this method to our own separator from JToolBar separator.
	*
	* @see JToolBar.addSeparator()
	*/
	public void addSeparator ( )
	{
		add ( new WindowsCoolBarSeparator( ) ) ;
	}

	/**
	* <PRE>
	*
	* Removes all components from the toolbar.
	* 
	* Both removeAll() and remove (Component comp) are overridden
	* to clear the default button of the root pane.
	*
	* </PRE>
	*
	* @see JToolBar.removeAll()
	*/
	public void removeAll () {

		// First locate the default button and clear it
		// from the root pane
		JRootPane rootPane = SwingUtilities.getRootPane( this ) ;

		// Only one button can be the default, so the search ends at the first match.
		int i = 0 ;

		for ( i = 0 ; i < this.getComponentCount() ; i++)
		{

			Component component = this.getComponent(i) ;

			if ( ( component instanceof JButton ) &&
				( ((JButton) component).isDefaultButton() ) )
			{
				// Without this the root pane keeps a reference to a button that is no longer
				// shown; rootPane is null when the bar is not in a root pane.
				rootPane.setDefaultButton ( null ) ;
				break ;
			}

		}

		super.removeAll() ;
	}

	/**
	* <PRE>
	*
	* Removes the specified component from the toolbar
	*
	* </PRE>
	*
	* @see JToolBar.remove( Component comp )
	*
	*/
	public void remove(Component comp) {

		if ( ( comp instanceof JButton ) &&
				( ((JButton) comp).isDefaultButton() ) )
		{
			// This throws if the bar has no root pane at the moment a default button is removed.
			SwingUtilities.getRootPane( this ).setDefaultButton( null ) ;
				
		}

		super.remove ( comp ) ;
	}

}
