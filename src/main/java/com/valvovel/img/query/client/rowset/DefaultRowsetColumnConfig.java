package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.event.EventListenerList;

public class DefaultRowsetColumnConfig implements RowsetColumnConfig
{
	protected static final IField[] sm_EmptyIFieldArray = new IField[0];

	protected NonTSVector m_vtrIGroups = new NonTSVector();
	protected NonTSVector m_vtrIFieldArray = new NonTSVector();
	protected IField[] m_aryIFieldsRoot;
	protected IField[] m_aryIFieldsFlatView;

	protected IDataDefinition m_dataDefinition;
	protected DataDefController m_dataDefController;

	protected int[] m_aryFlatViewWidth;
	protected NonTSVector m_vtrWidthArray = new NonTSVector();

	protected EventListenerList m_listenerList = new EventListenerList();

	protected transient boolean m_bFlatViewChanged = false;
	protected transient NonTSVector m_vtrIGroupsChanged = new NonTSVector();

	/**
	 * The data definition is captured once here; setDataDefController does not refresh it.
	 */
	public DefaultRowsetColumnConfig(DataDefController dataDefController)
	{
		m_dataDefinition = dataDefController.getDataDefinition();
		setDataDefController(dataDefController);
	}

	/**
	 * set a new data def controller, and register for the change listener that the internal data may response to<br>
	 */
	public void setDataDefController(DataDefController a_DataDefController)
	{
		// Each call adds another listener, and the one added by an earlier call is never removed.
		m_dataDefController = a_DataDefController;
		m_dataDefController.addDataDefChangeListener(new DataDefChangeAdapter() {
			public void onGroupChanged(GroupChangeEvent gcevent)
			{
				// operation 3: the group was removed
				if(gcevent.getOperation() == GroupChangeEvent.OPERATION_REMOVE)
				{
					IGroup removedGroup = gcevent.getOldGroup();
					Debug.ASSERT(removedGroup != null);

					if(removedGroup != null)
					{
						removeConfig(removedGroup);
					}
				}
			}
		});	
	}

	// RowsetColumnConfig

	/**
	 * Determines whether using default config for flat view. If there has ever been an config for flat view, 
	 * e.g., using setFlatViewConfig(), then return false, otherwise, return true
	 *
	 * @return flag indicating the config for flat view has never been changed for the current data definition
	 */
	public boolean isUsingDefaultFlatViewConfig()
	{
		if(m_aryIFieldsFlatView != null)
		{
			// already set. Then no longer using default.
			return false;
		}

		return true;
	}

	/**
	 * Get config for flat view. If there has never been an config for flat view, e.g., using setFlatViewConfig(), then
	 * return the default config, that is all result fields.
	 *
	 * @return fields configured for flat view
	 */
	public IField[] getFlatViewConfig()
	{
		if(m_aryIFieldsFlatView != null)
		{
			m_aryIFieldsFlatView = verifyFields(m_aryIFieldsFlatView);
			return m_aryIFieldsFlatView;
		}

		return getDefaultFlatViewConfig();
	}

	/**
	 * Set config for flat view for the data def that is currently binded<br>
	 */
	public void setFlatViewConfig(IField[] anyIFields)
	{
		m_aryIFieldsFlatView = anyIFields;

		recordChanges(true , null);
	}

	public int[] getFlatViewColWidthConfig()
	{
		// regenerate m.Width array if column count changed.
		int nColumnCount = getFlatViewConfig().length;
		// Same rule as getColWidthConfig: a changed column count discards stored widths and resets
		// them all to -1.
		if(m_aryFlatViewWidth == null || m_aryFlatViewWidth.length != nColumnCount)
		{
			m_aryFlatViewWidth = createColWidthArray(nColumnCount);
		}

		return m_aryFlatViewWidth;
	}

	public void setFlatViewColWidthConfig(int nCol , int nWidth)
	{
		// not for change event.
		int[] nColumnWidthArray = getFlatViewColWidthConfig();
		// An out-of-range column is ignored silently, and no change event is recorded.
		if(nCol >= 0 && nCol < nColumnWidthArray.length)
		{
			nColumnWidthArray[nCol] = nWidth;
		}
	}

	public void addConfig(IGroup _IGroup ,IField[] anyIField)
	{
		if(_IGroup == null)
		{
			// root group
			m_aryIFieldsRoot = anyIField;
		}
		else
		{
			// indexOf matches with equals. The two vectors stay parallel: index i in
			// m_vtrIFieldArray holds the fields for the group at index i in m_vtrIGroups.
			int nIndex = m_vtrIGroups.indexOf(_IGroup);

			if(nIndex >= 0)
			{
				m_vtrIGroups.setElementAt(_IGroup , nIndex);
				m_vtrIFieldArray.setElementAt(anyIField , nIndex);
			}
			else
			{
				m_vtrIGroups.addElement(_IGroup);
				m_vtrIFieldArray.addElement(anyIField);
			}
		}

		// may regenerate the width array for the group's level.
		getColWidthConfig(getGroupLevel(_IGroup));

		recordChanges(false , _IGroup);
	}

	public void removeConfig(IGroup _IGroup)
	{
		if(_IGroup == null)
		{
			// root group
			m_aryIFieldsRoot = null;
		}
		else
		{
			int nIndex = m_vtrIGroups.indexOf(_IGroup);
			
			if(nIndex >= 0)
			{
				m_vtrIGroups.removeElementAt(nIndex);
				m_vtrIFieldArray.removeElementAt(nIndex);
			}
		}

		// Taken after the group has been removed from the vectors; it relies on the controller
		// still knowing the group's level.
		int nLevel = getGroupLevel(_IGroup);

		// also delete the size array for the same group.
		if(nLevel < m_vtrWidthArray.size())
		{
			m_vtrWidthArray.setElementAt(null , nLevel);
		}
		
		recordChanges(false , _IGroup);
	}

	public boolean isUsingDefaultConfig(IGroup _IGroup)
	{
		if(_IGroup == null)
		{
			if(m_aryIFieldsRoot != null)
			{
				return false;
			}
		}
		else
		{
			int nIndex = m_vtrIGroups.indexOf(_IGroup);

			if(nIndex >= 0)
			{
				if(m_vtrIFieldArray.elementAt(nIndex) != null)
				{
					// not null. then the group has its own config.
					return false;
				}
			}
		}

		return true;
	}

	public boolean isUsingDefaultConfig(int nGroupLevel)
	{
		if(nGroupLevel == 0)
		{
			if(m_aryIFieldsRoot != null)
			{
				return false;
			}
		}
		else
		{
			int nIndex = getIndexByGroupLevel(nGroupLevel);
			
			if(nIndex >= 0)
			{
				if(m_vtrIFieldArray.elementAt(nIndex) != null)
				{
					// not null. then the group has its own config.
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Gets rowset columns config for the specified group.
	 * If there is not setting before and the filed array is a null, (e.g. using default). 
	 * this method will return the default result-fields specified by the data def.<br>
	 * This method assumes the IField[] returned with some Fileds may be removed from this data definition.<br>
	 * This method always returns non-null array, but may have a length of zero in the case all columns
	 * are removed from the data definition.
	 *
	 * @return columns configuration for specified group
	 */
	public IField[] getConfig(IGroup _IGroup)
	{		
		IField[] retFields = null;

		if(_IGroup == null)
		{
			if(m_aryIFieldsRoot != null)
			{
				m_aryIFieldsRoot = verifyFields(m_aryIFieldsRoot);
				return m_aryIFieldsRoot;
			}
		}
		else
		{
			int nIndex = m_vtrIGroups.indexOf(_IGroup);
			
			if(nIndex >= 0)
			{	
				retFields = (IField[])m_vtrIFieldArray.elementAt(nIndex);

				if(retFields != null)
				{
					// non-null.
					return verifyFields(retFields);
				}
			}
		}

		// using the default.
		return getDefaultConfig(_IGroup);
	}

	public IField[] getConfig(int nGroupLevel)
	{
		IField[] retFields = null;

		if(nGroupLevel == 0)
		{
			if(m_aryIFieldsRoot != null)
			{
				m_aryIFieldsRoot = verifyFields(m_aryIFieldsRoot);
				return m_aryIFieldsRoot;
			}
		}
		else
		{
			int nIndex = getIndexByGroupLevel(nGroupLevel);

			if(nIndex >= 0)
			{
				retFields = (IField[])m_vtrIFieldArray.elementAt(nIndex);

				if(retFields != null)
				{
					// non-null.
					return verifyFields(retFields);
				}
			}
		}

		// using the default.
		return getDefaultConfig(nGroupLevel);
	}

	/**
	 * Pads the vector with nulls up to the requested level. It then rebuilds the width array at
	 * that level, filled with -1, whenever the column count differs, so widths set earlier are
	 * lost when columns are added or removed.
	 */
	public int[] getColWidthConfig(int nGroupLevel)
	{	
		// regenerate m.Width array if column count changed.
		int nColumnCount = getConfig(nGroupLevel).length;

		int nWidthCount = m_vtrWidthArray.size();

		if(nGroupLevel >= nWidthCount)
		{
			m_vtrWidthArray.ensureCapacity(nGroupLevel + 1);

			for(int nLevel = nWidthCount ; nLevel <= nGroupLevel ; nLevel++)
			{
				m_vtrWidthArray.addElement(null);
			}
		}

		int[] retColumnWidthArray = (int[])m_vtrWidthArray.elementAt(nGroupLevel);
		if(retColumnWidthArray == null || retColumnWidthArray.length != nColumnCount)
		{
			retColumnWidthArray = createColWidthArray(nColumnCount);
			m_vtrWidthArray.setElementAt(retColumnWidthArray , nGroupLevel);
		}

		return retColumnWidthArray;
	}

	public void setColWidthConfig(int nGroupLevel , int nCol , int nWidth)
	{
		// not for change event.
		int[] nColumnWidthArray = getColWidthConfig(nGroupLevel);
		if(nCol >= 0 && nCol < nColumnWidthArray.length)
		{
			nColumnWidthArray[nCol] = nWidth;
		}
	}

	/**
	 * Find out the index where the specified groupLevel is contained.
	 *
	 * @return corresponding index in m_IGroups between 0 and size-1 or -1 if not exists
	 */
	protected int getIndexByGroupLevel(int nGroupLevel)
	{
		// Returns the first stored group at that level, or -1 if there is none; level 0 is handled
		// by the callers through m_aryIFieldsRoot.
		int nIndex = -1;

		int nCount = m_vtrIGroups.size();

		for(int i = 0 ; i < nCount ; i++)
		{
			IGroup _IGroup = (IGroup)m_vtrIGroups.elementAt(i);
			Debug.ASSERT(_IGroup != null);
			if(nGroupLevel == m_dataDefController.getGroupLevel(_IGroup))
			{
				nIndex = i;
				break;
			}
		}

		return nIndex;
	}

	/*
	 * Find out the level of specified group
	 *
	 * @return level of specified group, which root group sits on level 0 and
	 * so on downwards.
	 */
	protected int getGroupLevel(IGroup _IGroup)
	{
		return m_dataDefController.getGroupLevel(_IGroup);
	}

	/**
	 * Gets the default IFields if no config is set for the specified group.
	 *
	 * @return default result fields for the level of the specified group
	 */
	public IField[] getDefaultConfig(IGroup _IGroup)
	{
		int nGroupLevel = 0; // default for root.
		if(_IGroup != null)
		{
			nGroupLevel = m_dataDefController.getGroupLevel(_IGroup);
		}

		return getDefaultConfig(nGroupLevel);
	}

	public IField[] getDefaultConfig(int nGroupLevel)
	{
		// A negative level yields the shared empty array.
		if(nGroupLevel >= 0)
		{
			NonTSVector vector = new NonTSVector();
			
			// lowest group level is the define.
			int nDefGroupCount = m_dataDefinition.getGroupCount();

			//true if the level is the finest totaller, or false for an intermediate totaller
			boolean bLevelFineTotaller = nGroupLevel == nDefGroupCount;
			
			// the real group level is one lower than the group to be shown.
			int nResultGroupLevel = nGroupLevel + 1;

			int nFieldCount = m_dataDefinition.getResultFieldCount();

			for(int i = 0 ; i < nFieldCount ; i++)
			{
				IField iField = m_dataDefinition.getResultFields(i);

				if(bLevelFineTotaller)
				{
					vector.addElement(iField);
				}
				else
				{
					int nFieldGroupLevel = m_dataDefController.getGroupLevel(iField);

					// note that for normal fields nFieldGroupLevel is equal to the count of groups.
					if(nFieldGroupLevel == nResultGroupLevel)
					{
						vector.addElement(iField);
					}
				}
			}

			IField[] retFields = new IField[vector.size()];
			vector.copyInto(retFields);

			return retFields;
		}

		return sm_EmptyIFieldArray;
	}

	/**
	 * Gets the default IFields if no flat view config is ever set before 
	 *
	 * @return all result fields in this data def
	 */
	public IField[] getDefaultFlatViewConfig()
	{
		int nFieldCount = m_dataDefinition.getResultFieldCount();
		IField[] retFields = new IField[nFieldCount];
		
		for(int i = 0 ; i < nFieldCount ; i++)
		{
			retFields[i] = m_dataDefinition.getResultFields(i);
		}

		return retFields;
	}

	/**
	 * Nulls out, in place, any entry that is not one of the data definition's result fields,
	 * matching by identity. If every entry survives, the same array comes back; if some survive, a
	 * compacted copy comes back; if none survive, the shared empty array comes back. Callers that
	 * keep the result must not write into it.
	 */
	protected IField[] verifyFields(IField[] anArray)
	{
		int nDefinedFieldCount = 0;

		// check through the filter fields, trying to find out whether the filter field defined before
		for(int i = 0 ; i < anArray.length ; i++)
		{
			IField iField = anArray[i];

			if(iField == null)
			{ 
				continue;
			}
			
			boolean bDefined = false;
			int nCount = m_dataDefinition.getResultFieldCount();

			for(int j = 0 ; j < nCount ; j++)
			{
				if(iField == m_dataDefinition.getResultFields(j))
				{
					bDefined = true;
					break;
				}
			}

			if(!bDefined)
			{
				anArray[i] = null;
			}
			else
			{
				nDefinedFieldCount++;
			}
		}

		// A null entry that was already in the array is never counted, so an array containing
		// nulls always takes the compacting path below.
		if(nDefinedFieldCount == anArray.length)
		{
			// the field lists is unchanged. Needs not to cut down.
			return anArray;
		}
		else if(nDefinedFieldCount > 0)
		{
			IField[] newIFields = new IField[nDefinedFieldCount];

			int nIndex = 0;

			for(int i = 0 ; i < anArray.length ; i++)
			{
				IField filterField = anArray[i];
				if(filterField != null)
				{
					newIFields[nIndex++] = filterField;
				}
			}

			Debug.ASSERT(nIndex == newIFields.length);
			return newIFields;
		}

		// return an empty object.
		return sm_EmptyIFieldArray;
	}

	/**
	 * Clears only the per-group state; the root config, the flat view config and its widths are
	 * kept, and no event is recorded.
	 */
	public void removeAll()
	{
		m_vtrIGroups.removeAllElements();
		m_vtrIFieldArray.removeAllElements();
		m_vtrWidthArray.removeAllElements();
	}

	// event handling

	/**
	 * Adds a listener notified of column config changes
	 */
	public void addRowsetColumnConfigListener(RowsetColumnConfigListener listener)
	{
		// The listener class is the key in EventListenerList.
		m_listenerList.add(RowsetColumnConfigListener.class, listener);
	}
	
	/**
	 * Removes a listener notified of column config changes
	 */
	public void removeRowsetColumnConfigListener(RowsetColumnConfigListener listener)
	{
		m_listenerList.remove(RowsetColumnConfigListener.class, listener);
	}
	
	/**
	 * A method that's called to notify the listeners that something has changed
	 */
	protected void fireValueChanged(IGroup[] changedGroups)
	{
		RowsetColumnConfigEvent evt = null;
		
		// Walk the listener list, notifying the listeners as we go
		// The listerlist is structured as {.., RowsetColumnConfigListener.class, RowsetColumnConfigListener, ...} 
		Object[] listeners = m_listenerList.getListenerList();  
		// Walks backwards in steps of two, because the list holds class and listener pairs; the
		// listener is at i+1.
		for (int i = listeners.length - 2; i >= 0; i-=2)
		{
			if (listeners[i] == RowsetColumnConfigListener.class)
			{
				// Lazily create the event:
				if (evt == null)
				{
					// A null group array means the flat view changed; otherwise the event names
					// the groups that changed.
					if(changedGroups == null)
					{
						evt = new RowsetColumnConfigEvent(this);
					}
					else
					{
						evt = new RowsetColumnConfigEvent(this , changedGroups);
					}
				}

				((RowsetColumnConfigListener)listeners[i+1]).valueChanged(evt);
			}	       
		}
	}         // fireValueChanged

	// Events' batching

	public void beginChanges()
	{
		// clear the last internal status.
		m_bFlatViewChanged = false;
		m_vtrIGroupsChanged.removeAllElements();
	}

	/**
	 * Fires at most one event. A flat view change takes precedence, and group changes recorded in
	 * the same batch are not reported separately.
	 */
	public void endChanges()
	{
		// fire event to notify the change to all listeners.
		if(m_bFlatViewChanged)
		{
			// flat view changed
			fireValueChanged(null);
		}
		else if(m_vtrIGroupsChanged.size() > 0)
		{
			IGroup[] igs = new IGroup[m_vtrIGroupsChanged.size()];
			m_vtrIGroupsChanged.copyInto(igs);

			fireValueChanged(igs);
		}
	}

	// Utils

	protected void recordChanges(boolean bFlatView , IGroup _IGroup)
	{
		// The flag is OR-ed, so a group change recorded after a flat view change keeps it set,
		// and endChanges then reports the flat view change.
		this.m_bFlatViewChanged = this.m_bFlatViewChanged || bFlatView;

		if(!bFlatView)
		{
			// not flat view.
			m_vtrIGroupsChanged.addElement(_IGroup);
		}
	}

	/**
	 * Creates a column width array given the number of columns. The initial value of column width would be -1.
	 */
	protected int[] createColWidthArray(int nColumnCount)
	{	
		// Every width starts at -1, which means no width has been set yet.
		int[] retColumnWidthArray = new int[nColumnCount];

		for(int i = retColumnWidthArray.length - 1 ; i >= 0 ; i--)
		{
			retColumnWidthArray[i] = -1;
		}

		return retColumnWidthArray;
	}

}
