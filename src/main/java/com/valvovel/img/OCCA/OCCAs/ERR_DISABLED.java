package com.valvovel.img.OCCA.OCCAs;

public interface ERR_DISABLED
{
  /**
	 *  Function call cannot be carried out in current mode
	 */
  static final int value = (int)(104L);
}
