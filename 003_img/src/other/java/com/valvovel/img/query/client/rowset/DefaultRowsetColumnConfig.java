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

/**
 * Column configuration for the rowset view, kept per group and for the root and flat views, with
 * batched change events.
 */
public class DefaultRowsetColumnConfig implements RowsetColumnConfig
{
	protected static final IField[] sm_EmptyIFieldArray = new IField[0];

	protected IField[] m_aryIFieldsFlatView;
	/**
	 * Parallel vectors: the group at index i owns the field array at index i, so add and remove
	 * must always touch both.
	 */
	protected NonTSVector m_vtrIGroups = new NonTSVector();
	protected NonTSVector m_vtrIFieldArray = new NonTSVector();
	protected IField[] m_aryIFieldsRoot;
	protected IDataDefinition m_dataDefinition;
	protected DataDefController m_dataDefController;
	protected EventListenerList m_listenerList = new EventListenerList();
	/**
	 * Changes collected between beginChanges and endChanges.
	 */
	protected transient boolean m_bFlatViewChanged = false;
	protected transient NonTSVector m_vtrIGroupsChanged = new NonTSVector();

	public DefaultRowsetColumnConfig(DataDefController aDataDefController)
	{
		super();
		m_dataDefinition = aDataDefController.getDataDefinition();
		setDataDefController(aDataDefController);
	}

	public void setDataDefController(DataDefController aDataDefController)
	{
		m_dataDefController = aDataDefController;
	
		m_dataDefController.addDataDefChangeListener(
			new DataDefChangeAdapter()  
			{
				public void onGroupChanged(GroupChangeEvent e)
				{
					// Operation 3 is handled as removal of a group; that group's column config is
					// then dropped.
					if (e.getOperation() == 3)
					{
						IGroup group = e.getOldGroup();
						Debug.ASSERT(group != null);
						
						if (group != null)
							removeConfig(group);
					}
				}
			});	
	}
	/**
	 * True until a flat view config has been set.
	 */
	public boolean isUsingDefaultFlatViewConfig()
	{
		if (m_aryIFieldsFlatView != null)
		{
			return false;
		}
		return true;
	}

	// flat view config ---------------------------------

	public IField[] getFlatViewConfig()
	{
		if (m_aryIFieldsFlatView != null)
		{
			// would be nice to verify config upon creation of data def, not here
			m_aryIFieldsFlatView = verifyFields(m_aryIFieldsFlatView);
			return m_aryIFieldsFlatView;
		}
		return getDefaultFlatViewConfig();
	}

	public void setFlatViewConfig(IField[] aRowsetColumnConfig)
	{
		m_aryIFieldsFlatView = aRowsetColumnConfig;
		// A flat view change is recorded by itself, and endChanges then reports it as a change
		// with no groups.
		recordChanges(true, null);
	}

	// standard impl for all set methods on this object -----------------------

	public void addConfig(IGroup aGroup, IField[] aRowsetColumnConfig)
	{
		if (aGroup == null)
		{
			m_aryIFieldsRoot = aRowsetColumnConfig;
		}
		else
		{
			// Find out if the group is already in configuration already, replacing
			// just the field:  or  New one needs to be added.
			int index = m_vtrIGroups.indexOf(aGroup);
			if (index >= 0)
			{
				// The group is stored again so the vector holds the newest instance that indexOf
				// matched.
				m_vtrIGroups.setElementAt(aGroup, index);
				m_vtrIFieldArray.setElementAt(aRowsetColumnConfig, index);
			}
			else
			{
				m_vtrIGroups.addElement(aGroup);
				m_vtrIFieldArray.addElement(aRowsetColumnConfig);
			}
		}

		// A null group here stands for the root config and is recorded as a changed group.
		recordChanges(false, aGroup);
	}

	public void removeConfig(IGroup aGroup) 
	{
		if (aGroup == null)
		{
			m_aryIFieldsRoot = null;
		}
		else
		{
			// Find out with particular IGroup configuration exist.  If find, just remove.
			int index = m_vtrIGroups.indexOf(aGroup);
			if (index >= 0)
			{
				m_vtrIGroups.removeElementAt(index);
				m_vtrIFieldArray.removeElementAt(index);
			}
		}

		recordChanges(false, aGroup);
	}

	/**
	 * A group counts as default if it has no entry or its entry holds a null field array.
	 */
	public boolean isUsingDefaultConfig(IGroup aGroup)
	{
		if (aGroup == null)
		{
			if (m_aryIFieldsRoot != null)
			{
				return false;
			}
			return true;
		}
		else
		{
			// Find out if the group IDs have a configuration already; 
			// not use: or  use newly updated group configuration
			int index = m_vtrIGroups.indexOf(aGroup); 
			if (index >= 0)
			{
				if (m_vtrIFieldArray.elementAt(index) != null)
				{
					return false;
				}
				return true;
			}
			return true;
		}
	}

	/**
	 * Level 0 means the root config; other levels are looked up through the configured groups.
	 */
	public boolean isUsingDefaultConfig(int aGroupLevel)
	{
		if (aGroupLevel == 0)
		{
			if (m_aryIFieldsRoot != null)
			{
				return false;
			}
			return true;
		}
		else
		{
			// Find out if the group IDs have a configuration already; 
			// not use: or  use newly updated group configuration
			int index = getIndexByGroupLevel(aGroupLevel);
			if (index >= 0)
			{
				if (m_vtrIFieldArray.elementAt(index) != null)
				{
					return false;
				}
				return true;
			}
			return true;
		}
	}

	public IField[] getConfig(IGroup aGroup)
	{
		if (aGroup == null)
		{
			if (m_aryIFieldsRoot != null)
			{
				// would be nice to verify config upon creation of data def, not here
				m_aryIFieldsRoot = verifyFields(m_aryIFieldsRoot);
				return m_aryIFieldsRoot;
			}
		}
		else
		{
			int index = m_vtrIGroups.indexOf(aGroup);
			if (index >= 0)
			{
				// would be nice to verify config upon creation of data def, not here
				IField[] fields = (IField[]) m_vtrIFieldArray.elementAt(index);
				if (fields != null)
					return verifyFields(fields);
			}
		}
		return getDefaultConfig(aGroup);
	}

	public IField[] getConfig(int aGroupLevel)
	{
		if (aGroupLevel == 0)
		{
			if (m_aryIFieldsRoot != null)
			{
				// would be nice to verify config upon creation of data def, not here
				m_aryIFieldsRoot = verifyFields(m_aryIFieldsRoot);
				return m_aryIFieldsRoot;
			}
		}
		else
		{
			int index = getIndexByGroupLevel(aGroupLevel);
			if (index >= 0)
			{
				// would be nice to verify config upon creation of data def, not here
				IField[] fields = (IField[]) m_vtrIFieldArray.elementAt(index);
				if (fields != null)
					return verifyFields(fields);
			}
		}
		return getDefaultConfig(aGroupLevel);
	}

	/**
	 * Returns the index of the first configured group at this level, or -1.
	 */
	protected int getIndexByGroupLevel(int aGroupLevel)
	{
		// Find out if the group IDs have a configuration already; 
		// not use: or  use newly updated group configuration
		int index = -1;
		int count = m_vtrIGroups.size();
		IGroup group = null;
		for (int i = 0; i < count; i++)
		{
			group = (IGroup) m_vtrIGroups.elementAt(i);
			Debug.ASSERT(group != null);
			if (aGroupLevel == m_dataDefController.getGroupLevel(group))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	public IField[] getDefaultConfig(IGroup aGroup)
	{
		int level;
		if (aGroup == null)
			level = 0;
		else
			level = m_dataDefController.getGroupLevel(aGroup);
		
		return getDefaultConfig(level);
	}

	public IField[] getDefaultConfig(int aGroupLevel)
	{
		// this method returns only the fields for the level and thus makes
		// an assumption that the order of the result fields is the same as the group order

		// important - we also allow level n+1 for output of the highest level !!!
		if (aGroupLevel < 0)
			return sm_EmptyIFieldArray;

		// we need the following for the logic
		int groupcount = m_dataDefinition.getGroupCount();
		int fieldcount = m_dataDefinition.getResultFieldCount();
		
		NonTSVector aIField = new NonTSVector();
		boolean merge = aGroupLevel == groupcount;
		// Fields are selected by the group level reported for each field, one above the requested
		// level.
		int level = aGroupLevel + 1; // move from detail record to the next level up	
		
		IField fld;
		for (int i = 0; i < fieldcount; i++)
		{
			fld = m_dataDefinition.getResultFields(i);
			if (merge)
				// just include all
				aIField.addElement(fld);
			else
				// we must include only top level group fields and root fields
				// We are determining this by using the fields best group level
				// and not testing the fieldgroup cast
				if (m_dataDefController.getGroupLevel(fld) == level)
					aIField.addElement(fld);

		}
		
		IField[] flds = new IField[aIField.size()];
		aIField.copyInto(flds);
		return flds;
	}

	public IField[] getDefaultFlatViewConfig()
	{
		// all result fields of the data definition
		int resultfieldcount = m_dataDefinition.getResultFieldCount();
		IField[] aIField = new IField[resultfieldcount];
		
		for (int i = 0; i < resultfieldcount; i++)
		{
			aIField[i] = m_dataDefinition.getResultFields(i);
		}
		
		return aIField;
	}

	/**
	 * Keeps only fields the data definition still contains, compared by identity, and preserves
	 * their order. The given array is changed in place: removed entries become null.
	 */
	protected IField[] verifyFields(IField[] aFields)
	{
		int fieldcount = aFields.length;
		int validfields = 0;
		int matchedfields = 0;
		int defcount = 0;
		IField fld = null;
		IField deffld = null;
		for (int i = 0; i < fieldcount; i++)
		{
			fld = aFields[i];
			if (fld == null)
				continue;
			
			matchedfields = 0;
			defcount = m_dataDefinition.getResultFieldCount();
			for (int d = 0; d < defcount; d++)
			{
				deffld = m_dataDefinition.getResultFields(d);
				if (fld == deffld)
				{
					matchedfields++;
					break;
				}
			}

			if (matchedfields == 0)
			{
				// if the config does not have the result field in the def we can make no use of the
				// field any longer
				aFields[i] = null;
			}
			else
				validfields++;
		}

		// For example, 4 fields with 1 gone give a new array of 3; with none left, the shared
		// empty array is returned.
		if (validfields != fieldcount)
		{ 
			if (validfields > 0)
			{
				// smaller array - we can return the new array
				IField[] newaFields = new IField[validfields];
				int nc = 0;
				// compress fields
				for (int i = 0; i < fieldcount; i++)
				{
					fld = aFields[i];
					if (fld != null)
					{
						newaFields[nc] = fld;
						nc++;
					}
				}
				Debug.ASSERT(nc == newaFields.length);
				return newaFields;
			}
			else
				// just empty
				return sm_EmptyIFieldArray;
		}
		else
			// all fields - nothing to compress
			return aFields;
	}

	/**
	 * Clears only the group configs; the root and flat view configs are kept.
	 */
	public void removeAll() 
	{
		m_vtrIGroups.removeAllElements();
		m_vtrIFieldArray.removeAllElements();
	}

	// event support ----------------------------------------------------------

	public void addRowsetColumnConfigListener(RowsetColumnConfigListener aListener) 	
	{
		// The listener Class is resolved once and cached in a static field.
		m_listenerList.add(
			(rowsetColumnConfigListenerClass == null ? (rowsetColumnConfigListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetColumnConfigListener")) : rowsetColumnConfigListenerClass), 
			aListener);
	}

	public void removeRowsetColumnConfigListener(RowsetColumnConfigListener aListener) 
	{
		m_listenerList.remove(
			(rowsetColumnConfigListenerClass == null ? (rowsetColumnConfigListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetColumnConfigListener")) : rowsetColumnConfigListenerClass), 
			aListener);
	}

	protected void fireValueChanged(IGroup[] aGroups) 
	{
		// Guaranteed to return a non-null array
		Object[] listeners = m_listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		RowsetColumnConfigEvent event = null;
		// The listener list holds class/listener pairs, so the walk goes back two at a time; the
		// event is built once and shared.
		for (int i = listeners.length-2; i>=0; i-=2) 
		{
			if (listeners[i]==(rowsetColumnConfigListenerClass == null ? (rowsetColumnConfigListenerClass = loadClass("com.valvovel.img.query.client.rowset.RowsetColumnConfigListener")) : rowsetColumnConfigListenerClass)) 
			{
				// Lazily create the event:
				if (event == null)
				{
					if (aGroups == null)
						event = new RowsetColumnConfigEvent(this);
					else
						event = new RowsetColumnConfigEvent(this, aGroups);
				}
				((RowsetColumnConfigListener) listeners[i+1]).valueChanged(event);
			}
		}
	}

	// batched change notification -------------------------------

	public void beginChanges()
	{
		m_bFlatViewChanged = false;
		m_vtrIGroupsChanged.removeAllElements();
	}

	public void endChanges()
	{
		// A flat view change wins: listeners get one event with no groups, and group changes are
		// not reported separately.
		if (m_bFlatViewChanged)
		{
			fireValueChanged(null);
			return;
		}

		if (m_vtrIGroupsChanged.size() > 0)
		{
			// A group changed several times appears several times in this array.
			IGroup[] grps = new IGroup[m_vtrIGroupsChanged.size()];
			m_vtrIGroupsChanged.copyInto(grps);
			fireValueChanged(grps);
		}
	}

	protected void recordChanges(boolean aIsFlatView, IGroup aGroup)
	{
		m_bFlatViewChanged = m_bFlatViewChanged || aIsFlatView;
		if (!aIsFlatView)
			m_vtrIGroupsChanged.addElement(aGroup);
	}
	
	static Class rowsetColumnConfigListenerClass;

	static Class loadClass(String name)
	{
		try {
		return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an error, since the listener class must be present.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
