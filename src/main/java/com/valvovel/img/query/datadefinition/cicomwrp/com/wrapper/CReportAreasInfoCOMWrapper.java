/*
 * Exposes the collection of report areas to COM callers. Counts, indexed access, add, remove and
 * replace all go to the IReportAreasInfo in m_Object. Returned areas go through
 * CCOMWrapperBase.NewCOMWrapper and reach callers as IReportAreaCOM. Incoming areas are unwrapped
 * to their core IReportArea before each call.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CReportAreasInfo;
import com.valvovel.img.query.client.request.IReportArea;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreaCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreasInfoCOM;

//Does Nothing Extra :)
public final class CReportAreasInfoCOMWrapper extends CCOMWrapperBase implements IReportAreasInfoCOM
{
	public int get_NAreas()
	{
		return ((IReportAreasInfo)m_Object).getNAreas(); 
	}
	
	/**
	 * n goes to getArea unchanged, and the object from NewCOMWrapper is cast to IReportAreaCOM.
	 */
	public IReportAreaCOM get_Area(int n)
	{ 
		return (IReportAreaCOM)CCOMWrapperBase.NewCOMWrapper(((IReportAreasInfo)m_Object).getArea(n)); 
	}
	
	public int get_Options()
	{ 
		return ((IReportAreasInfo)m_Object).getOptions(); 
	}
	
	public void put_Options(int options)
	{ 
		((IReportAreasInfo)m_Object).setOptions(options); 
	}
	
   public int get_ID()
   {
		return ((IReportAreasInfo)m_Object).getID(); 
	}

   public void put_ID(int id)
   {
		((IReportAreasInfo)m_Object).setID(id); 
	}

	public void addArea(IReportAreaCOM area)
	{ 
		((IReportAreasInfo)m_Object).addArea((IReportArea)((ICOMWrapperBase)area).getObject()); 
	}

	/**
	 * Passes the unwrapped core area rather than the COM wrapper, so the wrapped collection only
	 * ever sees core objects; null or a non-wrapper fails in the casts.
	 */
	public void removeArea(IReportAreaCOM area)
	{
		((IReportAreasInfo)m_Object).removeArea((IReportArea)((ICOMWrapperBase)area).getObject());
	}

	/**
	 * Same unwrapping as addArea; index is passed through without a bounds check here.
	 */
	public void put_Area(int index, IReportAreaCOM newArea)
	{
		((IReportAreasInfo)m_Object).setArea(index, (IReportArea)((ICOMWrapperBase)newArea).getObject());
	}

	public CReportAreasInfoCOMWrapper(IReportAreasInfo obj)
	{
		super(obj);
	}

	public CReportAreasInfoCOMWrapper()
	{
		super(new CReportAreasInfo());
	}

}
