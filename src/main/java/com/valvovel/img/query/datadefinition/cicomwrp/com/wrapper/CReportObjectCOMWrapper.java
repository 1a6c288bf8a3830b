/*
 * Exposes a report object's bounds and section code to COM callers. It converts between four
 * separate integers and the java.awt.Rectangle used by the IReportObject in m_Object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CReportObject;
import com.valvovel.img.query.datadefinition.IReportObject;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectCOM;

//Does Nothing Extra :)
public final class CReportObjectCOMWrapper extends CCOMWrapperBase implements IReportObjectCOM
{
	// The COM side passes height before width.
	public void get_ObjectBounds(int[] x, int[] y, int[] height, int[] width)
	{
		// Results go out through element 0 of each array, so every array needs at least one
		// element or the writes below throw ArrayIndexOutOfBoundsException.
		java.awt.Rectangle bounds = ((IReportObject)m_Object).getObjectBounds();
		x[0] = bounds.x;
		y[0] = bounds.y;
		height[0] = bounds.height;
		width[0] = bounds.width;
	}
	
	/**
	 * Rectangle takes width before height, so the last two arguments are swapped.
	 * put_ObjectBounds(10, 20, 30, 40) stores height 30 and width 40, and get_ObjectBounds then
	 * returns height 30 and width 40.
	 */
	public void put_ObjectBounds(int x, int y, int height, int width)
	{
		((IReportObject)m_Object).setObjectBounds(new java.awt.Rectangle(x, y, width, height));	
	}
	
	public int get_SectionCode()
	{
		return ((IReportObject)m_Object).getSectionCode();
	}

	public void put_SectionCode(int section)
	{
		((IReportObject)m_Object).setSectionCode(section);
	}
	
	public CReportObjectCOMWrapper()
	{
		super(new CReportObject());
	}
	
	public CReportObjectCOMWrapper(IReportObject obj)
	{
		super(obj);
	}
}
