/*
 * Defines one short error code constant, value, set to 10502.
 */
package com.valvovel.img.OCA.OCAs;

public interface ERR_BATCH_MODE
{
	final static short value = (short)10502;
}
