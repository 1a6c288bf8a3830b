/*
 * Exposes a refresh-data request to COM by reading and writing its options and ID.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CRefreshDataRequest;
import com.valvovel.img.query.client.request.IRefreshDataRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRefreshDataRequestCOM;

public final class CRefreshDataRequestCOMWrapper extends CCOMWrapperBase
  implements IRefreshDataRequestCOM
{
  public CRefreshDataRequestCOMWrapper()
  {
    super(new CRefreshDataRequest());
  }

  public CRefreshDataRequestCOMWrapper(IRefreshDataRequest refreshDataRequest)
  {
    super(refreshDataRequest);
  }

  /**
   * The accessors cast to IRequestBase rather than IRefreshDataRequest, so they rely only on the
   * base request interface of the wrapped object.
   */
  public int get_Options() {
    return ((IRequestBase)this.m_Object).getOptions();
  }
  public int get_ID() {
    return ((IRequestBase)this.m_Object).getID();
  }
  public void put_Options(int options) {
    ((IRequestBase)this.m_Object).setOptions(options);
  }
  public void put_ID(int id) {
    ((IRequestBase)this.m_Object).setID(id);
  }
}
