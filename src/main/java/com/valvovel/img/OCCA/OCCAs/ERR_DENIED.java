package com.valvovel.img.OCCA.OCCAs;

public interface ERR_DENIED
{
  /**
	 *  Returned when access is denied.
	 */
  static final int value = (int)(107L);
}
