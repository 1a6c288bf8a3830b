/*
 * Undoable removal contract exposing the object being removed, which can be replaced.
 */
package com.valvovel.img.query.client.request;

public	interface	IRemoveObjectRequest				extends	IUndoableRequest {
	Object		getObject();
	void 		setObject(Object	obToAdd);
}
