package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ISort;

public class DataDefInvalidSortClassException extends DataDefException
{
	protected String m_sSortFieldName;
	protected String m_sClassName;
	
	/**
	 * Constructor
	 * @param sort The sort whose class is invalid.
	 * @param expectedClass the expected sort class
	 */
	public DataDefInvalidSortClassException(ISort sort, Class expectedClass)
	{
		// The field name is captured at construction, so the message does not follow later renames
		// of the sort field.
		m_sSortFieldName = sort.getSortField().getLongName();
		m_sClassName = expectedClass.getName();
	}
	
	/**
	 * retrieve the error message from resource bundle
	 * @param rbMsg the resource bundle containing the error messsage
	 */
	public String getMessage(QueryResource rbMsg)
	{
		// The message pattern takes the sort field name as argument 0 and a localized sort kind as
		// argument 1.
		String sMsgName = "Msg.DataDefInvalidSortClassException";
		String sSortClassName;
		
		// Only the simple class name's suffix is tested, so any expected class whose name ends in
		// ITopNSort gets the top N wording and every other class gets the generic invalid sort
		// wording.
		if (m_sClassName.endsWith("ITopNSort"))
		{
			sSortClassName = "Msg.ITopNSort";
		}
		else
		{
			sSortClassName = "Msg.InvalidSort";
		}
		
		Object[] args =
		{
			m_sSortFieldName,
			rbMsg.getString(sSortClassName)
		};
		
		return java.text.MessageFormat.format(rbMsg.getString(sMsgName), args);
	}

}
