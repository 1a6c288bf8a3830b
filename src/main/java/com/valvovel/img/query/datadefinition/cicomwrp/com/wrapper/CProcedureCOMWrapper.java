/*
 * Exposes a stored procedure to COM as a table that also carries parameters. Field, name, alias
 * and connection calls cast the wrapped object to ITable, and parameter calls cast it to
 * IProcedure, so the object must implement both. COM arguments are unwrapped through
 * ICOMWrapperBase.getObject before forwarding. Returned fields, parameters and connection info are
 * wrapped again through NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CProcedure;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.IProcedure;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IParameterFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IProcedureCOM;

public final class CProcedureCOMWrapper extends CCOMWrapperBase
  implements IProcedureCOM
{
  public CProcedureCOMWrapper()
  {
    super(new CProcedure());
  }

  public CProcedureCOMWrapper(IProcedure procedure)
  {
    super(procedure);
  }

  /**
   * The field must be a wrapper holding an IField. A null argument throws NullPointerException at
   * getObject.
   */
  public void addField(IFieldCOM field) {
    ((ITable)this.m_Object).addField((IField)((ICOMWrapperBase)field).getObject());
  }

  public void addParameter(IParameterFieldCOM parameter) {
    ((IProcedure)this.m_Object).addParameter((IParameterField)((ICOMWrapperBase)parameter).getObject());
  }

  /**
   * The lookup result goes through NewCOMWrapper unchanged, so the result for a name with no match
   * depends on findField and NewCOMWrapper.
   */
  public IFieldCOM findField(String name) {
    return (IFieldCOM)NewCOMWrapper(((ITable)this.m_Object).findField(name));
  }

  public int get_FieldCount() {
    return ((ITable)this.m_Object).getFieldCount();
  }

  public String get_Alias() {
    return ((ITable)this.m_Object).getAlias();
  }

  public int get_ParameterCount() {
    return ((IProcedure)this.m_Object).getParameterCount();
  }

  /**
   * The index is passed unchanged to getParameters. Pair it with get_ParameterCount to iterate.
   */
  public IParameterFieldCOM get_Parameters(int index) {
    return (IParameterFieldCOM)NewCOMWrapper(((IProcedure)this.m_Object).getParameters(index));
  }

  public IConnectionInfoCOM get_ConnectionInfo() {
    return (IConnectionInfoCOM)NewCOMWrapper(((ITable)this.m_Object).getConnectionInfo());
  }

  /**
   * Returns the constant 1 for every instance, independent of the wrapped object.
   */
  public int isProcedure() {
    return 1;
  }

  public String get_LongName() {
    return ((ITable)this.m_Object).getLongName();
  }

  public String get_Name() {
    return ((ITable)this.m_Object).getName();
  }

  public void put_Alias(String alias) {
    ((ITable)this.m_Object).setAlias(alias);
  }

  /**
   * The connection argument must be a wrapper holding an IConnectionInfo, such as
   * CQueryConnectionInfoCOMWrapper.
   */
  public void put_ConnectionInfo(IConnectionInfoCOM connectionInfo) {
    ((ITable)this.m_Object).setConnectionInfo((IConnectionInfo)((ICOMWrapperBase)connectionInfo).getObject());
  }

  public void put_Name(String name) {
    ((ITable)this.m_Object).setName(name);
  }

  public IFieldCOM get_Fields(int index) {
    return (IFieldCOM)NewCOMWrapper(((ITable)this.m_Object).getFields(index));
  }

  public void put_Fields(int index, IFieldCOM value) {
    ((ITable)this.m_Object).setFields(index, (IField)((ICOMWrapperBase)value).getObject());
  }

  public void removeField(IFieldCOM field) {
    ((ITable)this.m_Object).removeField((IField)((ICOMWrapperBase)field).getObject());
  }

  public void put_Parameters(int index, IParameterFieldCOM value) {
    ((IProcedure)this.m_Object).setParameters(index, (IParameterField)((ICOMWrapperBase)value).getObject());
  }

  public void removeParameter(IParameterFieldCOM parameter) {
    ((IProcedure)this.m_Object).removeParameter((IParameterField)((ICOMWrapperBase)parameter).getObject());
  }
}
