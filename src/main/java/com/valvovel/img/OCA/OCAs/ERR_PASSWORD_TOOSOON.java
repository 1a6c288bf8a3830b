/*
 * Defines one short constant, 10518, read as ERR_PASSWORD_TOOSOON.value.
 */
package com.valvovel.img.OCA.OCAs;

public abstract interface ERR_PASSWORD_TOOSOON
{
  public static final short value = 10518;
}
