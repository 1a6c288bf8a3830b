/*
 * Undoable add contract carrying the object and the position to insert it at.
 */
package com.valvovel.img.query.client.request;

public	interface	IAddObjectRequest	extends	IUndoableRequest {
	Object		getObject();
	void 		setObject(Object	obToAdd);
	int			getPosition();
	void 		setPosition(int	nPosition);
}
