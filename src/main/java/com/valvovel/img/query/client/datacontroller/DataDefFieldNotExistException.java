package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;

import java.text.MessageFormat;

/**
 * An exception thrown when a field you expect existed is not.
 */
public class DataDefFieldNotExistException extends DataDefException
{
	protected String m_sFieldName;
	
	public DataDefFieldNotExistException(IField field)
	{
		// The long name is copied at construction; a null field throws here instead of at report
		// time.
		m_sFieldName = field.getLongName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		// The field name fills argument {0} of the resource pattern.
		return MessageFormat.format(
			qrc.getString("Msg.DataDefFieldNotExistException"),
			new Object[] { m_sFieldName });
	}

}	// class DataDefFieldNotExistException
