/*
 * Request of type printDocumentRequest carrying one IGroupPath; the full constructor stores it
 * through setGroupPath, and the no-argument one leaves it null until that setter is called.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public class CPrintDocumentRequest extends CRequestBase implements IPrintDocumentRequest {

	protected IGroupPath  m_groupPath;

	public CPrintDocumentRequest() {
		super(DataRequestType.printDocumentRequest);
	}

	public CPrintDocumentRequest(IGroupPath groupPath) {
		super(DataRequestType.printDocumentRequest);

		setGroupPath(groupPath);
	}

	public IGroupPath getGroupPath() {
		return m_groupPath;
	}

	public void setGroupPath(IGroupPath gp) {
		m_groupPath = gp;
	}
}
