/*
 * Event object carrying only its source and no further data.
 */
package com.valvovel.img.query.client.rowset;

import java.util.EventObject;

public class BrowseFieldChangeEvent extends EventObject
{
	public BrowseFieldChangeEvent(Object source)
	{
		super(source);
	}

}
