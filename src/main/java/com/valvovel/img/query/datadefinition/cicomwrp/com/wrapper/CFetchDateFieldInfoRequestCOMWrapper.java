/*
 * Makes a date field info request usable through COM-style get_ and put_ accessors. Each accessor
 * casts the inherited m_Object to IFetchDateFieldInfoRequest and forwards to the matching getter
 * or setter, so the wrapper keeps no state of its own. ID and Options pass through as plain ints.
 * The report object identifier is wrapped with NewCOMWrapper when read and unwrapped with
 * getObject when written. The no-argument constructor wraps a newly built
 * CFetchDateFieldInfoRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchDateFieldInfoRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchDateFieldInfoRequestCOM {

    // Constructors
    public CFetchDateFieldInfoRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest object) {

        super(object);
    }

    public CFetchDateFieldInfoRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchDateFieldInfoRequest());
    }

    // IFetchDateFieldInfoRequest
    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest)m_Object).setID(newValue);
    }

        public com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM get_ReportObjectIdentifier() {
                return (com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM) NewCOMWrapper(
                                ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest) m_Object)
                                                .getReportObjectIdentifier());
        }

        /**
         * The argument must be an ICOMWrapperBase whose getObject returns an
         * IReportObjectIdentifier, or the casts throw ClassCastException. A null argument throws
         * NullPointerException at the getObject call before the request is touched.
         */
        public void put_ReportObjectIdentifier(
                        com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM newValue) {
                ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest) m_Object)
                                .setReportObjectIdentifier((com.valvovel.img.query.client.request.IReportObjectIdentifier) ((com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase) newValue)
                                                .getObject());
        }

        public int get_Options() {
                return ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest) m_Object)
                                .getOptions();
        }

        public void put_Options(int newValue) {
                ((com.valvovel.img.query.client.request.IFetchDateFieldInfoRequest) m_Object)
                                .setOptions(newValue);
        }

}
