/*
 * Makes an extended report definition request usable through COM-style accessors that cast the
 * inherited m_Object to IFetchReportDefinitionExRequest and forward each call. ID and Options pass
 * through as ints. The target object travels as a COM IUnknown: it is wrapped with NewCOMWrapper
 * on read and unwrapped with getObject on write. The no-argument constructor wraps a newly built
 * CFetchReportDefinitionExRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchReportDefinitionExRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchReportDefinitionExRequestCOM {

    // Constructors
    public CFetchReportDefinitionExRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest object) {

        super(object);
    }

    public CFetchReportDefinitionExRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchReportDefinitionExRequest());
    }

    // IFetchReportDefinitionExRequest
    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object).setID(newValue);
    }

    /**
     * The object returned by NewCOMWrapper is cast to IUnknown, so it must implement that
     * interface or the cast throws ClassCastException.
     */
    public com.ms.com.IUnknown get_Object() {
        return (com.ms.com.IUnknown)NewCOMWrapper(
                ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object).getObject());
    }

    /**
     * newValue is declared as IUnknown but must also be an ICOMWrapperBase. Its unwrapped object
     * goes to setObject with no further cast.
     */
    public void put_Object(com.ms.com.IUnknown newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object)
            .setObject(((com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase)newValue)
                .getObject());
    }

    public int get_Options() {
        return ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object).getOptions();
    }

    public void put_Options(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportDefinitionExRequest)m_Object).setOptions(newValue);
    }
}
