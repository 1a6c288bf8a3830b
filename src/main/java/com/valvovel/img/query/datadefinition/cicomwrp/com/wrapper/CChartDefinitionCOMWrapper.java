/*
 * Exposes a chart definition through COM-style accessors that cast m_Object to IChartDefinition.
 * The definition holds two lists of fields, chart condition fields and data fields, plus a chart
 * style and an int chart type. Each list can be read and written by index, counted, and grown or
 * shrunk through add and remove. Field and style arguments arrive as COM wrappers and are
 * unwrapped with getObject before they reach the definition. Values read back are rewrapped with
 * NewCOMWrapper, so callers only ever handle wrappers.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CChartDefinition;
import com.valvovel.img.query.datadefinition.IChartDefinition;
import com.valvovel.img.query.datadefinition.IChartStyle;
import com.valvovel.img.query.datadefinition.IField;

/**
 * This is a COM wrapper for IChartDefinition.
 */
public final class CChartDefinitionCOMWrapper extends CCOMWrapperBase implements com.valvovel.img.query.datadefinition.cicomwrp.com.IChartDefinitionCOM
{
	/**
	 * Replaces the condition field at index; which indexes are valid is decided by the definition,
	 * and get_ChartConditionFieldCount gives the current size.
	 */
	public void put_ChartConditionFields(int index, com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM newValue)
	{
		((IChartDefinition)super.m_Object).setChartConditionFields(index,(IField)((ICOMWrapperBase)newValue).getObject());
	}

	/**
	 * Removal is passed the unwrapped IField, so it matches on the underlying field object and not
	 * on the COM wrapper that was passed in.
	 */
	public void removeChartConditionField(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM field)
	{
		((IChartDefinition)super.m_Object).removeChartConditionField((IField)((ICOMWrapperBase)field).getObject());
	}

	/**
	 * Adds the unwrapped field; field must be an ICOMWrapperBase holding an IField, or the casts
	 * throw ClassCastException.
	 */
	public void addChartConditionField(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM field)
	{
		((IChartDefinition)super.m_Object).addChartConditionField((IField)((ICOMWrapperBase)field).getObject());
	}

	public com.valvovel.img.query.datadefinition.cicomwrp.com.IChartStyleCOM get_ChartStyle()
	{
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IChartStyleCOM) NewCOMWrapper(((IChartDefinition)super.m_Object).getChartStyle());
	}

	/**
	 * Same index rules as put_ChartConditionFields, but applied to the data field list;
	 * get_DataFieldCount gives that list's size.
	 */
	public void put_DataFields(int index, com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM newValue)
	{
		((IChartDefinition)super.m_Object).setDataFields(index,(IField)((ICOMWrapperBase)newValue).getObject());
	}

	public int get_ChartConditionFieldCount()
	{
		return ((IChartDefinition) super.m_Object).getChartConditionFieldCount();
	}

	/**
	 * newVal must wrap an IChartStyle; the definition stores the unwrapped style.
	 */
	public void put_ChartStyle(com.valvovel.img.query.datadefinition.cicomwrp.com.IChartStyleCOM newVal)
	{
		((IChartDefinition)super.m_Object).setChartStyle((IChartStyle)((ICOMWrapperBase)newVal).getObject());
	}

	public void removeDataField(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM field)
	{
		((IChartDefinition)super.m_Object).removeDataField((IField)((ICOMWrapperBase)field).getObject());
	}

	public int get_DataFieldCount()
	{
		return ((IChartDefinition) super.m_Object).getDataFieldCount();
	}

	public void addDataField(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM field)
	{
		((IChartDefinition)super.m_Object).addDataField((IField)((ICOMWrapperBase)field).getObject());
	}

	public int get_ChartType()
	{
		return ((IChartDefinition) super.m_Object).getChartType();
	}

	public void put_ChartType(int newValue)
	{
		((IChartDefinition)super.m_Object).setChartType(newValue);
	}

	/**
	 * Each read builds a fresh wrapper around the field stored at index.
	 */
	public com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM get_ChartConditionFields(int index)
	{
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM) NewCOMWrapper(((IChartDefinition)super.m_Object).getChartConditionFields(index));
	}

   public CChartDefinitionCOMWrapper(IChartDefinition that)
   {
      super(that);
   }
	public CChartDefinitionCOMWrapper()
	{
		super(new CChartDefinition());
	}

	public com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM get_DataFields(int index)
	{
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM) NewCOMWrapper(((IChartDefinition)super.m_Object).getDataFields(index));
	}

}
