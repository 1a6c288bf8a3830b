/*
 * Connection details for a local source, adding a DLL name and a file name to CConnectionInfo.
 * equals first requires the base class to agree. It then requires both names to match ignoring
 * case, through stringsEqualsIgnoreCase. An object of another CConnectionInfo subclass is never
 * equal, because it fails the instanceof test. clone copies both string references onto the base
 * clone.
 */
package com.valvovel.img.query.datadefinition;

public class CLocalConnectionInfo extends CConnectionInfo implements ILocalConnectionInfo
{
  protected String m_DLLName;
  protected String m_FileName;

  public String getDLLName()
  {
    return m_DLLName;
  }
  public void setDLLName(String dllName)
  {
    m_DLLName = dllName;
  }

  public String getFileName()
  {
    return m_FileName;
  }
  public void setFileName(String fileName)
  {
    m_FileName = fileName;
  }

  public boolean equals(Object obj)
  {
    if (!super.equals(obj))
      return false;
    if (obj instanceof CLocalConnectionInfo)
    {
      CLocalConnectionInfo newObj = (CLocalConnectionInfo)obj;
      if (!stringsEqualsIgnoreCase(newObj.m_DLLName, m_DLLName))
        return false;
      if (!stringsEqualsIgnoreCase(newObj.m_FileName, m_FileName))
        return false;
      return true;
    }
    return false;
  }

  public Object clone()
  {
    CLocalConnectionInfo obj = (CLocalConnectionInfo)super.clone();
    obj.m_DLLName = m_DLLName;
    obj.m_FileName = m_FileName;
    return obj;
  }
}
