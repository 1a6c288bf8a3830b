package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CGroupOptions;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.cicomwrp.com.GroupTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupOptionsCOM;

/**
 * Implementation of CGroupOptions COM wrapper.
 */
public final class CGroupOptionsCOMWrapper extends CCOMWrapperBase
	implements IGroupOptionsCOM
{
	/**
	 * Constructor.
	 *
	 * @param groupOptions
	 */
	public CGroupOptionsCOMWrapper(IGroupOptions groupOptions)
	{
		// The options object is wrapped by reference, so put_Option changes the instance the
		// caller supplied.
		super(groupOptions);
	}
	
	/**
	 * Constructor.
	 */
	public CGroupOptionsCOMWrapper()
	{
		super(new CGroupOptions());
	}
	
	/**
	 * Gets group type.
	 *
	 * @return group type.
	 */
	public int get_GroupType()
	{
		// Always 0. The wrapped options are never consulted.
		return GroupTypeCOM.standardGroupCOM;
	}

	/**
	 * Gets group option.
	 *
	 * @return the option.
	 */
	public int get_Option()
	{
		return ((IGroupOptions) m_Object).getOption();
	}

	/**
	 * Sets option.
	 *
	 * @param option
	 */
	public void put_Option(int option)
	{
		((IGroupOptions) m_Object).setOption(option);
	}
}
