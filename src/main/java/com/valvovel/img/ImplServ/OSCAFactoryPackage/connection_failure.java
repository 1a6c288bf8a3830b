/*
 * Defines a user exception carrying an error number, a severity and a reason, with its message
 * built from the repository ID.
 */
package com.valvovel.img.ImplServ.OSCAFactoryPackage;


public final class connection_failure extends org.omg.CORBA.UserException
{
  public short errNum = (short)0;
  public com.valvovel.img.OCA.severity severity = (com.valvovel.img.OCA.severity) null;
  public String reason = null;

  public connection_failure ()
  {
    super(connection_failureHelper.id ());
  } // ctor

  public connection_failure (short _ob_p_errNum, com.valvovel.img.OCA.severity _ob_p_severity, String _ob_p_reason)
  {
    super(connection_failureHelper.id ());
    errNum = _ob_p_errNum;
    severity = _ob_p_severity;
    reason = _ob_p_reason;
  } // ctor


  /**
   * The extra text goes after the ID and a space, so a text of "timeout" yields the ID followed by
   * " timeout"; the three fields are still set separately.
   */
  public connection_failure (String $reason, short _ob_p_errNum, com.valvovel.img.OCA.severity _ob_p_severity, String _ob_p_reason)
  {
    super(connection_failureHelper.id () + " " + $reason);
    errNum = _ob_p_errNum;
    severity = _ob_p_severity;
    reason = _ob_p_reason;
  } // ctor

} // class connection_failure
