package com.valvovel.img.OCCA.OCCAs;

public interface ERR_NOT_FOUND
{
  /**
	 *  An object requested was not found
	 */
  static final int value = (int)(103L);
}
