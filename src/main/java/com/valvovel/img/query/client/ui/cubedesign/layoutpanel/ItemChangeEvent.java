package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import java.util.EventObject;

/**
 * A class represents an event that describes the item added or removed.
 */
public class ItemChangeEvent extends EventObject
{
	protected String m_item;

	/**
	 * Construct a event object given by event source and the item
	 * added or removed.
	 */
	public ItemChangeEvent(Object source, String item)
	{
		super(source);
		m_item = item;
	}
	/**
	 * Return the item added or removed.
	 */
	final public String getItem()
	{
		return m_item;
	}
}
