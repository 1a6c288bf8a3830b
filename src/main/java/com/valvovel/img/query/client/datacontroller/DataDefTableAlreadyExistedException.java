/*
 * Signals that a table alias is already in use, capturing the alias at construction and formatting
 * it into a localized message on request.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ITable;

public class DataDefTableAlreadyExistedException extends DataDefException
{
	protected String m_sTableAlias;
	public DataDefTableAlreadyExistedException(ITable table)
	{
		m_sTableAlias = table.getAlias();
	}
	public String getMessage(QueryResource rbMsg)
	{
		String sMsgId = "Msg.DataDefTableAlreadyExistedException";
		Object[] args =
		{
			m_sTableAlias
		};
		// The alias fills format argument 0.
		return 
			java.text.MessageFormat.format(rbMsg.getString(sMsgId), args);
	}
	
}
