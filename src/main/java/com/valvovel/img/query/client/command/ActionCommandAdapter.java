package com.valvovel.img.query.client.command;

import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

/**
 *         Action Command Adapter
 *  
 */
public class ActionCommandAdapter implements Command, CommandState,
		PropertyChangeListener {
	protected Action m_action;

	protected NonTSVector m_changeListenerList;

	protected ChangeEvent m_changeEvent;

	/**
	 * c'tor
	 *  
	 */
	public ActionCommandAdapter(Action a) {
		m_action = a;
		// Registers for the Action's property changes so that state changes reach this adapter's
		// listeners; the adapter is never unregistered.
		m_action.addPropertyChangeListener(this);
	}

	/**
	 * getID - Retrieves Name from Action object.
	 *  
	 */
	public String getID() {
		// retrieve from name attribute
		return (String) m_action.getValue("Name");
	}

	/**
	 * getLabel - Retrieves Name from Action object.
	 *  
	 */
	public String getLabel() {
		// retrieve from name attribute
		return (String) m_action.getValue("Name");
	}

	/**
	 * getShortDesc - Retrieves ShortDescription from Action object. If nothing
	 * is found, it just returns getLabel's string.
	 *  
	 */
	public String getShortDesc() {
		String sDesc = (String) m_action.getValue("ShortDescription");
		if (sDesc == null) {
			sDesc = getLabel();
		}
		return sDesc;
	}

	/**
	 * getLongDesc - Retrieves LongDescription from Action object. If nothing
	 * is found, it just returns getShortDesc's string.
	 *  
	 */
	public String getLongDesc() {
		String sDesc = (String) m_action.getValue("LongDescription");
		if (sDesc == null) {
			sDesc = getShortDesc();
		}
		return sDesc;
	}

	/**
	 * getIcon - Retrieves the small icon from the action.
	 *  
	 */
	public Icon getIcon() {
		return (Icon) m_action.getValue("SmallIcon");
	}

	public Icon getDisabledIcon() {
		// not implemented
		return null;
	}

	/**
	 * getMnemonic - not supported, always returns 0.
	 *  
	 */
	public int getMnemonic() {
		// not implemented
		return 0;
	}

	public void setMnemonic(int i) {
		// not implemented
	}

	/**
	 * getShortCutKey - not supported, always returns null.
	 *  
	 */
	public KeyStroke getShortCutKey() {
		// not implemented
		return null;
	}

	/**
	 * Retrieve the State object.
	 *  
	 */
	public CommandState getCommandState() {
		// just return yourself, the enabled and selected knowledge is in the
		// Action
		return this;
	}

	/**
	 * Whenever this object is selected, just call the underlying Action's
	 * actionPerformed method.
	 *  
	 */
	public void actionPerformed(ActionEvent e) {
		m_action.actionPerformed(e);
	}

	/**
	 * isEnabled - Returns the underlying Action's enabled state.
	 */
	public boolean isEnabled(String sMenuID) {
		return m_action.isEnabled();
	}

	/**
	 * Has no effect; enabled state comes only from the Action itself.
	 */
	public void setEnabled(boolean b) {
	}

	/**
	 * isSelected - Retrieves the ACTIVE attribute
	 *  
	 */
	public boolean isSelected(String sMenuID) {
		// A missing ACTIVE value counts as not selected.
		Boolean bool = (Boolean) m_action.getValue("ACTIVE");
		if (bool != null) {
			return bool.booleanValue();
		} else {
			return false;
		}
	}

	public void setSelected(boolean b) {
	}

	public void update() {
	}

	/**
	 * Add Change Listener
	 * 
	 * @param l
	 *            the Change Listener to be added
	 */

	public void addChangeListener(ChangeListener l) {
		if (m_changeListenerList == null) {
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

	/**
	 * Fire change event
	 *  
	 */
	public void fireChangeEvent() {
		if (m_changeListenerList == null)
			return;

		Enumeration e = m_changeListenerList.elements();
		while (e.hasMoreElements()) {
			if (m_changeEvent == null) {
				m_changeEvent = new ChangeEvent(this);
			}

			ChangeListener l = (ChangeListener) e.nextElement();
			l.stateChanged(m_changeEvent);
		}
	}

	/**
	 * Property change - property change callback from Action object -
	 * determines if change is of interest
	 *  
	 */

	public void propertyChange(PropertyChangeEvent event) {
		// fire state change
		String sPropertyName = event.getPropertyName();
		// Only name, short description, ACTIVE and enabled changes are forwarded; icon and long
		// description changes are ignored.
		if ((sPropertyName.equals("Name"))
				|| (sPropertyName.equals("ShortDescription"))
				|| (sPropertyName.equals("ACTIVE"))
				|| (sPropertyName.equals("enabled"))) {
			fireChangeEvent();
		}
	}
}
