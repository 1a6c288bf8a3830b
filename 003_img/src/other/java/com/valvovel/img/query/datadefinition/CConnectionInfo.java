/*
 * Holds the name, user name and password for a connection and defines when two such records are
 * the same. equals matches name and user name ignoring case but password exactly, and nulls are
 * handled by the two string helpers. clone copies all three fields onto the object made by the
 * base clone.
 */
package com.valvovel.img.query.datadefinition;

public class CConnectionInfo extends CBase implements IConnectionInfo
{
  //// ConnectionInfo
  protected String m_Name;
  protected String m_UserName;
  protected String m_Password;
  public String getUserName()
  {
    return m_UserName;
  }
  public void setUserName(String UserName)
  {
    m_UserName = UserName;
  }
  public String getPassword()
  {
    return m_Password;
  }
  public void setPassword(String Password)
  {
    m_Password = Password;
  }
  public boolean getAllowLinking()
  {
    // Always answers true, whatever the fields hold.
    return true;
  }
  public boolean equals(Object other)
  {
    if(other == this)
    return true;
    
    if(other instanceof CConnectionInfo)
    {
      CConnectionInfo ci = (CConnectionInfo)other;
      // Name and user name match ignoring case, so "Sales" equals "SALES", but the password below
      // must match case as well.
      if(stringsEqualsIgnoreCase(ci.m_Name, m_Name)==false) return false;
      if(stringsEqualsIgnoreCase(ci.m_UserName, m_UserName)==false) return false;
      if(stringsEquals(ci.m_Password, m_Password)==false) return false;
      return true;
    }
    else
      return false;
  }
  protected boolean stringsEquals(String a, String b)
  {
    // The identity check lets two nulls count as equal, and a single null then counts as unequal
    // before any method is called on it.
    if(a == b)
      return true;
    if((a==null)||(b==null))
      return false;
    else 
      return a.equals(b);
  }
  protected boolean stringsEqualsIgnoreCase(String a, String b)
  {
    if(a == b)
      return true;
    if((a==null)||(b==null))
      return false;
    else 
      return a.equalsIgnoreCase(b);
  }
  public Object clone()
  {
    // The strings are copied as references onto the base copy, which is enough because Java
    // strings cannot change.
    CConnectionInfo ci = (CConnectionInfo)super.clone();
    ci.m_Name = m_Name;
    ci.m_UserName = m_UserName;
    ci.m_Password = m_Password;
    return ci;
  }
}
