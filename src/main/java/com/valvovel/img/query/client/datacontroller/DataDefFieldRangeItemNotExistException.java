package com.valvovel.img.query.client.datacontroller;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;

/**
 * An exception thrown when a FieldRangeItem you expect existed is not.
 */
public class DataDefFieldRangeItemNotExistException extends DataDefException
{
	/**
	 * Filter type used to indicate record or group filter.
	 */
	protected int m_nFilterType;

	public DataDefFieldRangeItemNotExistException(int nFilterType, IFieldRangeItem item)
	{
		// Only the filter type is kept; the item plays no part in the message.
		m_nFilterType = nFilterType;
	}
	
	/**
	 * Returns the message associated with this exception in this resource.
	 */
	public String getMessage(QueryResource qrc)
	{
		String strKey;
		// Any type other than FILTER_RECORD, including an unknown one, gets the group-filter
		// message.
		if (m_nFilterType == DataDefController.FILTER_RECORD)
			strKey = "Msg.DataDefFieldRangeItemNotExistExceptionRecordFilter";
		else strKey = "Msg.DataDefFieldRangeItemNotExistExceptionGroupFilter";

		return qrc.getString(strKey);
	}

}	// class DataDefFieldRangeItemNotExistException
