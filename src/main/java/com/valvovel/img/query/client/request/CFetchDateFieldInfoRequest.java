package com.valvovel.img.query.client.request;

public class CFetchDateFieldInfoRequest extends CRequestBase implements IFetchDateFieldInfoRequest {

	protected IReportObjectIdentifier reportObjectId;

	public CFetchDateFieldInfoRequest() {
		super(89);
	}

	public CFetchDateFieldInfoRequest(IReportObjectIdentifier reportObjectId) {
		super(89);
		this.reportObjectId = reportObjectId;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}

}
