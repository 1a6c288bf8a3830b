/*
 * Wraps a COM data definition built from result fields, groups, sorts, formula fields and
 * parameter fields. Each of those five is an indexed collection, walked with its count getter and
 * indexed getter and changed with add, remove or indexed put. The record filter and the group
 * filter are single IFilterCOM properties. Push-down group-by, group content view and
 * save-data-with-document are int settings. Lookups use findResultField and findFormulaField by
 * name, findGroup by field and getGroupIndex by group, all as native calls into the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDataDefinitionCOM extends Object implements IUnknown, NoAutoScripting , IDataDefinitionCOM
{

	static public final _Guid clsid = 
		new _Guid(0x497274b3,(short)0xe527,(short)0x11d1,(byte)0xbc,(byte)0x50,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_ResultFieldCount();


	public native IFieldCOM get_ResultFields(int  index);
	public native void put_ResultFields(int  index, IFieldCOM  field);


	public native void addResultField(IFieldCOM  field);
	public native void removeResultField(IFieldCOM  field);
	public native int get_GroupCount();


	public native IGroupCOM get_Groups(int  index);
	public native void put_Groups(int  index, IGroupCOM  group);


	public native void addGroup(IGroupCOM  group);
	public native void removeGroup(IGroupCOM  group);
	public native int get_SortCount();


	public native ISortCOM get_Sorts(int  index);
	public native void put_Sorts(int  index, ISortCOM  sort);


	public native void addSort(ISortCOM  sort);
	public native void removeSort(ISortCOM  sort);
	public native int get_PushDownGroupBy();
	public native void put_PushDownGroupBy(int  value);

	public native int get_FormulaFieldCount();


	public native IFormulaFieldCOM get_FormulaFields(int  index);
	public native void put_FormulaFields(int  index, IFormulaFieldCOM  formulaField);


	public native void addFormulaField(IFormulaFieldCOM  formulaField);
	public native void removeFormulaField(IFormulaFieldCOM  formulaField);
	public native int get_ParameterFieldCount();


	public native IParameterFieldCOM get_ParameterFields(int  index);
	public native void put_ParameterFields(int  index, IParameterFieldCOM  parameterField);


	public native void addParameterField(IParameterFieldCOM  parameterField);
	public native void removeParameterField(IParameterFieldCOM  parameterField);
	public native int get_GroupContentView();
	public native void put_GroupContentView(int  value);

	public native int get_SaveDataWithDoc();
	public native void put_SaveDataWithDoc(int  value);

	public native IFormulaFieldCOM findFormulaField(String  name);
	/**
	 * Unlike the name-based finders, this finds a group by the field object it groups on.
	 */
	public native IGroupCOM findGroup(IFieldCOM  field);
	public native IFieldCOM findResultField(String  name);
	/**
	 * Takes a group object and returns an int, the opposite direction to get_Groups(index).
	 */
	public native int getGroupIndex(IGroupCOM  group);
	/**
	 * The record filter and the group filter below each hold one IFilterCOM and are read and set
	 * independently.
	 */
	public native IFilterCOM get_RecordFilter();
	public native void put_RecordFilter(IFilterCOM  value);

	public native IFilterCOM get_GroupFilter();
	public native void put_GroupFilter(IFilterCOM  value);

}
