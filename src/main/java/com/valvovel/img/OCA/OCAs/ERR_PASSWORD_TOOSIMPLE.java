/*
 * Defines one short constant, 10515, read as ERR_PASSWORD_TOOSIMPLE.value.
 */
package com.valvovel.img.OCA.OCAs;

public abstract interface ERR_PASSWORD_TOOSIMPLE
{
  public static final short value = 10515;
}
