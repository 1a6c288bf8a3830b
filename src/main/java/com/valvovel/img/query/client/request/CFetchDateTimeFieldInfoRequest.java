/*
 * Asks, with request type fetchDateTimeFieldInfoRequest, about one report object given by an
 * IReportObjectIdentifier, which is stored by reference and stays null if neither the constructor
 * nor the setter supplies it.
 */
package com.valvovel.img.query.client.request;

public class CFetchDateTimeFieldInfoRequest extends CRequestBase implements IFetchDateTimeFieldInfoRequest {

	protected IReportObjectIdentifier reportObjectId;

	public CFetchDateTimeFieldInfoRequest() {
		super(DataRequestType.fetchDateTimeFieldInfoRequest);
	}

	public CFetchDateTimeFieldInfoRequest(IReportObjectIdentifier reportObjectId) {
		super(DataRequestType.fetchDateTimeFieldInfoRequest);
		this.reportObjectId = reportObjectId;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}
}
