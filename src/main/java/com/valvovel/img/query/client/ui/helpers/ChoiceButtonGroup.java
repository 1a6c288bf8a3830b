/*
 * Extends a ButtonGroup to listen to each button it holds. It records the action command of the
 * button that fired as the current choice and forwards the event to its own listeners.
 * setSelectedActionCommand selects by clicking the matching button, so listeners hear a
 * programmatic choice just as they hear a user click.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

public class ChoiceButtonGroup extends ButtonGroup implements ActionListener {

	public void add(AbstractButton b) {
		super.add(b);
		// A button added while already selected fires no action, so m_selectedActionCommand would
		// not reflect it.
		Config.Assert(b.isSelected() == false, "make sure state is unchecked when adding");
		b.addActionListener(this);
	}

	public void remove(AbstractButton b) {
		super.remove(b);
		b.removeActionListener(this);
	}

	public void addActionListener(ActionListener l) {
		m_actionListeners.addElement(l);
	}

	public void removeActionListener(ActionListener l) {
		m_actionListeners.removeElement(l);
	}

	public void actionPerformed(ActionEvent e) {
		// The command is recorded before listeners run, so getSelectedActionCommand() already
		// returns the new choice inside their handlers.
		m_selectedActionCommand = e.getActionCommand();
		Config.Trace("checked " + m_selectedActionCommand);
		for (Enumeration listeners = m_actionListeners.elements(); listeners.hasMoreElements();) {
			ActionListener l = (ActionListener)listeners.nextElement();
			l.actionPerformed(e);
		}
	}

	public void setSelectedActionCommand(String actionCommand) {
		for (Enumeration elements = getElements(); elements.hasMoreElements();) {
			AbstractButton b = (AbstractButton)elements.nextElement();
			// The clear happens inside the loop, so a null command on a group with no buttons
			// leaves m_selectedActionCommand unchanged.
			if (actionCommand == null) {
				clearSelection(); // a grouped button's setSelected(false) is ignored by the group
				m_selectedActionCommand = null;
			} else if (actionCommand.equals(b.getActionCommand()) &&
				!b.isSelected() //clicking an already selected button would send another action event
				) {
				// doClick fires an action event that comes back through actionPerformed, which
				// updates the command and notifies listeners; a command that matches no button
				// changes nothing.
				b.doClick();
			}
		}
	}

	public String getSelectedActionCommand() {
		return m_selectedActionCommand;
	}

	Vector m_actionListeners = new Vector();//list of ActionListener
	String m_selectedActionCommand;
}
