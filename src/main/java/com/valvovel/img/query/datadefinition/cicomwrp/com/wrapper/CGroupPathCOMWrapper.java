/*
 * Exposes a group path to COM callers by forwarding size, element access, appending and string
 * conversion to the IGroupPath in m_Object. Index bounds and parsing rules belong to that object;
 * this class adds none.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;

public final class CGroupPathCOMWrapper extends CCOMWrapperBase
	implements IGroupPathCOM
{
	public CGroupPathCOMWrapper(IGroupPath groupPath)
	{
		super(groupPath);
	}

	public CGroupPathCOMWrapper()
	{
		super(new CGroupPath());
	}

	public int size()
	{
		return ((IGroupPath) m_Object).size();
	}

	public int elementAt(int index)
	{
		return ((IGroupPath) m_Object).elementAt(index);
	}

	public void setElementAt(int level, int index)
	{
		((IGroupPath) m_Object).setElementAt(level,
			index);
	}

	public void addElement(int level)
	{
		((IGroupPath) m_Object).addElement(level);
	}

	/**
	 * Returns the wrapped path's own toString under a COM-friendly name.
	 */
	public String convertToString()
	{
		return ((IGroupPath) m_Object).toString();
	}

	/**
	 * Hands the input to fromString; any handling of malformed text is left to that method.
	 */
	public void convertFromString(String input)
	{
		((IGroupPath) m_Object).fromString(input);
	}
}
