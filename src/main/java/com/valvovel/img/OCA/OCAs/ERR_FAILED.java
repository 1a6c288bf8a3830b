/*
 * Defines one short error code constant, value, set to 10496.
 */
package com.valvovel.img.OCA.OCAs;

public interface ERR_FAILED
{
	final static short value = (short)10496;
}
