/*
 * Listener with one callback for browse field change events.
 */
package com.valvovel.img.query.client.rowset;

import java.util.EventListener;

public interface BrowseFieldChangeListener extends EventListener
{
	public void onBrowseFieldChanged(BrowseFieldChangeEvent event);

} // end BrowseFieldChangeListener
