/*
 * Exposes an IPrintDocumentRequest to COM. The options and ID are read and written straight
 * through, and the group path is returned after wrapping by NewCOMWrapper as an IGroupPathCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CPrintDocumentRequest;
import com.valvovel.img.query.client.request.IPrintDocumentRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IPrintDocumentRequestCOM;

public final class CPrintDocumentRequestCOMWrapper extends CCOMWrapperBase
  implements IPrintDocumentRequestCOM
{
  /**
   * Options is a plain int passed through without interpretation.
   */
  public int get_Options()
  {
    return ((IPrintDocumentRequest)this.m_Object).getOptions();
  }
  public IGroupPathCOM get_GroupPath() {
    return (IGroupPathCOM)NewCOMWrapper(((IPrintDocumentRequest)this.m_Object).getGroupPath());
  }
  public void put_Options(int options) {
    ((IPrintDocumentRequest)this.m_Object).setOptions(options);
  }
  public int get_ID() {
    return ((IPrintDocumentRequest)this.m_Object).getID();
  }
  public void put_ID(int id) {
    ((IPrintDocumentRequest)this.m_Object).setID(id);
  }
  /**
   * The default constructor starts from a new CPrintDocumentRequest, so a COM client can build a
   * request from scratch.
   */
  public CPrintDocumentRequestCOMWrapper()
  {
    super(new CPrintDocumentRequest());
  }

  public CPrintDocumentRequestCOMWrapper(IPrintDocumentRequest printDocumentRequest)
  {
    super(printDocumentRequest);
  }
}
