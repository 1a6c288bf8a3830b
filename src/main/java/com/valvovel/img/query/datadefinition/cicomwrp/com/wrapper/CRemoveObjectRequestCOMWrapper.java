/*
 * Exposes a remove-object request to COM. The options and ID go through IRequestBase. The target
 * object crosses as IUnknown, rewrapped by NewCOMWrapper when read and unwrapped through
 * ICOMWrapperBase when written.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.IUnknown;
import com.valvovel.img.query.client.request.CRemoveObjectRequest;
import com.valvovel.img.query.client.request.IRemoveObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRemoveObjectRequestCOM;

public final class CRemoveObjectRequestCOMWrapper extends CCOMWrapperBase
  implements IRemoveObjectRequestCOM
{
  public CRemoveObjectRequestCOMWrapper()
  {
    super(new CRemoveObjectRequest());
  }

  public CRemoveObjectRequestCOMWrapper(IRemoveObjectRequest removeObjectRequest)
  {
    super(removeObjectRequest);
  }

  public int get_Options() {
    return ((IRequestBase)this.m_Object).getOptions();
  }

  public int get_ID() {
    return ((IRequestBase)this.m_Object).getID();
  }

  public IUnknown get_Object()
  {
    return NewCOMWrapper(((IRemoveObjectRequest)this.m_Object).getObject());
  }

  public void put_Options(int options) {
    ((IRequestBase)this.m_Object).setOptions(options);
  }

  public void put_ID(int id) {
    ((IRequestBase)this.m_Object).setID(id);
  }

  /**
   * The IUnknown must be one of these wrappers. Any other COM object fails with
   * ClassCastException, and null fails with NullPointerException at getObject.
   */
  public void put_Object(IUnknown object) {
    ((IRemoveObjectRequest)this.m_Object).setObject(((ICOMWrapperBase)object).getObject());
  }
}
