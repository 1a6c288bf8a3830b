/*
 * Undoable modify contract exposing both the new and the old object, which lets undo swap them.
 */
package com.valvovel.img.query.client.request;

public	interface	IModifyObjectRequest				extends	IUndoableRequest {
	Object		getObject();
	void 		setObject(Object	obNew);
	Object		getOldObject();
	void 		setOldObject(Object	obOld);
}
