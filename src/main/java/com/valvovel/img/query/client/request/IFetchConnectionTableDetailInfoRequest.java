package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IConnection;

/**
 * A request to fetch detail information about tables in database connections. 
 * @setpublic
 */
public interface IFetchConnectionTableDetailInfoRequest 
	extends IRequestBase 
{ 
	/**
	 * Valid indexes for getConnection run from 0 to getConnectionCount() - 1.
	 */
	public int getConnectionCount();
	
	public IConnection getConnection(int connectionIndex);

}
