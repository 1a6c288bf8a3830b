/*
 * Exposes one string constant, named value, under this interface.
 */
package com.valvovel.img.OCA.OCAftp;

public interface IOR_REQUEST
{
  public static final java.lang.String value = "SI File Server v3.0";

}
