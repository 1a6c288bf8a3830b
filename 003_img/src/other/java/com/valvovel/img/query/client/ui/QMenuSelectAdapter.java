/*
 * Refreshes the state of every item whose model is a QButtonModel each time a menu opens, so
 * enablement is current before the items are shown. Every item returned by the enumeration is cast
 * to AbstractButton.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.MenuItemEnumeration;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/*This class is used for listening to the menu select event.*/
public class QMenuSelectAdapter implements MenuListener {

	public void menuCanceled(MenuEvent e) {}
	public void menuDeselected(MenuEvent e) {}

	public void menuSelected(MenuEvent e) {
		JMenu menu = (JMenu)e.getSource();
		
		for ( MenuItemEnumeration enu = new MenuItemEnumeration(menu); enu.hasMoreMenuItems(); ) {
			AbstractButton button = (AbstractButton)enu.nextMenuItem();
			ButtonModel model = button.getModel();
			if ( model != null && model instanceof QButtonModel ) {
				((QButtonModel)model).updateState();
			}
		}
	}

}
