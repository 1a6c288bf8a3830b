package com.valvovel.img.query.client.command;

import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.util.Enumeration;

/**
 * DefaultCommandState is the standard implementation of command state.
 * It implements basic functionality in accordance with the CommandState
 * interface definition.
 * @see CommandState
 */
public class DefaultCommandState implements CommandState
{
	/**
	 * List of ChangeListeners.
	 */
	NonTSVector m_changeListenerList = new NonTSVector();

    /**
     * Only one ChangeEvent is needed per model instance since the
     * event's only (read-only) state is the source property.  The source
     * of events generated here is always "this".
     */
    protected transient ChangeEvent m_changeEvent;

	/**
	 * Whether this command is enabled or disabled.
	 */
	boolean m_bEnabled = true;

	/**
	 * Whether this command is selected (or active) or not.
	 */
	boolean m_bSelected = false;

	/**
	 * Retrieves whether the object in the specified context is enabled.
	 * @param strKey a key used to obtain more information
	 * @return whether the object is enabled or not
	 */
	public boolean isEnabled(String strKey)
	{
		// The key is ignored; the state holds a single enabled flag for all keys.
		return m_bEnabled;
	}

	/**
	 * Sets whether the object in this state is enabled.
	 * @param bEnabled whether the object is enabled or not
	 */
	public void setEnabled(boolean bEnabled)
	{
		// Nothing is notified here; listeners hear of the change only when update() is called.
		m_bEnabled = bEnabled;
	}

	/**
	 * Retrieves whether the object for this key is selected or not.
	 * @param strKey a key used to obtain more information
	 * @return whether the object is selected or not
	 */
	public boolean isSelected(String strKey)
	{
		return m_bSelected;
	}

	/**
	 * Sets whether the object in the state is selected.
	 * @param bSelected whether the object is selected or not
	 */
	public void setSelected(boolean bSelected)
	{
		// Like setEnabled, this does not fire; call update() afterwards.
		m_bSelected = bSelected;
	}

	/**
	 * Updates the state of the object; notifies listeners of change.
	 */
	public void update()
	{
		fireStateChanged();
	}

    /**
     * Adds a ChangeListener to the object.
     *
     * @param cl the ChangeListener to add
     */
    public void addChangeListener(ChangeListener cl)
    {
    	m_changeListenerList.addElement(cl);
    }


    /**
     * Removes a ChangeListener from the object.
     *
     * @param cl the ChangeListener to remove
     */
    public void removeChangeListener(ChangeListener cl)
    {
    	m_changeListenerList.removeElement(cl);
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the source.
     *
     * @see ChangeEvent
     */
    protected void fireStateChanged()
    {
    	Enumeration eL = m_changeListenerList.elements();
    	while (eL.hasMoreElements())
    	{
    		// The shared event is created only once a listener exists, so firing with no listeners
    		// allocates nothing.
    		if (m_changeEvent == null)
    			m_changeEvent = new ChangeEvent(this);

    		ChangeListener cl = (ChangeListener)eL.nextElement();
    		// Every listener receives the same ChangeEvent instance, and its source is always this
    		// state.
    		cl.stateChanged(m_changeEvent);
    	}
    }

} // class DefaultCommandState
