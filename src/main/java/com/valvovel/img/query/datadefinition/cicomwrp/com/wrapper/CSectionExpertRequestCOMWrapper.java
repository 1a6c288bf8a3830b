package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSectionExpertRequest;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.client.request.ISectionExpertRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportAreasInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISectionExpertRequestCOM;

/**
 * COM view of an ISectionExpertRequest; all accessors cast m_Object to that interface.
 */
public final class CSectionExpertRequestCOMWrapper extends CCOMWrapperBase implements
    ISectionExpertRequestCOM
{

    public int get_ID()
    {
        return ((ISectionExpertRequest)m_Object).getID();
    }

    public void put_ID(int id)
    {
        ((ISectionExpertRequest)m_Object).setID(id);
    }

    public int get_CurrentSectionCode()
    {
        return ((ISectionExpertRequest)m_Object).getCurrentSectionCode();
    }

    public void put_CurrentSectionCode(int currentSectionCode)
    {
        ((ISectionExpertRequest)m_Object).setCurrentSectionCode(currentSectionCode);
    }

    public CSectionExpertRequestCOMWrapper(ISectionExpertRequest request)
    {
        super(request);
    }

    public CSectionExpertRequestCOMWrapper()
    {
        super(new CSectionExpertRequest());
    }

    public int get_Options()
    {
        return ((ISectionExpertRequest)m_Object).getOptions();
    }

    public void put_Options(int options)
    {
        ((ISectionExpertRequest)m_Object).setOptions(options);
    }

    public IReportAreasInfoCOM get_ReportAreasInfo()
    {
        // The report areas come back in a new wrapper from NewCOMWrapper.
        return (IReportAreasInfoCOM)CCOMWrapperBase.NewCOMWrapper(((ISectionExpertRequest)m_Object).getReportAreasInfo());
    }

    /**
     * The argument is unwrapped through ICOMWrapperBase and cast to IReportAreasInfo before being
     * stored.
     */
    public void put_ReportAreasInfo(IReportAreasInfoCOM reportAreasInfo)
    {
        ((ISectionExpertRequest)m_Object).setReportAreasInfo((IReportAreasInfo)((ICOMWrapperBase)reportAreasInfo).getObject());
    }

}
