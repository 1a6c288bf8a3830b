/*
 * Table removal contract that also exposes the alias of the table being removed.
 */
package com.valvovel.img.query.client.request;

public	interface	IRemoveTableRequest				extends	IRemoveObjectRequest {
	String		getAlias();
}
