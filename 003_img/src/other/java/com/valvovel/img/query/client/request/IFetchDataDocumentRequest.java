/*
 * Request contract naming, by a settable path, the data document to fetch.
 */
package com.valvovel.img.query.client.request;

public interface IFetchDataDocumentRequest extends IRequestBase {
    public String	getDocumentPath();
    public void 	setDocumentPath(String newDocumentPath);

}
