/*
 * Mutable box that lets a filetransfer_abuse travel as an out or inout parameter; _read and _write
 * delegate to filetransfer_abuseHelper to replace or emit the boxed value, and _type returns the
 * helper's cached TypeCode.
 */
package com.valvovel.img.OCA.OCAftp.FileTransferPackage;

public final class filetransfer_abuseHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse value = null;

  public filetransfer_abuseHolder ()
  {
  }

  public filetransfer_abuseHolder (com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCA.OCAftp.FileTransferPackage.filetransfer_abuseHelper.type ();
  }

}
