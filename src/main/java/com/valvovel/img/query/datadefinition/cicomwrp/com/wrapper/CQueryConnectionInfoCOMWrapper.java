/*
 * Exposes query-based connection details to COM. The file name goes through IQueryConnectionInfo,
 * while the user name, password and allow-linking flag go through the general IConnectionInfo.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CQueryConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IQueryConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ConnectionTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IQueryConnectionInfoCOM;

public final class CQueryConnectionInfoCOMWrapper extends CCOMWrapperBase
  implements IQueryConnectionInfoCOM
{
  /**
   * Returns the fixed ConnectionTypeCOM.queryConnectionCOM for every instance, independent of the
   * wrapped object.
   */
  public int get_ConnectionType()
  {
    return ConnectionTypeCOM.queryConnectionCOM;
  }
  public CQueryConnectionInfoCOMWrapper() {
    super(new CQueryConnectionInfo());
  }
  /**
   * Accepts any IConnectionInfo, but the file-name accessors cast to IQueryConnectionInfo. Another
   * connection kind therefore fails with ClassCastException on those two calls only.
   */
  public CQueryConnectionInfoCOMWrapper(IConnectionInfo connectionInfo) {
    super(connectionInfo);
  }

  /**
   * true becomes 1 and false becomes 0.
   */
  public int get_AllowLinking() {
    return ((IConnectionInfo)this.m_Object).getAllowLinking() ? 1 : 0;
  }

  public String get_FileName() {
    return ((IQueryConnectionInfo)this.m_Object).getFileName();
  }
  public String get_Password() {
    return ((IConnectionInfo)this.m_Object).getPassword();
  }
  public String get_UserName() {
    return ((IConnectionInfo)this.m_Object).getUserName();
  }
  public void put_FileName(String fileName) {
    ((IQueryConnectionInfo)this.m_Object).setFileName(fileName);
  }
  public void put_Password(String password) {
    ((IConnectionInfo)this.m_Object).setPassword(password);
  }
  public void put_UserName(String userName) {
    ((IConnectionInfo)this.m_Object).setUserName(userName);
  }
}
