/*
 * Enum-like type for date hierarchy levels: each of the eight levels from year to second has its
 * own bit, and the matching shared instance holds that bit as its value. from_int maps one such
 * bit back to its instance and throws IndexOutOfBoundsException for any other number, including
 * combined bits such as 3. value() and from_int are the pair the XML serializer in this document
 * uses to write and read these objects as text. The public no-argument constructor leaves the
 * value at 0, which from_int does not accept.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public class DateHierarchyOptions
	implements Serializable
{
	private int _value;

	/**
	 * @return int value() 
	 */
	public int value ()
	{
		return (_value);
	}
	public static final int _year = 0x01;
	public static final int _quarter = 0x02;
	public static final int _month = 0x04;
	public static final int _week = 0x08;
	public static final int _day = 0x10;
	public static final int _hour = 0x20;
	public static final int _minute = 0x40;
	public static final int _second = 0x80;
	
	/**
	 * The constants double from FIRST_OPTIONS (0x01) to LAST_OPTIONS (0x80), so a loop that shifts
	 * left by one covers all eight.
	 */
	public static final int FIRST_OPTIONS = _year;
	public static final int LAST_OPTIONS = _second;
	
	public static final DateHierarchyOptions 
		year = new DateHierarchyOptions ( _year), 
		quarter = new DateHierarchyOptions ( _quarter),
		month = new DateHierarchyOptions ( _month), 
		week = new DateHierarchyOptions ( _week),
		day = new DateHierarchyOptions ( _day), 
		hour = new DateHierarchyOptions ( _hour),
		minute = new DateHierarchyOptions ( _minute), 
		second = new DateHierarchyOptions ( _second);

	/**
	 * Used to create <code>DateHierarchyOptions</code> instance from integer value
	 * @param nValue Any of _year, _quarter, _month, _week, _day, _hour, _minute, _second constants
	 *
	 */
	public static final DateHierarchyOptions from_int (int nValue)
	{
		switch (nValue)
		{
			case _year:
				return year;
			case _quarter:
				return quarter;
			case _month:
				return month;
			case _week:
				return week;
			case _day:
				return day;
			case _hour:
				return hour;
			case _minute:
				return minute;
			case _second:
				return second;
		    default:
		    	throw new IndexOutOfBoundsException();
	    }
	}

	private DateHierarchyOptions (int value) 
	{
		_value = value;
	}
	
	/**
	 * Default no-arg constructor 
	 *
	 */
	public DateHierarchyOptions(){}
	
}
