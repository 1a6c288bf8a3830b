/*
 * Request of type fetchDateFieldInfoRequest that names one report object through an
 * IReportObjectIdentifier; the no-argument constructor leaves the identifier null until
 * setReportObjectIdentifier supplies one.
 */
package com.valvovel.img.query.client.request;

public class CFetchDateFieldInfoRequest extends CRequestBase implements IFetchDateFieldInfoRequest {

	protected IReportObjectIdentifier reportObjectId;

	public CFetchDateFieldInfoRequest() {
		super(DataRequestType.fetchDateFieldInfoRequest);
	}

	public CFetchDateFieldInfoRequest(IReportObjectIdentifier reportObjectId) {
		super(DataRequestType.fetchDateFieldInfoRequest);
		this.reportObjectId = reportObjectId;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}

}
