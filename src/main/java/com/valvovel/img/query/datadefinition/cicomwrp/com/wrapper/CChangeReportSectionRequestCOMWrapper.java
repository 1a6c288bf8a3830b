/*
 * Exposes a change-report-section request through COM-style accessors that cast m_Object to
 * IChangeReportSectionRequest and forward each call. Only ID and Options can be written; the
 * section settings (page breaks, visibility, keep-together, background color, page-number reset,
 * blank suppression) are read-only here, and all but the color come back as shorts. The section
 * identifier is returned wrapped by NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CChangeReportSectionRequest;
import com.valvovel.img.query.client.request.IChangeReportSectionRequest;

/*
 * The COM wrapper for IChangeReportSectionRequest
 */
public final class CChangeReportSectionRequestCOMWrapper extends CCOMWrapperBase implements com.valvovel.img.query.datadefinition.cicomwrp.com.IChangeReportSectionRequestCOM
{
	public int get_ID()
	{
		return ((IChangeReportSectionRequest) m_Object).getID();
	}

	public short get_NewPageBefore()
	{
		return ((IChangeReportSectionRequest) m_Object).getNewPageBefore();
	}

	/**
	 * The COM name ReportSectionModifier maps to the request's getSectionModifier, so the two
	 * names differ across the boundary.
	 */
	public short get_ReportSectionModifier()
	{
		return ((IChangeReportSectionRequest) m_Object).getSectionModifier();
	}

	public short get_PrintAtBottomOfPage()
	{
		return ((IChangeReportSectionRequest) m_Object).getPrintAtBottomOfPage();
	}

	public short get_NewPageAfter()
	{
		return ((IChangeReportSectionRequest) m_Object).getNewPageAfter();
	}

	public short get_Visible()
	{
		return ((IChangeReportSectionRequest) m_Object).getVisible();
	}

	public void put_ID(int value)
	{
		((IChangeReportSectionRequest) m_Object).setID(value);
	}

	public int get_Options()
	{
		return ((IChangeReportSectionRequest) m_Object).getOptions();
	}

	public void put_Options(int value)
	{
		((IChangeReportSectionRequest) m_Object).setOptions(value);
	}

	public short get_KeepTogether()
	{
		return ((IChangeReportSectionRequest) m_Object).getKeepTogether();
	}

	/**
	 * The background color is the only section setting returned as an int rather than a short.
	 */
	public int get_BackgroundColor()
	{
		return ((IChangeReportSectionRequest) m_Object).getBackgroundColor();
	}

	public short get_ResetPageNAfter()
	{
		return ((IChangeReportSectionRequest) m_Object).getResetPageNAfter();
	}

	public short get_SuppressBlankSection()
	{
		return ((IChangeReportSectionRequest) m_Object).getSuppressBlankSection();
	}

   public CChangeReportSectionRequestCOMWrapper(IChangeReportSectionRequest that)
   {
      super(that);
   }

	public CChangeReportSectionRequestCOMWrapper()
	{
		super(new CChangeReportSectionRequest());
	}

	/**
	 * Returns the identifier as a COM wrapper built by NewCOMWrapper; there is no put, so the
	 * identifier cannot be replaced through this class.
	 */
	public com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM get_ReportSectionIdentifier()
	{
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM) NewCOMWrapper(((IChangeReportSectionRequest)m_Object).getReportSectionIdentifier());
	}

}
