/*
 * Carries a ClientSecurity reference as a CORBA out or inout parameter, streaming it through
 * ClientSecurityHelper and reporting that helper's TypeCode.
 */
package com.valvovel.img.OCCA.OCCAs;

public final class ClientSecurityHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null, and _read replaces it with whatever reference the stream holds, which may itself
   * be null.
   */
  public com.valvovel.img.OCCA.OCCAs.ClientSecurity value = null;

  public ClientSecurityHolder ()
  {
  }

  public ClientSecurityHolder (com.valvovel.img.OCCA.OCCAs.ClientSecurity initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.type ();
  }

}
