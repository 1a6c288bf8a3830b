/*
 * Request to replace a filter, optionally appending it, built on the new-object, old-object and
 * undo-id fields it inherits.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IFilter;

public class CModifyFilterRequest extends CModifyObjectRequest
								   implements IModifyFilterRequest
{
  protected boolean m_Append = false;

  public CModifyFilterRequest()
  {
    super();   // Constructor
  }

  public CModifyFilterRequest(int nId, IFilter newFilter, boolean bAppend, IFilter oldFilter)
  {
    super(nId, newFilter, oldFilter);
    m_Append = bAppend;
  }

  public String getText()
  {
    // The text is computed from the stored filter on each call, and a null object throws.
    return ((IFilter)getObject()).computeText();
  }

  public boolean getAppend()
  {
  	return m_Append;
  }

  public void setAppend(boolean bAppend)
  {
    m_Append = bAppend;
  }

  public IRequestBase createUndoRequest()
  {
    // With a non-negative undo id this builds a request that puts the old filter back under that
    // id; otherwise it returns null.
    if (m_nUndoRequestId >= 0)
      return new CModifyFilterRequest(m_nUndoRequestId, (IFilter)m_obOld, false, (IFilter)m_obNew);
    return null;
  }
}
