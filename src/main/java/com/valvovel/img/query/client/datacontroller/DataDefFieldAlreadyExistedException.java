package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;

import java.text.MessageFormat;

/**
 * An exception thrown when the field you added already existed.
 */
public class DataDefFieldAlreadyExistedException extends DataDefException
{
	protected String m_sFieldName;
	
	public DataDefFieldAlreadyExistedException(IField field)
	{
		// The long name is read now, so a null field fails at construction, and later renames do
		// not change the message.
		m_sFieldName = field.getLongName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The resource pattern is formatted with the field name as argument {0}.
		return MessageFormat.format(
			qrc.getString("Msg.DataDefFieldAlreadyExistedException"),
			new Object[] { m_sFieldName });
	}

}	// class DataDefFieldAlreadyExistedException
