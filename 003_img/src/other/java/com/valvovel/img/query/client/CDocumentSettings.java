/*
 * Holds per-document viewing options and notifies registered DocumentSettingsListener objects
 * whenever any of them is set. Every setter, and set, first clones the object to snapshot the old
 * values, then changes the field, then fires one DocumentSettingsEvent with this object as the new
 * settings and the snapshot as the old. An event fires even when the new value equals the old one.
 * It can be seeded from an IGlobalSetting, whose values fill most fields.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.event.EventListenerList;

public class CDocumentSettings implements Cloneable, IDocumentSettings
{
	protected boolean m_bAutoRefresh = false;
	protected boolean m_bGroupContentView = true;
	protected boolean m_bCombineNextGroup = true;
	/**
	 * Has no initializer, so it is 0 unless the IGlobalSetting constructor or a setter sets it.
	 */
	protected int m_nMaxNumOfRecords;
	protected int m_nBatchSize = 100;	
	protected int m_nNumOfBrowsingRec = 100;
	protected boolean m_bShowLongFieldName = true;
	
	protected EventListenerList m_listenerList = new EventListenerList();
	
	public CDocumentSettings()
	{
	}
	/**
	 * Copies six values from the global settings; m_bCombineNextGroup keeps its default of true
	 * because IGlobalSetting has no such value. No event fires, as no listener can be registered
	 * yet.
	 */
	public CDocumentSettings(IGlobalSetting gs)
	{
		m_bAutoRefresh = gs.getAutoRefresh();
		m_bGroupContentView = gs.getUseGroupContentViewByDefault();

		m_nMaxNumOfRecords = gs.getMaxNumOfRecords();
		m_nBatchSize = gs.getRowsetBatchSize();	
		m_nNumOfBrowsingRec = gs.getNumOfBrowsingRecords();
		m_bShowLongFieldName = gs.getShowLongFieldName();
	}
	
    public void addDocumentSettingsListener(DocumentSettingsListener listener)
    {
        m_listenerList.add(DocumentSettingsListener.class, listener);
    }
    
    public void removeDocumentSettingsListener(DocumentSettingsListener listener) 
    {
        m_listenerList.remove(DocumentSettingsListener.class, listener);                
    }
    
    public boolean isAutoRefresh()
    {
    	return m_bAutoRefresh;
    }
    public void setAutoRefresh(boolean bAutoRefresh)
    {
    	// The clone is taken before the assignment so listeners receive both the old and new
    	// values.
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_bAutoRefresh = bAutoRefresh;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }
    
    public boolean isGroupContentView()
    {
    	return m_bGroupContentView;
    }
    public void setGroupContentView(boolean bGroupContentView)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_bGroupContentView = bGroupContentView;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }

    public boolean isCombineNextGroup()
    {
    	return m_bCombineNextGroup;
    }
    public void setCombineNextGroup(boolean bCombine)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_bCombineNextGroup = bCombine;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }

    public int getMaxNumOfRecords()
    {
    	return m_nMaxNumOfRecords;
    }
    public void setMaxNumOfRecords(int nMaxNumOfRecords)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_nMaxNumOfRecords = nMaxNumOfRecords;    	
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }

    public int getRowsetBatchSize()
    {
    	return m_nBatchSize;
    }
    public void setRowsetBatchSize(int nBatchSize)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_nBatchSize = nBatchSize;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }

    public int getNumOfBrowsingRecords()
    {
    	return m_nNumOfBrowsingRec;
    }
    public void setNumOfBrowsingRecords(int nNum)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_nNumOfBrowsingRec = nNum;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }
    
    public boolean getShowLongFieldName()
    {
    	return m_bShowLongFieldName;
    }

    public void setShowLongFieldName(boolean bShow)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	m_bShowLongFieldName = bShow;
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }

    /**
     * Copies all seven values from another settings object and fires a single event for the whole
     * change.
     */
    public void set(IDocumentSettings settings)
    {
    	IDocumentSettings oldSettings = (IDocumentSettings )clone();
    	internalSet(settings);
    	fireOnDocumentSettingsChanged(this, oldSettings);
    }
    
    public Object clone()
    {
    	try {
    		// Object.clone already copies the fields; internalSet then copies the seven values
    		// again through this object's getters.
    		CDocumentSettings cloned = (CDocumentSettings )super.clone();
    		cloned.internalSet(this);
    		return cloned;
    	}
    	catch (CloneNotSupportedException e) {
    		Debug.ASSERT(false);
    		return null;
    	}
    }
    protected void internalSet(IDocumentSettings settings)
    {
    	m_bAutoRefresh = settings.isAutoRefresh();
		m_bGroupContentView = settings.isGroupContentView();
		m_bCombineNextGroup = settings.isCombineNextGroup();

		m_nMaxNumOfRecords = settings.getMaxNumOfRecords();
		m_nBatchSize = settings.getRowsetBatchSize();
		m_nNumOfBrowsingRec = settings.getNumOfBrowsingRecords();
		m_bShowLongFieldName = settings.getShowLongFieldName();
    }
    protected void fireOnDocumentSettingsChanged(IDocumentSettings newSettings, IDocumentSettings oldSettings)
    {
        DocumentSettingsEvent dsEvent = null;
        Object[] listeners = m_listenerList.getListenerList();	        
        // EventListenerList stores class and listener in pairs in one array, so stepping by two
        // from the last pair visits listeners newest first; the event is built once, at the first
        // matching listener, and shared by all.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]== DocumentSettingsListener.class) {                
                if (dsEvent == null)
                	dsEvent = new DocumentSettingsEvent(this, newSettings, oldSettings);
                ((DocumentSettingsListener )listeners[i+1]).onDocumentSettingsChanged(dsEvent);
            }
        }
    }    
}
