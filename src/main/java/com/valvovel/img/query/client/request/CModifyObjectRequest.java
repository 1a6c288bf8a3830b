/*
 * Undoable request that replaces an object, keeping both the new and the previous value so that
 * undo is the same request with the two swapped.
 */
package com.valvovel.img.query.client.request;

public class CModifyObjectRequest extends CRequestBase implements IModifyObjectRequest {

	protected	Object					m_obNew;
	protected	Object					m_obOld;
	/**
	 * -1 means no undo is available; the no-argument constructor keeps it that way.
	 */
	protected	int						m_nUndoRequestId	= -1;

	public CModifyObjectRequest() {
	}


	public CModifyObjectRequest(
		int		nId,
		Object	obNew,
		Object	obOld) {

		super(nId);

		m_obNew = obNew;
		m_obOld = obOld;
		m_nUndoRequestId = nId;
	}

	public Object getObject() {
		return m_obNew;
	}

	public void setObject(Object obNew) {
		m_obNew = obNew;
	}

	public Object getOldObject() {
		return m_obOld;
	}

	public void setOldObject(Object obOld) {
		m_obOld = obOld;
	}

	public IRequestBase createUndoRequest() {

		// Example: request 14 with new A and old B undoes to request 14 with new B and old A. That
		// undo gets id 14 as well, so it can be undone again.
		if (m_nUndoRequestId >= 0)
			return new CModifyObjectRequest(m_nUndoRequestId, m_obOld, m_obNew);
		else
			return null;
	}

}
