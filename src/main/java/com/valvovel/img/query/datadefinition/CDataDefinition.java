/*
 * Describes a query: its result fields, groups, sorts, parameter and formula fields, record and
 * group filters, and an options bit set. Each list is a Vector with count, get, set, add and
 * remove by index or element, and the positioned add methods append when the position is out of
 * range and return where the item landed. The find methods scan in list order and return the first
 * match or null. The three options share one int, each set or cleared through its own bit.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CDataDefinition extends CBase implements IDataDefinition
{
  //// IDataDefinition
  protected Vector m_ResultFields = new Vector();
  protected Vector m_Groups = new Vector();
  protected Vector m_Sorts = new Vector();
  protected Vector m_ParameterFields = new Vector();
  protected Vector m_FormulaFields = new Vector();
  /**
   * Both filters start as new, empty filter objects rather than null.
   */
  protected IFilter m_RecordFilter = new CFilter();
  protected IFilter m_GroupFilter = new CFilter();
  // Options
  protected int m_Options;
  /**
   * The three masks use separate bits, so the options are independent: 0x5 means push-down and
   * group content view are on and save-with-doc is off.
   */
  protected final int PushDownGroupBy = 0x1;
  protected final int SaveDataWithDoc = 0x2;
  protected final int GroupContentView = 0x4;

  //// RESULT FIELDs
  public int getResultFieldCount()
  {
    return m_ResultFields.size();
  }
  public IField getResultFields(int index)
  {
    return (IField) m_ResultFields.elementAt(index);
  }
  public void setResultFields(int index, IField field)
  {
    m_ResultFields.setElementAt(field, index);
  }
  public void addResultField(IField field)
  {
    m_ResultFields.addElement(field);
  }
  public boolean removeResultField(IField field)
  {
    return m_ResultFields.removeElement(field);
  }
  /**
   * Compares long names exactly, including case, and returns the first match; each field must have
   * a non-null long name.
   */
  public IField findResultField(String longName)
  {
    for(int i=0; i<getResultFieldCount(); i++)
    {
      IField field = getResultFields(i);
      if(field.getLongName().equals(longName))
        return field;
    }
    return null;
  }

  public int addResultField(int position, IField field)
  {
    int count = m_ResultFields.size();
    // A position that is negative or not below the size appends; with three fields, position 3 or
    // 9 adds at index 3 and returns 3.
    if((position<0)||(position>=count))
    {
      addResultField(field);
      return count;
    }
    else
    {
      // Inserting here shifts the element at this position and all after it up by one.
      m_ResultFields.insertElementAt(field, position);
      return position;
    }
  }


  //// GROUPs
  public int getGroupCount()
  {
    return m_Groups.size();
  }
  public IGroup getGroups(int index)
  {
    return (IGroup) m_Groups.elementAt(index);
  }
  public void setGroups(int index, IGroup group)
  {
    m_Groups.setElementAt(group, index);
  }
  public void addGroup(IGroup group)
  {
    m_Groups.addElement(group);
  }
  public boolean removeGroup(IGroup group)
  {
    return m_Groups.removeElement(group);
  }
  public int addGroup(int position, IGroup group)
  {
    int count = m_Groups.size();
    // Same rule as for result fields: an out-of-range position appends and the old count is
    // returned as the new index.
    if((position<0)||(position>=count))
    {
      addGroup(group);
      return count;
    }
    else
    {
      m_Groups.insertElementAt(group, position);
      return position;
    }
  }
  public IGroup findGroup(IField field)
  {
    // A summary field already knows its group, so it is returned without searching the list.
    if(field instanceof ISummaryField)
    {
      ISummaryField summaryField = (ISummaryField)field;
      return summaryField.getGroup();
    }
    for(int i=0; i<getGroupCount(); i++)
    {
      IGroup group = getGroups(i);
      // Otherwise the first group whose condition field has the same long name, matched exactly,
      // is taken as the group.
      if(field.getLongName().equals(
        group.getConditionField().getLongName()
      ))
        return group;
    }
    return null;
  }
  public int getGroupIndex(IGroup group)
  {
    // Uses equals, returning the first match or -1 when the group is not in the list.
    return m_Groups.indexOf(group);
  }

  //// SORTs
  public int getSortCount()
  {
    return m_Sorts.size();
  }
  public ISort getSorts(int index)
  {
    return (ISort) m_Sorts.elementAt(index);
  }
  public void setSorts(int index, ISort sort)
  {
    m_Sorts.setElementAt(sort, index);
  }
  public void addSort(ISort sort)
  {
    m_Sorts.addElement(sort);
  }
  public boolean removeSort(ISort sort)
  {
    return m_Sorts.removeElement(sort);
  }
  public int addSort(int position, ISort sort)
  {
    int count = m_Sorts.size();
    // An out-of-range position appends, returning the former count as the new index.
    if((position<0)||(position>=count))
    {
      addSort(sort);
      return count;
    }
    else
    {
      m_Sorts.insertElementAt(sort, position);
      return position;
    }
  }
  //// PARAMETER FIELDs
  public int getParameterFieldCount()
  {
    return m_ParameterFields.size();
  }
  public IParameterField getParameterFields(int index)
  {
    return (IParameterField) m_ParameterFields.elementAt(index);
  }
  public void setParameterFields(int index, IParameterField field)
  {
    m_ParameterFields.setElementAt(field, index);
  }
  public void addParameterField(IParameterField field)
  {
    m_ParameterFields.addElement(field);
  }
  public boolean removeParameterField(IParameterField field)
  {
    return m_ParameterFields.removeElement(field);
  }
  //// FORMULA FIELDs
  public int getFormulaFieldCount()
  {
    return m_FormulaFields.size();
  }
  public IFormulaField getFormulaFields(int index)
  {
    return (IFormulaField) m_FormulaFields.elementAt(index);
  }
  public void setFormulaFields(int index, IFormulaField field)
  {
    m_FormulaFields.setElementAt(field, index);
  }
  public void addFormulaField(IFormulaField field)
  {
    m_FormulaFields.addElement(field);
  }
  public boolean removeFormulaField(IFormulaField field)
  {
    return m_FormulaFields.removeElement(field);
  }
  public IFormulaField findFormulaField(String name)
  {
    // A leading '@' is dropped so "@Total" and "Total" find the same formula; the name must not be
    // empty, since its first character is read.
    if(name.charAt(0) == '@')
      name = name.substring(1);    // Get field name
    for(int i=0; i<getFormulaFieldCount(); i++)
    {
      IFormulaField ff = getFormulaFields(i);
      // Matches by exact, case-sensitive name and returns the first formula found, or null.
      if(name.equals(ff.getName()))
        return ff;
    }
    return null;
  }
  //// FILTERs
  public IFilter getRecordFilter()
  {
    return m_RecordFilter;
  }
  public void setRecordFilter(IFilter filter)
  {
    m_RecordFilter = filter;
  }
  public IFilter getGroupFilter()
  {
    return m_GroupFilter;
  }
  public void setGroupFilter(IFilter filter)
  {
    m_GroupFilter = filter;
  }
  //// OPTIONs
  public boolean getPushDownGroupBy() 
  {
    // Reports true when the bit is set, whatever the other bits hold.
    return (0==(m_Options&PushDownGroupBy))? false : true;
  }
  public void setPushDownGroupBy(boolean bEnable)
  {
    if(bEnable)
      m_Options |= PushDownGroupBy;
    else
      m_Options &= (~PushDownGroupBy);
  }
  public boolean getSaveDataWithDoc()
  {
    return (0==(m_Options&SaveDataWithDoc))? false : true;
  }
  public void setSaveDataWithDoc(boolean bSaveWith)
  {
    if(bSaveWith)
      m_Options |= SaveDataWithDoc;
    else
      m_Options &= (~SaveDataWithDoc);
  }
  public boolean getGroupContentView()
  {
    return (0==(m_Options&GroupContentView))? false : true;
  }
  public void setGroupContentView(boolean bGCView)
  {
    if(bGCView)
      m_Options |= GroupContentView;
    else
      m_Options &= (~GroupContentView);
  }
}
