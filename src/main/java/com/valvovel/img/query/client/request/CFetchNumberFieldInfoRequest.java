/*
 * Request of type fetchNumberFieldInfoRequest naming one report object by IReportObjectIdentifier,
 * the same shape as the date and date-time fetch requests; without a constructor argument the
 * identifier stays null.
 */
package com.valvovel.img.query.client.request;

public class CFetchNumberFieldInfoRequest extends CRequestBase implements IFetchNumberFieldInfoRequest {

	protected IReportObjectIdentifier reportObjectId;

	public CFetchNumberFieldInfoRequest() {
		super(DataRequestType.fetchNumberFieldInfoRequest);
	}

	public CFetchNumberFieldInfoRequest(IReportObjectIdentifier reportObjectId) {
		super(DataRequestType.fetchNumberFieldInfoRequest);
		this.reportObjectId = reportObjectId;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}
}
