/*
 * Contract bundling an indexed list of requests, with add, replace by index, and remove, which
 * returns a boolean.
 */
package com.valvovel.img.query.client.request;

public interface ICompoundRequest			extends IRequestBase {
	public	int					getRequestCount();
	public	IRequestBase		getRequests(int index);
	public	void 				setRequests(int index, IRequestBase request);
	public	void				addRequest(IRequestBase request);
	public	boolean				removeRequest(IRequestBase request);
}
