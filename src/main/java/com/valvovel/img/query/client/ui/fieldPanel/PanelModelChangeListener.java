package com.valvovel.img.query.client.ui.fieldPanel;

import java.util.EventListener;

/**
 * This is the event listener interface to receive notifications from QFieldPanelModel.
 */
public interface PanelModelChangeListener extends EventListener {
	//=========================================================================
	// 	methods
	//=========================================================================
	public void onPanelModelChanged(PanelModelChangeEvent theEvent);
}
