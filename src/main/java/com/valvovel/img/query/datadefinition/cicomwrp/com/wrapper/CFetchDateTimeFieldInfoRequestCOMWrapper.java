/*
 * Makes a date-time field info request usable through COM-style get_ and put_ accessors that cast
 * the inherited m_Object to IFetchDateTimeFieldInfoRequest and forward each call. ID and Options
 * cross as ints unchanged. The report object identifier is wrapped on the way out with
 * NewCOMWrapper and unwrapped on the way in with getObject. The no-argument constructor wraps a
 * newly built CFetchDateTimeFieldInfoRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchDateTimeFieldInfoRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchDateTimeFieldInfoRequestCOM {

    // Constructors
    public CFetchDateTimeFieldInfoRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest object) {

        super(object);
    }

    public CFetchDateTimeFieldInfoRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchDateTimeFieldInfoRequest());
    }

    // IFetchDateTimeFieldInfoRequest
    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest)m_Object).setID(newValue);
    }

        /**
         * The object returned by NewCOMWrapper is cast to IReportObjectIdentifierCOM, so it must
         * implement that interface or the cast throws ClassCastException.
         */
        public com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM get_ReportObjectIdentifier() {
                return (com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM) NewCOMWrapper(
                                ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest) m_Object)
                                                .getReportObjectIdentifier());
        }

        /**
         * newValue must be an ICOMWrapperBase around an IReportObjectIdentifier. A null newValue
         * throws NullPointerException and leaves the request unchanged.
         */
        public void put_ReportObjectIdentifier(
                        com.valvovel.img.query.datadefinition.cicomwrp.com.IReportObjectIdentifierCOM newValue) {
                ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest) m_Object)
                                .setReportObjectIdentifier((com.valvovel.img.query.client.request.IReportObjectIdentifier) ((com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase) newValue)
                                                .getObject());
        }

        public int get_Options() {
                return ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest) m_Object)
                                .getOptions();
        }

        public void put_Options(int newValue) {
                ((com.valvovel.img.query.client.request.IFetchDateTimeFieldInfoRequest) m_Object)
                                .setOptions(newValue);
        }

}
