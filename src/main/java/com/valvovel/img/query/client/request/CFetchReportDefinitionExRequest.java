package com.valvovel.img.query.client.request;

public class CFetchReportDefinitionExRequest extends CRequestBase implements IFetchReportDefinitionExRequest {

	protected Object m_object;

	public CFetchReportDefinitionExRequest() {
		super(DataRequestType.fetchReportDefinitionExRequest);
	}

	public CFetchReportDefinitionExRequest(Object object) {
		super(DataRequestType.fetchReportDefinitionExRequest);
		setObject(object);
	}

	public Object getObject() {
		return m_object;
	}

	public void setObject(Object object) {
		m_object = object;
	}
}
