/*
 * Request to set a data-definition boolean property, keeping both the new and the old value so it
 * can build its own undo. The id it reuses for that undo, m_ID, is inherited from the base class.
 */
package com.valvovel.img.query.client.request;

public class CModifyDataDefBooleanPropertyRequest extends CRequestBase implements IModifyDataDefBooleanPropertyRequest
{
  protected boolean m_bNew;
  protected boolean m_bOld;

  public CModifyDataDefBooleanPropertyRequest(int nId, boolean bNew, boolean bOld)
  {
    super(nId); // Constructor
    m_bNew = bNew;
    m_bOld = bOld;
  }

  public CModifyDataDefBooleanPropertyRequest()
  {
    // Leaves both values false, so its undo also sets false.
    super(); // Constructor
  }

  public boolean getNewBool()
  {
    return m_bNew;
  }

  public void setNewBool(boolean newBool)
  {
    m_bNew = newBool;
  }

  public IRequestBase createUndoRequest()
  {
    // same property, old and new values swapped
    return (new CModifyDataDefBooleanPropertyRequest(m_ID, m_bOld, m_bNew));
  }

}
