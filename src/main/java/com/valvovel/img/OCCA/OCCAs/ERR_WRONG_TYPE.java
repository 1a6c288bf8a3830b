package com.valvovel.img.OCCA.OCCAs;

public interface ERR_WRONG_TYPE
{
  /**
	 *  Incorrect content type
	 */
  static final int value = (int)(105L);
}
