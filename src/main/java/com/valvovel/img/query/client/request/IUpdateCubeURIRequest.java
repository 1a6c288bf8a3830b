/*
 * Request that carries a single URI string through a getter and setter.
 */
package com.valvovel.img.query.client.request;

public interface IUpdateCubeURIRequest extends IRequestBase
{
	public  String getURI();
	public  void setURI(String anURI);
}
