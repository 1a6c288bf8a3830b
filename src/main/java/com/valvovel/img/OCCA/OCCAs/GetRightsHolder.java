/*
 * Holds a GetRights reference for out or inout parameters, and delegates streaming and the
 * TypeCode to GetRightsHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

public final class GetRightsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by a constructor or by _read, which may also store null.
   */
  public com.valvovel.img.OCCA.OCCAs.GetRights value = null;

  public GetRightsHolder ()
  {
  }

  public GetRightsHolder (com.valvovel.img.OCCA.OCCAs.GetRights initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCCA.OCCAs.GetRightsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCCA.OCCAs.GetRightsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCCA.OCCAs.GetRightsHelper.type ();
  }

}
