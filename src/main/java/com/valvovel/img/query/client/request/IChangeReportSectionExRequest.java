package com.valvovel.img.query.client.request;

/**
 * Replaces the report's area and section layout with the container given.
 */
public interface IChangeReportSectionExRequest extends IRequestBase {
    public IReportAreasInfo getReportAreasInfo();

    /**
     * Set the container describing areas and sections.
     */
    public void setReportAreasInfo(IReportAreasInfo areasInfo);


}
