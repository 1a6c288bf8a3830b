/*
 * Connection details for a source read from a file. The class adds a file name to CConnectionInfo
 * and turns linking off. Equality needs the base fields to be equal and the file names to be equal
 * ignoring case. clone copies the file name onto the base clone.
 */
package com.valvovel.img.query.datadefinition;

public class CQueryConnectionInfo extends CConnectionInfo implements IQueryConnectionInfo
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

  public boolean getAllowLinking()
  {
    return false;
  }

  public boolean equals(Object obj)
  {
    // The base fields are checked first, so a mismatch there ends the test before the cast.
    if (!super.equals(obj))
      return false;
    if (obj instanceof CQueryConnectionInfo)
    {
      CQueryConnectionInfo newObj = (CQueryConnectionInfo)obj;
      if (!stringsEqualsIgnoreCase(newObj.m_FileName, m_FileName))
        return false;
      return true;
    }
    return false;
  }

  public Object clone()
  {
    CQueryConnectionInfo obj = (CQueryConnectionInfo)super.clone();
    obj.m_FileName = m_FileName;
    return obj;
  }
}
