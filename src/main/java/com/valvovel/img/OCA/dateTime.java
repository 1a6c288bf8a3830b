/*
 * Plain data struct carrying year, month, day and msInDay as public fields; neither constructor
 * validates, so any short and int values are accepted as given.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This struct is used to encode/decode date-time information.
 **/
public final class dateTime
	implements IDLEntity
{

        public short year;
        public short month;
        public short day;
        public int  msInDay;

        public dateTime() { }

	public dateTime(
			final short _year,
	 		final short _month,
            		final short _day,
            		final int   _msInDay)
	{
		year = _year;
		month= _month;
		day 	 = _day;
		msInDay = _msInDay;
	}
}
