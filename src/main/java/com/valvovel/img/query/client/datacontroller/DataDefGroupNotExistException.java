package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IGroup;

import java.text.MessageFormat;

/**
 * An exception thrown when a group you expect existed is not.
 */
public class DataDefGroupNotExistException extends DataDefException
{
	protected String m_sConditionFieldName;
	
	public DataDefGroupNotExistException(IGroup group)
	{
		// This needs both a group and its condition field to be non-null, or construction throws.
		m_sConditionFieldName = group.getConditionField().getLongName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The condition field name fills argument {0}.
		return MessageFormat.format(
			qrc.getString("Msg.DataDefGroupNotExistException"),
			new Object[] { m_sConditionFieldName});
	}

}	// class DataDefGroupNotExistException
