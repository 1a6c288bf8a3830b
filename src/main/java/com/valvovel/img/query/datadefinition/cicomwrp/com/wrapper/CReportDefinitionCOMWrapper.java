/*
 * Exposes a report definition to COM callers by forwarding to the IReportDefinition in m_Object.
 * The definition holds two indexed lists: report sections and chart objects. Each list has a count
 * getter, an indexed getter and an indexed setter. It also has add and remove methods. Getters
 * wrap the element through CCOMWrapperBase.NewCOMWrapper, while setters, add and remove unwrap
 * their argument through ICOMWrapperBase.getObject.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CReportDefinition;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IReportDefinition;
import com.valvovel.img.query.datadefinition.IReportSection;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IChartObjectCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportSectionCOM;

//Does Nothing Extra :)
public final class CReportDefinitionCOMWrapper extends CCOMWrapperBase implements IReportDefinitionCOM
{
	/**
	 * n goes straight to getSections; this wrapper does no bounds check, so range handling rests
	 * with the wrapped definition.
	 */
	public IReportSectionCOM get_Sections(int n)
	{
		return (IReportSectionCOM) CCOMWrapperBase.NewCOMWrapper(((IReportDefinition)m_Object).getSections(n)); 
	}

	public int get_SectionCount()
	{
		return ((IReportDefinition)m_Object).getSectionCount(); 
	}
	
	/**
	 * newVal must be a wrapper around an IReportSection. A null or unrelated object fails in the
	 * cast or the getObject call before the definition is touched.
	 */
	public void put_Sections(int n, IReportSectionCOM newVal)
	{
		((IReportDefinition)m_Object).setSections(n, (IReportSection)((ICOMWrapperBase)newVal).getObject());
	}
	
	public IChartObjectCOM get_ChartObjects(int n)
	{
		return (IChartObjectCOM) CCOMWrapperBase.NewCOMWrapper(((IReportDefinition)m_Object).getChartObjects(n)); 
	}

	public int get_ChartObjectCount()
	{
		return ((IReportDefinition)m_Object).getChartObjectCount(); 
	}
	
	/**
	 * Chart objects follow the same unwrap path as sections, with the core object cast to
	 * IChartObject instead.
	 */
	public void put_ChartObjects(int n, IChartObjectCOM newVal)
	{
		((IReportDefinition)m_Object).setChartObjects(n, (IChartObject)((ICOMWrapperBase)newVal).getObject());
	}
	
	public void addSection(IReportSectionCOM section)
	{
		((IReportDefinition)m_Object).addSection((IReportSection)((ICOMWrapperBase)section).getObject());
	}

	/**
	 * Removal receives the core section, not the wrapper, so the definition only ever compares
	 * core objects.
	 */
	public void removeSection(IReportSectionCOM section)
	{
		((IReportDefinition)m_Object).removeSection((IReportSection)((ICOMWrapperBase)section).getObject());
	}
	
	public void addChartObject(IChartObjectCOM obj)
	{
		((IReportDefinition)m_Object).addChartObject((IChartObject)((ICOMWrapperBase)obj).getObject());
	}

	public void removeChartObject(IChartObjectCOM obj)
	{
		((IReportDefinition)m_Object).removeChartObject((IChartObject)((ICOMWrapperBase)obj).getObject());
	}
	
	/**
	 * Wraps a newly built CReportDefinition so a COM client can create a definition and add
	 * sections and charts to it.
	 */
	public CReportDefinitionCOMWrapper()
	{
		super(new CReportDefinition());
	}
	
	public CReportDefinitionCOMWrapper(IReportDefinition obj)
	{
		super(obj);
	}
}
