/*
 * Defines one short error code constant, value, set to 10503.
 */
package com.valvovel.img.OCA.OCAs;

public interface ERR_DENIED
{
	final static short value = (short)10503;
}
