/*
 * Captures a sort's field name when thrown and later formats it into a localized message pattern
 * looked up from a QueryResource.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ISort;

public class DataDefSortNotExistException extends DataDefException
{
	protected String m_sSortFieldName;
	/**
	 * The sort and its sort field must be non-null, since both are dereferenced here.
	 */
	public DataDefSortNotExistException(ISort sort)
	{
		// The sort field's long name is captured when the exception is built.
		m_sSortFieldName = sort.getSortField().getLongName();
	}
	public String getMessage(QueryResource rbMsg)
	{
		String sMsgId = "Msg.DataDefSortNotExistException";
		Object[] args =
		{
			m_sSortFieldName
		};
		// The stored field name fills argument index 0 of the pattern.
		return 
			java.text.MessageFormat.format(rbMsg.getString(sMsgId), args);
	}
}
