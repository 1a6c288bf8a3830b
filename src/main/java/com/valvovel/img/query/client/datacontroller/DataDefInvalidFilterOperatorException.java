package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;

import java.text.MessageFormat;

/**
 * An exception thrown when a filter operator you expect is not.
 */
public class DataDefInvalidFilterOperatorException extends DataDefException
{

	/**
	 * The invalid operator.
	 */
	protected String m_sOperator;

	/**
	 * Creates a new exception of invalid filter operator.
	 */
	public DataDefInvalidFilterOperatorException(String strOperator)
	{
		// The operator is stored as given; a null shows up as "null" in the formatted message.
		m_sOperator = strOperator;
	}

	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		return MessageFormat.format(
				qrc.getString("Msg.DataDefInvalidFilterOperatorException"),
				new Object[] {m_sOperator});
	}

} // class DataDefInvalidFilterOperatorException
