/*
 * Base request contract: a settable ID and options value plus a read-only detail object.
 */
package com.valvovel.img.query.client.request;

public interface IRequestBase
{
	public int getID();
	public void setID(int aID);

	public int getOptions();
	public void setOptions(int aOptions);

	public Object getDetail();

} // end IRequestBase
