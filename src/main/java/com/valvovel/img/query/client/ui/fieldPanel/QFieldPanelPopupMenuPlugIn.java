package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

/**
 * Interface to provide PlugIn for supplying extra menu items
 * and default action.
 */
public interface QFieldPanelPopupMenuPlugIn {

	/**
	 * Get the field panel bound to this plug-in.
	 */
	public QFieldPanel getFieldPanel();
	
	/**
	 * Bind the field panel to this plug in.
	 */
	public void setFieldPanel(QFieldPanel fieldPanel);	
	
	/**
	 * Gets the menu item desc. This method doesn't take responsibility for disable/
	 * enable states; that will be performed in the parent class automatically.
	 * 
	 * @param fieldPanel field panel instance where the right click happens 
	 * @return MenuItemDescArray instance or null
	 */
	public MenuItemDescArray getPopupMenuItems(QFieldPanel fieldPanel);
	
	/**
	 * The default action when user double clicks a clause control.
	 */
	public void doDefaultAction(QFieldPanel fieldPanel, Object value);
}
