/*
 * Wraps one row for COM. It carries a record number and an indexed list of field values on the
 * wrapped IRecord. COM field values are unwrapped on the way in and rewrapped through
 * NewCOMWrapper on the way out.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordCOM;
import com.valvovel.img.query.rowset.CRecord;
import com.valvovel.img.query.rowset.IRecord;

public final class CRecordCOMWrapper extends CCOMWrapperBase
  implements IRecordCOM
{
  public CRecordCOMWrapper(IRecord record)
  {
    super(record);
  }

  public void put_RecordN(int recordN) {
    ((IRecord)this.m_Object).setRecordN(recordN);
  }

  public CRecordCOMWrapper() {
    super(new CRecord());
  }

  /**
   * A null field value is forwarded as null instead of being unwrapped, so a row can hold an empty
   * slot. Without this branch getObject would throw NullPointerException.
   */
  public void addFieldValue(IFieldValueCOM fieldValue) {
    if (fieldValue == null)
      ((IRecord)this.m_Object).addFieldValue(null);
    else
      ((IRecord)this.m_Object).addFieldValue((IFieldValue)((ICOMWrapperBase)fieldValue).getObject());
  }

  public int get_FieldValueCount() {
    return ((IRecord)this.m_Object).getFieldValueCount();
  }

  public IFieldValueCOM get_FieldValues(int index) {
    return (IFieldValueCOM)NewCOMWrapper(((IRecord)this.m_Object).getFieldValues(index));
  }

  public int get_RecordN() {
    return ((IRecord)this.m_Object).getRecordN();
  }

  /**
   * Uses the same null handling as addFieldValue, so a slot can be set to null by index.
   */
  public void put_FieldValues(int index, IFieldValueCOM value) {
    if (value == null)
      ((IRecord)this.m_Object).setFieldValues(index, null);
    else
      ((IRecord)this.m_Object).setFieldValues(index, (IFieldValue)((ICOMWrapperBase)value).getObject());
  }

  /**
   * There is no null branch here, so a null argument throws NullPointerException before
   * removeFieldValue runs.
   */
  public void removeFieldValue(IFieldValueCOM fieldValue) {
    ((IRecord)this.m_Object).removeFieldValue((IFieldValue)((ICOMWrapperBase)fieldValue).getObject());
  }
}
