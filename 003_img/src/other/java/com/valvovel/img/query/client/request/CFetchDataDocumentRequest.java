/*
 * Request that names one data document by its path under a fixed type code; the path stays null
 * unless it is given.
 */
package com.valvovel.img.query.client.request;

public class CFetchDataDocumentRequest extends CRequestBase implements IFetchDataDocumentRequest
{
  protected String m_sDocPath;

  public CFetchDataDocumentRequest()
  {
    super(2); // Constructor

  }

  public CFetchDataDocumentRequest(String sDocPath)
  {
    super(2); // Constructor
    setDocumentPath(sDocPath);
  }

  public String getDocumentPath()
  {
    return m_sDocPath;
  }

  public void setDocumentPath(String path)
  {
    m_sDocPath = path;
  }
}
