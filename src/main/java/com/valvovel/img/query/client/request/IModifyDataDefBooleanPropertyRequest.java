/*
 * Undoable contract carrying one new boolean value to set.
 */
package com.valvovel.img.query.client.request;

public	interface	IModifyDataDefBooleanPropertyRequest	extends	IUndoableRequest {
	boolean		getNewBool();
	void 		setNewBool(boolean	newBool);
}
