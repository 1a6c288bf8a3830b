/*
 * Request that can build another request meant to undo it.
 */
package com.valvovel.img.query.client.request;

public interface IUndoableRequest extends IRequestBase
{
	public IRequestBase createUndoRequest();

} // end IUndoableRequest
