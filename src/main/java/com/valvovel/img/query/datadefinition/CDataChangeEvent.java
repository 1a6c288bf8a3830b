/*
 * An event carrying its source and the kind of data change that happened.
 */
package com.valvovel.img.query.datadefinition;

import java.util.EventObject;

public class CDataChangeEvent extends EventObject
{
  protected DataChangeType m_Type;
  public CDataChangeEvent(Object source, DataChangeType type)
  {
    super(source);
    m_Type = type;
  }
  public DataChangeType getType()
  {
    return m_Type;
  }
}
