/*
 * Exposes a SQL connection description to COM clients by forwarding to the object in m_Object.
 * User name and password go through IConnectionInfo, while DLL name, database, server type and
 * server name go through ISQLConnectionInfo. The connection type is a constant, and the linking
 * flag is read-only and converted to an int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSQLConnectionInfo;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.ISQLConnectionInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ConnectionTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLConnectionInfoCOM;

public final class CSQLConnectionInfoCOMWrapper extends CCOMWrapperBase implements ISQLConnectionInfoCOM {
  /**
   * Returns sqlConnectionCOM whatever object is wrapped; m_Object is not consulted.
   */
  public int get_ConnectionType() {
    return ConnectionTypeCOM.sqlConnectionCOM;
  }
  
  public String get_UserName() {
    return ((IConnectionInfo)m_Object).getUserName();
  }
  
  /**
   * The parameter is only typed IConnectionInfo, but the DLL, database and server accessors cast
   * m_Object to ISQLConnectionInfo. An object lacking that interface throws ClassCastException on
   * those calls.
   */
  public CSQLConnectionInfoCOMWrapper(IConnectionInfo connectionInfo) {
    super(connectionInfo);
  }
  
  public CSQLConnectionInfoCOMWrapper() {
    super(new CSQLConnectionInfo());
  }
  
  /**
   * true maps to 1 and false to 0.
   */
  public int get_AllowLinking() {
    return ((IConnectionInfo)m_Object).getAllowLinking() ? 1 : 0;
  }
  
  public String get_DLLName() {
    return ((ISQLConnectionInfo)m_Object).getDLLName();
  }
  
  public String get_Password() {
    return ((IConnectionInfo)m_Object).getPassword();
  }
  
  public void put_Password(String password) {
    ((IConnectionInfo)m_Object).setPassword(password);
  }
  
  public void put_DLLName(String dllName) {
    ((ISQLConnectionInfo)m_Object).setDLLName(dllName);
  }
  
  public String get_DatabaseName() {
    return ((ISQLConnectionInfo)m_Object).getDatabaseName();
  }
  
  public void put_DatabaseName(String databaseName) {
    ((ISQLConnectionInfo)m_Object).setDatabaseName(databaseName);
  }
  
  public String get_ServerType() {
    return ((ISQLConnectionInfo)m_Object).getServerType();
  }
  
  public void put_ServerType(String serverType) {
    ((ISQLConnectionInfo)m_Object).setServerType(serverType);
  }
  
  public String get_ServerName() {
    return ((ISQLConnectionInfo)m_Object).getServerName();
  }
  
  public void put_ServerName(String serverName) {
    ((ISQLConnectionInfo)m_Object).setServerName(serverName);
  }
  
  public void put_UserName(String userName) {
    ((IConnectionInfo)m_Object).setUserName(userName);
  }
}
