/*
 * Declares the operations every Logon object offers, whether a local servant or a stub. UserLogon
 * and ContinueLogon take a byte buffer and a profile name, then return an int status with
 * properties and response bytes through holders. LogonWithToken logs on from a byte token, and
 * GetParams fills a profile's attributes. All except free may throw oca_abuse.
 */
package com.valvovel.img.OCA.OCAs;

import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.SeqPropertyHolder;
import com.valvovel.img.OCA.oca_abuse;

public abstract interface LogonOperations
{
  public abstract int UserLogon(byte[] buffer, String profile_name, SeqPropertyHolder user_info, SeqOctetHolder response)
    throws oca_abuse;

  public abstract int ContinueLogon(byte[] buffer, String profile, SeqPropertyHolder logon_info, SeqOctetHolder response)
    throws oca_abuse;

  public abstract int LogonWithToken(byte[] token, SeqPropertyHolder logon_info)
    throws oca_abuse;

  public abstract void GetParams(String profile_name, SeqPropertyHolder attribs)
    throws oca_abuse;

  public abstract void free();
}
