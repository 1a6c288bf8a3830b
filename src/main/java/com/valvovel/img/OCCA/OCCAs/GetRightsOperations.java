/*
 * Declares the rights checks that a GetRights servant implements. Each check takes a handle plus
 * right and object names and returns an int. The Adm variants also name a user and take flags for
 * groups and strictness, with a nesting flag on the DWord form. The DWord and String forms
 * exchange values through IntHolder and StringHolder parameters.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface GetRightsOperations 
{
  public int CheckRightBool (int handle, String strRightName, String strObjectName);
  public int CheckRightDWord (int handle, String strRightName, String strObjectName, boolean bstrict, IntHolder dwValue);
  /**
   * The length and the buffer text travel in holders rather than in the int return.
   */
  public int CheckRightString (int handle, String strRightName, String strObjectName, IntHolder dwLength, StringHolder strBuffer);
  public int AdmCheckRightBool (int handle, String strRightName, String strObjectName, String strUserName, boolean bgroups, boolean bstrict);
  public int AdmCheckRightDWord (int handle, String strRightName, String strObjectName, String strUserName, boolean bgroups, boolean bnested, boolean bstrict, IntHolder dwValue);
  public int AdmCheckRightString (int handle, String strRightName, String strObjectName, String strUserName, boolean bgroups, boolean bstrict, IntHolder dwLength, StringHolder strBuffer);
  public void free ();
} // interface GetRightsOperations
