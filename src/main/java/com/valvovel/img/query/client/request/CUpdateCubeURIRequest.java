/*
 * Carries a single URI string under the updateCubeURIRequest type code; the URI stays null until
 * setURI is called.
 */
package com.valvovel.img.query.client.request;

public class CUpdateCubeURIRequest extends CRequestBase implements IUpdateCubeURIRequest {
    protected String m_sURI;

    public CUpdateCubeURIRequest() {
        super(DataRequestType.updateCubeURIRequest);
    }

    public String getURI() { return m_sURI; }

    public void setURI(String URI) { m_sURI = URI; }
}
