package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.event.ActionEvent;
import java.util.Enumeration;

/**
 * 
 *         Abstract Command - generic implementation, support data
 *         members
 *  
 */
public abstract class AbstractCommand implements Command, CommandState {
	// m_sID - identifier for the command
	String m_sID;

	// m_cmdLabel for retrieving command properties from the application
	// resource
	CommandLabel m_cmdLabel;

	// icon for the command
	Icon m_icon;

	// command state, if provided, this object is used to update the status of
	// the command. If
	// state is not supplied, the default is for the AbstractCommand to update
	// the state.
	CommandState m_cmdState;

	// vector of objects interested in change events of this command
	NonTSVector m_changeListenerList;

	/**
	 * Created lazily on first fire and reused for every later event from this command.
	 */
	ChangeEvent m_changeEvent;
	
	/**
	 * Shared fallback resource for constructors given a null resource; must be set before such a
	 * command is built or the icon lookup fails.
	 */
	protected static QueryResource sm_QueryResource;

	public static QueryResource getQueryResource() {
		return sm_QueryResource;
	}
	
	public static void setQueryResource(QueryResource qr) {
		sm_QueryResource = qr;
	}

	/**
	 * Create a command using a query resource, a command id, an icon, and a
	 * command state
	 *  
	 */
	public AbstractCommand(QueryResource qr, String id, Icon icon,
			CommandState cmdState) {
		if (qr == null) {
			qr = getQueryResource();
		}

		m_sID = id;
		m_cmdLabel = new CommandLabel(m_sID, qr);

		if (icon == null) {
			// With no icon given, the icon is looked up in the resource under the command id.
			m_icon = qr.getIcon(m_sID);
		} else {
			m_icon = icon;
		}

		m_cmdState = cmdState; // may be null
	}

	/**
	 * Create a command using a query resource, a command id, and a command
	 * state
	 *  
	 */
	public AbstractCommand(QueryResource qr, String id, CommandState cmdState) {
		this(qr, id, null, cmdState);
	}

	/**
	 * Create a command using a query resource, a command id, and an icon
	 *  
	 */
	public AbstractCommand(QueryResource qr, String id, Icon icon) {
		this(qr, id, icon, null);
	}

	/**
	 * Create a command using a query resource and a command id
	 *  
	 */
	public AbstractCommand(QueryResource qr, String id) {
		this(qr, id, null, null);
	}

	/**
	 * Create a command using a command id, an icon, and a command state; the
	 * query resource is taken from getQueryResource()
	 *  
	 */
	public AbstractCommand(String id, Icon icon, CommandState cmdState) {
		this(null, id, icon, cmdState);
	}

	/**
	 * Create a command using a command id and a command state; the query
	 * resource is taken from getQueryResource()
	 *  
	 */
	public AbstractCommand(String id, CommandState cmdState) {
		this(null, id, null, cmdState);

	}

	/**
	 * Create a command using a command id; the query resource is taken from
	 * getQueryResource()
	 *  
	 */
	public AbstractCommand(String id) {
		this(null, id, null, null);
	}

	/**
	 * Only traces finalization; it does not call the superclass finalize.
	 */
	public void finalize() {
		Debug.TRACE_FINALIZE(this);
	}

	/**
	 * @return the command id
	 */
	public String getID() {
		return m_sID;
	}

	/**
	 * Get Label
	 * 
	 * @return the label for the command
	 */
	public String getLabel() {
		return m_cmdLabel.getLabel();
	}

	/**
	 * Get Short Description
	 * 
	 * @return the short description for the command
	 */
	public String getShortDesc() {
		return m_cmdLabel.getShortDesc();
	}

	/**
	 * Get Long Description
	 * 
	 * @return the long description for the command
	 */
	public String getLongDesc() {
		return m_cmdLabel.getLongDesc();
	}

	/**
	 * Get Icon
	 * 
	 * @return the icon for the command
	 */
	public Icon getIcon() {
		return m_icon;
	}

	/**
	 * Get Disabled Icon
	 * 
	 * @return the disabled icon
	 */
	public Icon getDisabledIcon() {
		// No separate disabled icon is supplied; returns null.
		return null;
	}

	/**
	 * Get Mnemonic
	 * 
	 * @return the mnemonic for the command
	 */
	public int getMnemonic() {
		return m_cmdLabel.getMnemonic();
	}

	/**
	 * Set Mnemonic
	 * 
	 * @param i
	 *            the mnemonic to be set
	 */
	public void setMnemonic(int i) {
		m_cmdLabel.setMnemonic(i);
	}

	/**
	 * Get Short Cut Key
	 *  
	 */
	public KeyStroke getShortCutKey() {
		return m_cmdLabel.getShortCutKey();
	}

	/**
	 * Get Command State
	 * 
	 * @return the command state for the command
	 */
	public CommandState getCommandState() {
		// if -state- is set, return it.
		// else, the AbstractCommand houses its data members
		if (m_cmdState != null) {
			// An external state object takes precedence; without one the command serves as its own
			// state.
			return (m_cmdState);
		} else {
			return this;
		}
	}

	/**
	 * Set Command State
	 * 
	 * @param cmdState
	 *            the command state of the command
	 */
	public void setCommandState(CommandState cmdState) {
		m_cmdState = cmdState;
	}

	/**
	 * Action performed
	 * 
	 * @param e
	 *            the action that has performed
	 */
	public abstract void actionPerformed(ActionEvent e);

	/**
	 * Is Enabled
	 * 
	 * @param sMenuID
	 *            the menu id
	 * 
	 * @return boolean whether the AbstractCommand is enabled
	 */

	public boolean isEnabled(String sMenuID) {
		// default
		return true;
	}

	/**
	 * Set Enabled
	 * 
	 * @param b boolean to be set
	 */
	public void setEnabled(boolean b) {
	}

	/**
	 * Is Selected
	 * 
	 * @param sMenuID
	 *            the menu id
	 * 
	 * @return boolean whether the item is Selected
	 */

	public boolean isSelected(String sMenuID) {
		// default
		return false;
	}

	/**
	 * Set Selected
	 * 
	 * @param b boolean to be set
	 */

	public void setSelected(boolean b) {
	}

	/**
	 * Update
	 */

	public void update() {
		// fire change event to attached listeners
		fireChangeEvent();
	}

	/**
	 * Fire Change Event
	 */

	public void fireChangeEvent() {
		if (m_changeListenerList == null) {
			return;
		}

		Enumeration e = m_changeListenerList.elements();
		while (e.hasMoreElements()) {
			// Created only when there is at least one listener to notify.
			if (m_changeEvent == null) {
				m_changeEvent = new ChangeEvent(this);
			}

			ChangeListener l = (ChangeListener) e.nextElement();
			l.stateChanged(m_changeEvent);
		}
	}

	/**
	 * Add Change Listener
	 * 
	 * @param l
	 *            the Change Listener to be added
	 */

	public void addChangeListener(ChangeListener l) {
		if (m_changeListenerList == null) {
			// The list is created on first add; adding the same listener twice notifies it twice.
			m_changeListenerList = new NonTSVector();
		}
		m_changeListenerList.addElement(l);
	}

	/**
	 * Remove Change Listener
	 * 
	 * @param l
	 *            the change Listener to be removed
	 */

	public void removeChangeListener(ChangeListener l) {
		if (m_changeListenerList != null) {
			m_changeListenerList.removeElement(l);
		}
	}
}
