package com.valvovel.img.OCCA.OCCAs;

public interface ERR_PASSWORD
{
  /**
	 *  Returned when password or other login validation fails
	 */
  static final int value = (int)(102L);
}
