package com.valvovel.img.query.client.ui.fieldPanel;

import java.util.EventListener;

/**
 * This is the interface for user to listen to <i>Selection</i> / <i>Unselection</i>
 * events of <i>field items</i> inside a FieldPanel.
 */
public interface QFieldSelectionListener extends EventListener {

	//-------------------------------------------------------------------------
	public void fieldSelected(QFieldSelectionEvent theQFieldSelectionEvent);

	//-------------------------------------------------------------------------
	public void fieldUnselected(QFieldSelectionEvent theQFieldSelectionEvent);
}
