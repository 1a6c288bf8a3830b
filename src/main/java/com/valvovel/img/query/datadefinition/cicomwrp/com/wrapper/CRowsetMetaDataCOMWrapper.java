/*
 * Gives COM clients access to the field list of an IRowsetMetaData in m_Object: a count, indexed
 * get and set, and add and remove. Fields come out through NewCOMWrapper and go in as IFieldCOM
 * wrappers that getObject unwraps to IField.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRowsetMetaDataCOM;
import com.valvovel.img.query.rowset.CRowsetMetaData;
import com.valvovel.img.query.rowset.IRowsetMetaData;

public final class CRowsetMetaDataCOMWrapper extends CCOMWrapperBase implements IRowsetMetaDataCOM {
  public void addField(IFieldCOM field) {
    ((IRowsetMetaData)m_Object).addField((IField)((ICOMWrapperBase)field).getObject());
  }
  
  public int get_FieldCount() {
    return ((IRowsetMetaData)m_Object).getFieldCount();
  }
  
  public CRowsetMetaDataCOMWrapper(IRowsetMetaData metaData) {
    super(metaData);
  }
  
  public CRowsetMetaDataCOMWrapper() {
    super(new CRowsetMetaData());
  }
  
  public IFieldCOM get_Fields(int index) {
    return (IFieldCOM)NewCOMWrapper(((IRowsetMetaData)m_Object).getFields(index));
  }
  
  /**
   * field must be an ICOMWrapperBase whose getObject returns an IField, or a cast throws
   * ClassCastException. The index is passed on unchecked.
   */
  public void put_Fields(int index, IFieldCOM field) {
    ((IRowsetMetaData)m_Object).setFields(index, (IField)((ICOMWrapperBase)field).getObject());
  }
  
  public void removeField(IFieldCOM field) {
    ((IRowsetMetaData)m_Object).removeField((IField)((ICOMWrapperBase)field).getObject());
  }
}
