/*
 * Exposes a report section's formatting settings to COM callers by forwarding to the
 * IReportSection in m_Object. Boolean settings cross the boundary as ints. Getters return 1 for
 * true and 0 for false, and setters treat any nonzero value as true. Section code and background
 * color pass through as ints unchanged.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CReportSection;
import com.valvovel.img.query.datadefinition.IReportSection;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportSectionCOM;

//Does Nothing Extra :)
public final class CReportSectionCOMWrapper extends CCOMWrapperBase implements IReportSectionCOM 
{
	/**
	 * Values round-trip only as 0 or 1: put_Visible(5) stores true, and get_Visible then returns
	 * 1, not 5.
	 */
	public int get_Visible()
	{
		return (((IReportSection)m_Object).isVisible()) ? 1 : 0;
	}
	
	/**
	 * Negative values count as true too, so put_Visible(-1) also stores true.
	 */
	public void put_Visible(int visible)
	{
		((IReportSection)m_Object).setVisible(visible != 0);
	}
	
	public int get_SectionCode()
	{
		return ((IReportSection)m_Object).getSectionCode();
	}

	public void put_SectionCode(int sectionCode)
	{
		((IReportSection)m_Object).setSectionCode(sectionCode);
	}
	
	public int get_ResetPageNumberAfter()
	{
		return (((IReportSection)m_Object).isResetPageNumberAfter()) ? 1 : 0;
	}
	
	public void put_ResetPageNumberAfter(int reset)
	{
		((IReportSection)m_Object).setResetPageNumberAfter(reset != 0);
	}
	
	public int get_ShowArea()
	{
		return (((IReportSection)m_Object).isShowArea()) ? 1 : 0;
	}
	
	public void put_ShowArea(int show)
	{
		 ((IReportSection)m_Object).setShowArea(show != 0);
	}
	
	public int get_PrintAtBottomOfPage()
	{
		return (((IReportSection)m_Object).isPrintAtBottomOfPage()) ? 1 : 0;
	}
	
	public void put_PrintAtBottomOfPage(int print)
	{
		((IReportSection)m_Object).setPrintAtBottomOfPage(print != 0);
	}
	
	/**
	 * The color int passes through untouched, with no packing or conversion in this wrapper.
	 */
	public int get_BackgroundColor()
	{
		return ((IReportSection)m_Object).getBackgroundColor();
	}
	
	public void put_BackgroundColor(int color)
	{
		((IReportSection)m_Object).setBackgroundColor(color);
	}
	
	public int get_NewPageBefore()
	{
		return (((IReportSection)m_Object).isNewPageBefore()) ? 1 : 0;
	}
	
	public void put_NewPageBefore(int newPageBefore)
	{
		((IReportSection)m_Object).setNewPageBefore(newPageBefore != 0);
	}
	
	public int get_NewPageAfter()
	{
		return (((IReportSection)m_Object).isNewPageAfter()) ? 1 : 0;
	}
	
	public void put_NewPageAfter(int newPageAfter)
	{
		((IReportSection)m_Object).setNewPageAfter(newPageAfter != 0);
	}
	
	public int get_KeepTogether()
	{
		return (((IReportSection)m_Object).isKeepTogether()) ? 1 : 0;
	}
	
	public void put_KeepTogether(int keepTogether)
	{
		((IReportSection)m_Object).setKeepTogether(keepTogether != 0);
	}

	/**
	 * Like the other flags, suppression is set from a nonzero test, so both 2 and -1 switch it on.
	 */
	public int get_SuppressBlankSection()
	{
		return (((IReportSection)m_Object).isSuppressBlankSection()) ? 1 : 0;
	}

	public void put_SuppressBlankSection(int suppress)
	{
		((IReportSection)m_Object).setSuppressBlankSection(suppress != 0);
	}

	public int get_UnderlaySection()
	{
		return (((IReportSection)m_Object).isUnderlaySection()) ? 1 : 0;
	}

	public void put_UnderlaySection(int underlay)
	{
		((IReportSection)m_Object).setUnderlaySection(underlay != 0);
	}

	public CReportSectionCOMWrapper(IReportSection obj)
	{
		super(obj);
	}
	
	/**
	 * Wraps a newly constructed CReportSection, letting a COM client create a section and set its
	 * flags through the put_ methods.
	 */
	public CReportSectionCOMWrapper()
	{
		super(new CReportSection());
	}
}
