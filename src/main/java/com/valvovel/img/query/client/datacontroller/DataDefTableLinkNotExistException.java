/*
 * Signals a missing link between two tables, storing the link's source and target table names and
 * formatting both into a localized message from the given resource.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ITableLink;

public class DataDefTableLinkNotExistException extends DataDefException
{
	protected String m_sTableAliasSrc;
	protected String m_sTableAliasTgt;
	public DataDefTableLinkNotExistException(ITableLink tblLink)
	{
		m_sTableAliasSrc = tblLink.getSourceTableName();
		m_sTableAliasTgt = tblLink.getTargetTableName();
	}
	public String getMessage(QueryResource resource)
	{
		String sMsgId = "Msg.DataDefTableLinkNotExistException";
		// Order matters: the source name is argument 0 and the target name is argument 1.
		Object[] args =
		{
			m_sTableAliasSrc,
			m_sTableAliasTgt
		};
		return 
			java.text.MessageFormat.format(resource.getString(sMsgId), args);
	}
}
