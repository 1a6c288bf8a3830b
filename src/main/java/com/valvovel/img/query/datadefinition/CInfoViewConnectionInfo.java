/*
 * Connection details for a source opened from a file. The class adds a file name to
 * CConnectionInfo and turns linking off. Two instances are equal only when the base fields match
 * and the file names match ignoring case, through stringsEqualsIgnoreCase.
 */
package com.valvovel.img.query.datadefinition;

public class CInfoViewConnectionInfo extends CConnectionInfo implements IInfoViewConnectionInfo
{
  protected String m_FileName;

  public String getFileName()
  {
    return m_FileName;
  }
  public void setFileName(String fileName)
  {
    m_FileName = fileName;
  }

  /**
   * Always false, whatever the file name.
   */
  public boolean getAllowLinking()
  {
    return false;
  }

  public boolean equals(Object obj)
  {
    if (!super.equals(obj))
      return false;
    if (obj instanceof CInfoViewConnectionInfo)
    {
      CInfoViewConnectionInfo newObj = (CInfoViewConnectionInfo)obj;
      if (!stringsEqualsIgnoreCase(newObj.m_FileName, m_FileName))
        return false;
      return true;
    }
    return false;
  }

  public Object clone()
  {
    CInfoViewConnectionInfo obj = (CInfoViewConnectionInfo)super.clone();
    obj.m_FileName = m_FileName;
    return obj;
  }
}
