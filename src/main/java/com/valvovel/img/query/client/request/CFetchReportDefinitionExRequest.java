package com.valvovel.img.query.client.request;

public class CFetchReportDefinitionExRequest extends CRequestBase implements IFetchReportDefinitionExRequest {

	protected Object m_object;

	public CFetchReportDefinitionExRequest() {
		super(81);
	}

	public CFetchReportDefinitionExRequest(Object object) {
		super(81);
		setObject(object);
	}

	public Object getObject() {
		return m_object;
	}

	public void setObject(Object object) {
		m_object = object;
	}
}
