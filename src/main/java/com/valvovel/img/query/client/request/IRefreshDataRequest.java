/*
 * Marker contract for a refresh that adds nothing beyond being undoable.
 */
package com.valvovel.img.query.client.request;

public	interface	IRefreshDataRequest			extends	IUndoableRequest {
}
