/*
 * Connection details for a server database: a DLL name, a server type, a server name and a
 * database name, added to CConnectionInfo. equals needs the base class to agree and then all four
 * strings to match ignoring case, through stringsEqualsIgnoreCase. It stops at the first mismatch.
 * An object of another CConnectionInfo subclass is never equal. clone copies the four string
 * references onto the base clone.
 */
package com.valvovel.img.query.datadefinition;

public class CSQLConnectionInfo extends CConnectionInfo implements ISQLConnectionInfo
{
  protected String m_DLLName;
  protected String m_ServerType;
  protected String m_ServerName;
  protected String m_DatabaseName;

  public String getDLLName()
  {
    return m_DLLName;
  }
  public void setDLLName(String dllName)
  {
    m_DLLName = dllName;
  }

  public String getServerType()
  {
    return m_ServerType;
  }
  public void setServerType(String serverType)
  {
    m_ServerType = serverType;
  }

  public String getServerName()
  {
    return m_ServerName;
  }
  public void setServerName(String serverName)
  {
    m_ServerName = serverName;
  }

  public String getDatabaseName()
  {
    return m_DatabaseName;
  }
  public void setDatabaseName(String databaseName)
  {
    m_DatabaseName = databaseName;
  }

  public boolean equals(Object obj)
  {
    if (!super.equals(obj))
      return false;
    if (obj instanceof CSQLConnectionInfo)
    {
      CSQLConnectionInfo newObj = (CSQLConnectionInfo)obj;
      // The order of these checks only decides which mismatch ends the test first; the result is
      // the same in any order.
      if (!stringsEqualsIgnoreCase(newObj.m_DLLName, m_DLLName))
        return false;
      if (!stringsEqualsIgnoreCase(newObj.m_ServerType, m_ServerType))
        return false;
      if (!stringsEqualsIgnoreCase(newObj.m_ServerName, m_ServerName))
        return false;
      if (!stringsEqualsIgnoreCase(newObj.m_DatabaseName, m_DatabaseName))
        return false;
      return true;
    }
    return false;
  }

  public Object clone()
  {
    CSQLConnectionInfo obj = (CSQLConnectionInfo)super.clone();
    obj.m_DLLName = m_DLLName;
    obj.m_ServerType = m_ServerType;
    obj.m_ServerName = m_ServerName;
    obj.m_DatabaseName = m_DatabaseName;
    return obj;
  }
}
