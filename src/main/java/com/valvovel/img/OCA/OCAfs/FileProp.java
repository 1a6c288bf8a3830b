/*
 * Plain data record of a file name, an attribute int and a size int, sent over CORBA as a struct
 * by FilePropHelper.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.portable.IDLEntity;

public final class FileProp
  implements IDLEntity
{
  public java.lang.String m_filename;
  public int m_attr;
  /**
   * A 32-bit int, so sizes above Integer.MAX_VALUE cannot be held here.
   */
  public int m_size;

  public FileProp()
  {
  } // ctor

  public FileProp(final java.lang.String m_filename, final int m_attr, final int m_size)
  {
    this.m_filename = m_filename;
    this.m_attr = m_attr;
    this.m_size = m_size;
  } // ctor

}
