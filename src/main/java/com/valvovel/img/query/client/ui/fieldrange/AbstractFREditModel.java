/*
 * Base for field-range edit models: it keeps the change-listener list and the modified flag, and
 * leaves all value, operator and list-model access to subclasses. Subclasses report each change
 * through fireChangedEvent. That method updates the modified flag before it notifies the listeners
 * in the order they were added, so a listener that calls isModified already sees the new state.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractFREditModel implements FREditModel
{
	public void addChangeListener(FRChangeListener listener)
	   {
	   // Vector allows duplicates, so a listener added twice is called twice per event, and each
	   // removeChangeListener drops one occurrence.
	   m_listeners.addElement(listener);
	   }
	
	public void removeChangeListener(FRChangeListener listener)
	   {
	   m_listeners.removeElement(listener);
	   }
	
	public boolean isModified()
		{
		return m_modified;
		}
	
	protected void fireChangedEvent(int nType)
		{
		// Every change type except ChangeInitialized marks the model modified, and an initialize
		// event clears the flag; for example, fireChangedEvent(ChangeInitialized) after loading
		// leaves isModified false.
		m_modified = (nType != ChangeInitialized);
		for (Enumeration e = m_listeners.elements(); e.hasMoreElements(); )
			{
			FRChangeListener listener = (FRChangeListener)e.nextElement();
			listener.frChanged(nType);
			}
		}
	
	public abstract boolean accept();
	public abstract String getFieldName();
	public abstract SelectableListModel getOperatorListModel();
	public abstract EditableListModel getMultipleValueListModel();
	public abstract SelectableListModel getSelectionListModel();
	public abstract ListModel getBrowseValueListModel();
	public abstract String getOperatorCategory();
	public abstract String toText(Object value);
	public abstract Object getSingleValue();
	public abstract void setSingleValue(Object o);
	public abstract Object getRangeValue(boolean low);
	public abstract void setRangeValues(Object aValue, Object bValue);
	public abstract Object fromText(String sText, String[] pErrorArray);

	protected Vector m_listeners = new Vector();
	protected boolean m_modified;
	}
