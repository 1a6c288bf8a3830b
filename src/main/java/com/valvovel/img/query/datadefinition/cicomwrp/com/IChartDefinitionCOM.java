/*
 * Defines a chart by type, style and two field lists: condition fields and data fields. Each list
 * has a count, indexed get and put, and add and remove by field, so a caller can replace an entry
 * in place or grow and shrink the list.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IChartDefinitionCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0x1207da55,(short)0x322a,(short)0x11d2,(byte)0xbc,(byte)0x72,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	public abstract  int get_ChartType();
	public abstract  void put_ChartType(int rhs);
	public abstract  IChartStyleCOM get_ChartStyle();
	public abstract  void put_ChartStyle(IChartStyleCOM rhs);
	public abstract  int get_ChartConditionFieldCount();
	public abstract  IFieldCOM get_ChartConditionFields(int index);
	public abstract  void put_ChartConditionFields(int index,IFieldCOM rhs);
	public abstract  int get_DataFieldCount();
	public abstract  IFieldCOM get_DataFields(int index);
	public abstract  void put_DataFields(int index,IFieldCOM rhs);
	public abstract  void addChartConditionField(IFieldCOM value);
	/**
	 * Removal takes the field object itself, not an index.
	 */
	public abstract  void removeChartConditionField(IFieldCOM value);
	public abstract  void addDataField(IFieldCOM value);
	public abstract  void removeDataField(IFieldCOM value);
}
