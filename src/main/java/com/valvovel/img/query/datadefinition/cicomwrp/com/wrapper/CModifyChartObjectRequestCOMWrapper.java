/*
 * Exposes a modify-chart-object request through IModifyChartObjectRequestCOM, forwarding ID and
 * options to the wrapped IModifyChartObjectRequest. The report object identifier and the chart
 * object are returned as new COM wrappers built by CCOMWrapperBase.NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CModifyChartObjectRequest;
import com.valvovel.img.query.client.request.IModifyChartObjectRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IChartObjectCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IModifyChartObjectRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM;

/**
 *
 * The Class CModifyChartObjectRequestCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IModifyChartObjectRequest.
 *
 */

public final class CModifyChartObjectRequestCOMWrapper extends
        CCOMWrapperBase implements IModifyChartObjectRequestCOM {
    /**
     * Constructor
     * 
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CModifyChartObjectRequestCOMWrapper(
            IModifyChartObjectRequest pcEmbeddedObject) {
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CModifyChartObjectRequestCOMWrapper() {
        // Starts from an empty CModifyChartObjectRequest. ID and options can be set here, but this
        // wrapper has no put_ methods for the identifier or the chart object.
        super(new CModifyChartObjectRequest());
    }

    public int get_ID() {
        return ((IModifyChartObjectRequest) m_Object).getID();
    }

    public void put_ID(int nID) {
        ((IModifyChartObjectRequest) m_Object).setID(nID);
    }

    public int get_Options() {
        return ((IModifyChartObjectRequest) m_Object).getOptions();
    }

    public void put_Options(int nOptions) {
        ((IModifyChartObjectRequest) m_Object).setOptions(nOptions);
    }

    /**
     * Wraps whatever identifier the request currently holds. The cast to
     * IReportObjectIdentifierCOM throws ClassCastException if NewCOMWrapper produces a wrapper of
     * another type.
     */
    public IReportObjectIdentifierCOM get_ReportObjectIdentifier() {
        return (IReportObjectIdentifierCOM) CCOMWrapperBase
                .NewCOMWrapper(((IModifyChartObjectRequest) m_Object)
                        .getReportObjectIdentifier());
    }

    /**
     * Follows the same pattern as the identifier getter: it wraps the request's chart object and
     * casts the result to IChartObjectCOM.
     */
    public IChartObjectCOM get_ChartObject() {
        return (IChartObjectCOM) CCOMWrapperBase
                .NewCOMWrapper(((IModifyChartObjectRequest) m_Object)
                        .getChartObject());
    }
}
