package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;

/**
 * Wraps an IGroupPath, a list of ints that COM callers can index, append to and turn into a string
 * and back.
 */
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

	/**
	 * The index is passed on as-is. Bounds checking is left to the IGroupPath implementation.
	 */
	public int elementAt(int nPageOffset)
	{
		return ((IGroupPath) m_Object).elementAt(nPageOffset);
	}

	public void setElementAt(int nPageOffset, int nRowOffset)
	{
		((IGroupPath) m_Object).setElementAt(nPageOffset,
			nRowOffset);
	}

	public void addElement(int nRowOffset)
	{
		((IGroupPath) m_Object).addElement(nRowOffset);
	}

	public String convertToString()
	{
		// Relies on IGroupPath.toString giving the form that convertFromString reads back through
		// fromString.
		return ((IGroupPath) m_Object).toString();
	}

	public void convertFromString(String input)
	{
		((IGroupPath) m_Object).fromString(input);
	}
}
