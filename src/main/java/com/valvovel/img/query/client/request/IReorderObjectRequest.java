/*
 * Undoable request that moves an object from a source position to a target position; the object
 * and both positions are settable.
 */
package com.valvovel.img.query.client.request;

public interface IReorderObjectRequest extends IUndoableRequest
{
	public Object getObject();
	public void setObject(Object aObject);

	public int getSourcePosition();
	public void setSourcePosition(int aSourcePosition);

	public int getTargetPosition();
	public void setTargetPosition(int aTargetPosition);

} // end IReorderObjectRequest
