/*
 * Declares the ClientSecurity operations that a servant implements: token and user queries fill
 * StringHolder out parameters, and the getI methods return CacheController, SetRights and
 * GetRights references.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.StringHolder;

public interface ClientSecurityOperations 
{
  public void GetLogonToken (StringHolder strToken);
  public void GetV7LogonToken (StringHolder strToken);
  public void GetUserInfo (StringHolder strUserId, StringHolder strUserName, StringHolder strUserType, StringHolder strUserInfo);
  public void free ();
  public CacheController getICacheController ();
  public SetRights getISetRights ();
  public GetRights getIGetRights ();
} // interface ClientSecurityOperations
