/*
 * Holds one document's display and fetch options, seeded from an IGlobalSetting, and tells
 * registered DocumentSettingsListeners after each change. Each setter follows the same order:
 * clone the current values as the old snapshot, assign the field, for most options write the value
 * through to the global setting, then fire an event that carries this object as the new settings
 * and the snapshot as the old. The cube builder type has no field here and is read and written
 * only through the global setting, with no event.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.event.EventListenerList;

public class CDocumentSettings implements Cloneable, IDocumentSettings
{
	protected boolean m_bAutoRefresh		= false;
	protected boolean m_bGroupContentView	= true;
	protected boolean m_bCombineNextGroup	= true;
	protected int m_nMaxNumOfRecords;
	protected int m_nBatchSize				= 100;
	protected int m_nNumOfBrowsingRec		= 100;
	protected boolean m_bShowLongFieldName	= true;

	protected transient IGlobalSetting m_globalSetting;
	protected transient EventListenerList m_listenerList = new EventListenerList();
	
	/**
	 * Copies six values from the global setting and keeps it for write-through; combine-next-group
	 * is not read from it and keeps its field default of true.
	 */
	public CDocumentSettings(IGlobalSetting gs)
	{
		m_bAutoRefresh = gs.getAutoRefresh();
		m_bGroupContentView = gs.getUseGroupContentViewByDefault();
		m_nMaxNumOfRecords = gs.getMaxNumOfRecords();
		m_nBatchSize = gs.getRowsetBatchSize();
		m_nNumOfBrowsingRec	= gs.getNumOfBrowsingRecords();
		m_bShowLongFieldName = gs.getShowLongFieldName();
		m_globalSetting = gs;
	}

	public CDocumentSettings()
	{
	}

	public void addDocumentSettingsListener(DocumentSettingsListener l)
	{
		m_listenerList.add(DocumentSettingsListener.class, l);
	}
	
	public void removeDocumentSettingsListener(DocumentSettingsListener l)
	{
		m_listenerList.remove(DocumentSettingsListener.class, l);
	}
	
	public boolean isAutoRefresh()
	{
		return m_bAutoRefresh;
	}
	
	public void setAutoRefresh(boolean bAuto)
	{
		// The snapshot is taken before the assignment so the event can report the previous value;
		// taken after, old and new would be equal.
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_bAutoRefresh = bAuto;
		m_globalSetting.setAutoRefresh(bAuto);
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public boolean isGroupContentView()
	{
		return m_bGroupContentView;
	}
	
	public void setGroupContentView(boolean bGroupView)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		// Only the local value changes; unlike auto-refresh, nothing is written to the global
		// setting.
		m_bGroupContentView = bGroupView;
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public boolean isCombineNextGroup()
	{
		return m_bCombineNextGroup;
	}
	
	public void setCombineNextGroup(boolean bCombine)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_bCombineNextGroup = bCombine;
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public int getMaxNumOfRecords()
	{
		return m_nMaxNumOfRecords;
	}
	
	public void setMaxNumOfRecords(int nMax)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_nMaxNumOfRecords = nMax;
		m_globalSetting.setMaxNumOfRecords(nMax);
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public int getRowsetBatchSize()
	{
		return m_nBatchSize;
	}
	
	public void setRowsetBatchSize(int nBatch)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_nBatchSize = nBatch;
		m_globalSetting.setRowsetBatchSize(nBatch);
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public int getNumOfBrowsingRecords()
	{
		return m_nNumOfBrowsingRec;
	}
	
	public void setNumOfBrowsingRecords(int nBatch)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_nNumOfBrowsingRec = nBatch;
		m_globalSetting.setNumOfBrowsingRecords(nBatch);
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	public boolean getShowLongFieldName()
	{
		return m_bShowLongFieldName;
	}
	
	public void setShowLongFieldName(boolean bShow)
	{
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		m_bShowLongFieldName = bShow;
		m_globalSetting.setShowLongFieldName(bShow);
		fireOnDocumentSettingsChanged(this, oldSet);
	}
	
	/**
	 * Reads straight from the global setting; internalSet does not copy this value, so clones and
	 * events do not carry it.
	 */
	public int getCubeBuilderType()
	{
		return m_globalSetting.getCubeBuilderType();
	}
	
	/**
	 * Fires no event, unlike the other setters.
	 */
	public void setCubeBuilderType(int nCubeBuilderType)
	{
		m_globalSetting.setCubeBuilderType(nCubeBuilderType);
	}

	public void set(IDocumentSettings docSet)
	{
		// The event fires even when every copied value is unchanged.
		IDocumentSettings oldSet = (IDocumentSettings)clone();
		internalSet(docSet);
		fireOnDocumentSettingsChanged(this, oldSet);
	}

	public Object clone()
	{
		try
		{
			// super.clone copies fields shallowly, so the copy shares this object's listener list
			// and global setting reference.
			CDocumentSettings clone = (CDocumentSettings)super.clone();
			clone.internalSet(this);
			return clone;
		}
		catch (CloneNotSupportedException ex)
		{
			Debug.ASSERT(false);
			return null;
		}
	}
	
	/**
	 * Copies the seven stored values only, not the listeners, the global setting or the cube
	 * builder type.
	 */
	protected void internalSet(IDocumentSettings docSet)
	{
		m_bAutoRefresh = docSet.isAutoRefresh();
		m_bGroupContentView = docSet.isGroupContentView();
		m_bCombineNextGroup = docSet.isCombineNextGroup();
		m_nMaxNumOfRecords = docSet.getMaxNumOfRecords();
		m_nBatchSize = docSet.getRowsetBatchSize();
		m_nNumOfBrowsingRec = docSet.getNumOfBrowsingRecords();
		m_bShowLongFieldName = docSet.getShowLongFieldName();
	}
	
	protected void fireOnDocumentSettingsChanged(IDocumentSettings newSet, 
		IDocumentSettings oldSet)
	{
		DocumentSettingsEvent evt = null;
		
		// Entries are stored as class then listener, so stepping down by two from length-2 visits
		// each pair in reverse registration order; with two listeners, length 4 gives i = 2, then
		// 0.
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) 
		{
			if (listeners[i]==DocumentSettingsListener.class) 
			{
				// The event is built once, on the first match, and shared by all listeners, so
				// nothing is allocated when none are registered.
				if (evt == null)
					evt = new DocumentSettingsEvent(this, newSet, oldSet);
				((DocumentSettingsListener)listeners[i+1]).onDocumentSettingsChanged(evt);
			}
		}
	}
}
