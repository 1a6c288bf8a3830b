/*
 * Undoable request that moves one object from a source position to a target position. Undo builds
 * the reverse move, correcting the indices for the shift the first move caused. It marks that
 * reverse move with undo id -1, so undoing an undo returns null. Both constructors take the target
 * before the source.
 */
package com.valvovel.img.query.client.request;

public class CReorderObjectRequest extends CRequestBase implements IReorderObjectRequest {

	protected	Object					m_obToMove;
	protected	int						m_SourcePosition;
	protected	int						m_TargetPosition;
	protected	int						m_nUndoRequestId	= -1;

	public CReorderObjectRequest() {
	}


	public CReorderObjectRequest(
		int		nId,
		Object	obToMove,
		int		TargetPosition,
		int		SourcePosition) {

		// The four-argument form reuses nId as the undo id, so the move is undoable whenever nId
		// is non-negative.
		this(nId, obToMove, TargetPosition, SourcePosition, nId);
	}

	public CReorderObjectRequest(
		int		nId,
		Object	obToMove,
		int		TargetPosition,
		int		SourcePosition,
		int		nUndoId) {

		super(nId);
		m_obToMove  		= obToMove;
		m_TargetPosition	= TargetPosition;
		m_SourcePosition	= SourcePosition;
		m_nUndoRequestId	= nUndoId;
	}

	public Object getObject() {
		return m_obToMove;
	}

	public void setObject(Object obToMove) {
		m_obToMove = obToMove;
	}

	public int getSourcePosition() {
		return m_SourcePosition;
	}

	public void setSourcePosition(int newSourcePosition) {
		m_SourcePosition = newSourcePosition;
	}

	public int getTargetPosition() {
		return m_TargetPosition;
	}

	public void setTargetPosition(int newTargetPosition) {
		m_TargetPosition = newTargetPosition;
	}

	public IRequestBase createUndoRequest() {
		if (m_nUndoRequestId >= 0) {

			int	targetPosition;
			int sourcePosition;

			// Example: a move from source 2 to target 5 gives target 4 and source 2 here, so the
			// undo moves from 4 back to 2. A move from 5 to target 2 gives target 2 and source 6,
			// so the undo moves from 2 to 6.
			if (m_TargetPosition >= m_SourcePosition) {
				targetPosition = m_TargetPosition - 1;
				sourcePosition = m_SourcePosition;
			}
			else {
				targetPosition = m_TargetPosition;
				sourcePosition = m_SourcePosition + 1;
			}

			// Roles swap here: the computed source becomes the new target and the computed target
			// becomes the new source, matching the constructor's target-then-source order.
			return new CReorderObjectRequest(m_nUndoRequestId, m_obToMove, sourcePosition, targetPosition, -1);
		}

		return null;
	}

}
