/*
 * Exposes a chart object through COM-style accessors. The chart definition goes through a cast to
 * IChartObject, while the section code and bounds go through IReportObject, so the wrapped object
 * must implement both. The bounds are passed as four ints in and filled into four one-element
 * arrays out, converted to and from java.awt.Rectangle.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CChartObject;
import com.valvovel.img.query.datadefinition.IChartDefinition;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IReportObject;

import java.awt.Rectangle;

/**
 * This is a COM wrapper for IChartObject.
 */
public final class CChartObjectCOMWrapper extends CCOMWrapperBase implements com.valvovel.img.query.datadefinition.cicomwrp.com.IChartObjectCOM
{
	public com.valvovel.img.query.datadefinition.cicomwrp.com.IChartDefinitionCOM get_ChartDefinition()
	{
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IChartDefinitionCOM) NewCOMWrapper(((IChartObject)super.m_Object).getChartDefinition());
	}

	public CChartObjectCOMWrapper(IChartObject that)
	{
		super(that);
	}

	public void put_ChartDefinition(com.valvovel.img.query.datadefinition.cicomwrp.com.IChartDefinitionCOM newVal)
	{
		((IChartObject)super.m_Object).setChartDefinition((IChartDefinition)((ICOMWrapperBase)newVal).getObject());
	}

	public void put_SectionCode(int newVal)
	{
		((IReportObject)super.m_Object).setSectionCode(newVal);
	}

	public int get_SectionCode()
	{
		return ((IReportObject)super.m_Object).getSectionCode();
	}

	public CChartObjectCOMWrapper()
	{
		super(new CChartObject());
	}

	/**
	 * The parameters come in the order x, y, cy, cx but Rectangle takes width before height, so cx
	 * becomes the width and cy the height; put_ObjectBounds(10, 20, 30, 40) stores x=10, y=20,
	 * width=40, height=30.
	 */
	public void put_ObjectBounds(int x, int y, int cy, int cx)
	{
		Rectangle objectBounds = new Rectangle(x, y, cx, cy);
		((IReportObject)m_Object).setObjectBounds(objectBounds);
	}
	/**
	 * Each array serves as an out-parameter and must have at least one element, or writing index 0
	 * throws ArrayIndexOutOfBoundsException; cy receives the height and cx the width, matching
	 * put_ObjectBounds.
	 */
	public void get_ObjectBounds(int[] x, int[] y, int[] cy, int[] cx)
	{
		Rectangle objectBounds = ((IReportObject)m_Object).getObjectBounds();
		x[0] = objectBounds.x;
		y[0] = objectBounds.y;
		cy[0] = objectBounds.height;
		cx[0] = objectBounds.width;
	}
}
