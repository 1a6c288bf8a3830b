/*
 * Undoable removal that records the object and the position it held, so that undo can add it back
 * at the same spot.
 */
package com.valvovel.img.query.client.request;

public class CRemoveObjectRequest extends CRequestBase implements IRemoveObjectRequest {

	protected	Object					m_obToRemove;
	protected	int						m_nCurrPos;
	/**
	 * Defaults to 0 under the no-argument constructor, and 0 counts as undoable below.
	 */
	protected	int						m_nUndoRequestId;

	public CRemoveObjectRequest() {
	}


	public CRemoveObjectRequest(int nId, Object obToRemove, int nCurrPos, int nUndoRequestId) {
		super(nId);
		m_obToRemove = obToRemove;
		m_nCurrPos = nCurrPos;
		m_nUndoRequestId = nUndoRequestId;
	}

	public Object getObject() {
		return m_obToRemove;
	}

	public void setObject(Object obToAdd) {
		m_obToRemove = obToAdd;
	}

	public IRequestBase createUndoRequest() {

		// Undo is an add request typed m_nUndoRequestId, given the saved position and -1 as its
		// own undo id. A negative undo id here yields null.
		if (m_nUndoRequestId >= 0)
			return new CAddObjectRequest(m_nUndoRequestId, m_obToRemove, m_nCurrPos, -1);
		else
			return null;
	}

}
