/*
 * Makes a number field info request usable through COM-style get_ and put_ accessors. Each
 * accessor casts the inherited m_Object to IFetchNumberFieldInfoRequest and forwards the call, so
 * the wrapper adds no state. ID and Options pass through as ints. The report object identifier is
 * wrapped with NewCOMWrapper when read and unwrapped with getObject when written. The no-argument
 * constructor wraps a newly built CFetchNumberFieldInfoRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchNumberFieldInfoRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchNumberFieldInfoRequestCOM {

    // Constructors
    public CFetchNumberFieldInfoRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest object) {

        super(object);
    }

    public CFetchNumberFieldInfoRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchNumberFieldInfoRequest());
    }

    // IFetchNumberFieldInfoRequest
    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest)m_Object).setID(newValue);
    }

        public com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM get_ReportObjectIdentifier() {
                return (com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM) NewCOMWrapper(
                                ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest) m_Object)
                                                .getReportObjectIdentifier());
        }

        /**
         * Only an ICOMWrapperBase whose getObject returns an IReportObjectIdentifier is accepted;
         * any other argument fails with ClassCastException. A null argument throws
         * NullPointerException before setReportObjectIdentifier is reached.
         */
        public void put_ReportObjectIdentifier(
                        com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM newValue) {
                ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest) m_Object)
                                .setReportObjectIdentifier((com.valvovel.img.query.client.request.IReportObjectIdentifier) ((com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase) newValue)
                                                .getObject());
        }

        public int get_Options() {
                return ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest) m_Object)
                                .getOptions();
        }

        public void put_Options(int newValue) {
                ((com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest) m_Object)
                                .setOptions(newValue);
        }

}
