/*
 * Request of type fetchDataDocumentRequest that names a document by a directory item UID and a
 * path, both strings stored as given and null when the no-argument constructor is used.
 */
package com.valvovel.img.query.client.request;

/**
 * Implements interface IFetchDataDocumentRequest.
 */

public class CFetchDataDocumentRequest extends CRequestBase implements IFetchDataDocumentRequest {

	// Path to document
	protected String m_sDocPath;
	protected String m_sDirItemUID;

	public CFetchDataDocumentRequest() {
		super(DataRequestType.fetchDataDocumentRequest);
	}

	/**
	 * Takes the UID first and the path second.
	 */
	public CFetchDataDocumentRequest(String sDirItemUID, String sDocPath) {
		super(DataRequestType.fetchDataDocumentRequest);
		m_sDirItemUID = sDirItemUID;
		m_sDocPath = sDocPath;
	}

	public String getDocumentPath() {
		return m_sDocPath;
	}

	public void setDocumentPath(String docPath) {
		m_sDocPath = docPath;
	}

	public String getDirectoryItemUID() {
		return m_sDirItemUID;
	}

	public void setDirectoryItemUID(String dirItemUID) {
		m_sDirItemUID = dirItemUID;
	}
}
