/*
 * Defines error code 106 as this interface's constant value.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface ERR_BATCH_MODE
{
  static final int value = (int)(106L);
}
