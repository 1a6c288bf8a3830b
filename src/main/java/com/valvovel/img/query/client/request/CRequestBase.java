/*
 * Common base holding a request's type code and an options integer, both zero under the
 * no-argument constructor. Because it is Serializable, every subclass is too.
 */
package com.valvovel.img.query.client.request;

import java.io.Serializable;

public class CRequestBase implements IRequestBase, Serializable {

	protected	int				m_ID;
	protected	int				m_Options;

	public CRequestBase() {}

	public CRequestBase(int ID) {
		m_ID = ID;
	}

	public int getID() {
		return m_ID;
	}

	public void setID(int ID) {
		m_ID = ID;
	}

	public int getOptions() {
		return m_Options;
	}

	public void setOptions(int options) {
		m_Options = options;
	}

	/**
	 * Returns the request itself, so each request object also serves as its own detail payload.
	 */
	public Object getDetail() {
		return this;
	}
}
