package com.valvovel.img.query.client.lib;

import java.util.Enumeration;

/**
 * an Enumeration that can be restarted from the first element.
 */
public interface CSEnumeration extends Enumeration
	{
	/**
	 * Sets the enumeration back so that the next nextElement call returns the first element again.
	 */
	public void reset();
	}
