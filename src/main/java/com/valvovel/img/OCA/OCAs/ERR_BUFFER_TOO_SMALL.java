/*
 * Defines one short error code constant, value, set to 10504.
 */
package com.valvovel.img.OCA.OCAs;

public interface ERR_BUFFER_TOO_SMALL
{
	final static short value = (short)10504;
}
