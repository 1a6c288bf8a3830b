/*
 * Request to add an object at a position, which can build its own undo as a removal of that same
 * object at the same position.
 */
package com.valvovel.img.query.client.request;

public class CAddObjectRequest extends CRequestBase
								implements IAddObjectRequest
{
  protected Object m_obNew;
  protected int m_nPosition;
  /**
   * Starts at -1, so a request made with the no-argument constructor yields no undo.
   */
  protected int m_nUndoRequestId = -1;

  public CAddObjectRequest()
  {
  }

  public CAddObjectRequest(int nId, Object obNew, int nPosition, int nUndoRequestId)
  {
    super(nId);
    m_obNew = obNew;
    m_nPosition = nPosition;
    m_nUndoRequestId = nUndoRequestId;
  }

  public Object getObject()
  {
    return m_obNew;
  }

  public void setObject(Object ob)
  {
    m_obNew = ob;
  }

  public int getPosition()
  {
    return m_nPosition;
  }

  public void setPosition(int nPosition)
  {
    m_nPosition = nPosition;
  }

  public IRequestBase createUndoRequest()
  {
    if (m_nUndoRequestId >= 0) {
      // The removal gets undo id -1, so undoing it produces no further undo request.
      return new CRemoveObjectRequest(m_nUndoRequestId, m_obNew, m_nPosition, -1);
    }
    return null;
  }
}
