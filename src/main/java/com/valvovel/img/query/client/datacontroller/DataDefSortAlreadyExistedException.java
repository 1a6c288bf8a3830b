/*
 * Signals a sort that already exists for a field; the field's long name, captured at construction,
 * is later formatted into a localized message.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

public class DataDefSortAlreadyExistedException extends DataDefException
{
	protected String m_sSortFieldName;
	public DataDefSortAlreadyExistedException(com.valvovel.img.query.datadefinition.IField field)
	{
		m_sSortFieldName = field.getLongName();
	}
	public String getMessage(QueryResource rbMsg)
	{
		String sMsgId = "Msg.DataDefSortAlreadyExistedException";
		Object[] args =
		{
			m_sSortFieldName
		};
		// The name becomes format argument 0.
		return 
			java.text.MessageFormat.format(rbMsg.getString(sMsgId), args);
	}
}
