package com.valvovel.img.query.client.request;

public class CFetchNumberFieldInfoRequest extends CRequestBase implements IFetchNumberFieldInfoRequest {

	protected IReportObjectIdentifier reportObjectId;

	public CFetchNumberFieldInfoRequest() {
		super(86);
	}

	public CFetchNumberFieldInfoRequest(IReportObjectIdentifier reportObjectId) {
		super(86);
		this.reportObjectId = reportObjectId;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}
}
