/*
 * Exposes a report area to COM callers by forwarding to the IReportArea in m_Object. The area
 * holds an indexed list of sections plus an area descriptor section. Sections leave through
 * CCOMWrapperBase.NewCOMWrapper, cast to IReportSectionCOM. They come back in by unwrapping
 * ICOMWrapperBase.getObject and casting to the data-definition IReportSection.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CReportArea;
import com.valvovel.img.query.client.request.IReportArea;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreaCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportSectionCOM;

//Does Nothing Extra :)
public final class CReportAreaCOMWrapper extends CCOMWrapperBase implements IReportAreaCOM 
{
	/**
	 * n is handed to getSection unchanged; this wrapper does no bounds check.
	 */
	public IReportSectionCOM get_Section(int n)
	{ return (IReportSectionCOM)CCOMWrapperBase.NewCOMWrapper(((IReportArea)m_Object).getSection(n)); }
	
	public int get_NSections()
	{ return ((IReportArea)m_Object).getNSections(); }
	
	public int get_Options()
	{ return ((IReportArea)m_Object).getOptions(); }
	
	public void put_Options(int options)
	{ ((IReportArea)m_Object).setOptions(options); }
	
	public int get_ID()
	{ return ((IReportArea)m_Object).getID(); }

	public void put_ID(int id)
	{ ((IReportArea)m_Object).setID(id); }

	/**
	 * section must be a wrapper whose core object is a data-definition IReportSection. Otherwise a
	 * cast throws ClassCastException, and null throws NullPointerException.
	 */
	public void addSection(IReportSectionCOM section)
	{ 
      ((IReportArea)m_Object).addSection((com.valvovel.img.query.datadefinition.IReportSection)((ICOMWrapperBase)section).getObject());
	}

	public void removeSection(IReportSectionCOM section)
	{
      ((IReportArea)m_Object).removeSection((com.valvovel.img.query.datadefinition.IReportSection)((ICOMWrapperBase)section).getObject());
	}

   public IReportSectionCOM get_AreaDescriptor()
   {
		return((IReportSectionCOM)CCOMWrapperBase.NewCOMWrapper(((IReportArea)m_Object).getAreaDescriptor())); 
   }

   public void put_AreaDescriptor(IReportSectionCOM descriptor)
   {
      ((IReportArea)m_Object).setAreaDescriptor((com.valvovel.img.query.datadefinition.IReportSection)((ICOMWrapperBase)descriptor).getObject());
   }

   /**
    * Replaces the section at index through setSection, unwrapping newSection the same way
    * addSection does.
    */
   public void put_Section(int index, IReportSectionCOM newSection)
   {
      ((IReportArea)m_Object).setSection(index, (com.valvovel.img.query.datadefinition.IReportSection)((ICOMWrapperBase)newSection).getObject());
   }

   /**
    * Wraps a newly constructed CReportArea so COM clients can build an area and add sections to
    * it.
    */
   public CReportAreaCOMWrapper()
	{
		super(new CReportArea());
	}

	public CReportAreaCOMWrapper(IReportArea obj)
	{
		super(obj);
	}
}
