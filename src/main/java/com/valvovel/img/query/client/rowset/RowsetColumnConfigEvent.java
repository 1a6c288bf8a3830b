/*
 * Reports a column config change with the config as source. The one-argument form marks the flat
 * view as changed and leaves the group array null. The group form marks it unchanged and carries
 * the groups.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IGroup;

import java.util.EventObject;

public class RowsetColumnConfigEvent extends EventObject
{
	protected boolean m_bChangedFlagView = true;
	protected IGroup[] m_aryChangedIGroups;

	public RowsetColumnConfigEvent(RowsetColumnConfig result)
	{
		super(result);
		m_bChangedFlagView = true;
	}

	public RowsetColumnConfigEvent(RowsetColumnConfig result, IGroup[] changedIGroups)
	{
		super(result);
		m_bChangedFlagView = false;
		m_aryChangedIGroups = changedIGroups;
	}

	public boolean isFlagViewChanged()
	{
		return m_bChangedFlagView;
	}

	public IGroup[] getChangedGroups()
	{
		return m_aryChangedIGroups;
	}
};
