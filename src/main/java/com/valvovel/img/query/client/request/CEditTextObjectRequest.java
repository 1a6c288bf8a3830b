package com.valvovel.img.query.client.request;

public class CEditTextObjectRequest extends CRequestBase implements IEditTextObjectRequest {

	protected IReportObjectIdentifier reportObjectId;
	protected String m_text;
	protected int m_textWidth;

	public CEditTextObjectRequest() {
		super(DataRequestType.editTextObjectRequest);
	}

	public CEditTextObjectRequest(IReportObjectIdentifier reportObjectId, String text, int textWidth) {
		super(DataRequestType.editTextObjectRequest);
		setReportObjectIdentifier(reportObjectId);
		setText(text);
		setTextWidth(textWidth);
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return reportObjectId;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier reportObjectId) {
		this.reportObjectId = reportObjectId;
	}

	public String getText() {
		return m_text;
	}

	public void setText(String text) {
		m_text = text;
	}

	public int getTextWidth() {
		return m_textWidth;
	}

	public void setTextWidth(int textWidth) {
		m_textWidth = textWidth;
	}
}
