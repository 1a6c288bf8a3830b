package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;

import java.text.MessageFormat;

/**
 * An exception thrown when a field you used as the condition of a
 * group/filter/sort is invalid.
 */
public class DataDefInvalidConditionFieldException extends DataDefException
{
	protected String m_sFieldName;
	
	public DataDefInvalidConditionFieldException(IField field)
	{
		// Only the long name is kept, and a null field fails immediately.
		m_sFieldName = field.getLongName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The field name fills argument {0} of the resource pattern.
		return MessageFormat.format(
			qrc.getString("Msg.DataDefInvalidConditionFieldException"),
			new Object[] { m_sFieldName});
	}

}	// class DataDefInvalidConditionFieldException
