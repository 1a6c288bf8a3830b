package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ITable;

/**
 * This user defined exception is thrown when there is no table with 
 * the given alias.
 */
public class DataDefTableNotExistException extends DataDefException
{
	protected String m_sTableAlias;
	public DataDefTableNotExistException(ITable table)
	{
		// The alias is captured when the exception is built and reported as argument 0 of the
		// message.
		m_sTableAlias = table.getAlias();
	}
	public String getMessage(QueryResource rbMsg)
	{
		// The lookup key must match the resource entry exactly, or no message can be produced.
		String sMsgId = "Msg.DataDefTableNotExistException";
		Object[] args =
		{
			m_sTableAlias
		};
		return 
			java.text.MessageFormat.format(rbMsg.getString(sMsgId), args);
	}
	
}
