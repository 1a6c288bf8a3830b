package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

/**
 * Provides a callback method before a drag and drop operation takes
 * place.
 **/

public interface NotifyDnDInterface
{
	/**
	 * Called before the drag and drop operation takes place.
	 **/

	public void prepareForDnD (Object obj);
}
