package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

//
//  This class groups choice buttons to be on and off along the group
//
//   This class is different from ButtonGroup in that it passes the action
//   events of its buttons on to its own action listeners.
//
public class ChoiceButtonGroup
        extends ButtonGroup
        implements ActionListener {

    //
    // listeners notified when a button of the group fires
    //
    Vector m_actionListeners = new Vector();
    /**
     * Holds the command of the last button that fired, or null after a null selection.
     */
    String m_selectedActionCommand;

    /**
     * Adds a button to this group.
     */
    public void add(AbstractButton b) {
        super.add(b);
        // The group listens to its own buttons so their events are passed on through
        // actionPerformed.
        b.addActionListener(this);
    }

    /**
     * Removes a button
     */
    public void remove(AbstractButton b) {
        super.remove(b);
        b.removeActionListener(this);
    }

    //
    // The following are including the interface for listeners
    //
    /**
     * Adds an ActionListener to the button.
     */
    public void addActionListener(ActionListener l) {
        m_actionListeners.addElement(l);
    }

    /**
     * Removes an ActionListener from the button.
     */
    public void removeActionListener(ActionListener l) {
        m_actionListeners.removeElement(l);
    }

    /**
     * This function is called by all children buttons
     */
    public void actionPerformed(ActionEvent e) {
        // Recorded before forwarding, so listeners calling getSelectedActionCommand see the new
        // value.
        m_selectedActionCommand = e.getActionCommand();
        Config.Trace("checked " + m_selectedActionCommand);
        for (Enumeration listeners = m_actionListeners.elements();
             listeners.hasMoreElements(); ) {
            ActionListener actionListener =
                        (ActionListener) listeners.nextElement();
            actionListener.actionPerformed(e);
        }
    }

    /**
     * This function sets a button as the selected button
     */
    public void setSelectedActionCommand(String command) {
        Enumeration theGroup = getElements();
        while (theGroup.hasMoreElements()) {
            AbstractButton button = (AbstractButton) theGroup.nextElement();
            // A null command deselects every button without firing actions.
            if (command == null) {
                clearSelection(); // a grouped button's setSelected(false) is ignored by the group
                m_selectedActionCommand = null;
            } else if (command.equals(button.getActionCommand()))
                if (!button.isSelected())
                    button.doClick();
        }
    }

    /**
     * This function returns the action command of the selected button
     */
    public String getSelectedActionCommand() {
        return m_selectedActionCommand;
    }
}
