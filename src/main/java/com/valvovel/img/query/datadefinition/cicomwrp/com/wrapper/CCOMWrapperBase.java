/*
 * Base class for the COM wrappers in this package. It holds the wrapped domain object and finds
 * the matching wrapper class by a naming convention.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.ms.com.ComFailException;
import com.ms.com.IUnknown;

public class CCOMWrapperBase implements ICOMWrapperBase, IUnknown
{
	Object m_Object = null;

	public void setObject(Object o)
	{
		m_Object = o;
	}

	public CCOMWrapperBase(Object object)
	{		
		m_Object = object;
	}

	public CCOMWrapperBase()
	{		
	}

	public static CCOMWrapperBase NewCOMWrapper(Object o)	
	{
		if (o == null)
			return null;

		CCOMWrapperBase wrapper = null;

		try 
		{
			String sType = o.getClass().getName();
			// The wrapper name comes from the object's simple class name. For example, a
			// ...datadefinition.CByteArray object maps to ...wrapper.CByteArrayCOMWrapper, because
			// substring(index) keeps the leading dot. The target class needs a public no-argument
			// constructor. Reflection failures surface as ComFailException, and a class name with
			// no dot leaves the result null.
			int index = sType.lastIndexOf(".");
			if (index > 0)
			{
				sType = sType.substring(index);
				sType = "com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper"+sType+"COMWrapper";
				wrapper = (CCOMWrapperBase)Class.forName(sType).newInstance();
				wrapper.setObject(o);
			}
		} catch (InstantiationException e) 
		{
			throw new ComFailException(e.toString());
		} catch (IllegalAccessException e) 
		{
			throw new ComFailException(e.toString());
		} catch (ClassNotFoundException e) 
		{
			throw new ComFailException(e.toString());
		}		
		return wrapper;
	}

	public Object getObject()
	{
		return m_Object;
	}
}
