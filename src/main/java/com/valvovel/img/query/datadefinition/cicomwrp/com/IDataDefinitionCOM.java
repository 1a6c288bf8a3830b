/*
 * Defines a query's shape as five indexed collections (result fields, formula fields, parameter
 * fields, groups and sorts) plus a record filter, a group filter and three int settings. Each
 * collection follows one pattern: a count getter, get_X(index) and put_X(index, value) for
 * positions, and add and remove methods that take the element itself. Only some collections have
 * lookups: result and formula fields by name, a group by a field, and a group's position through
 * getGroupIndex.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IDataDefinitionCOM
  extends IUnknown
{
  public static final _Guid iid = new _Guid(1232237746, (short)-6873, (short)4561, (byte)188, (byte)80, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract int get_FormulaFieldCount();
  
  public abstract IFieldCOM findResultField(String name);
  
  public abstract void removeParameterField(IParameterFieldCOM fld);
  
  public abstract void addFormulaField(IFormulaFieldCOM fld);
  
  public abstract ISortCOM get_Sorts(int index);
  
  public abstract void put_Sorts(int index, ISortCOM sort);
  
  /**
   * findGroup takes an IFieldCOM rather than a name, so a field obtained from get_ResultFields can
   * be passed straight in.
   */
  public abstract IGroupCOM findGroup(IFieldCOM fld);
  
  public abstract IFormulaFieldCOM get_FormulaFields(int index);
  
  public abstract void put_FormulaFields(int index, IFormulaFieldCOM formulaField);
  
  public abstract void addParameterField(IParameterFieldCOM field);
  
  public abstract void removeResultField(IFieldCOM fld);
  
  public abstract void removeGroup(IGroupCOM grp);
  
  public abstract int get_ResultFieldCount();
  
  public abstract int get_GroupCount();
  
  public abstract int get_SortCount();
  
  public abstract void addSort(ISortCOM sort);
  
  public abstract void removeFormulaField(IFormulaFieldCOM fld);
  
  public abstract IFieldCOM get_ResultFields(int index);
  
  public abstract void put_ResultFields(int index, IFieldCOM val);
  
  public abstract int get_PushDownGroupBy();
  
  /**
   * getGroupIndex turns a group object back into the position used by get_Groups and put_Groups.
   */
  public abstract int getGroupIndex(IGroupCOM grp);
  
  /**
   * Record and group filters are kept as two separate IFilterCOM properties, and each is replaced
   * whole through its put_ method.
   */
  public abstract IFilterCOM get_RecordFilter();
  
  public abstract void put_RecordFilter(IFilterCOM recordFilter);
  
  public abstract IFilterCOM get_GroupFilter();
  
  public abstract void put_GroupFilter(IFilterCOM groupFilter);
  
  public abstract void put_PushDownGroupBy(int pushDownGroupBy);
  
  public abstract int get_ParameterFieldCount();
  
  public abstract IParameterFieldCOM get_ParameterFields(int index);
  
  public abstract void put_ParameterFields(int index, IParameterFieldCOM parameterField);
  
  public abstract int get_GroupContentView();
  
  public abstract void removeSort(ISortCOM sort);
  
  public abstract void put_GroupContentView(int groupContentView);
  
  public abstract void addResultField(IFieldCOM fld);
  
  public abstract void put_SaveDataWithDoc(int saveDataWithDoc);
  
  public abstract void addGroup(IGroupCOM grp);
  
  public abstract void put_Groups(int index, IGroupCOM group);
  
  public abstract int get_SaveDataWithDoc();
  
  public abstract IFormulaFieldCOM findFormulaField(String name);
  
  public abstract IGroupCOM get_Groups(int index);
}
