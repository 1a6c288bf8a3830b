package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CUpdateCubeURIRequest;
import com.valvovel.img.query.client.request.IUpdateCubeURIRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IUpdateCubeURIRequestCOM;

/**
 * COM view of a request that sets the URI of a cube.
 */
public final class CUpdateCubeURIRequestCOMWrapper extends CCOMWrapperBase implements IUpdateCubeURIRequestCOM
{
	public CUpdateCubeURIRequestCOMWrapper(IUpdateCubeURIRequest request) {
		super(request);
	}

	public CUpdateCubeURIRequestCOMWrapper() {
		super(new CUpdateCubeURIRequest());
	}

	public int get_ID() {
		return ((IUpdateCubeURIRequest) m_Object).getID();
	}

	public void put_ID(int id) {
		((IUpdateCubeURIRequest) m_Object).setID(id);
	}

	public int get_Options() {
		return ((IUpdateCubeURIRequest) m_Object).getOptions();
	}

	public void put_Options(int options) {
		((IUpdateCubeURIRequest) m_Object).setOptions(options);
	}

	public String get_URI() {
		return ((IUpdateCubeURIRequest) m_Object).getURI();
	}

	public void put_URI(String uri) {
		((IUpdateCubeURIRequest) m_Object).setURI(uri);
	}
}
