/*
 * Wraps one of three integer codes (-1 unknown, 0 invalid, 1 valid) in an object; from_int maps a
 * code to the matching shared static instance, and toString gives its display name.
 */
package com.valvovel.img.query.client.remote;

class SecurityContextState
{
	public static final int _unknown = -1;
	public static final int _invalid = 0;
	public static final int _valid = 1;

	public static SecurityContextState UNKNOWN = new SecurityContextState(_unknown);
	public static SecurityContextState INVALID = new SecurityContextState(_invalid);
	public static SecurityContextState VALID = new SecurityContextState(_valid);

	/**
	 * Any other code throws IndexOutOfBoundsException; for example, from_int(2) fails.
	 */
	public static SecurityContextState from_int(int code)
	{
		switch (code)
		{
		case _unknown:
			return UNKNOWN;
		case _invalid:
			return INVALID;
		case _valid:
			return VALID;
		default:
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Instances built here are separate objects from UNKNOWN, INVALID and VALID, so reference
	 * comparisons with them fail.
	 */
	public SecurityContextState(int value)
	{
		m_nValue = value;
	}
	
	public int value()
	{
		return m_nValue;
	}

	public String toString()
	{
		switch (m_nValue)
		{
		case _unknown:
			return "Unknown";
		case _invalid:
			return "Invalid";
		case _valid:
			return "Valid";
		default:
			throw new IndexOutOfBoundsException();
		}
	}


	protected int m_nValue;
};
