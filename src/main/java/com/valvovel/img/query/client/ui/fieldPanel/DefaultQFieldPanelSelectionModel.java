package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.event.EventListenerList;

import java.util.Enumeration;

/**
 * Keeps the selected fields in compareField order without duplicates, and tells listeners whenever
 * the set changes.
 */
public class DefaultQFieldPanelSelectionModel implements QFieldPanelSelectionModel
{
	protected final static Object[] NULL_ARRAY = new Object[0];
	
	protected QFieldPanelModel m_qfieldPanelModel;
	protected NonTSVector m_vtrSelections;
	/**
	 * Set by the first item added to an empty selection. Removing items never clears it, so it can
	 * refer to an item no longer selected.
	 */
	protected Object m_obFirstSelection;
	protected EventListenerList m_listenerList;

	public DefaultQFieldPanelSelectionModel(QFieldPanelModel qfieldPanelModel)
	{
		m_vtrSelections = new NonTSVector(4, 4);
		m_listenerList = new EventListenerList();
		m_qfieldPanelModel = qfieldPanelModel;
	}

	public final int getSelectionCount() 
		{return m_vtrSelections.size();}
	public final Object getSelectionAt(int index) 
		{return m_vtrSelections.elementAt(index);}
	public final int indexOf(Object obSelection) 
		{return m_vtrSelections.indexOf(obSelection);}
	public final Enumeration enumerateSelections() 
		{return m_vtrSelections.elements();}
	public Object getFirstSelection() 
		{return m_obFirstSelection;}
	public Object[] getSelections()
	{
		if (getSelectionCount() > 0) 
		{
			Object[] arraySelectedSeries = new Object[getSelectionCount()];
			for (int i = 0; i < arraySelectedSeries.length; i++)
				arraySelectedSeries[i] = getSelectionAt(i);
			return arraySelectedSeries;
		} 
		else 
			return NULL_ARRAY;	
	}

	/**
	  Add the objects to the list of selections, but do not
	  select again any object that has already been selected.
	*/
	public void addSelections(Object[] selections)
	{
		boolean eventNeeded = false;
		for (int i = 0; i < selections.length; i++) 
		{
			Object obSelection = selections[i];
			// Null entries are skipped. Listeners still get the whole array, nulls and already
			// selected items included, if at least one item was new.
			if (obSelection != null)
				eventNeeded |= addUnique(obSelection);
		}
		if (eventNeeded)
			fireFieldSelected(selections);
	}

	/**
	  Add the object to the list of selections, but do not
	  select again if the object has already been selected.
	*/
	public void addSelection(Object selection)  
	{
		// If added, then the status changed
		if (addUnique(selection))
			fireFieldSelected(selection);
	}


	/**
	  Add selection, and deselect all other items that may have
	  been selected.
	*/
	public void setSelection(Object selection) 
	{
		// Listeners hear about the removal before the new selection, and nothing is sent if the
		// selection was already empty.
		clearSelection();   // will fire an unselected event
		if (addUnique(selection))
			fireFieldSelected(selection);
	}

	protected boolean addUnique(Object selection)
	{
		// This runs before the duplicate check, so an item later found to be a duplicate can still
		// become the first selection.
		if (getSelectionCount() == 0)
			m_obFirstSelection = selection;

		int cItems = m_vtrSelections.size();
		for (int i = 0; i < cItems; i++) 
		{
			Object curItem = m_vtrSelections.elementAt(i);
 
			// Already in the list
			if (selection == curItem) 
			{
				Debug.TRACE(selection.toString() + " exists in SelectionModel");
				return false;
			} 
			else if (m_qfieldPanelModel.compareField(selection, curItem) <= 0)
			{
				m_vtrSelections.insertElementAt(selection, i);
				Debug.TRACE(selection.toString() + " added to SelectionModel at " + i);
				return true;
			}
		}
		m_vtrSelections.addElement(selection);
		Debug.TRACE(selection.toString() + " added at the end of SelectionModel");
		return true;
	}

	public void removeSelections(Object[] selections)
	{

		// Walking backwards keeps the remaining indices valid after each removal. The unselect
		// event is always sent with the whole argument array, even if nothing matched.
		for (int i = m_vtrSelections.size() - 1; i >= 0; i--) 
		{
			for (int j = 0; j < selections.length; j++)
			if (getSelectionAt(i) == selections[j]) 
			{
				m_vtrSelections.removeElementAt(i);
				break;
			}
		}
		fireFieldUnselected(selections);
	}

	public void removeSelection(Object selection)  
	{
		// Unlike addUnique, this lookup uses equals() through indexOf.
		int index = m_vtrSelections.indexOf(selection);
		if (index >= 0)
		{
			m_vtrSelections.removeElementAt(index);
			fireFieldUnselected(selection);
		}
	}

	public void removeSelectionAt(int index)
	{
		Object obSeries = m_vtrSelections.elementAt(index);
		m_vtrSelections.removeElementAt(index);
		fireFieldUnselected(obSeries);
	}
	public void clearSelection()
	{
		// Copies the items before clearing, so listeners get the removed items.
		Object[] selections = getSelections();
		if (selections.length > 0)
		{
			m_vtrSelections.removeAllElements();
			fireFieldUnselected(selections);
		}
	}

	/**
	  Adds listener as a listener to changes in the model.
	*/
	public void addQFieldSelectionListener(QFieldSelectionListener l)
	{
		m_listenerList.add(QFieldSelectionListener.class, l);
	}

	/**
	  Removes listener as a listener to changes in the model.
	*/
	public void removeQFieldSelectionListener(QFieldSelectionListener l)
	{
		m_listenerList.remove(QFieldSelectionListener.class, l);
	}

	/**
	  Notify all listeners that have registered interest for
	  notification on this event type.  The event instance 
	  is lazily created using the parameters passed into 
	  the fire method.
	  @param selection the object that was selected
	  @see EventListenerList
	*/
	protected void fireFieldSelected(Object selection)
	{
		Object[] selections = new Object[1];
		selections[0] = selection;
		fireFieldSelected(selections);
	}

	protected void fireFieldSelected(Object[] selections)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = m_listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		QFieldSelectionEvent e = null;
		// The listener list alternates class and instance, so the loop steps by 2 from the last
		// pair. Going backwards calls the listeners in reverse order of registration.
		for (int i = listeners.length-2; i>=0; i-=2) 
		{
			if (listeners[i]==QFieldSelectionListener.class) 
			{
				// Lazily create the event:
				if (e == null)
					e = new QFieldSelectionEvent(m_qfieldPanelModel, selections, null);
				((QFieldSelectionListener)listeners[i+1]).fieldSelected(e);
			}
		}
	}

	/**
	  Notify all listeners that have registered interest for
	  notification on this event type.  The event instance 
	  is lazily created using the parameters passed into 
	  the fire method.
	  @param selection the object that was unselected
	  @see EventListenerList
	*/
	protected void fireFieldUnselected(Object selection)
	{
		Object[] selections = new Object[1];
		selections[0] = selection;
		fireFieldUnselected(selections);
	}

	protected void fireFieldUnselected(Object[] selections)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = m_listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		QFieldSelectionEvent e = null;
		for (int i = listeners.length-2; i>=0; i-=2) 
		{
			if (listeners[i]==QFieldSelectionListener.class) 
			{
				// Lazily create the event:
				if (e == null)
					e = new QFieldSelectionEvent(m_qfieldPanelModel, null, selections);
				((QFieldSelectionListener)listeners[i+1]).fieldUnselected(e);
			}
		}
	}
}
