package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;

import java.text.MessageFormat;

/**
 * An exception thrown when a FieldRangeItem you expect is not.
 */
public class DataDefInvalidFieldRangeItemClassException extends DataDefException
{
	protected String m_sClassName;
	
	public DataDefInvalidFieldRangeItemClassException(IFieldRangeItem item, Class clsExpecting)
	{
		// Only the expected class name is kept; the item passed in is not used.
		m_sClassName = clsExpecting.getName();
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		String strKey = "Msg.DataDefInvalidFieldRangeItemClassException";

		// This matches on the name suffix, so the same simple name in any package selects the same
		// text. Every branch replaces the initial key.
		if (m_sClassName.endsWith("IFieldRangeDataItem"))
			strKey = "Msg.IFieldRangeDataItem";
		else if (m_sClassName.endsWith("IFieldRangeOperatorItem"))
			strKey = "Msg.IFieldRangeOperatorItem";
		else strKey = "Msg.InvalidFieldRangeItem";
			
		String strItem = qrc.getString(strKey);

		// The localized item kind fills argument {0} of the pattern.
		return MessageFormat.format(
				qrc.getString("Msg.DataDefInvalidFieldRangeItemClassException"),
				new Object[] { strItem});
	}

}	// class DataDefInvalidFieldRangeItemClassException
