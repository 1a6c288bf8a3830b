package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.menu.MenuItemDescArray;

/**
 * This <i>plug-in-for-popup-menu</i> allows any interested component (listener or so)
 * to receive call-backs when the popup menu is requested.<br>
 */
public interface QFieldPanelPopupMenuPlugIn {

	//-------------------------------------------------------------------------
	public void setFieldPanel(QFieldPanel pFieldPanel);

	//-------------------------------------------------------------------------
	public MenuItemDescArray getPopupMenuItems(QFieldPanel pFieldPanel);

	//-------------------------------------------------------------------------
	public void doDefaultAction(QFieldPanel pFieldPanel, Object obStruct);
}
