/*
 * Makes a report viewing request usable through COM-style get_ and put_ pairs. Each accessor casts
 * the inherited m_Object to IFetchReportViewingRequest and forwards the call, so the wrapper holds
 * no copy of any value. Page number, X and Y offsets, export format and options cross as ints, and
 * the search string as a String, all unchanged. The group path and the search path are both
 * IGroupPath values. They are wrapped with NewCOMWrapper when read and unwrapped through
 * ICOMWrapperBase.getObject when written. The no-argument constructor wraps a newly built
 * CFetchReportViewingRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchReportViewingRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchReportViewingRequestCOM {

    // Constructors
    public CFetchReportViewingRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchReportViewingRequest object) {

        super(object);
    }

    public CFetchReportViewingRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchReportViewingRequest());
    }

    // IFetchReportViewingRequest
    public int get_PageN() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getPageN();
    }

    public void put_PageN(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setPageN(newValue);
    }

    public int get_YOffset() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getYOffset();
    }

    public void put_YOffset(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setYOffset(newValue);
    }

    public String get_SearchString() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getSearchString();
    }

    /**
     * The String goes straight to setSearchString, so null or empty handling is up to the request.
     */
    public void put_SearchString(String newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setSearchString(newValue);
    }

    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setID(newValue);
    }

    public int get_XOffset() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getXOffset();
    }

    public void put_XOffset(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setXOffset(newValue);
    }

    /**
     * The object returned by NewCOMWrapper is cast to IGroupPathCOM, so it must implement that
     * interface or the cast throws ClassCastException.
     */
    public com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM get_GroupPath() {
        return (com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM)NewCOMWrapper(
            ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getGroupPath());
    }

    /**
     * newValue must be an ICOMWrapperBase whose getObject returns an IGroupPath, or a cast throws
     * ClassCastException. A null newValue throws NullPointerException at getObject.
     */
    public void put_GroupPath(com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object)
            .setGroupPath((com.valvovel.img.query.rowset.IGroupPath)((com.valvovel.img.query.
                datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase)newValue).getObject());
    }

    public int get_ExportFormat() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getExportFormat();
    }

    /**
     * The int goes to setExportFormat unconverted, so any checking of the format code is up to the
     * request.
     */
    public void put_ExportFormat(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setExportFormat(newValue);
    }

    public int get_Options() {
        return ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getOptions();
    }

    public void put_Options(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).setOptions(newValue);
    }

    /**
     * Same conversion as get_GroupPath, but it reads the separate search path held by the request.
     */
    public com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM get_SearchPath() {
        return (com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM)NewCOMWrapper(
            ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object).getSearchPath());
    }

    /**
     * Same unwrapping rules as put_GroupPath: a wrapper around an IGroupPath is required, and null
     * throws NullPointerException.
     */
    public void put_SearchPath(com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM newValue) {
        ((com.valvovel.img.query.client.request.IFetchReportViewingRequest)m_Object)
            .setSearchPath((com.valvovel.img.query.rowset.IGroupPath)((com.valvovel.img.query.
                datadefinition.cicomwrp.com.wrapper.ICOMWrapperBase)newValue).getObject());
    }
}
