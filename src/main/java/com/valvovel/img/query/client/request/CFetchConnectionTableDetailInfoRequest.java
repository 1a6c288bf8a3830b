/*
 * Request of type fetchConnectionTableDetailInfoRequest holding an array of IConnection by
 * reference; getConnectionCount and getConnection read it by index.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IConnection;

/**
 * Implements interface IFetchConnectionTableDetailInfoRequest.
 */

public class CFetchConnectionTableDetailInfoRequest extends CRequestBase implements IFetchConnectionTableDetailInfoRequest {

	protected IConnection[] m_aryConnections;

	public CFetchConnectionTableDetailInfoRequest() {
		this(null);
	}

	public CFetchConnectionTableDetailInfoRequest(IConnection[] aryConnections) {
		super(DataRequestType.fetchConnectionTableDetailInfoRequest);
		m_aryConnections = aryConnections;
	}

	/**
	 * A null array counts as zero connections, so a loop up to this count runs no times.
	 */
	public int getConnectionCount() {

		if (m_aryConnections != null)
			return m_aryConnections.length;
		else
			return 0;
	}

	/**
	 * Indexes the array directly, so i must be from 0 to getConnectionCount() minus 1, and a null
	 * array throws.
	 */
	public IConnection getConnection(int i) {

		return m_aryConnections[i];
	}

	public void setConnections(IConnection[] conns) {

		m_aryConnections = conns;
	}
}
