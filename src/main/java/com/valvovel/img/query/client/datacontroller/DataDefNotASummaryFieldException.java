/*
 * Signals that a field is not a summary field, keeping its long name for the localized message
 * that getMessage builds.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

public class DataDefNotASummaryFieldException extends DataDefException
{
	protected String m_sFieldName;
	public DataDefNotASummaryFieldException(com.valvovel.img.query.datadefinition.IField field)
	{
		m_sFieldName = field.getLongName();
	}
	public String getMessage(QueryResource rbMsg)
	{
		String sMsgId = "Msg.DataDefNotASummaryFieldException";
		Object[] args =
		{
			m_sFieldName
		};
		// The name fills format argument 0 of the looked-up pattern.
		return 
			java.text.MessageFormat.format(rbMsg.getString(sMsgId), args);
	}
}
