/*
 * Builds a localized message for a group whose options are not of the expected class. The
 * constructor stores the group's condition field long name and the expected class name, and
 * getMessage turns the class name into a readable label that it formats into the message template.
 */
package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IGroup;

import java.text.MessageFormat;

/**
 * An exception thrown when a GroupOptions you expect is not.
 */
public class DataDefInvalidGroupOptionClassException extends DataDefException
{
	protected String m_sClassName;
	protected String m_sConditionFieldName;
	
	public DataDefInvalidGroupOptionClassException(
		IGroup group, Class clsExpecting)
	{
		// Reads through the group to its condition field, so a null group or null condition field
		// fails here.
		m_sConditionFieldName = group.getConditionField().getLongName();
		m_sClassName = clsExpecting.getName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		String strKey = "Msg.DataDefInvalidGroupOptionClassException";

		// Matches by name suffix, so a name ending in "IDateGroupOptions" selects
		// "Msg.IDateGroupOptions", and any unmatched name falls back to "Msg.InvalidGroupOptions".
		if (m_sClassName.endsWith("IDateGroupOptions"))
			strKey = "Msg.IDateGroupOptions";
		else if (m_sClassName.endsWith("ISpecifiedGroupOptions"))
			strKey = "Msg.ISpecifiedGroupOptions";
		else strKey = "Msg.InvalidGroupOptions";
			
		String strOptions = qrc.getString(strKey);

		// Placeholder {0} receives the field name and {1} the options label.
		return MessageFormat.format(
				qrc.getString("Msg.DataDefInvalidGroupOptionClassException"),
				new Object[] { m_sConditionFieldName, strOptions });
	}

}	// class DataDefInvalidGroupOptionClassException
