/*
 * Exposes a date-grouping options object to COM callers, turning enum values into ints and back.
 * Each accessor casts the object held by the base class to the interface it needs, so that object
 * must implement both IDateGroupOptions and IGroupOptions.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDateGroupOptions;
import com.valvovel.img.query.datadefinition.DateCondition;
import com.valvovel.img.query.datadefinition.IDateGroupOptions;
import com.valvovel.img.query.datadefinition.IGroupOptions;
import com.valvovel.img.query.datadefinition.cicomwrp.com.GroupTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDateGroupOptionsCOM;

	public final class CDateGroupOptionsCOMWrapper extends CCOMWrapperBase
		implements IDateGroupOptionsCOM
	{

		///////////////////////////////////////////////////////////
		// implementation of COM interface
		//

		public int get_DateCondition(){
			// Returns the enum's int code, the same kind of value that put_DateCondition hands to
			// DateCondition.from_int.
			return ((IDateGroupOptions)m_Object).getDateCondition().value();
		}

		public void put_DateCondition(int cond){
			((IDateGroupOptions)m_Object).setDateCondition(DateCondition.from_int(cond));
		}

		public int get_Option() {
			return ((IGroupOptions)m_Object).getOption();
		}

		public void put_Option(int option) {
			((IGroupOptions)m_Object).setOption(option);
		}

		// group type code for date grouping
		public int get_GroupType() {
			// This is a constant and does not depend on the wrapped object's state.
			return GroupTypeCOM.dateGroupCOM;
		}

		public CDateGroupOptionsCOMWrapper(IDateGroupOptions obj)
		{
			super(obj);
		}

		public CDateGroupOptionsCOMWrapper()
		{
			super(new CDateGroupOptions());
		}
	}
