/*
 * Carries one rowset change notification whose kind is fixed by the constructor used. The
 * plain-source form means a column change. A row range means a rowset change. A totaller node or
 * group path sets that kind and stores the object. The int form accepts any code, and is the only
 * way to get the header-text kind. Typed getters check both the kind and the stored object's class
 * before casting, so a mismatch returns null instead of throwing.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.ITotallerNode;

import java.util.EventObject;

public class RowsetChangeEvent extends EventObject
{
	public static final int CHANGED_ROWSET = 1;
	public static final int CHANGED_TOTALLER = 2;
	public static final int CHANGED_ROWSET_COLUMN = 3;
	public static final int CHANGED_GROUP_CONTEXT = 4;
	public static final int CHANGED_ROWSET_COLUMN_HEADER_TEXT = 5;

	protected int m_changedDataType;
	/**
	 * Start and end rows stay -1 unless the row-range constructor set them, so -1 marks "no range
	 * given".
	 */
	protected int iStartRow = -1;
	protected int iEndRow = -1;
	protected Object eventData;

	public RowsetChangeEvent(Object source, int changeDataType)
	{
		super(source);
		m_changedDataType = changeDataType;
	}

	/**
	 * With no kind given, the event reports a column change.
	 */
	public RowsetChangeEvent(Object source)
	{
		super(source);
		m_changedDataType = CHANGED_ROWSET_COLUMN;
	}

	public RowsetChangeEvent(Object source, int iStartRow, int iEndRow)
	{
		super(source);
		m_changedDataType = CHANGED_ROWSET;
		this.iStartRow = iStartRow;
		this.iEndRow = iEndRow;
	}

	public RowsetChangeEvent(Object source, ITotallerNode total)
	{
		super(source);
		m_changedDataType = CHANGED_TOTALLER;
		this.eventData = total;
	}

	public RowsetChangeEvent(Object source, IGroupPath groupPath)
	{
		super(source);
		m_changedDataType = CHANGED_GROUP_CONTEXT;
		this.eventData = groupPath;
	}

	public boolean isRowsetChanged()
	{
		return m_changedDataType == CHANGED_ROWSET;
	}

	public boolean isTotallerChanged()
	{
		return m_changedDataType == CHANGED_TOTALLER;
	}

	public boolean isRowsetColumnChanged()
	{
		return m_changedDataType == CHANGED_ROWSET_COLUMN;
	}

	public boolean isRowsetColumnHeaderTextChanged()
	{
		return m_changedDataType == CHANGED_ROWSET_COLUMN_HEADER_TEXT;
	}

	public boolean isCurrentGroupPathChanged()
	{
		return m_changedDataType == CHANGED_GROUP_CONTEXT;
	}

	public ITotallerNode getChangedTotallerNode()
	{
		if (isTotallerChanged() && (eventData instanceof ITotallerNode))
			return (ITotallerNode)eventData;
		else
			return null;
	}

	public int getChangedRowsetStartRow()
	{
		return iStartRow;
	}

	public int getChangedRowsetEndRow()
	{
		return iEndRow;
	}

	public IGroupPath getChangedCurrentGroupPath()
	{
		if (isCurrentGroupPathChanged() && (eventData instanceof IGroupPath))
			return (IGroupPath)eventData;
		else
			return null;
	}
};
