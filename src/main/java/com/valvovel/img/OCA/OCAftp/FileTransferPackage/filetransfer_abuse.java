/*
 * Exception carrying an error number, a severity and a reason text; each constructor first passes
 * the repository ID from filetransfer_abuseHelper to the superclass, then sets the fields.
 */
package com.valvovel.img.OCA.OCAftp.FileTransferPackage;

public final class filetransfer_abuse extends org.omg.CORBA.UserException
{
  public short errNum = (short)0;
  public com.valvovel.img.OCA.OCAftp.severity severity = (com.valvovel.img.OCA.OCAftp.severity)null;
  public String reason = null;

  public filetransfer_abuse ()
  {
    super(filetransfer_abuseHelper.id());
  } // ctor

  public filetransfer_abuse (short _errNum, com.valvovel.img.OCA.OCAftp.severity _severity, String _reason)
  {
    super(filetransfer_abuseHelper.id());
    errNum = _errNum;
    severity = _severity;
    reason = _reason;
  } // ctor


  /**
   * The superclass message becomes the ID, a space, then $reason, while _reason alone fills the
   * reason field.
   */
  public filetransfer_abuse (String $reason,short _errNum, com.valvovel.img.OCA.OCAftp.severity _severity, String _reason)
  {
    super(filetransfer_abuseHelper.id() + " " + $reason);
    errNum = _errNum;
    severity = _severity;
    reason = _reason;
  } // ctor

} // class filetransfer_abuse
