package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;

/**
 * This class is used as an umbrella class to handle all query client 
 * exceptions deriving from other classes except those user defined DataDef 
 * exceptions. 
 */
public class DataDefOtherException extends DataDefException
{
	/**
	 * Wraps any exception raised while changing a data definition, so callers can handle one
	 * DataDefException type.
	 */
	protected Exception m_expt;
	
	public DataDefOtherException(Exception expt)
	{
		m_expt = expt;
	}
	
	public String getMessage(QueryResource rbMsg)
	{
		// A QueryException can localize itself from the same resource, so it is asked directly;
		// any other exception falls back to its own localized message.
		if (m_expt instanceof QueryException)
		{
			return ((QueryException)m_expt).getMessage(rbMsg);
		}
		else
		{
			return m_expt.getLocalizedMessage();
		}
	}
	
}
