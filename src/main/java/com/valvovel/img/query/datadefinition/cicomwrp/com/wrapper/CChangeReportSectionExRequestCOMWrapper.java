/*
 * Exposes an extended change-report-section request through COM-style accessors that forward to
 * the wrapped m_Object. ID and Options are read and written through a cast to
 * IFetchReportDefinitionExRequest, while the report areas info goes through
 * IChangeReportSectionExRequest. The wrapped object must therefore implement both interfaces, or
 * those calls throw ClassCastException.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CChangeReportSectionExRequest;
import com.valvovel.img.query.client.request.IChangeReportSectionExRequest;
import com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IChangeReportSectionExRequestCOM;

/**
 * This is a COM wrapper for IChangeReportSectionExRequest.
 */
public final class CChangeReportSectionExRequestCOMWrapper extends CCOMWrapperBase implements IChangeReportSectionExRequestCOM
{
	public int get_ID()
	{
		// This cast works only because the wrapped request also implements
		// IFetchReportDefinitionExRequest; put_ID and both Options accessors depend on the same
		// thing.
		return ((IFetchReportDefinitionExRequest)m_Object).getID();
	}

	public void put_ID(int newValue)
	{
		((IFetchReportDefinitionExRequest)m_Object).setID(newValue);
	}

	public CChangeReportSectionExRequestCOMWrapper(IChangeReportSectionExRequest that)
	{
		super(that);
	}

	public CChangeReportSectionExRequestCOMWrapper()
	{
		super(new CChangeReportSectionExRequest());
	}

	public int get_Options()
	{
		return ((IFetchReportDefinitionExRequest)m_Object).getOptions();
	}

	public void put_Options(int newValue)
	{
		((IFetchReportDefinitionExRequest)m_Object).setOptions(newValue);
	}

	/**
	 * newVal has to be a wrapper whose wrapped object is an IReportAreasInfo; the raw object is
	 * stored in the request, not the wrapper.
	 */
	public void put_ReportAreasInfo(com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreasInfoCOM newVal)
	{
		((IChangeReportSectionExRequest)m_Object).setReportAreasInfo((IReportAreasInfo)((ICOMWrapperBase)newVal).getObject());
	}

	public com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreasInfoCOM get_ReportAreasInfo()
	{
		// The stored areas info is wrapped anew by NewCOMWrapper each time it is read.
		return (com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreasInfoCOM) NewCOMWrapper(((IChangeReportSectionExRequest)m_Object).getReportAreasInfo());
	}
}
