/*
 * Defines error code 100, the lowest of these ERR codes.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface ERR_FAILED
{
  static final int value = (int)(100L);
}
