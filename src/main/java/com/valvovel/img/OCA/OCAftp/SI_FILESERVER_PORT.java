/*
 * Exposes one short constant, named value, under this interface.
 */
package com.valvovel.img.OCA.OCAftp;

public interface SI_FILESERVER_PORT
{
  public static final short value = (short)7605;

}
