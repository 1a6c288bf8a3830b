/*
 * Integer codes naming each kind of field value: signed and unsigned integers of 8, 16 and 32
 * bits, then number, currency, boolean, date, time, string, two memo kinds, blob and date-time.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface FieldValueTypeCOM
{
	static final int int8sFieldCOM      = 0;
	static final int int8uFieldCOM      = 1;
	static final int int16sFieldCOM     = 2;
	static final int int16uFieldCOM     = 3;
	static final int int32sFieldCOM     = 4;
	static final int int32uFieldCOM     = 5;
	static final int numberFieldCOM     = 6;
	static final int currencyFieldCOM   = 7;
	static final int booleanFieldCOM    = 8;
	static final int dateFieldCOM       = 9;
	static final int timeFieldCOM       = 10;
	static final int stringFieldCOM     = 11;
	static final int transientMemoFieldCOM = 12;
	static final int persistentMemoFieldCOM= 13;
	static final int blobFieldCOM       = 14;
	static final int dateTimeFieldCOM   = 15;

	/**
	 * Codes 16 to 19 are unassigned; the picture-like kinds start again at 20.
	 */
	static final int bitmapFieldCOM     = 20;
	static final int iconFieldCOM       = 21;
	static final int pictureFieldCOM    = 22;
	static final int oleFieldCOM        = 23;
	static final int chartFieldCOM      = 24;

	/**
	 * 0xFF is 255, well clear of every other code here.
	 */
	static final int unknownFieldCOM    = 0xFF;

}
