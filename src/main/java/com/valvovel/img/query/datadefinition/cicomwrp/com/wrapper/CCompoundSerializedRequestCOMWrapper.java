/*
 * Exposes a compound request to COM-style callers by forwarding each property and list operation
 * to the request held in the inherited m_Object. ID and Options read that object as a request
 * base, while the list calls read it as a compound request. Request arguments arrive as COM
 * interfaces and are unwrapped to their backing request objects before being handed on.
 * Sub-requests read back are passed through NewCOMWrapper and cast to IRequestBaseCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CCompoundSerializedRequest;
import com.valvovel.img.query.client.request.ICompoundRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICompoundRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRequestBaseCOM;

public final class CCompoundSerializedRequestCOMWrapper extends CCOMWrapperBase implements ICompoundRequestCOM {

  public int get_ID() {
    IRequestBase base = (IRequestBase) super.m_Object;
    return base.getID();
  }

  public void put_ID(int value) {
    IRequestBase base = (IRequestBase) super.m_Object;
    base.setID(value);
  }

  public CCompoundSerializedRequestCOMWrapper(ICompoundRequest base) {
    super(base);
  }

  /**
   * Builds a fresh CCompoundSerializedRequest so a caller can create a compound request without
   * supplying one.
   */
  public CCompoundSerializedRequestCOMWrapper() {
    super(new CCompoundSerializedRequest());
  }

  public int get_Options() {
    IRequestBase base = (IRequestBase) super.m_Object;
    return base.getOptions();
  }

  public void put_Options(int value) {
    IRequestBase base = (IRequestBase) super.m_Object;
    base.setOptions(value);
  }

  public IRequestBaseCOM get_Requests(int index) {
    ICompoundRequest request = (ICompoundRequest) super.m_Object;
    return (IRequestBaseCOM)NewCOMWrapper(request.getRequests(index));
  }

  public void put_Requests(int index, IRequestBaseCOM request) {
    ICompoundRequest r = (ICompoundRequest) super.m_Object;
    // The incoming request must also implement ICOMWrapperBase, or the cast throws
    // ClassCastException. A null argument throws NullPointerException on getObject before the
    // compound request is reached.
    r.setRequests(index, (IRequestBase) ((ICOMWrapperBase)request).getObject());
  }

  public void removeRequest(IRequestBaseCOM baseRequest) {
    ICompoundRequest request = (ICompoundRequest) super.m_Object;
    request.removeRequest((IRequestBase) ( (ICOMWrapperBase) baseRequest).getObject());
  }

  public void addRequest(IRequestBaseCOM baseRequest) {
    ICompoundRequest request = (ICompoundRequest) super.m_Object;
    request.addRequest((IRequestBase) ((ICOMWrapperBase)baseRequest).getObject());
  }

  public int get_RequestCount() {
    ICompoundRequest request = (ICompoundRequest) super.m_Object;
    return request.getRequestCount();
  }

}
