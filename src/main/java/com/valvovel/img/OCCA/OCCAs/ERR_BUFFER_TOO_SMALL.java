package com.valvovel.img.OCCA.OCCAs;

public interface ERR_BUFFER_TOO_SMALL
{
  /**
	 *  Supplied buffer was too small for appropriate call.
	 */
  static final int value = (int)(108L);
}
