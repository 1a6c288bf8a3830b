/*
 * Exposes connection credentials and the linking flag to COM-style callers by forwarding to the
 * IConnectionInfo held in the inherited m_Object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionInfoCOM;

public final class CConnectionInfoCOMWrapper extends CCOMWrapperBase implements IConnectionInfoCOM {

  public int get_ConnectionType() {
    // always reported as 0
    return 0;
  }

  public String get_UserName() {
    IConnectionInfo connectionInfo = (IConnectionInfo) super.m_Object;
    return connectionInfo.getUserName();
  }

  public CConnectionInfoCOMWrapper(IConnectionInfo connectionInfo) {
    super(connectionInfo);
  }

	/**
	 * Wraps a new CConnectionInfo for callers that create one without an existing object.
	 */
	public CConnectionInfoCOMWrapper() {
	  super(new CConnectionInfo());
	}

  public int get_AllowLinking() {
    IConnectionInfo connectionInfo = (IConnectionInfo) super.m_Object;
    // The boolean crosses the boundary as an int, 1 for true and 0 for false. No setter for it is
    // declared here, so it is read-only through this wrapper.
    return connectionInfo.getAllowLinking() ? 1 : 0;
  }

  public String get_Password() {
    IConnectionInfo connectionInfo = (IConnectionInfo) super.m_Object;
    return connectionInfo.getPassword();
  }

  public void put_Password(String value) {
    IConnectionInfo connectionInfo = (IConnectionInfo) super.m_Object;
    connectionInfo.setPassword(value);
  }

	public void put_UserName(String value) {
	  IConnectionInfo connectionInfo = (IConnectionInfo) super.m_Object;
	  connectionInfo.setUserName(value);
	}
}
