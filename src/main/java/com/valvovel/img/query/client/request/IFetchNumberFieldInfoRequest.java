package com.valvovel.img.query.client.request;

/**
 * Identifies the number field whose format settings are fetched.
 */
public interface IFetchNumberFieldInfoRequest extends IRequestBase {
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
