package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CGroup;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupOptionsCOM;

/**
 * Implementation of CGroup COM wrapper.
 */
public final class CGroupCOMWrapper extends CCOMWrapperBase 
implements IGroupCOM
{
	/**
	 * Constructor.
	 *
	 * @param group
	 */
	public CGroupCOMWrapper(IGroup group)
	{
		// The passed group is wrapped by reference, so changes made through this wrapper change
		// that same IGroup.
		super(group);
	}
	
	/**
	 * Constructor.
	 */
	public CGroupCOMWrapper()
	{
		super(new CGroup());
	}
	
	/**
	 * Gets group options.
	 *
	 * @return group options.
	 */
	public IGroupOptionsCOM get_Options()
	{
		// NewCOMWrapper builds a wrapper around the options object the group returns. The cast
		// assumes that wrapper implements IGroupOptionsCOM.
		return (IGroupOptionsCOM) NewCOMWrapper(
			((IGroup) m_Object).getOptions());
	}

	/**
	 * Sets group options.
	 *
	 * @param options
	 */
	public void put_Options(IGroupOptionsCOM options)
	{
		((IGroup) m_Object).setOptions((IGroupOptions) ((ICOMWrapperBase) options).getObject());
	}

	/**
	 * Get condition Field object.
	 *
	 * @return        the condition Field.
	 */
	public IFieldCOM get_ConditionField()
	{
		// The condition field comes back in a wrapper from NewCOMWrapper. The cast to IFieldCOM
		// depends on the wrapper type it chooses.
		return (IFieldCOM) NewCOMWrapper(
			((IGroup) m_Object).getConditionField());
	}


	/**
	 * Sets the condition Field of group.
	 *
	 * @param field        the condition Field.
	 */
	public void put_ConditionField(IFieldCOM field)
	{
		((IGroup) m_Object).setConditionField(
			(IField) ((ICOMWrapperBase) field).getObject());
	}
}
