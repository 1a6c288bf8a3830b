/*
 * Refresh request with no parameters, whose undo is simply another refresh.
 */
package com.valvovel.img.query.client.request;

public class CRefreshDataRequest extends CRequestBase implements IRefreshDataRequest {

	public CRefreshDataRequest() {
		super(DataRequestType.refreshData);
	}

	public IRequestBase createUndoRequest() {
		return new CRefreshDataRequest();
	}

}
