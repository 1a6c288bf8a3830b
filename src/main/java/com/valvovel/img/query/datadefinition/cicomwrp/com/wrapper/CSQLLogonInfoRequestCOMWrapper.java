/*
 * Lets a COM client fill in or read an ISQLLogonInfoRequest held in m_Object: its ID, options,
 * table alias and connection info. Scalars and strings pass straight through. The connection info
 * is wrapped by NewCOMWrapper and cast to IConnectionInfoCOM when read, and unwrapped with
 * getObject when written.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSQLLogonInfoRequest;
import com.valvovel.img.query.client.request.ISQLLogonInfoRequest;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLLogonInfoRequestCOM;

public final class CSQLLogonInfoRequestCOMWrapper extends CCOMWrapperBase implements ISQLLogonInfoRequestCOM {
  public String get_TableAlias() {
    return ((ISQLLogonInfoRequest)m_Object).getTableAlias();
  }
  
  public int get_ID() {
    return ((ISQLLogonInfoRequest)m_Object).getID();
  }
  
  public void put_ID(int id) {
    ((ISQLLogonInfoRequest)m_Object).setID(id);
  }
  
  public void put_TableAlias(String tableAlias) {
    ((ISQLLogonInfoRequest)m_Object).setTableAlias(tableAlias);
  }
  
  public CSQLLogonInfoRequestCOMWrapper(ISQLLogonInfoRequest request) {
    super(request);
  }
  
  /**
   * The no-argument form wraps a new CSQLLogonInfoRequest for a client to fill in.
   */
  public CSQLLogonInfoRequestCOMWrapper() {
    super(new CSQLLogonInfoRequest());
  }
  
  public int get_Options() {
    return ((ISQLLogonInfoRequest)m_Object).getOptions();
  }
  
  public void put_Options(int options) {
    ((ISQLLogonInfoRequest)m_Object).setOptions(options);
  }
  
  public IConnectionInfoCOM get_ConnectionInfo() {
    return (IConnectionInfoCOM)NewCOMWrapper(((ISQLLogonInfoRequest)m_Object).getConnectionInfo());
  }
  
  /**
   * connectionInfo must be an ICOMWrapperBase whose getObject returns an IConnectionInfo.
   * Otherwise a ClassCastException, or for null a failure in getObject, occurs before the request
   * is changed.
   */
  public void put_ConnectionInfo(IConnectionInfoCOM connectionInfo) {
    ((ISQLLogonInfoRequest)m_Object).setConnectionInfo((IConnectionInfo)((ICOMWrapperBase)connectionInfo).getObject());
  }
}
