/*
 * Maps integer property ids to three shared instances: unknown, cube URI and name-service IOR.
 * from_int returns UNKNOWN for any value it does not list, including -1, and toString gives the
 * constant's name or "unknown".
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

/**
 * Built-in Directory Item Property ID
 * 
 */

public final class DirectoryItemPropertyID
	implements Serializable
{
	/**
	 * The field starts at _unknown, so an instance made by the public no-argument constructor
	 * reports -1 and prints as "unknown".
	 */
	private int m_nValue = _unknown;
	
	public final static int _unknown = -1;
	public final static int _sz_cube_uri = 1;
	public final static int _sz_nameservice_ior = 2;
	
	private DirectoryItemPropertyID (int m_nValue) { this.m_nValue = m_nValue; }
	public final int value () { return m_nValue; }

	public final static DirectoryItemPropertyID
		UNKNOWN = new DirectoryItemPropertyID (_unknown),
		SZ_CUBE_URI = new DirectoryItemPropertyID (_sz_cube_uri),
		SZ_NAMESERVICE_IOR = new DirectoryItemPropertyID (_sz_nameservice_ior);

	/**
	 * Used to create <code>DirectoryItemPropertyID</code> instance from integer value
	 * @param nValue Any of _unknown, _sz_cube_uri, _sz_nameservice_ior constants
	 *
	 */
	public static final DirectoryItemPropertyID from_int (int nValue)
	{
		switch (nValue)
		{
			case _sz_cube_uri:
				return SZ_CUBE_URI;
			case _sz_nameservice_ior:
				return SZ_NAMESERVICE_IOR;
			default:
				return UNKNOWN;
		}
	}

	/**
	 * Default no-arg constructor
	 */
	public DirectoryItemPropertyID ()
	{
	}

	public String toString () {
		switch (m_nValue) {
		case _sz_cube_uri:
			return "SZ_CUBE_URI";
		case _sz_nameservice_ior:
			return "SZ_NAMESERVICE_IOR";
		}
		return "unknown";
	}
}
