/*
 * Carries the long name of a rejected sort field and formats it into a localized message from a
 * resource bundle.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;

public class DataDefInvalidSortFieldException extends DataDefException
{
	protected String m_sSortFieldName;
	public DataDefInvalidSortFieldException(IField field)
	{
		m_sSortFieldName = field.getLongName();
	}
	public String getMessage(QueryResource rbMsg)
	{
		String msgName = "Msg.DataDefInvalidSortFieldException";
		Object[] args =
		{
			m_sSortFieldName 
		};
		// The stored name is passed as format argument 0.
		return java.text.MessageFormat.format(rbMsg.getString(msgName), args);
	}

}
