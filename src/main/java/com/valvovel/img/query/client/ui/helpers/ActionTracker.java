package com.valvovel.img.query.client.ui.helpers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class simply tracks action listeners for a client object
 */
public class ActionTracker
        implements ActionTrackerInterface {

    // List of listeners the model has.
    protected Vector m_actionListeners = new Vector();

    /**************************************************************
     *
     * Constructor/destruction
     *
     **************************************************************/

    public ActionTracker() {
    }

    /**************************************************************
     *
     * Publish interface
     *
     **************************************************************/

    /**
     * Adds an ActionListener to the button.
     * From ActionTrackerInterface
     */
    public void addActionListener(ActionListener listener) {
        // Duplicates are allowed; a listener added twice receives each event twice, and
        // removeElement drops only one copy.
        m_actionListeners.addElement(listener);
    }

    /**
     * Removes an ActionListener from the button.
     * From ActionTrackerInterface
     */
    public void removeActionListener(ActionListener listener) {
        m_actionListeners.removeElement(listener);
    }

    /**
     * This function fires an action event to all listeners
     */
    public void fireActionEvent(ActionEvent e) {

        // The same event object is passed to every listener in registration order; a listener
        // throwing stops the rest.
        for (Enumeration listeners = m_actionListeners.elements();
             listeners.hasMoreElements(); ) {
            ActionListener actionListener =
                        (ActionListener) listeners.nextElement();
            actionListener.actionPerformed(e);
        }
    }
}
