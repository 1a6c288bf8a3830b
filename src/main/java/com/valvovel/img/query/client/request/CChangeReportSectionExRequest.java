/*
 * Request of type changeReportSectionExRequest wrapping one IReportAreasInfo; the no-argument
 * constructor delegates with null, so the info stays null until setReportAreasInfo is called.
 */
package com.valvovel.img.query.client.request;

public class CChangeReportSectionExRequest extends CRequestBase implements IChangeReportSectionExRequest {

	IReportAreasInfo reportAreasInfo;

	public CChangeReportSectionExRequest() {
		this(null);
	}

	public CChangeReportSectionExRequest(IReportAreasInfo info) {
		super(DataRequestType.changeReportSectionExRequest);
		this.reportAreasInfo = info;
	}

	public IReportAreasInfo getReportAreasInfo() {
		return reportAreasInfo;
	}

	public void setReportAreasInfo(IReportAreasInfo reportAreasInfo) {
		this.reportAreasInfo = reportAreasInfo;
	}
}
