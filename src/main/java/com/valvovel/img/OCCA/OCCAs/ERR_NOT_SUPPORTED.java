package com.valvovel.img.OCCA.OCCAs;

public interface ERR_NOT_SUPPORTED
{
  /**
	 *  Function method not supported or not implemented in current configuration.
	 */
  static final int value = (int)(101L);
}
