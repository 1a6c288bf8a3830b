/*
 * Modify request that adds filter text and a settable append flag.
 */
package com.valvovel.img.query.client.request;

public	interface	IModifyFilterRequest				extends	IModifyObjectRequest {
	String		getText();
	boolean		getAppend();
	void 		setAppend(boolean	bAppend);
}
