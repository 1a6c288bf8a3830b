/*
 * Groups several requests into one compound request, keeping them in insertion order in a Vector.
 */
package com.valvovel.img.query.client.request;

import java.util.Vector;

public class CCompoundRequest extends CRequestBase implements ICompoundRequest
{
  protected Vector m_Requests = new Vector();

  public CCompoundRequest()
  {
    super(DataRequestType.compoundRequest);
  }

  public int getRequestCount()
  {
    return m_Requests.size();
  }

  public IRequestBase getRequests(int index)
  {
    // The cast expects only requests to have been stored, and an index out of range throws.
    return (IRequestBase)m_Requests.elementAt(index);
  }

  public void setRequests(int index, IRequestBase r)
  {
    m_Requests.setElementAt(r, index);
  }

  public void addRequest(IRequestBase r)
  {
    m_Requests.addElement(r);
  }

  public boolean removeRequest(IRequestBase r)
  {
    // Removes only the first element equal to r and reports whether one was found.
    return m_Requests.removeElement(r);
  }
}
