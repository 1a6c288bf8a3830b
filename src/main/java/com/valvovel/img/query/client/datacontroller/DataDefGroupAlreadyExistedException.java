package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

import java.text.MessageFormat;

/**
 * An exception thrown when the group you added already existed.
 */
public class DataDefGroupAlreadyExistedException extends DataDefException
{
	protected String m_sConditionFieldName;
	
	public DataDefGroupAlreadyExistedException(IGroup group)
	{
		// This uses the group's condition field, so a group without one fails in the other
		// constructor.
		this(group.getConditionField());
	}

	public DataDefGroupAlreadyExistedException(IField field)
	{
		// The name is taken at construction, so later changes to the field do not affect the
		// message.
		m_sConditionFieldName = field.getLongName();
	}

	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		return MessageFormat.format(
			qrc.getString("Msg.DataDefGroupAlreadyExistedException"),
			new Object[] { m_sConditionFieldName});
	}

}	// DataDefGroupAlreadyExistedException
