/*
 * Pairs a report areas description with a current section code; it declares no constructor, so the
 * base class no-argument constructor runs and no request type code is passed.
 */
package com.valvovel.img.query.client.request;

public class CSectionExpertRequest extends CRequestBase implements ISectionExpertRequest {
    protected IReportAreasInfo reportAreasInfo;
    protected int currentSectionCode;

    public int getCurrentSectionCode() {
        return currentSectionCode;
    }

    public void setCurrentSectionCode(int sectionCode) {
        currentSectionCode = sectionCode;
    }

    public IReportAreasInfo getReportAreasInfo() {
        return reportAreasInfo;
    }

    public void setReportAreasInfo(IReportAreasInfo reportAreasInfo) {
        this.reportAreasInfo = reportAreasInfo;
    }
}
