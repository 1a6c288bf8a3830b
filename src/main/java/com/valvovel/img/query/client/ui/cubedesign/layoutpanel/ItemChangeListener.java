package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import java.util.EventListener;

/**
 * Receives notice when an item is added to or removed from a source.
 */
public interface ItemChangeListener extends EventListener
{
	/**
	 * Invoked when an item is added.
	 */
	public void itemAdded(ItemChangeEvent itemChangeEvent);
	/**
	 * Invoked when an item is removed.
	 */
	public void itemRemoved(ItemChangeEvent itemChangeEvent);
}
