/*
 * Adds a logon from a string token to the inherited logon operations, returning an int status and
 * filling logon_info.
 */
package com.valvovel.img.OCA.OCAs;

import com.valvovel.img.OCA.SeqPropertyHolder;
import com.valvovel.img.OCA.oca_abuse;

public abstract interface LogonExOperations extends LogonOperations
{
  public abstract int LogonWithTokenEx(String token_ex, SeqPropertyHolder logon_info)
    throws oca_abuse;
}
