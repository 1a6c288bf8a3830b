package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IByteArray;

public class CAttachedDataDocumentRequest extends CRequestBase implements IAttachedDataDocumentRequest {

	protected String m_Name;

	/**
	 * Holds the reference passed to setBytes, so later changes to that array object show through
	 * here; null until set.
	 */
	protected IByteArray m_Bytes;

	public CAttachedDataDocumentRequest() {
	}

	/**
	 * The id is kept by the base class.
	 */
	public CAttachedDataDocumentRequest(int requestId) {

		super(requestId);
	}

	/**
	 * Method should return a document name.
	 */
	public String getName() {

		return m_Name;
	}

	/**
	 * Method should set the document name.
	 */
	public void setName(String name) {

		m_Name = name;
	}

	/**
	 * Method should return a byte array with the attached document contents.
	 */
	public IByteArray getBytes() {

		return m_Bytes;
	}

	/**
	 * Method should set the byte array of the attached document contents.
	 */
	public void setBytes(IByteArray bytes) {

		m_Bytes = bytes;
	}
}
