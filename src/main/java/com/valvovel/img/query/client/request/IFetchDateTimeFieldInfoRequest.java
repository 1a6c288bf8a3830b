package com.valvovel.img.query.client.request;

/**
 * Identifies the date-time field whose order and separator are fetched.
 */
public interface IFetchDateTimeFieldInfoRequest extends IRequestBase {
    /**
     * Returns ReportObjectIdentifier for the report object.
     * @return the ReportObjectIdentifier.
     */
    public IReportObjectIdentifier getReportObjectIdentifier();

    /**
     * Sets ReportObjectIdentifier.
     * @param reportObjectIdentifier
     */
    public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectIdentifier);
}
